/*
 * Binds the views of the notice-dialog layout to a TopMenuState and sends four button clicks to a
 * TopMenuViewModel. Setters set bits in mDirtyFlags and request a rebind. executeBindings takes
 * and clears those bits, then reads noticeAutoPopup, selectedNoticeMessage and needUpdate from the
 * state. From them it writes the checked state of two radio buttons, the visibility of a Group and
 * the HTML of a WebView. Click listeners are attached only on the invalidate pass and go through
 * _internalCallbackOnClick, which acts only when a model is set.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;

import jp.co.telvitia.hiraku.R;

public class FragmentTopMenuNoticeDialogBindingImpl extends FragmentTopMenuNoticeDialogBinding implements jp.co.telvitia.hiraku.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Nine views found by id go to slots 7 to 15 of the 16-slot array.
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
     * Group from slot 3. Its visibility follows state.needUpdate.
     */
    private final androidx.constraintlayout.widget.Group mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback164;
    private final android.view.View.OnClickListener mCallback162;
    private final android.view.View.OnClickListener mCallback165;
    private final android.view.View.OnClickListener mCallback163;

    public FragmentTopMenuNoticeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 16 slots, which the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentTopMenuNoticeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // autoPopupNo comes from slot 2 and autoPopupYes from slot 1. The argument order follows
        // the base constructor's parameters, not the slot numbers.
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
        // Clears the tag on each view that executeBindings binds or attaches a listener to.
        this.autoPopupNo.setTag(null);
        this.autoPopupYes.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.Group) bindings[3];
        this.mboundView3.setTag(null);
        this.message.setTag(null);
        this.qaButton.setTag(null);
        this.toOnlineUpdate.setTag(null);
        // Links this binding to root so it can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback164 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 3);
        // The source numbers match the cases in _internalCallbackOnClick: 1 goes to autoPopupYes,
        // 2 to autoPopupNo, 3 to toOnlineUpdate and 4 to qaButton.
        mCallback162 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 1);
        mCallback165 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 4);
        mCallback163 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 2);
        // Sets the invalidate bit so the first pass both reads the state and attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone is enough, because executeBindings runs both the state blocks
                // (mask 0x6) and the listener block for it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has taken the pending bits.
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
            // Nothing in executeBindings is keyed on bit 0x1. Clicks read mModel when they happen,
            // so a new model needs no view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setState(jp.co.telvitia.hiraku.menu.state.TopMenuState State) {
        this.mState = State;
        synchronized(this) {
            // Bit 0x2 lies inside mask 0x6, so the next pass re-reads all three state values.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only ids 9 and 16 are handled. Others return false. A value of the wrong type fails the
        // cast.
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
        // No observable fields are registered, so there is never a change to report.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock keeps any bit set during the view update for
        // the next pass.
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

        // Entered on a state change (0x2) or on invalidate (0x4).
        if (((dirtyFlags & 0x6L) != 0L)) {



                // With a null state, noticeAutoPopup and the message stay null and needUpdate
                // stays false.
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
                // safeUnbox turns null into false. A null or false noticeAutoPopup therefore
                // checks autoPopupNo and unchecks autoPopupYes, and true does the reverse, so
                // exactly one of the two is passed true.
                autoPopupNoChecked = notSafeUnboxStateNoticeAutoPopup ? true : false;
        }
        if ((dirtyFlags & 0x6L) != 0L) {

            // Checked state is written from the state only. A click calls setNoticeAutoPopup on
            // the model, and these buttons change only when a later setState brings a new value.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.autoPopupNo, autoPopupNoChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.autoPopupYes, safeUnboxStateNoticeAutoPopup);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView3, stateNeedUpdate);
            // The WebView receives selectedNoticeMessage as is, which is null when the state is
            // null.
            jp.co.telvitia.tool.common.ViewBindingAdapter.setHtml(this.message, stateSelectedNoticeMessage);
        }
        // Listeners are fixed objects, so they are attached only once, on the invalidate pass.
        if ((dirtyFlags & 0x4L) != 0L) {

            this.autoPopupNo.setOnClickListener(mCallback163);
            this.autoPopupYes.setOnClickListener(mCallback162);
            this.qaButton.setOnClickListener(mCallback165);
            this.toOnlineUpdate.setOnClickListener(mCallback164);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mModel at click time and skips the call when no model is set. The
        // clicked view is not used.
        switch(sourceId) {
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



                    // Source 1 is the autoPopupYes button, so it stores true.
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


                    model.selectFaq();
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



                    // Source 2 is the autoPopupNo button, so it stores false.
                    model.setNoticeAutoPopup(false);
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
