/*
 * Binds the initial setup screen's views to an InitialSetupViewModel, an InitialSetupInput and an
 * InitialSetupState, and passes the model and state on to an included menu header binding. Setters
 * and flow-change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and updates only the views whose inputs changed. The tablet
 * number and password fields are two-way: StateFlow values are pushed into the EditTexts, and text
 * watchers write edits back into the same MutableStateFlows. Clicks on five views go through
 * numbered OnClickListener instances into _internalCallbackOnClick, which calls the matching model
 * method.
 */
package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.tool.common.ViewBindingAdapter;

public class FragmentInitialSetupBindingImpl extends FragmentInitialSetupBinding implements jp.co.telvitia.hiraku.generated.callback.OnClickListener.Listener {

    /**
     * Layout table for mapBindings: slot 0 (the root) includes include_menu_header, and that
     * layout's binding lands at index 12 of the 18-entry bindings array.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"include_menu_header"},
            new int[] {12},
            new int[] {R.layout.include_menu_header});
        // Views that have ids but no binding expressions, mapped to array indices 13 to 17 so the
        // constructor can pass them to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.center, 13);
        sViewsWithIds.put(R.id.tabletNumberLabel, 14);
        sViewsWithIds.put(R.id.tabletNumberPrefix, 15);
        sViewsWithIds.put(R.id.passwordLabel, 16);
        sViewsWithIds.put(R.id.setupDescription, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView5;
    @NonNull
    private final jp.co.telvitia.hiraku.databinding.IncludeMenuHeaderBinding mboundView0;
    /**
     * Each listener below carries the source id that _internalCallbackOnClick switches on: 158 is
     * id 2 (typeA), 160 is 4 (registerOnlineButton), 159 is 3 (typeB), 157 is 1
     * (requestPermissionButton) and 161 is 5 (registerButton).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback158;
    @Nullable
    private final android.view.View.OnClickListener mCallback160;
    @Nullable
    private final android.view.View.OnClickListener mCallback159;
    @Nullable
    private final android.view.View.OnClickListener mCallback157;
    @Nullable
    private final android.view.View.OnClickListener mCallback161;
    // Inverse Binding Event Handlers
    private InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mInput.getPassword().getValue()
            //         is mInput.getPassword().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
            // localize variables for thread safety
            // mInput
            jp.co.telvitia.hiraku.menu.state.InitialSetupInput mInput = FragmentInitialSetupBindingImpl.this.mInput;
            // mInput.getPassword()
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> mInputPassword = null;
            // mInput != null
            boolean mInputJavaLangObjectNull = false;

            // Edits are dropped when no input is bound or its password flow is null; otherwise
            // setValue fires the observer registered as local field 2, which sets 0x4 and rebinds
            // the same text into the field.
            mInputJavaLangObjectNull = (mInput) != (null);
            if (mInputJavaLangObjectNull) {

                mInputPassword = mInput.getPassword();

                boolean mInputPasswordJavaLangObjectNull = false;

                mInputPasswordJavaLangObjectNull = (mInputPassword) != (null);
                if (mInputPasswordJavaLangObjectNull) {

                    mInputPassword.setValue((java.lang.String) callbackArg_0);
                }
            }
        }
    };
    /**
     * Mirrors the password watcher for the tablet number field; writing the flow raises local
     * field 1 (flag 0x2), and the next rebind's setText receives the text that was just typed.
     */
    private InverseBindingListener tabletNumberInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mInput.getTabletNumber().getValue()
            //         is mInput.getTabletNumber().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(tabletNumberInput);
            // localize variables for thread safety
            // mInput
            jp.co.telvitia.hiraku.menu.state.InitialSetupInput mInput = FragmentInitialSetupBindingImpl.this.mInput;
            // mInput.getTabletNumber()
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> mInputTabletNumber = null;
            // mInput != null
            boolean mInputJavaLangObjectNull = false;

