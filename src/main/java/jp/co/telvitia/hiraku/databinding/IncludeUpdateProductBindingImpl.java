/*
 * Drives the update-product panel from an UpdateState. It sets the enabled and visible flags of
 * the request, update, unmount and cancel buttons, chooses between showing the product list and
 * the update message, and shows the total price. Four click callbacks forward taps to the view
 * model. setState and setModel store the value, set a dirty bit and request a rebind.
 * executeBindings snapshots the bits under lock, reads every state field at once when the state
 * bit or the first-pass bit is set, and then writes the views. Listeners are attached only on the
 * first pass, and taps read mModel at the moment they happen.
 */
package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.generated.callback.OnClickListener;

public class IncludeUpdateProductBindingImpl extends IncludeUpdateProductBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.productButtons, 8);
        sViewsWithIds.put(R.id.productCheckedList, 9);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.Button mboundView5;
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    public IncludeUpdateProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: 0 to 7 hold bound views, and 8 and 9 hold the id-only views from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private IncludeUpdateProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.helper.widget.Flow) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 (the root) and slot 5 (the button tied to cancellable) are not superclass fields,
        // so they are kept here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.productList.setTag(null);
        this.productRequest.setTag(null);
        this.productTotalPrice.setTag(null);
        this.productUnmountUsb.setTag(null);
        this.productUpdate.setTag(null);
        this.productUpdateMessage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new OnClickListener(this, 1);
        mCallback42 = new OnClickListener(this, 4);
        mCallback40 = new OnClickListener(this, 2);
        mCallback41 = new OnClickListener(this, 3);
        // Only the 0x4 bit is set, but it is inside the 0x6 mask, so the first pass both attaches
        // listeners and writes state-driven views with defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setState(@Nullable jp.co.telvitia.hiraku.update.ui.UpdateState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 16 is the id that setVariable maps back to setState.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable jp.co.telvitia.hiraku.update.ui.UpdateViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The 0x1 model bit is never tested in executeBindings, so a new model alone re-renders
        // nothing; the callbacks pick it up on the next tap.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setState((jp.co.telvitia.hiraku.update.ui.UpdateState) variable);
        }
        else if (9 == variableId) {
            setModel((jp.co.telvitia.hiraku.update.ui.UpdateViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setter racing this pass leaves its bit for
            // the next one.
            mDirtyFlags = 0;
        }
        boolean stateUnmountEnabled = false;
        int androidxDatabindingViewDataBindingSafeUnboxStateUpdateMessage = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxStateUpdateMessageLessThanOrStateUpdateMessageEqualsZero = false;
        jp.co.telvitia.hiraku.update.ui.UpdateState state = mState;
        boolean androidxDatabindingViewDataBindingSafeUnboxStateRunning = false;
        jp.co.telvitia.tool.common.Text stateProductStateTotalPriceText = null;
        boolean stateUsbUpdateMode = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxStateUpdateMessageViewGONEViewVISIBLE = false;
        jp.co.telvitia.hiraku.update.ui.ProductState stateProductState = null;
        boolean stateRunning = false;
        boolean stateUpdateEnabled = false;
        boolean stateCancellable = false;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null state every local keeps its default: message 0, running false, and
                // all enabled and visibility flags false.
                if (state != null) {
                    // read state.unmountEnabled
                    stateUnmountEnabled = state.getUnmountEnabled();
                    // read state.updateMessage
                    androidxDatabindingViewDataBindingSafeUnboxStateUpdateMessage = state.getUpdateMessage();
                    // read state.running
                    androidxDatabindingViewDataBindingSafeUnboxStateRunning = state.getRunning();
                    // read state.usbUpdateMode
                    stateUsbUpdateMode = state.getUsbUpdateMode();
                    // read state.updateEnabled
                    stateUpdateEnabled = state.getUpdateEnabled();
                    // read state.cancellable
                    stateCancellable = state.getCancellable();
                    // read state.productState
                    stateProductState = state.getProductState();
                }


                // read state.updateMessage == 0
                androidxDatabindingViewDataBindingSafeUnboxStateUpdateMessageLessThanOrStateUpdateMessageEqualsZero = (androidxDatabindingViewDataBindingSafeUnboxStateUpdateMessage) == (0);
                // read state.updateMessage != 0
                androidxDatabindingViewDataBindingSafeUnboxStateUpdateMessageViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxStateUpdateMessage) != (0));
                // read !state.running
                stateRunning = !androidxDatabindingViewDataBindingSafeUnboxStateRunning;


                // productState can be null even when a state is present; the price text then stays
                // null.
                if (stateProductState != null) {
                    // read state.productState.totalPriceText
                    stateProductStateTotalPriceText = stateProductState.getTotalPriceText();
                }
        }
        // Listeners go on once; later passes carry only the 0x1 or 0x2 bits and skip this block.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView5.setOnClickListener(mCallback42);
            this.productRequest.setOnClickListener(mCallback40);
            this.productUnmountUsb.setOnClickListener(mCallback41);
            this.productUpdate.setOnClickListener(mCallback39);
        }
        // Traced with a null state: cancel flag false, list flag true, request enabled, update and
        // unmount disabled, unmount flag false, message 0 with flag false.
        if ((dirtyFlags & 0x6L) != 0) {

            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView5, stateCancellable);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.productList, androidxDatabindingViewDataBindingSafeUnboxStateUpdateMessageLessThanOrStateUpdateMessageEqualsZero);
            this.productRequest.setEnabled(stateRunning);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setText(this.productTotalPrice, stateProductStateTotalPriceText);
            this.productUnmountUsb.setEnabled(stateUnmountEnabled);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.productUnmountUsb, stateUsbUpdateMode);
            this.productUpdate.setEnabled(stateUpdateEnabled);
            // The message is passed as an int, the same value that chose both visibility flags.
            jp.co.telvitia.tool.common.ViewBindingAdapter.setText(this.productUpdateMessage, androidxDatabindingViewDataBindingSafeUnboxStateUpdateMessage);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.productUpdateMessage, androidxDatabindingViewDataBindingSafeUnboxStateUpdateMessageViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model
        jp.co.telvitia.hiraku.update.ui.UpdateViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // Each case checks the model separately; with no model the tap does nothing, and an id
        // outside 1 to 4 matches no case.
        switch(sourceId) {
            case 1: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.updateProduct();

                }
                break;
            }
            case 4: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.cancelUpdate();

                }
                break;
            }
            case 2: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.requestList();

                }
                break;
            }
            case 3: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.unmountUsb();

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
        flag 2 (0x4L): null
    flag mapping end*/
}
