/*
 * Connects the rename dialog views to a MessageRenameInput, a MessageState and a
 * MessageListViewModel through the Android Data Binding runtime. Each setter records the changed
 * variable as a bit in mDirtyFlags and requests a rebind. The two flows held by the input are
 * observed as local fields 0 and 1, and their emissions set bits through onFieldChange.
 * executeBindings takes and clears the bits under the lock, reads only the values behind set bits
 * and pushes them into the views. Clicks come back through _internalCallbackOnClick by source id,
 * and text typed into couponInput is written back into the input's MutableStateFlow by an inverse
 * listener.
 */
package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.tool.common.Text;

public class FragmentMessageRenameDialogBindingImpl extends FragmentMessageRenameDialogBinding implements jp.co.telvitia.hiraku.generated.callback.OnClickListener.Listener {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression still get a slot in the bindings array:
     * description goes to slot 5 and cancelButton to slot 6.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.cancelButton, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback365;
    private final View.OnClickListener mCallback364;

    public FragmentMessageRenameDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 is the size of the bindings array, slots 0 to 6, covering the root, the bound views
        // and the two id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMessageRenameDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, the two flows handled in onFieldChange.
        // The cast slots must follow the parameter order of the superclass constructor, so slot 6
        // goes to the first view and slot 4 to the last.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[4]
            );
        // The tags that located bound views during mapping are no longer needed once the views are
        // held in fields.
        this.clearButton.setTag(null);
        this.couponInput.setTag(null);
        this.errorMessage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback365 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 2);
        mCallback364 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 1);
        // Forces the first executeBindings to attach listeners and fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the initial-pass bit. Every mask tested in executeBindings (0x2b, 0x29,
                // 0x2a, 0x30) contains it, so setting only this bit refreshes all bindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits whose masks update no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 6, 9 and 16 select input, model and state. Any other id returns false so the caller
        // knows the variable was not taken.
        if (6 == variableId) {
            setInput((jp.co.telvitia.hiraku.menu.state.MessageRenameInput) variable);
        }
        else if (9 == variableId) {
            setModel((jp.co.telvitia.hiraku.menu.vm.MessageListViewModel) variable);
        }
        else if (16 == variableId) {
            setState((jp.co.telvitia.hiraku.menu.state.MessageState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInput(jp.co.telvitia.hiraku.menu.state.MessageRenameInput Input) {
        this.mInput = Input;
        synchronized(this) {
            // Bit 0x8 is part of masks 0x29 and 0x2a, so replacing the input re-reads both of its
            // flows and moves the observations to the new ones.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setModel(jp.co.telvitia.hiraku.menu.vm.MessageListViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 appears in no mask in executeBindings, so a new model starts a rebind that
            // changes no view; the model is only read when a click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setState(jp.co.telvitia.hiraku.menu.state.MessageState State) {
        this.mState = State;
        synchronized(this) {
            // Bit 0x10 is covered only by mask 0x30, which refreshes errorMessage.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is input.input and 1 is input.actionEnabled, matching the ids passed to
        // updateStateFlowRegistration. Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeInputInput((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeInputActionEnabled((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInputInput(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> Input, int fieldId) {
        // Returning true tells the runtime the change matters, so it schedules a rebind that sees
        // bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputActionEnabled(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> InputActionEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during binding sets
            // a fresh bit and gets its own pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String inputInputGet = null;
        jp.co.telvitia.hiraku.menu.state.MessageRenameInput input = mInput;
        jp.co.telvitia.hiraku.menu.state.MessageState state = mState;
        Text stateRenameError = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> inputInput = null;
        java.lang.Boolean inputActionEnabledGet = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> inputActionEnabled = null;
        boolean inputActionEnabledGetUnboxed = false;

        // 0x2b joins input.input, input.actionEnabled, input and the initial bit, so it guards
        // both flow reads below.
        if ((dirtyFlags & 0x2bL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {


                if (input != null) {
                    // read input.input
                    inputInput = input.getInput();
                }
                // Registration runs even when inputInput is null, which drops the old observation
                // after the input is cleared.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, inputInput);


                if (inputInput != null) {
                    // read input.input.get()
                    inputInputGet = inputInput.getValue();
                }
            }
            // When input or its flow is null, inputActionEnabledGet stays null and safeUnbox turns
            // it into false, so saveButton is disabled.
            if ((dirtyFlags & 0x2aL) != 0) {


                    if (input != null) {
                        // read input.actionEnabled
                        inputActionEnabled = input.getActionEnabled();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, inputActionEnabled);


                    if (inputActionEnabled != null) {
                        // read input.actionEnabled.get()
                        inputActionEnabledGet = inputActionEnabled.getValue();
                    }
                // read safeUnbox(input.actionEnabled.get())
                inputActionEnabledGetUnboxed = ViewDataBinding.safeUnbox(inputActionEnabledGet);
            }
        }
        // 0x30 is the state bit or the initial bit. A null state leaves stateRenameError null.
        if ((dirtyFlags & 0x30L) != 0) {



                if (state != null) {
                    // read state.renameError
                    stateRenameError = state.getRenameError();
                }
        }
        // Listeners and the text watcher are attached only on the initial pass, since only
        // invalidateAll sets 0x20 alone.
        if ((dirtyFlags & 0x20L) != 0) {

            this.clearButton.setOnClickListener(mCallback364);
            // The last argument is the inverse listener, so every text change in couponInput is
            // written back into input.input.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.couponInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, couponInputandroidTextAttrChanged);
            this.saveButton.setOnClickListener(mCallback365);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // TextViewBindingAdapter.setText skips text equal to what the view shows. That stops
            // the loop where typed text is written to the flow, the flow notifies field 0, and the
            // same text is set again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.couponInput, inputInputGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            jp.co.telvitia.tool.common.ViewBindingAdapter.setText(this.errorMessage, stateRenameError);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // Bit 0x2 marks an emission from actionEnabled, which re-runs this line.
            this.saveButton.setEnabled(inputActionEnabledGetUnboxed);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        jp.co.telvitia.hiraku.menu.vm.MessageListViewModel model = mModel;
        // input
        jp.co.telvitia.hiraku.menu.state.MessageRenameInput input = mInput;
        // input != null
        boolean inputJavaLangObjectNull = false;
        // model != null
        boolean modelJavaLangObjectNull = false;


        inputJavaLangObjectNull = (input) != (null);
        modelJavaLangObjectNull = (model) != (null);
        // Both actions need a variable to be set: with a null model, save does nothing, and with a
        // null input, clear does nothing.
        switch(sourceId) {
            case 2: {
                if (modelJavaLangObjectNull) {
                    model.doRename();
                }
                break;
            }
            case 1: {
                if (inputJavaLangObjectNull) {
                    input.clear();
                }
                break;
            }
        }
    }
    /**
     * Reads the current text of couponInput and sets it into input.input. That flow's change then
     * comes back as local field 0, sets bit 0x1 and rebinds the same text.
     */
    private androidx.databinding.InverseBindingListener couponInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of input.input.get()
            //         is input.input.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(couponInput);
            // localize variables for thread safety
            // inputInput
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> inputInput = null;
            // input
            jp.co.telvitia.hiraku.menu.state.MessageRenameInput input = mInput;
            // input.input != null
            boolean inputInputJavaLangObjectNull = false;



            if (input != null) {
                // read input.input
                inputInput = input.getInput();

                inputInputJavaLangObjectNull = (inputInput) != (null);
                // If the input or its flow is null, the typed text is dropped rather than stored.
                if (inputInputJavaLangObjectNull) {




                    inputInput.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): input.input
        flag 1 (0x2L): input.actionEnabled
        flag 2 (0x4L): model
        flag 3 (0x8L): input
        flag 4 (0x10L): state
        flag 5 (0x20L): null
    flag mapping end*/
}
