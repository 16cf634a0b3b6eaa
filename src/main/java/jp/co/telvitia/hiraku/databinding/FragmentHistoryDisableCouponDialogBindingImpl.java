/*
 * Implements the disable-coupon dialog binding by tracking changed inputs in one bit mask and
 * pushing only the affected values into the views on the next executeBindings. The three setters
 * and the three StateFlow field callbacks each set a bit, and a rebind follows. executeBindings
 * takes and clears the mask under the object lock and re-reads the flows that input exposes. It
 * re-registers those flows so later emissions come back through onFieldChange, then updates the
 * code field, the disable button and the count text. Edits in the code field flow back into
 * input's password through the inverse listener, and disable button clicks reach the model through
 * _internalCallbackOnClick.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.generated.callback.OnClickListener;
import jp.co.telvitia.hiraku.menu.state.DisableCouponInput;
import jp.co.telvitia.hiraku.menu.vm.DisableCouponViewModel;
import jp.co.telvitia.tool.common.Text;
import jp.co.telvitia.tool.common.ViewBindingAdapter;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public class FragmentHistoryDisableCouponDialogBindingImpl extends FragmentHistoryDisableCouponDialogBinding implements jp.co.telvitia.hiraku.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression. The numbers are their slots in the
        // array mapBindings fills, which is why title and closeButton are read from indices 4 and
        // 5 in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.closeButton, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Single click listener that routes disable button clicks to _internalCallbackOnClick with
     * source id 1.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback285;
    // listeners
    private InverseBindingListener codeandroidTextAttrChanged = new InverseBindingListener(){

        // Runs when the code field's text changes. Because mInput is read at call time, edits are
        // dropped while input is null or its password flow is null.
        @Override
        public void onChange() {
            // writes the edited text back to input.password
            String callbackArg_0 = TextViewBindingAdapter.getTextString(code);
            // localize variables for thread safety
            // input.password
            MutableStateFlow<String> inputPassword = null;
            // input != null
            boolean inputJavaLangObjectNull = false;
            // input
            DisableCouponInput input = mInput;



            inputJavaLangObjectNull = (input) != (null);
            if (inputJavaLangObjectNull) {


                inputPassword = input.getPassword();

                if (inputPassword != null) {
                    // Writing the flow makes it emit, which comes back through onFieldChange as
                    // bit 0x2 and schedules a refresh of the same field.
                    inputPassword.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * All bits set, so the binding counts as pending until the constructor's invalidateAll narrows
     * the mask to 0x40.
     */
    private long mDirtyFlags = -1L;

    public FragmentHistoryDisableCouponDialogBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the tagged views disableCount, code and disableButton at 1 to
        // 3, and the id-only views at 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHistoryDisableCouponDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per StateFlow registered in executeBindings: actionText 0,
        // password 1, actionEnabled 2.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.code.setTag(null);
        this.disableButton.setTag(null);
        this.disableCount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback285 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x40 is set, yet every mask tested in executeBindings includes 0x40. A
                // full invalidation therefore refreshes every view and reinstalls the listeners.
                mDirtyFlags = 0x40L;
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
    public void setDisabledCouponCountText(@Nullable Text DisabledCouponCountText) {
        this.mDisabledCouponCountText = DisabledCouponCountText;
        synchronized(this) {
            // Bit 0x20 selects only the disableCount text update (mask 0x60) in executeBindings.
            mDirtyFlags |= 0x20L;
        }
        // 3 is the same variable id that setVariable maps to this property.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setInput(@Nullable DisableCouponInput Input) {
        this.mInput = Input;
        synchronized(this) {
            // Bit 0x10 appears in the 0x51, 0x52 and 0x54 masks, so a new input re-reads and
            // re-registers all three of its flows.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable DisableCouponViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 is in no executeBindings mask. The model is read only when a click arrives,
            // so storing it is enough and the rebind changes no view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setDisabledCouponCountText((Text) variable);
        }
        else if (6 == variableId) {
            setInput((DisableCouponInput) variable);
        }
        else if (9 == variableId) {
            setModel((DisableCouponViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateStateFlowRegistration. Returning true for a
        // handled change lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeInputActionText((StateFlow<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeInputPassword((MutableStateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeInputActionEnabled((StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInputActionText(StateFlow<java.lang.Integer> InputActionText, int fieldId) {
        // Only fieldId 0, the flow's value, sets bit 0x1, which drives the button text update.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputPassword(MutableStateFlow<java.lang.String> InputPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputActionEnabled(StateFlow<java.lang.Boolean> InputActionEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and zeroed under the lock, so a change flagged while the views are
            // being updated starts a new pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // input.password
        MutableStateFlow<java.lang.String> inputPassword = null;
        // input
        DisableCouponInput input = mInput;
        // input.password.getValue()
        java.lang.String inputPasswordGet = null;
        // input != null
        boolean inputJavaLangObjectNull = false;
        // input.actionText
        StateFlow<java.lang.Integer> inputActionText = null;
        // input.actionText.getValue()
        java.lang.Integer inputActionTextGetValue = null;
        // input.actionEnabled.getValue()
        java.lang.Boolean inputActionEnabledGetValue = null;
        // disabledCouponCountText
        Text disabledCouponCountText = mDisabledCouponCountText;
        // unbox(input.actionText.getValue())
        int inputActionTextGetValueInt = 0;
        // input.actionEnabled
        StateFlow<java.lang.Boolean> inputActionEnabled = null;
        // unbox(input.actionEnabled.getValue())
        boolean inputActionEnabledGetValueBoolean = false;

        // input is dereferenced only when a bit needing one of its flows is set. For example,
        // after only setDisabledCouponCountText the mask is 0x20, and 0x20 & 0x57 is 0, so this
        // block is skipped.
        if ((dirtyFlags & 0x57L) != 0) {


            inputJavaLangObjectNull = (input) != (null);
        }
        if ((dirtyFlags & 0x51L) != 0) {

                if (inputJavaLangObjectNull) {


                    inputActionText = input.getActionText();
                }


                // Binds local field 0 to the current flow and replaces any earlier one. With a
                // null input the flow is null and the button gets the defaults below.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, inputActionText);


                if (inputActionText != null) {
                    // read input.actionText.getValue()
                    inputActionTextGetValue = inputActionText.getValue();
                }


                // A null action text unboxes to 0.
                inputActionTextGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(inputActionTextGetValue);
        }
        if ((dirtyFlags & 0x52L) != 0) {

                if (inputJavaLangObjectNull) {


                    inputPassword = input.getPassword();
                }
            // The password flow becomes local field 1, so its emissions, including those the
            // inverse listener causes, set bit 0x2 and refresh the field.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, inputPassword);


            if (inputPassword != null) {
                // read input.password.getValue()
                inputPasswordGet = inputPassword.getValue();
            }
        }
        if ((dirtyFlags & 0x54L) != 0) {

                if (inputJavaLangObjectNull) {


                    inputActionEnabled = input.getActionEnabled();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, inputActionEnabled);


                if (inputActionEnabled != null) {
                    // read input.actionEnabled.getValue()
                    inputActionEnabledGetValue = inputActionEnabled.getValue();
                }


                // A null value unboxes to false, so setEnabled receives false.
                inputActionEnabledGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(inputActionEnabledGetValue);
        }

        if ((dirtyFlags & 0x52L) != 0) {

            TextViewBindingAdapter.setText(this.code, inputPasswordGet);
        }
        // Reached only after invalidateAll, since no other path sets 0x40. The text watcher and
        // click listener are installed here rather than on every pass.
        if ((dirtyFlags & 0x40L) != 0) {
            // two-way binding of input.password through codeandroidTextAttrChanged
            TextViewBindingAdapter.setTextWatcher(this.code, null, null, null, codeandroidTextAttrChanged);
            this.disableButton.setOnClickListener(mCallback285);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            this.disableButton.setEnabled(inputActionEnabledGetValueBoolean);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // The integer goes to TextView.setText(int), which treats it as a string resource id.
            this.disableButton.setText(inputActionTextGetValueInt);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Uses the project's adapter for the Text type rather than the androidx
            // TextViewBindingAdapter.
            ViewBindingAdapter.setText(this.disableCount, disabledCouponCountText);
        }
    }
    /**
     * sourceId is not checked because 1 is the only callback id this binding creates. A click
     * while model is null does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        DisableCouponViewModel model = mModel;


        // model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {




            model.disableCoupon();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): input.actionText
        flag 1 (0x2L): input.password
        flag 2 (0x4L): input.actionEnabled
        flag 3 (0x8L): model
        flag 4 (0x10L): input
        flag 5 (0x20L): disabledCouponCountText
        flag 6 (0x40L): null
    flag mapping end*/
}
