/*
 * Drives the top menu from a TopMenuState and a TopMenuViewModel. setState, setModel and
 * invalidateAll mark bits in mDirtyFlags and request a rebind. executeBindings then copies page,
 * fatalError, noticeIcon and hasNotice from the state into the visibility and drawable of five
 * views, and installs seven click listeners once per invalidateAll. Each listener carries a source
 * id that _internalCallbackOnClick maps to one TopMenuViewModel action, read from mModel at click
 * time. No observable fields are tracked, so a change inside the current state shows only after
 * setState or invalidateAll runs again.
 */
package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.generated.callback.OnClickListener;

public class FragmentTopMenuBindingImpl extends FragmentTopMenuBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Source ids given to these listeners: 1 firstPage, 2 notice, 3 qrCode, 4 onlineUpdate, 5
     * history, 6 userSettings, 7 supporterSettings; a field's numeric suffix is not its source id.
     */
    private final View.OnClickListener mCallback249;
    private final View.OnClickListener mCallback247;
    private final View.OnClickListener mCallback245;
    private final View.OnClickListener mCallback251;
    private final View.OnClickListener mCallback248;
    private final View.OnClickListener mCallback246;
    private final View.OnClickListener mCallback250;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Unnamed text view at slot 9 whose visibility is passed state.fatalError.
     */
    private final android.widget.TextView mboundView9;
    /**
     * Bits: 0x1 model set, 0x2 state set, 0x4 redo everything; it starts with every bit set until
     * the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        // No included layouts; header, battery, nav_host_fragment and headerBottom are reached by
        // id at slots 10 to 13.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 10);
        sViewsWithIds.put(R.id.battery, 11);
        sViewsWithIds.put(R.id.nav_host_fragment, 12);
        sViewsWithIds.put(R.id.headerBottom, 13);
    }

    /**
     * mapBindings fills a 14-slot array: 0 the root, 1 to 9 tagged views, 10 to 13 views found by
     * id.
     */
    public FragmentTopMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentTopMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing observable is watched. headerGuide is passed null, so
        // that field is null for this binding.
        super(bindingComponent, root, 0
                , (jp.co.telvitia.hiraku.menu.view.BatteryView) bindings[11]
                , (android.widget.Button) bindings[2]
                , (android.view.View) bindings[10]
                , (androidx.constraintlayout.widget.Barrier) bindings[13]
                , null
                , (android.widget.Button) bindings[6]
                , (androidx.fragment.app.FragmentContainerView) bindings[12]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.Button) bindings[5]
                , (android.widget.ImageButton) bindings[4]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[1]
                , (android.widget.Button) bindings[7]
        );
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
        setRootTag(root);
        // listeners
        mCallback249 = new OnClickListener(this, 5);
        mCallback247 = new OnClickListener(this, 3);
        mCallback245 = new OnClickListener(this, 1);
        mCallback251 = new OnClickListener(this, 7);
        mCallback248 = new OnClickListener(this, 4);
        mCallback246 = new OnClickListener(this, 2);
        mCallback250 = new OnClickListener(this, 6);
        // Sets bit 0x4 so the first pass installs the listeners and applies the state.
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with 0x4; both masks tested in executeBindings include 0x4, so
     * everything is redone.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 feeds mask 0x6, so every state-driven view is redone.
     */
    @Override
    public void setState(jp.co.telvitia.hiraku.menu.state.TopMenuState State) {
        this.mState = State;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * No mask in executeBindings tests bit 0x1, so a new model changes no view; the click handlers
     * pick it up by reading mModel when clicked.
     */
    @Override
    public void setModel(jp.co.telvitia.hiraku.menu.vm.TopMenuViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Id 16 goes to setState and 9 to setModel; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setState((jp.co.telvitia.hiraku.menu.state.TopMenuState) variable);
        }
        else if (9 == variableId) {
            setModel((jp.co.telvitia.hiraku.menu.vm.TopMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No local fields are registered, so every call returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock; setters that run during the pass set new bits
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.telvitia.hiraku.menu.state.TopMenuState state = mState;
        int stateNoticeIcon = 0;
        boolean stateFatalError = false;
        int statePage = 0;
        boolean stateHasNotice = false;
        boolean pageBoolean2 = false;
        boolean pageBoolean = false;
        // Mask 0x6 runs for a new state or invalidateAll. For example, state.page 2 gives
        // pageBoolean2 true and pageBoolean false, while page 0 gives the reverse; a null state
        // behaves like page 0, with noticeIcon 0 and both fatalError and hasNotice false.
        if ((dirtyFlags & 0x6L) != 0) {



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


                // read state.page != 0
                pageBoolean2 = (statePage) != (0);
                // read state.page == 0
                pageBoolean = (statePage) == (0);
        }
        // Listeners are set only on invalidateAll, since they read mModel at click time and need
        // no refresh when the model changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.firstPage.setOnClickListener(mCallback245);
            this.history.setOnClickListener(mCallback249);
            this.notice.setOnClickListener(mCallback246);
            this.onlineUpdate.setOnClickListener(mCallback248);
            this.qrCode.setOnClickListener(mCallback247);
            this.supporterSettings.setOnClickListener(mCallback251);
            this.userSettings.setOnClickListener(mCallback250);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // firstPage and title get opposite flags derived from page, so exactly one of the two
            // receives true.
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrInvisible(this.firstPage, pageBoolean2);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView9, stateFatalError);
            // The notice drawable and its visibility are set independently, so a state with
            // hasNotice false still passes its noticeIcon value.
            jp.co.telvitia.tool.common.ViewBindingAdapter.setAnimationDrawable(this.notice, stateNoticeIcon);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrInvisible(this.notice, stateHasNotice);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.title, pageBoolean);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case reads mModel once and does nothing when it is null; no case consults the
        // state.
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.menu.vm.TopMenuViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.toHistory();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.menu.vm.TopMenuViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.openQrCode();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.menu.vm.TopMenuViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.toFirstPage();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.menu.vm.TopMenuViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.confirmSupporterSettings();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.menu.vm.TopMenuViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.toOnlineUpdate();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.menu.vm.TopMenuViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.openNotice();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.menu.vm.TopMenuViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.toUserSettings();
                }
                break;
            }
        }
    }
}
