/*
 * Binds the purchase dialog layout. The state's shortage coupon count sets the shortage text and
 * decides whether the coupon field or the purchase button is enabled. CouponInput supplies two
 * flows: valid, which enables the input button, and code, which is bound both ways with the
 * EditText. Setters and flow changes (reported through onFieldChange after executeBindings
 * registers the flows) mark dirty bits. The next pass reads and clears those bits and applies only
 * the groups they select. A tap on the input button calls model.inputCoupon.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.co.telvitia.hiraku.BR;
import jp.co.telvitia.hiraku.generated.callback.OnClickListener;

public class FragmentPurchaseDialogBindingImpl extends FragmentPurchaseDialogBinding implements jp.co.telvitia.hiraku.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indexes 5 to 7 are views that have an id but no expressions, mapped so the constructor
        // can hand them to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.description, 5);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.couponList, 6);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.cancelButton, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback342;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener couponInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the EditText's text changes, through the watcher attached on the setup pass,
        // and copies the text into input.code; the edit is dropped if input or its code flow is
        // null.
        @Override
        public void onChange() {
            // Inverse of mInput.code.value
            //         is mInput.code.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(couponInput);
            // localize variables for thread safety
            // mInput != null
            boolean mInputJavaLangObjectNull = false;
            // mInput.code != null
            boolean mInputCodeJavaLangObjectNull = false;
            // mInput.code
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> mInputCode = null;
            // mInput
            jp.co.telvitia.hiraku.contents.CouponInput mInput = FragmentPurchaseDialogBindingImpl.this.mInput;



            mInputJavaLangObjectNull = (mInput) != (null);
            if (mInputJavaLangObjectNull) {


                mInputCode = mInput.getCode();

                mInputCodeJavaLangObjectNull = (mInputCode) != (null);
                if (mInputCodeJavaLangObjectNull) {




                    // Because code is registered in slot 1, this write is reported back as a code
                    // change and a later pass sets the EditText to the same text.
                    mInputCode.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public FragmentPurchaseDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPurchaseDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: slot 0 is input.valid and slot 1 is input.code, matching the cases
        // in onFieldChange and the indexes passed to updateStateFlowRegistration.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.couponInput.setTag(null);
        this.inputButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.purchaseButton.setTag(null);
        this.shortageCount.setTag(null);
        setRootTag(root);
        // listeners
        mCallback342 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the setup bit; every mask tested in executeBindings (0x2b, 0x29, 0x2a,
                // 0x30, 0x20) contains it, so the first pass computes and applies everything.
                mDirtyFlags = 0x20L;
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
    public void setInput(@Nullable jp.co.telvitia.hiraku.contents.CouponInput Input) {
        this.mInput = Input;
        synchronized(this) {
            // Bit 0x8 is in both 0x29 and 0x2a, so replacing the input re-reads both flows and
            // moves both registrations to the new object.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable jp.co.telvitia.hiraku.contents.ContentsListViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 appears in no mask in executeBindings, so the pass this requests changes no
            // view; the click handler reads mModel only when the button is tapped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable jp.co.telvitia.hiraku.contents.ContentsListState State) {
        this.mState = State;
        synchronized(this) {
            // Bit 0x10 appears only in mask 0x30, so a new state refreshes only the shortage text
            // and the two enabled flags.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ids 6, 9 and 16 map to input, model and state, and any other id returns false; a value
        // of the wrong type fails at the cast.
        boolean variableSet = true;
        if (6 == variableId) {
            setInput((jp.co.telvitia.hiraku.contents.CouponInput) variable);
        }
        else if (9 == variableId) {
            setModel((jp.co.telvitia.hiraku.contents.ContentsListViewModel) variable);
        }
        else if (16 == variableId) {
            setState((jp.co.telvitia.hiraku.contents.ContentsListState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInputValid((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeInputCode((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification marks a dirty bit; any other field id returns false and
     * schedules nothing.
     */
    private boolean onChangeInputValid(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> InputValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputCode(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> InputCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    
    /**
     * Only the input button uses a click listener here, so sourceId is not checked and every call
     * reaches inputCoupon when the model is non-null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        jp.co.telvitia.hiraku.contents.ContentsListViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;


        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            model.inputCoupon();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // input
        jp.co.telvitia.hiraku.contents.CouponInput input = mInput;
        // input.valid
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> inputValid = null;
        // input.valid.value
        java.lang.Boolean inputValidValue = null;
        // state.shortageCouponCount
        int stateShortageCouponCount = 0;
        // state
        jp.co.telvitia.hiraku.contents.ContentsListState state = mState;
        // state.shortageCouponCount > 0
        boolean stateShortageCouponCountGt0 = false;
        // input.valid.value
        boolean inputValidValue_1 = false;
        // input.code
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> inputCode = null;
        // state.shortageCouponCount == 0
        boolean stateShortageCouponCountEq0 = false;
        // input.code.value
        java.lang.String inputCodeValue = null;
        // @string/contents_purchase_shortage_count
        java.lang.String shortageCountText = null;
        // state.shortageCouponCount
        int stateShortageCouponCount2 = 0;

        // 0x2b covers the valid, code, input and setup bits; the nested masks then select which of
        // the two flows to read again.
        if ((dirtyFlags & 0x2bL) != 0) {


            if ((dirtyFlags & 0x29L) != 0) {

                    if (input != null) {
                        // read input.valid
                        inputValid = input.getValid();
                    }
                    // Registration runs even when inputValid is null, so a null input drops the
                    // old subscription; the value then stays null, safeUnbox turns it into false,
                    // and the input button is disabled.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, inputValid);

                    if (inputValid != null) {
                        // read input.valid.value
                        inputValidValue = inputValid.getValue();
                    }


                    // read input.valid.value
                    inputValidValue_1 = androidx.databinding.ViewDataBinding.safeUnbox(inputValidValue);
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (input != null) {
                        // read input.code
                        inputCode = input.getCode();
                    }
                    // Same rule for code: a null input unregisters slot 1, and the EditText text
                    // is then set to null.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, inputCode);

                    if (inputCode != null) {
                        // read input.code.value
                        inputCodeValue = inputCode.getValue();
                    }
            }
        }
        // With a count of 3 the coupon field is enabled and the purchase button disabled. A null
        // state leaves the count at 0, which formats the text with 0, disables the coupon field
        // and enables purchase.
        if ((dirtyFlags & 0x30L) != 0) {



                if (state != null) {
                    // read state.shortageCouponCount
                    stateShortageCouponCount = state.getShortageCouponCount();
                    stateShortageCouponCount2 = stateShortageCouponCount;
                }


                // read @string/contents_purchase_shortage_count
                shortageCountText = shortageCount.getResources().getString(jp.co.telvitia.hiraku.R.string.contents_purchase_shortage_count, stateShortageCouponCount);
                // read state.shortageCouponCount == 0
                stateShortageCouponCountEq0 = (stateShortageCouponCount2) == (0);
                // read state.shortageCouponCount > 0
                stateShortageCouponCountGt0 = (stateShortageCouponCount) > (0);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.couponInput.setEnabled(stateShortageCouponCountGt0);
            this.purchaseButton.setEnabled(stateShortageCouponCountEq0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shortageCount, shortageCountText);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.couponInput, inputCodeValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The text watcher is attached only on the setup pass, and every later edit reaches
            // the code flow through it.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.couponInput, null, null, null, couponInputandroidTextAttrChanged);
            this.inputButton.setOnClickListener(mCallback342);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Tied to mask 0x29, so the enabled state follows each change of the valid flow or of
            // the input object.
            this.inputButton.setEnabled(inputValidValue_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): input.valid
        flag 1 (0x2L): input.code
        flag 2 (0x4L): model
        flag 3 (0x8L): input
        flag 4 (0x10L): state
        flag 5 (0x20L): null
    flag mapping end*/
}