            mInputJavaLangObjectNull = (mInput) != (null);
            if (mInputJavaLangObjectNull) {

                mInputTabletNumber = mInput.getTabletNumber();

                boolean mInputTabletNumberJavaLangObjectNull = false;

                mInputTabletNumberJavaLangObjectNull = (mInputTabletNumber) != (null);
                if (mInputTabletNumberJavaLangObjectNull) {

                    mInputTabletNumber.setValue((java.lang.String) callbackArg_0);
                }
            }
        }
    };
    /**
     * Bit layout: 0x1 Input.valid, 0x2 Input.tabletNumber, 0x4 Input.password, 0x8 model, 0x10
     * input, 0x20 state, 0x40 full rebind; 0x80 to 0x400 are branch bits added only inside
     * executeBindings. The starting value -1 marks everything dirty until the constructor's
     * invalidateAll replaces it with 0x40.
     */
    private long mDirtyFlags = -1L;

    public FragmentInitialSetupBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an 18-slot array using the two static tables;
        // the private constructor then picks views out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentInitialSetupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching registration ids 0 to 2 used for the
        // valid, tabletNumber and password flows.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            );
        this.mboundView0 = (jp.co.telvitia.hiraku.databinding.IncludeMenuHeaderBinding) bindings[12];
        // Registers the header as a child binding so that it is executed and invalidated together
        // with this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find each bound view.
        this.mboundView01.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.Group) bindings[5];
        this.mboundView5.setTag(null);
        this.passwordInput.setTag(null);
        this.progress.setTag(null);
        this.registerButton.setTag(null);
        this.registerOnlineButton.setTag(null);
        this.requestPermissionButton.setTag(null);
        this.requestPermissionMessage.setTag(null);
        this.tabletNumberInput.setTag(null);
        this.typeA.setTag(null);
        this.typeB.setTag(null);
        setRootTag(root);
        // listeners
        mCallback158 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 2);
        mCallback160 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 4);
        mCallback159 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 3);
        mCallback157 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 1);
        mCallback161 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 5);
        // Called last, so every view and listener field is set before the first rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough: every mask tested in executeBindings includes
                // 0x40, except the 0x500 mask, which is derived there, so all views and listeners
                // are refreshed.
                mDirtyFlags = 0x40L;
        }
        // The header is invalidated too, because hasPendingBindings checks its pending work
        // separately.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts, so anyone waiting on this binding also
        // waits for the header.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable jp.co.telvitia.hiraku.menu.vm.InitialSetupViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Only bit 0x8 is set, so the next pass only hands the model to the header; click
            // callbacks read mModel directly when the click happens.
            mDirtyFlags |= 0x8L;
        }
        // Id 9 is the id setVariable routes to setModel; 6 and 16 play the same role for input and
        // state below.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setInput(@Nullable jp.co.telvitia.hiraku.menu.state.InitialSetupInput Input) {
        this.mInput = Input;
        synchronized(this) {
            // 0x10 makes the next pass re-read valid, tabletNumber and password from the new input
            // and move the flow registrations over to it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable jp.co.telvitia.hiraku.menu.state.InitialSetupState State) {
        this.mState = State;
        synchronized(this) {
            // 0x20 refreshes visibility and checked states and, through mask 0x71, the enabled
            // state of both register buttons.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the same owner to the header binding so that both bindings share one lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ids other than 9, 6 and 16 change nothing and return false, so the caller knows this
        // layout has no such variable.
        boolean variableSet = true;
        if (9 == variableId) {
            setModel((jp.co.telvitia.hiraku.menu.vm.InitialSetupViewModel) variable);
        }
        else if (6 == variableId) {
            setInput((jp.co.telvitia.hiraku.menu.state.InitialSetupInput) variable);
        }
        else if (16 == variableId) {
            setState((jp.co.telvitia.hiraku.menu.state.InitialSetupState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration id given to updateStateFlowRegistration; each handler
        // turns a change into one dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeInputValid((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeInputTabletNumber((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeInputPassword((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInputValid(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> InputValid, int fieldId) {
        // Only fieldId 0 counts as a change; any other id returns false without setting a bit, so
        // no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputTabletNumber(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> InputTabletNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputPassword(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> InputPassword, int fieldId) {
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
            // The bits are read and cleared under the lock, so bits set by another thread while
            // the views update stay in mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxInputValue = false;
        java.lang.String inputTabletNumberValue = null;
        boolean stateTypeB = false;
        // Variables are read once into locals, so a setter running at the same time cannot change
        // them halfway through the pass.
        jp.co.telvitia.hiraku.menu.vm.InitialSetupViewModel model = mModel;
        jp.co.telvitia.hiraku.menu.state.InitialSetupInput input = mInput;
        boolean stateRunning = false;
        java.lang.String inputPasswordValue = null;
        jp.co.telvitia.hiraku.menu.state.InitialSetupState state = mState;
        boolean stateValid = false;
        boolean stateOnlineValid = false;
        boolean statePermissionError = false;
        boolean stateTypeA = false;
        boolean stateNeedSetup = false;
        boolean registerButtonEnabled = false;
        boolean registerOnlineButtonEnabled = false;

        // 0x77 covers any change to the input object or one of its three flows; the nested masks
        // then choose which flow to re-read.
        if ((dirtyFlags & 0x77L) != 0) {

            if ((dirtyFlags & 0x71L) != 0) {
                kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> inputValid = null;
                // read Input.valid
                if (input != null) {
                    inputValid = input.getValid();
                }
                // Replaces the observation held for local field 0 with the current flow, or drops
                // it when inputValid is null, so later changes to valid set 0x1.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, inputValid);

                // read androidx.databinding.ViewDataBinding.safeUnbox(Input.valid.value)
                androidxDatabindingViewDataBindingSafeUnboxInputValue = androidx.databinding.ViewDataBinding.safeUnbox(inputValid != null ? inputValid.getValue() : null);
                // Branch bits record which State getters are needed: true adds 0x100 and 0x400
                // (read valid and onlineValid), false adds 0x80 and 0x200, which trigger no read.
                // Example: a state change alone (0x20) with valid true gives 0x520, so both State
                // getters are read but the tablet number and password are not.
                if(androidxDatabindingViewDataBindingSafeUnboxInputValue) {
                        dirtyFlags |= 0x500L;
                }
                else {
                        dirtyFlags |= 0x280L;
                }
            }
            // 0x52 means input, tabletNumber or full rebind; a password-only change (0x4) skips
            // this block and leaves inputTabletNumberValue null, and the setText for this field
            // below is guarded by the same mask.
            if ((dirtyFlags & 0x52L) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> inputTabletNumber = null;
                // read Input.tabletNumber
                if (input != null) {
                    inputTabletNumber = input.getTabletNumber();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, inputTabletNumber);

                // read Input.tabletNumber.value
                if (inputTabletNumber != null) {
                    inputTabletNumberValue = inputTabletNumber.getValue();
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> inputPassword = null;
                // read Input.password
                if (input != null) {
                    inputPassword = input.getPassword();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, inputPassword);

                // read Input.password.value
                if (inputPassword != null) {
                    inputPasswordValue = inputPassword.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // With a null state every flag stays false, so the dependent views are hidden and both
            // radio buttons are unchecked.
            if (state != null) {
                statePermissionError = state.getPermissionError();
                stateTypeA = state.getTypeA();
                stateTypeB = state.getTypeB();
                stateNeedSetup = state.getNeedSetup();
                stateRunning = state.getRunning();
            }
        }
        // Runs only when valid was true in this pass; otherwise stateValid and stateOnlineValid
        // stay false and the state is not asked.
        if ((dirtyFlags & 0x500L) != 0) {
            // read State.valid
            if ((dirtyFlags & 0x100L) != 0 && state != null) {
                stateValid = state.getValid();
            }
            // read State.onlineValid
            if ((dirtyFlags & 0x400L) != 0 && state != null) {
                stateOnlineValid = state.getOnlineValid();
            }
        }
        if ((dirtyFlags & 0x71L) != 0) {
            // the buttons are only enabled while the input is valid
            registerButtonEnabled = androidxDatabindingViewDataBindingSafeUnboxInputValue ? stateValid : false;
            registerOnlineButtonEnabled = androidxDatabindingViewDataBindingSafeUnboxInputValue ? stateOnlineValid : false;
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // The header receives the model only on a model change or a full rebind.
            this.mboundView0.setModel(model);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.mboundView0.setState(state);
            ViewBindingAdapter.setVisibleOrGone(this.mboundView2, stateRunning);
            ViewBindingAdapter.setVisibleOrGone(this.mboundView5, stateNeedSetup);
            ViewBindingAdapter.setVisibleOrInvisible(this.progress, stateRunning);
            ViewBindingAdapter.setVisibleOrGone(this.requestPermissionButton, statePermissionError);
            ViewBindingAdapter.setVisibleOrGone(this.requestPermissionMessage, statePermissionError);
            CompoundButtonBindingAdapter.setChecked(this.typeA, stateTypeA);
            CompoundButtonBindingAdapter.setChecked(this.typeB, stateTypeB);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // Pushing the flow value back after each edit does not loop:
            // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged.
            TextViewBindingAdapter.setText(this.passwordInput, inputPasswordValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Watchers and click listeners are attached only on a full rebind (0x40), and the
            // constructor's invalidateAll ensures that happens at least once.
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordInputandroidTextAttrChanged);
            this.registerButton.setOnClickListener(mCallback161);
            this.registerOnlineButton.setOnClickListener(mCallback160);
            this.requestPermissionButton.setOnClickListener(mCallback157);
            TextViewBindingAdapter.setTextWatcher(this.tabletNumberInput, null, null, null, tabletNumberInputandroidTextAttrChanged);
            this.typeA.setOnClickListener(mCallback158);
            this.typeB.setOnClickListener(mCallback159);
        }
        if ((dirtyFlags & 0x71L) != 0) {
            this.registerButton.setEnabled(registerButtonEnabled);
            this.registerOnlineButton.setEnabled(registerOnlineButtonEnabled);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            TextViewBindingAdapter.setText(this.tabletNumberInput, inputTabletNumberValue);
        }
        // Runs the header's pending bindings after this layout's, so the model and state passed
        // above are applied in the same pass.
        executeBindingsOn(mboundView0);
    }

    /**
     * sourceId comes from the OnClickListener instances built in the constructor; with no model
     * bound, a click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        jp.co.telvitia.hiraku.menu.vm.InitialSetupViewModel model = mModel;

        switch(sourceId) {
            case 5: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.register();
                }
                break;
            }
            case 1: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.toPermissionSettings();
                }
                break;
            }
            case 2: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.selectTypeA();
                }
                break;
            }
            case 3: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.selectTypeB();
                }
                break;
            }
            case 4: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.registerOnline();
                }
                break;
            }
        }
    }
}
