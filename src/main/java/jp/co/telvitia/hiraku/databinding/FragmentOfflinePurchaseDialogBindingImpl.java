/*
 * Binds an OfflinePurchaseState to the offline purchase dialog and sends a click on couponLabel to
 * OfflinePurchaseViewModel.openDisableCoupon. setModel and setState set dirty bits 0x1 and 0x2 and
 * request a rebind. executeBindings takes and clears the bits under the lock; when bit 0x2 or the
 * initial bit 0x4 is set, it reads qrCode, loading, tabletNumber and totalPriceString and writes
 * them into the views. The click listener is attached only on the initial pass, and no field is
 * observed, so changes inside a state object reach the views only when a state is set again.
 */
package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;

public class FragmentOfflinePurchaseDialogBindingImpl extends FragmentOfflinePurchaseDialogBinding implements jp.co.telvitia.hiraku.generated.callback.OnClickListener.Listener {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These six views have ids but no bindings and take slots 6 through 11.
        sViewsWithIds.put(R.id.description, 6);
        sViewsWithIds.put(R.id.totalPriceUnit, 7);
        sViewsWithIds.put(R.id.couponList, 8);
        sViewsWithIds.put(R.id.productLabel, 9);
        sViewsWithIds.put(R.id.productList, 10);
        sViewsWithIds.put(R.id.closeButton, 11);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.ProgressBar mboundView5;
    // listeners
    private final View.OnClickListener mCallback200;

    public FragmentOfflinePurchaseDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 is the size of the bindings array, slots 0 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentOfflinePurchaseDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. Each cast slot must line up with the superclass parameter
        // order, from closeButton in slot 11 to totalPriceUnit in slot 7.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Tags on the bound views are cleared once they are held in fields.
        this.couponLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.qrCode.setTag(null);
        this.tabletNumber.setTag(null);
        this.totalPrice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback200 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 1);
        // Sets only the initial bit, which is enough because mask 0x6 includes it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 drives both the listener wiring and, through mask 0x6, the state refresh.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setModel((jp.co.telvitia.hiraku.contents.OfflinePurchaseViewModel) variable);
        }
        else if (16 == variableId) {
            setState((jp.co.telvitia.hiraku.contents.OfflinePurchaseState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(jp.co.telvitia.hiraku.contents.OfflinePurchaseViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in no mask, so a new model triggers a pass that changes no view; the
            // model is read only when couponLabel is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setState(jp.co.telvitia.hiraku.contents.OfflinePurchaseState State) {
        this.mState = State;
        synchronized(this) {
            // Bit 0x2 is covered by mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // A setState made while binding runs sets a fresh bit and gets another pass.
            mDirtyFlags = 0;
        }
        android.graphics.Bitmap stateQrCode = null;
        boolean stateLoading = false;
        jp.co.telvitia.hiraku.contents.OfflinePurchaseState state = mState;
        java.lang.String stateTabletNumber = null;
        java.lang.String stateTotalPriceString = null;

        // Each read is guarded, so a null state leaves qrCode and both strings null and loading
        // false.
        if ((dirtyFlags & 0x6L) != 0) {



                if (state != null) {
                    // read state.qrCode
                    stateQrCode = state.getQrCode();
                }


                if (state != null) {
                    // read state.loading
                    stateLoading = state.getLoading();
                }


                if (state != null) {
                    // read state.tabletNumber
                    stateTabletNumber = state.getTabletNumber();
                }


                if (state != null) {
                    // read state.totalPriceString
                    stateTotalPriceString = state.getTotalPriceString();
                }
        }
        // couponLabel gets its listener once, on the pass started by invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.couponLabel.setOnClickListener(mCallback200);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView5, stateLoading);
            // A null bitmap clears the QR image rather than keeping the old one.
            this.qrCode.setImageBitmap(stateQrCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tabletNumber, stateTabletNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalPrice, stateTotalPriceString);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        jp.co.telvitia.hiraku.contents.OfflinePurchaseViewModel model = mModel;



        modelJavaLangObjectNull = (model) != (null);
        // Without a model, the click is ignored.
        if (modelJavaLangObjectNull) {





            model.openDisableCoupon();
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
