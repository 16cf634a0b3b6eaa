/*
 * Keeps two text fields and a button in step with an UpdateInput, and sends button clicks to an
 * UpdateViewModel. Pending work is kept as bits in mDirtyFlags. The setters, the flow
 * notifications arriving in onFieldChange and invalidateAll all set bits. executeBindings consumes
 * them, re-reading only the affected flows and pushing their values into the views. Typed text
 * flows the other way: the two InverseBindingListener fields write it into the input's
 * MutableStateFlows, and the change notification then sets a bit again. A click reads the model at
 * that moment and calls setNumber on it.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.telvitia.hiraku.R;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Acts as the click Listener, so the OnClickListener built in the constructor calls back into
 * _internalCallbackOnClick.
 */
public class IncludeUpdateInitialBindingImpl extends IncludeUpdateInitialBinding implements jp.co.telvitia.hiraku.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each plainly identified view its slot in the bindings array. Slots 0 to 3 are
        // absent from this table: they hold the root, tabletNumberInput, codeNumberInput and
        // setButton, which mapBindings finds by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.updateInitialMessage, 4);
        sViewsWithIds.put(R.id.labelEnd, 5);
        sViewsWithIds.put(R.id.tabletNumberInputBlock, 6);
        sViewsWithIds.put(R.id.tabletNumberLabel, 7);
        sViewsWithIds.put(R.id.tabletNumberPrefix, 8);
        sViewsWithIds.put(R.id.tabletNumberDescription, 9);
        sViewsWithIds.put(R.id.codeNumberLabel, 10);
        sViewsWithIds.put(R.id.codeNumberDescription, 11);
        sViewsWithIds.put(R.id.description, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private InverseBindingListener codeNumberInputandroidTextAttrChanged = new InverseBindingListener() {
        // Copies text typed into codeNumberInput into input.codeNumber. mInput is read once into a
        // local, so both null checks and the write use the same object. A null input or a null
        // flow drops the edit silently.
        @Override
        public void onChange() {
            // Inverse of: input.codeNumber
            String callbackArg_0 = TextViewBindingAdapter.getTextString(codeNumberInput);
            // localize variables for thread safety
            // input
            jp.co.telvitia.hiraku.update.ui.UpdateInput inputInputText = mInput;
            // input.codeNumber
            MutableStateFlow<String> inputCodeNumber = null;

            if ((inputInputText) != null) {
                // input.codeNumber
                inputCodeNumber = inputInputText.getCodeNumber();

                if ((inputCodeNumber) != null) {
                    inputCodeNumber.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Example: typing "12" sets input.tabletNumber to "12". The flow's notification reaches
     * onFieldChange with local id 1 and sets bit 0x2. The next executeBindings then writes the
     * text back into the field.
     */
    private InverseBindingListener tabletNumberInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of: input.tabletNumber
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tabletNumberInput);
            // localize variables for thread safety
            // input.tabletNumber
            MutableStateFlow<String> inputTextTabletNumber = null;
            // input
            jp.co.telvitia.hiraku.update.ui.UpdateInput inputInputText = mInput;

            if ((inputInputText) != null) {
                // input.tabletNumber
                inputTextTabletNumber = inputInputText.getTabletNumber();

                if ((inputTextTabletNumber) != null) {
                    inputTextTabletNumber.setValue(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings fills 13 slots, 0 to 12, before the private constructor distributes them.
     */
    public IncludeUpdateInitialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private IncludeUpdateInitialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields: input.valid is id 0, input.tabletNumber id
        // 1 and input.codeNumber id 2. One Barrier argument is null because this layout maps no
        // view to it; the landscape binding fills it from slot 12.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.Barrier) null
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[1]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        this.codeNumberInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setButton.setTag(null);
        this.tabletNumberInput.setTag(null);
        setRootTag(root);
        // listeners
        mCallback252 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 1);
        // mDirtyFlags starts with every bit set, but invalidateAll overwrites it with 0x40. The
        // first pass is therefore a full one that also attaches the watchers and the click
        // listener.
        invalidateAll();
    }

    /**
     * 0x40 lies inside every mask tested in executeBindings, so one pass rereads all three flows,
     * refreshes every view and reattaches the listeners. Plain assignment loses nothing, because
     * that pass covers any other pending bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit counts as pending, including the model bit 0x8, which no view update tests.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only stores the state: it sets no dirty bit and requests no rebind, and executeBindings
     * reads no state.
     */
    @Override
    public void setState(@Nullable jp.co.telvitia.hiraku.update.ui.UpdateState State) {
        this.mState = State;
    }
    /**
     * 0x10 is part of masks 0x51, 0x52 and 0x54, so the next pass reads all three flows from the
     * new input, moves each registration to them and refreshes both texts and the button.
     * Listeners are not reattached, because 0x40 is not set.
     */
    @Override
    public void setInput(@Nullable jp.co.telvitia.hiraku.update.ui.UpdateInput Input) {
        this.mInput = Input;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * No view update tests bit 0x8. The new model still takes effect because the click handler
     * reads mModel at click time.
     */
    @Override
    public void setModel(@Nullable jp.co.telvitia.hiraku.update.ui.UpdateViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Uses the same ids that the setters pass to notifyPropertyChanged. An unknown id returns
     * false, and a wrongly typed value fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setState((jp.co.telvitia.hiraku.update.ui.UpdateState) variable);
        }
        else if (6 == variableId) {
            setInput((jp.co.telvitia.hiraku.update.ui.UpdateInput) variable);
        }
        else if (9 == variableId) {
            setModel((jp.co.telvitia.hiraku.update.ui.UpdateViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * localFieldId is the id passed to updateStateFlowRegistration; ids other than 0 to 2 return
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInputValid((StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeInputTabletNumber((MutableStateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeInputCodeNumber((MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole value, sets the bit. Returning true makes the base
     * class schedule a rebind; false schedules nothing.
     */
    private boolean onChangeInputValid(StateFlow<java.lang.Boolean> InputValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputTabletNumber(MutableStateFlow<java.lang.String> InputTabletNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputCodeNumber(MutableStateFlow<java.lang.String> InputCodeNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits: 0x1 input.valid, 0x2 input.tabletNumber, 0x4 input.codeNumber, 0x8 model, 0x10 input,
     * 0x40 full refresh. Each view update is guarded by the mask of the bits it depends on.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so a bit set while this pass runs stays for the
        // following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // input.valid.getValue() unboxed
        boolean inputValidAndroidDatabindingInverseDynamicUtilsSafeUnboxInputValid1 = false;
        // input.codeNumber
        MutableStateFlow<java.lang.String> inputCodeNumber = null;
        // input.tabletNumber
        MutableStateFlow<java.lang.String> inputTextTabletNumber = null;
        // input.codeNumber.getValue()
        java.lang.String inputCodeNumberGet = null;
        // input.tabletNumber.getValue()
        java.lang.String inputTextTabletNumberGet = null;
        // input
        jp.co.telvitia.hiraku.update.ui.UpdateInput inputInputText = mInput;
        // input.valid
        StateFlow<java.lang.Boolean> inputValid = null;
        // input.valid.getValue()
        java.lang.Boolean inputValidGet = null;

        // 0x57 is the union of the three read masks, so a pass triggered only by bit 0x8 reads
        // nothing.
        if ((dirtyFlags & 0x57L) != 0) {

                // After setInput the flags are 0x10, and 0x10 & 0x51 is nonzero, so valid is read.
                // After only a codeNumber change, 0x4 & 0x51 is zero and the button is left alone.
                if ((dirtyFlags & 0x51L) != 0) {
                        if (inputInputText != null) {
                            // read input.valid
                            inputValid = inputInputText.getValid();
                        }
                        // Runs even with a null flow, so clearing or replacing the input stops the
                        // old flow from being observed.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, inputValid);

                        // A null input, flow or value leaves inputValidGet null; safeUnbox then
                        // yields false and the button is disabled.
                        if (inputValid != null) {
                            // read input.valid.getValue()
                            inputValidGet = inputValid.getValue();
                        }

                    // read input.valid.getValue() as an unboxed value
                    inputValidAndroidDatabindingInverseDynamicUtilsSafeUnboxInputValid1 = ViewDataBinding.safeUnbox(inputValidGet);
                }
                if ((dirtyFlags & 0x52L) != 0) {
                        if (inputInputText != null) {
                            // read input.tabletNumber
                            inputTextTabletNumber = inputInputText.getTabletNumber();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, inputTextTabletNumber);

                        if (inputTextTabletNumber != null) {
                            // read input.tabletNumber.getValue()
                            inputTextTabletNumberGet = inputTextTabletNumber.getValue();
                        }
                }
                if ((dirtyFlags & 0x54L) != 0) {
                        if (inputInputText != null) {
                            // read input.codeNumber
                            inputCodeNumber = inputInputText.getCodeNumber();
                        }
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 2, inputCodeNumber);

                        if (inputCodeNumber != null) {
                            // read input.codeNumber.getValue()
                            inputCodeNumberGet = inputCodeNumber.getValue();
                        }
                }
        }
        // Shares the mask of the read, so the text is only set in a pass that actually read the
        // value.
        if ((dirtyFlags & 0x54L) != 0) {

            TextViewBindingAdapter.setText(this.codeNumberInput, inputCodeNumberGet);
        }
        // Apart from the starting value replaced in the constructor, only invalidateAll sets 0x40.
        // The three null callbacks leave the InverseBindingListener as the only reaction to text
        // changes.
        if ((dirtyFlags & 0x40L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.codeNumberInput, null, null, null, codeNumberInputandroidTextAttrChanged);
            this.setButton.setOnClickListener(mCallback252);
            TextViewBindingAdapter.setTextWatcher(this.tabletNumberInput, null, null, null, tabletNumberInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.setButton.setEnabled(inputValidAndroidDatabindingInverseDynamicUtilsSafeUnboxInputValid1);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            TextViewBindingAdapter.setText(this.tabletNumberInput, inputTextTabletNumberGet);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback252;
    /**
     * sourceId is unused because mCallback252, created with id 1, is the only callback. A null
     * model makes the click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Model
        jp.co.telvitia.hiraku.update.ui.UpdateViewModel modelInternal = mModel;
        // Model != null
        boolean modelInternalNullBooleanNull = false;

        modelInternalNullBooleanNull = (modelInternal) != (null);
        if (modelInternalNullBooleanNull) {




            modelInternal.setNumber();
        }
    }
}
