/*
 * Connects the history-count screen's views to a HistoryCountViewModel and a HistoryCountState by
 * way of dirty bits. The setters and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits, reads the state once, and pushes visibility,
 * text, state and model into the views and the included menu header. It ends by running the
 * header's own bindings. Back and play clicks reach _internalCallbackOnClick as source ids 1 and
 * 2, and call the view model that is current at that moment.
 */
package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.generated.callback.OnClickListener;
import jp.co.telvitia.tool.common.ViewBindingAdapter;

public class FragmentHistoryCountBindingImpl extends FragmentHistoryCountBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are sixteen binding slots in all. Slot 0, the root, holds one include of
        // include_menu_header, which mapBindings places at index 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"include_menu_header"},
            new int[] {8},
            new int[] {R.layout.include_menu_header});
        // Views that have an id but no bound expression get indices 9 to 15, so the array from
        // mapBindings can hand them to the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide, 9);
        sViewsWithIds.put(R.id.categoryList, 10);
        sViewsWithIds.put(R.id.categoryScrollUpButton, 11);
        sViewsWithIds.put(R.id.categoryScrollDownButton, 12);
        sViewsWithIds.put(R.id.contentList, 13);
        sViewsWithIds.put(R.id.scrollUpButton, 14);
        sViewsWithIds.put(R.id.scrollDownButton, 15);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    private final android.widget.ProgressBar mboundView5;
    private final android.widget.ProgressBar mboundView7;
    private final android.view.View.OnClickListener mCallback107;
    private final android.view.View.OnClickListener mCallback108;
    private final IncludeMenuHeaderBinding mboundView0;

    public FragmentHistoryCountBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns an array of 16 entries, indexed as set
        // up in the static block. The private constructor below unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentHistoryCountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            );
        // Views 1 to 7 carry binding expressions, and their tags are reset to null once they have
        // been mapped. The root gets this binding's own tag through setRootTag.
        this.backButton.setTag(null);
        this.lastContent.setTag(null);
        this.lastContentLabel.setTag(null);
        this.lastContentName.setTag(null);
        this.mboundView0 = (IncludeMenuHeaderBinding) bindings[8];
        // Registers the header as contained in this binding, so rebind requests from the header
        // are routed through this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.playButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback107 = new OnClickListener(this, 1);
        // Source id 1 is the back button and 2 is the play button. _internalCallbackOnClick
        // switches on these numbers, so they must match its cases.
        mCallback108 = new OnClickListener(this, 2);
        // The field initializer has already set mDirtyFlags to all ones, and this call narrows it
        // to the full-rebind bit 0x4. That bit still passes the 0x6, 0x4 and 0x5 tests, so every
        // branch of executeBindings runs on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included header is invalidated too, so it is also fully redone on the same pass.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts as pending here, even when this binding's own
        // flags are clear.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setModel(jp.co.telvitia.hiraku.menu.vm.HistoryCountViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under id 9, the same id setVariable uses for the model, and then
        // requests a rebind. Setting the same model again still marks the flag.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setState(jp.co.telvitia.hiraku.menu.state.HistoryCountState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 9 and 16 route to setModel and setState. An object of the wrong type fails the cast
        // with ClassCastException, while null is accepted and stored. Any other id is ignored and
        // false is returned.
        if (9 == variableId) {
            setModel((jp.co.telvitia.hiraku.menu.vm.HistoryCountViewModel) variable);
        }
        else if (16 == variableId) {
            setState((jp.co.telvitia.hiraku.menu.state.HistoryCountState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor was given zero local fields, so nothing is observed and no change
        // is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Because the flags are taken and cleared under the lock, a setter that runs while the
        // views are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.telvitia.hiraku.menu.vm.HistoryCountViewModel model = mModel;
        jp.co.telvitia.hiraku.menu.state.HistoryCountState state = mState;

        boolean stateLastContentEnabled = false;
        boolean stateLastContentExists = false;
        jp.co.telvitia.hiraku.menu.state.LastHistoryContent stateDisplayLastContent = null;
        jp.co.telvitia.tool.common.Text stateLastContentName = null;
        int stateDisplayLastContentOpenText = 0;
        boolean stateLastContentLoading = false;
        boolean stateLoading = false;

        // 0x6 is the state bit plus the full-rebind bit. With a null state all reads are skipped
        // and the locals keep their defaults, so every visibility flag passed on below is false
        // and the texts get null or 0.
        if ((dirtyFlags & 0x6L) != 0) {



                if (state != null) {
                    // read state.lastContentExists
                    stateLastContentExists = state.getLastContentExists();
                    // read state.lastContentName
                    stateLastContentName = state.getLastContentName();
                    // read state.loading
                    stateLoading = state.getLoading();
                    // read state.lastContentEnabled
                    stateLastContentEnabled = state.getLastContentEnabled();
                    // read state.lastContentLoading
                    stateLastContentLoading = state.getLastContentLoading();
                    // read state.displayLastContent
                    stateDisplayLastContent = state.getDisplayLastContent();
                }


                // openText is read only when a displayLastContent is present; otherwise the play
                // button's text is bound from the default 0.
                if (stateDisplayLastContent != null) {
                    // read state.displayLastContent.openText
                    stateDisplayLastContentOpenText = stateDisplayLastContent.getOpenText();
                }
        }

        // Listeners are attached only on a full rebind, as on the first pass. For example, a later
        // setState alone gives flags 0x2, which fail this 0x4 test, so the listeners set earlier
        // stay in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.backButton.setOnClickListener(mCallback107);
            this.playButton.setOnClickListener(mCallback108);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The three last-content views share lastContentEnabled, while the play button follows
            // lastContentExists, so it can be shown or hidden apart from them. mboundView5 follows
            // lastContentLoading and mboundView7 follows loading.
            ViewBindingAdapter.setVisibleOrGone(this.lastContent, stateLastContentEnabled);
            ViewBindingAdapter.setVisibleOrGone(this.lastContentLabel, stateLastContentEnabled);
            ViewBindingAdapter.setText(this.lastContentName, stateLastContentName);
            ViewBindingAdapter.setVisibleOrGone(this.lastContentName, stateLastContentEnabled);
            this.mboundView0.setState(state);
            ViewBindingAdapter.setVisibleOrGone(this.mboundView5, stateLastContentLoading);
            ViewBindingAdapter.setVisibleOrGone(this.mboundView7, stateLoading);
            ViewBindingAdapter.setText(this.playButton, stateDisplayLastContentOpenText);
            ViewBindingAdapter.setVisibleOrGone(this.playButton, stateLastContentExists);
        }
        // 0x5 is the model bit plus full rebind, so the header receives the model only when the
        // model changed. For example, setState alone gives 0x2, which skips this.
        if ((dirtyFlags & 0x5L) != 0) {
                this.mboundView0.setModel(model);
        }
        // The header's bindings run last, after it has received the new state and model.
        executeBindingsOn(mboundView0);
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.menu.vm.HistoryCountViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                // The check uses the local copy, so a setModel(null) on another thread cannot slip
                // in between the check and the call. With no model set, the click does nothing.
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.back();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.menu.vm.HistoryCountViewModel model = mModel;
                // state
                jp.co.telvitia.hiraku.menu.state.HistoryCountState state = mState;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model != null & state != null
                boolean modelJavaLangObjectNullStateJavaLangObjectNull = false;
                // state != null
                boolean stateJavaLangObjectNull = false;



                // Play needs both model and state. The item it opens is the state's
                // displayLastContent as read at click time, not the one shown at the last bind.
                modelJavaLangObjectNull = (model) != (null);
                stateJavaLangObjectNull = (state) != (null);
                modelJavaLangObjectNullStateJavaLangObjectNull = (modelJavaLangObjectNull) && (stateJavaLangObjectNull);
                if (modelJavaLangObjectNullStateJavaLangObjectNull) {


                    model.open(state.getDisplayLastContent());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): state
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
