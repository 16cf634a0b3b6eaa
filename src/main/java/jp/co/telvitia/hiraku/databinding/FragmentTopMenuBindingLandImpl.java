/*
 * Connects the views of a top-menu layout to a TopMenuState and a TopMenuViewModel. setModel,
 * setState and invalidateAll set bits in mDirtyFlags under a lock and ask for a rebind.
 * executeBindings later takes and clears those bits, reads page, fatalError, hasNotice and
 * noticeIcon from the state, and passes them to ViewBindingAdapter. The seven click listeners are
 * attached only on the invalidate pass. Each one leads into _internalCallbackOnClick, which calls
 * the matching view-model method only when a model is set. setVariable lets a caller set either
 * variable by its numeric id.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;

import jp.co.telvitia.hiraku.R;

public class FragmentTopMenuBindingLandImpl extends FragmentTopMenuBinding implements jp.co.telvitia.hiraku.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sends four views found by id to fixed slots 10 to 13 of the bindings array, so the
        // constructor can pick them up by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerGuide, 10);
        sViewsWithIds.put(R.id.header, 11);
        sViewsWithIds.put(R.id.battery, 12);
        sViewsWithIds.put(R.id.nav_host_fragment, 13);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Text view from slot 9. Its visibility follows state.fatalError.
     */
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback154;
    private final android.view.View.OnClickListener mCallback152;
    private final android.view.View.OnClickListener mCallback150;
    private final android.view.View.OnClickListener mCallback149;
    private final android.view.View.OnClickListener mCallback155;
    private final android.view.View.OnClickListener mCallback153;
    private final android.view.View.OnClickListener mCallback151;

    /**
     * mapBindings walks root and returns a 14-element array indexed by slot, which the private
     * constructor then unpacks.
     */
    public FragmentTopMenuBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentTopMenuBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type the base constructor expects, in that constructor's
        // parameter order rather than slot order. The 0 means no observable fields are tracked.
        // One view argument is passed as null because no slot supplies that view here.
        super(bindingComponent, root, 0
            , (jp.co.telvitia.hiraku.menu.view.BatteryView) bindings[12]
            , (android.widget.Button) bindings[2]
            , (android.view.View) bindings[11]
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.Button) bindings[6]
            , (androidx.fragment.app.FragmentContainerView) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[7]
            );
        // Clears the tag on each view that executeBindings writes to or attaches a listener to.
        this.firstPage.setTag(null);
        this.history.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.notice.setTag(null);
        this.onlineUpdate.setTag(null);
        this.qrCode.setTag(null);
        this.supporterSettings.setTag(null);
        this.title.setTag(null);
        this.userSettings.setTag(null);
        // Links this binding to root so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback154 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 6);
        mCallback152 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 4);
        mCallback150 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 2);
        // The source numbers given here match the cases in _internalCallbackOnClick. For example,
        // mCallback149 carries 1 and is attached to firstPage, and case 1 calls
        // model.toFirstPage().
        mCallback149 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 1);
        mCallback155 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 7);
        mCallback153 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 5);
        mCallback151 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 3);
        // Sets the invalidate bit, so the first executeBindings both reads the state and attaches
        // the listeners. This also replaces the all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing. Bit 0x4 alone is enough because executeBindings
                // treats it as a reason to run both the state block (mask 0x6) and the listener
                // block.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, until executeBindings has taken the flags. There
            // are no child bindings to ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(jp.co.telvitia.hiraku.menu.vm.TopMenuViewModel Model) {
        // Sets only bit 0x1, and executeBindings has no block keyed on it. The click handlers read
        // mModel at click time, so a new model takes effect without rewriting any view.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setState(jp.co.telvitia.hiraku.menu.state.TopMenuState State) {
        this.mState = State;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x6, so the next pass re-reads every state-driven value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Id 9 goes to setModel and 16 to setState. Any other id returns false so the caller can
        // tell it was not handled. A value of the wrong type for 9 or 16 fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (9 == variableId) {
            setModel((jp.co.telvitia.hiraku.menu.vm.TopMenuViewModel) variable);
        }
        else if (16 == variableId) {
            setState((jp.co.telvitia.hiraku.menu.state.TopMenuState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is nothing to react
        // to here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the same lock the setters use. A setter that runs while
        // views are being updated then leaves fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int stateNoticeIcon = 0;
        jp.co.telvitia.hiraku.menu.state.TopMenuState state = mState;
        boolean stateFatalError = false;
        boolean stateHasNotice = false;
        boolean statePage0 = false;
        int statePage = 0;
        boolean statePageInt0 = false;
        boolean statePage1 = false;

        // Runs when the state changed (0x2) or on invalidate (0x4). The defaults above are what
        // the views receive when the state is null.
        if (((dirtyFlags & 0x6L) != 0L)) {



                // A null state skips every read. noticeIcon stays 0 and the flags stay false, so
                // the page counts as 0.
                if (state != null) {
                    // read state.noticeIcon
                    stateNoticeIcon = state.getNoticeIcon();
                    // read state.fatalError
                    stateFatalError = state.getFatalError();
                    // read state.hasNotice
                    stateHasNotice = state.getHasNotice();
                    // read state.page
                    statePage = state.getPage();
                }


                // read state.page == 0
                statePage0 = (statePage) == (0);
                // read (state.page)==(0) ? true : false
                statePageInt0 = statePage0 ? true : false;
                // read state.page != 0
                statePage1 = (statePage) != (0);
                // read (state.page)!=(0) ? true : false
                statePage1 = statePage1 ? true : false;
        }
        // Listeners are attached only on the invalidate pass. They are fixed objects, so a later
        // change to the state or the model never needs to reattach them.
        if ((dirtyFlags & 0x4L) != 0L) {

            this.firstPage.setOnClickListener(mCallback149);
            this.history.setOnClickListener(mCallback153);
            this.notice.setOnClickListener(mCallback150);
            this.onlineUpdate.setOnClickListener(mCallback152);
            this.qrCode.setOnClickListener(mCallback151);
            this.supporterSettings.setOnClickListener(mCallback155);
            this.userSettings.setOnClickListener(mCallback154);
        }
        // Uses the same mask as the read block, so views are written only when fresh values were
        // computed. Example: page 3 makes statePage1 true and statePageInt0 false, so firstPage
        // receives true and title receives false. Page 0 swaps both.
        if ((dirtyFlags & 0x6L) != 0L) {

            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.firstPage, statePage1);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView9, stateFatalError);
            // notice gets two bindings: an icon resource id taken straight from state.noticeIcon,
            // and a separate visibility from state.hasNotice.
            jp.co.telvitia.tool.common.ViewBindingAdapter.setAnimationDrawable(this.notice, stateNoticeIcon);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrInvisible(this.notice, stateHasNotice);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.title, statePageInt0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mModel at click time and does nothing if no model is set. The clicked
        // view is not used. Numbers map to buttons as set in the constructor: 1 firstPage, 2
        // notice, 3 qrCode, 4 onlineUpdate, 5 history, 6 userSettings, 7 supporterSettings.
        switch(sourceId) {
            case 6: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.TopMenuViewModel model = mModel;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.toUserSettings();
                }
                break;
            }
            case 4: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.TopMenuViewModel model = mModel;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.toOnlineUpdate();
                }
                break;
            }
            case 2: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.TopMenuViewModel model = mModel;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.openNotice();
                }
                break;
            }
            case 1: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.TopMenuViewModel model = mModel;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.toFirstPage();
                }
                break;
            }
            case 7: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.TopMenuViewModel model = mModel;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.confirmSupporterSettings();
                }
                break;
            }
            case 5: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.TopMenuViewModel model = mModel;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.toHistory();
                }
                break;
            }
            case 3: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.TopMenuViewModel model = mModel;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.openQrCode();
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
        flag 2 (0x4L): invalidateAll
    flag mapping end*/

}
