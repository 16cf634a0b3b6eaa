/*
 * Ties the views of the notice-dialog layout to a TopMenuState and passes four clicks to a
 * TopMenuViewModel. setModel, setState and invalidateAll mark bits in mDirtyFlags and ask for a
 * rebind. executeBindings then takes and clears those bits, reads noticeAutoPopup,
 * selectedNoticeMessage and needUpdate, and writes the radio buttons' checked state, a Group's
 * visibility and the WebView's HTML. Listeners are attached only on the invalidate pass. Each one
 * ends in _internalCallbackOnClick, which does nothing while no model is set.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;

import jp.co.telvitia.hiraku.R;

public class FragmentTopMenuNoticeDialogBindingLandImpl extends FragmentTopMenuNoticeDialogBinding implements jp.co.telvitia.hiraku.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Places nine views found by id at slots 7 to 15 of the bindings array.
        sViewsWithIds.put(R.id.header, 7);
        sViewsWithIds.put(R.id.needUpdateHeader, 8);
        sViewsWithIds.put(R.id.needUpdateMessage, 9);
        sViewsWithIds.put(R.id.needUpdateDivider, 10);
        sViewsWithIds.put(R.id.list, 11);
        sViewsWithIds.put(R.id.scrollUpButton, 12);
        sViewsWithIds.put(R.id.scrollDownButton, 13);
        sViewsWithIds.put(R.id.divider, 14);
        sViewsWithIds.put(R.id.closeButton, 15);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Group taken from slot 3. It is shown or hidden from state.needUpdate.
     */
    private final androidx.constraintlayout.widget.Group mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback49;
    private final android.view.View.OnClickListener mCallback50;
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback51;

    public FragmentTopMenuNoticeDialogBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 16-element array by slot, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentTopMenuNoticeDialogBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so autoPopupNo is read from
        // slot 2 before autoPopupYes from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.Button) bindings[15]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.webkit.WebView) bindings[6]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.Button) bindings[4]
            );
        // Clears the tag on every view this binding writes to or listens on.
        this.autoPopupNo.setTag(null);
        this.autoPopupYes.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.Group) bindings[3];
        this.mboundView3.setTag(null);
        this.message.setTag(null);
        this.qaButton.setTag(null);
        this.toOnlineUpdate.setTag(null);
        // Registers this binding on root so it can be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback49 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 2);
        // These numbers pair with the switch cases: 1 autoPopupYes (mCallback48), 2 autoPopupNo
        // (mCallback49), 3 toOnlineUpdate (mCallback50), 4 qaButton (mCallback51).
        mCallback50 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 3);
        mCallback48 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 1);
        mCallback51 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 4);
        // Marks everything for the first pass, which reads the state and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 by itself triggers both the state blocks (mask 0x6) and the listener
                // block.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings has cleared the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(jp.co.telvitia.hiraku.menu.vm.TopMenuViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // No block in executeBindings tests bit 0x1. The click handlers fetch mModel on each
            // click, so swapping models needs no view write.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setState(jp.co.telvitia.hiraku.menu.state.TopMenuState State) {
        this.mState = State;
        synchronized(this) {
            // Because 0x2 is part of mask 0x6, the next pass reloads all state-driven values.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Handles only ids 9 and 16. Any other id gives false. A wrongly typed value throws
        // ClassCastException on the cast.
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
        // The local field count is 0, so no field change ever arrives here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and zeroed under the lock, so a setter running meanwhile
        // leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean stateNoticeAutoPopup = null;
        jp.co.telvitia.hiraku.menu.state.TopMenuState state = mState;
        boolean safeUnboxStateNoticeAutoPopup = false;
        java.lang.String stateSelectedNoticeMessage = null;
        boolean stateNeedUpdate = false;
        boolean notSafeUnboxStateNoticeAutoPopup = false;
        boolean autoPopupNoChecked = false;

        // Runs after a state change (0x2) or an invalidate (0x4).
        if (((dirtyFlags & 0x6L) != 0L)) {



                // A null state leaves noticeAutoPopup null, the message null and needUpdate false.
                if (state != null) {
                    // read state.noticeAutoPopup
                    stateNoticeAutoPopup = state.getNoticeAutoPopup();
                    // read state.selectedNoticeMessage
                    stateSelectedNoticeMessage = state.getSelectedNoticeMessage();
                    // read state.needUpdate
                    stateNeedUpdate = state.getNeedUpdate();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(state.noticeAutoPopup)
                safeUnboxStateNoticeAutoPopup = androidx.databinding.ViewDataBinding.safeUnbox(stateNoticeAutoPopup);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(state.noticeAutoPopup)
                notSafeUnboxStateNoticeAutoPopup = (!androidx.databinding.ViewDataBinding.safeUnbox(stateNoticeAutoPopup));
                // safeUnbox maps null to false. With null or false, autoPopupNo is checked and
                // autoPopupYes unchecked. With true it is the other way round. One of the two is
                // always passed true.
                autoPopupNoChecked = notSafeUnboxStateNoticeAutoPopup ? true : false;
        }
        if ((dirtyFlags & 0x6L) != 0L) {

            // The buttons' checked state comes from the state alone. Clicking calls
            // setNoticeAutoPopup, and the display follows only after a later setState.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.autoPopupNo, autoPopupNoChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.autoPopupYes, safeUnboxStateNoticeAutoPopup);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView3, stateNeedUpdate);
            // The message string goes to the WebView unchanged, or null when there is no state.
            jp.co.telvitia.tool.common.ViewBindingAdapter.setHtml(this.message, stateSelectedNoticeMessage);
        }
        // The listener objects never change, so they are set only on the invalidate pass.
        if ((dirtyFlags & 0x4L) != 0L) {

            this.autoPopupNo.setOnClickListener(mCallback49);
            this.autoPopupYes.setOnClickListener(mCallback48);
            this.qaButton.setOnClickListener(mCallback51);
            this.toOnlineUpdate.setOnClickListener(mCallback50);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case fetches mModel when the click happens and returns without action if it is
        // null. The view argument is ignored.
        switch(sourceId) {
            case 2: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.TopMenuViewModel model = mModel;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    // Source 2 belongs to autoPopupNo and stores false.
                    model.setNoticeAutoPopup(false);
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


                    model.toOnlineUpdate();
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



                    // Source 1 belongs to autoPopupYes and stores true.
                    model.setNoticeAutoPopup(true);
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


                    // Source 4 is qaButton, which calls selectFaq.
                    model.selectFaq();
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
