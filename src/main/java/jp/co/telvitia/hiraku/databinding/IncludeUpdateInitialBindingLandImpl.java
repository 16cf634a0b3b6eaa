/*
 * Ties a landscape layout's two text fields and button to an UpdateInput and hands button clicks
 * to an UpdateViewModel. Setters, flow notifications through onFieldChange and invalidateAll
 * record bits in mDirtyFlags. executeBindings reads those bits once, re-reads just the flows they
 * name and writes the results into the views. User edits go back through the two
 * InverseBindingListener fields into the input's MutableStateFlows, whose notification marks a bit
 * in turn. A click reads the model as it is at that moment and calls setNumber.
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
 * Serves as the click Listener, so the OnClickListener created in the constructor reaches
 * _internalCallbackOnClick.
 */
public class IncludeUpdateInitialBindingLandImpl extends IncludeUpdateInitialBinding implements jp.co.telvitia.hiraku.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Compared with the portrait binding, this table adds inputEnd in slot 12 and moves
        // description to 13. Slots 0 to 3 are not listed: they hold the root, tabletNumberInput,
        // codeNumberInput and setButton, which mapBindings locates by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.updateInitialMessage, 4);
        sViewsWithIds.put(R.id.labelEnd, 5);
        sViewsWithIds.put(R.id.tabletNumberInputBlock, 6);
        sViewsWithIds.put(R.id.tabletNumberLabel, 7);
        sViewsWithIds.put(R.id.tabletNumberPrefix, 8);
        sViewsWithIds.put(R.id.tabletNumberDescription, 9);
        sViewsWithIds.put(R.id.codeNumberLabel, 10);
        sViewsWithIds.put(R.id.codeNumberDescription, 11);
        sViewsWithIds.put(R.id.inputEnd, 12);
        sViewsWithIds.put(R.id.description, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private InverseBindingListener codeNumberInputandroidTextAttrChanged = new InverseBindingListener() {
        // Sends codeNumberInput's current text into input.codeNumber. mInput is read into a local
        // once, so the checks and the write target one object. Without an input or a flow, the
        // edit is simply not stored.
        @Override
        public void onChange() {
            // Inverse of: input.codeNumber
            String callbackArg_0 = TextViewBindingAdapter.getTextString(codeNumberInput);
            // localize variables for thread safety
            // input.codeNumber
            MutableStateFlow<String> inputCodeNumber = null;
            // input
            jp.co.telvitia.hiraku.update.ui.UpdateInput inputInputText = mInput;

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
     * For instance, entering "7" stores "7" in input.tabletNumber. The flow then notifies
     * onFieldChange with local id 1, bit 0x2 is set, and the following pass writes "7" into
     * tabletNumberInput.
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
     * mapBindings fills 14 slots, 0 to 13, one more than the portrait layout because of inputEnd.
     */
    public IncludeUpdateInitialBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private IncludeUpdateInitialBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: input.valid as id 0, input.tabletNumber as 1,
        // input.codeNumber as 2. Unlike the portrait binding, both Barrier arguments come from the
        // layout, inputEnd from slot 12 and labelEnd from slot 5.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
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
        mCallback224 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x40. The first executeBindings
        // therefore does a full pass and attaches the watchers and click listener.
        invalidateAll();
    }

    /**
     * Every mask tested in executeBindings contains 0x40, so this single bit forces a complete
     * refresh plus listener attachment. Assigning rather than OR-ing drops other bits, and that
     * pass covers them anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reports pending work for any nonzero bit, even 0x8, which triggers no view update.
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
     * Stores the reference only; it marks nothing and requests no rebind, and no view reads it.
     */
    @Override
    public void setState(@Nullable jp.co.telvitia.hiraku.update.ui.UpdateState State) {
        this.mState = State;
    }
    /**
     * 0x10 falls inside masks 0x51, 0x52 and 0x54. The next pass reads all three flows of the new
     * input, re-registers them and refreshes both fields and the button, without reattaching
     * listeners.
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
     * Bit 0x8 is tested by no view update. Clicks still reach the new model because
     * _internalCallbackOnClick reads mModel when it runs.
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
     * The ids match the ones the setters pass to notifyPropertyChanged. Any other id returns
     * false; a value of the wrong type throws ClassCastException at the cast.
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
     * Maps the local id from updateStateFlowRegistration to its handler; any id outside 0 to 2
     * returns false.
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
     * Acts only on fieldId 0, the whole flow value. A true result lets the base class schedule a
     * rebind.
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
     * Bit meanings: 0x1 valid, 0x2 tabletNumber, 0x4 codeNumber, 0x8 model, 0x10 input, 0x40 full
     * refresh. Each update below runs only if its mask meets the snapshot.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a notification during this pass
        // sets a fresh bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // input.valid.getValue() unboxed
        boolean inputValidAndroidDatabindingInverseDynamicUtilsSafeUnboxInputValid1 = false;
        // input.tabletNumber
        MutableStateFlow<java.lang.String> inputTextTabletNumber = null;
        // input.codeNumber
        MutableStateFlow<java.lang.String> inputCodeNumber = null;
        // input.tabletNumber.getValue()
        java.lang.String inputTextTabletNumberGet = null;
        // input.codeNumber.getValue()
        java.lang.String inputCodeNumberGet = null;
        // input
        jp.co.telvitia.hiraku.update.ui.UpdateInput inputInputText = mInput;
        // input.valid
        StateFlow<java.lang.Boolean> inputValid = null;
        // input.valid.getValue()
        java.lang.Boolean inputValidGet = null;

        // 0x57 combines the three read masks, so a snapshot of just 0x8 skips every flow read.
        if ((dirtyFlags & 0x57L) != 0) {

                // Snapshot 0x1, from a valid change, matches here but not 0x52 or 0x54, so only
                // the button's enabled state is recomputed.
                if ((dirtyFlags & 0x51L) != 0) {
                        if (inputInputText != null) {
                            // read input.valid
                            inputValid = inputInputText.getValid();
                        }
                        // Called even when inputValid is null, which drops observation of a flow
                        // from an earlier input.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, inputValid);

                        // If the input, flow or value is null, inputValidGet stays null and
                        // safeUnbox returns false, disabling the button.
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
                // Snapshot 0x4, from a codeNumber change, reaches only this branch and the
                // codeNumberInput update.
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
        // Uses the same mask as the read, so the field is only written when its value was fetched
        // in this pass.
        if ((dirtyFlags & 0x54L) != 0) {

            TextViewBindingAdapter.setText(this.codeNumberInput, inputCodeNumberGet);
        }
        // Only invalidateAll sets 0x40 after construction. With three null callbacks, the
        // InverseBindingListener is the sole reaction to text changes.
        if ((dirtyFlags & 0x40L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.codeNumberInput, null, null, null, codeNumberInputandroidTextAttrChanged);
            this.setButton.setOnClickListener(mCallback224);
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
    private final android.view.View.OnClickListener mCallback224;
    /**
     * The single callback mCallback224 uses id 1, so sourceId is not examined. When mModel is null
     * the click has no effect.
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
