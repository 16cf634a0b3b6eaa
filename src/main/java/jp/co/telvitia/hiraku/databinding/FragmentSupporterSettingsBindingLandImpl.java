/*
 * Binds a supporter settings screen to a SupporterSettingsViewModel and a SupporterSettingsState.
 * executeBindings copies state fields into icons, labels, enabled flags and a progress view, and
 * mirrors the model's contentsSettingsInput flow into an EditText. Setters record which input
 * changed as bits in mDirtyFlags, and executeBindings consumes those bits to redo only the
 * affected view groups before handing state and model to an included menu header binding. Typing
 * in the EditText runs an InverseBindingListener that writes the text back into the flow, and a
 * change of that flow marks bit 0x1 through onFieldChange. Ten click listeners are built with this
 * binding and a source id, and _internalCallbackOnClick maps each id to one model action, reading
 * mModel and mState at click time.
 */
package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.generated.callback.OnClickListener;
import jp.co.telvitia.hiraku.menu.vm.SupporterSettingsViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Implements OnClickListener.Listener so the ten View.OnClickListener fields can hand clicks back
 * to this binding, tagged with a source id.
 */
public class FragmentSupporterSettingsBindingLandImpl extends FragmentSupporterSettingsBinding implements OnClickListener.Listener {

    /**
     * Describes the one included layout: include_menu_header sits inside the root at slot 0, and
     * its binding is stored at slot 18.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views reached by id rather than by binding tag to slots 19 to 26 of the
     * bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Header binding whose invalidation, pending check, lifecycle owner and rebinds are all driven
     * from this binding.
     */
    private final IncludeMenuHeaderBinding mboundView0;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    /**
     * Progress view whose visibility is passed state.historyLoading through setVisibleOrGone.
     */
    private final android.widget.ProgressBar mboundView12;
    /**
     * Source ids given to these listeners: 1 app1Icon, 2 app2Icon, 3 contentsSettingsButton, 4
     * syncHistory, 5 deleteHistory, 6 usbUpdate, 7 ejectUsb, 8 systemSettings, 9 lockSettings, 10
     * checkTablet; a field's numeric suffix is not its source id.
     */
    private final View.OnClickListener mCallback277;
    private final View.OnClickListener mCallback281;
    private final View.OnClickListener mCallback278;
    private final View.OnClickListener mCallback282;
    private final View.OnClickListener mCallback279;
    private final View.OnClickListener mCallback275;
    private final View.OnClickListener mCallback283;
    private final View.OnClickListener mCallback276;
    private final View.OnClickListener mCallback284;
    private final View.OnClickListener mCallback280;
    /**
     * Runs after each edit of contentsSettingsInput; it is attached through setTextWatcher only in
     * passes with bit 0x8, which the constructor's invalidateAll guarantees for the first pass.
     */
    private InverseBindingListener contentsSettingsInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.contentsSettingsInput.value
            //         is model.contentsSettingsInput.setValue(contentsSettingsInputValue)
            String contentsSettingsInputValue = TextViewBindingAdapter.getTextString(contentsSettingsInput);
            SupporterSettingsViewModel model = mModel;
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.contentsSettingsInput
            MutableStateFlow<java.lang.String> modelContentsSettingsInput = null;
            // model.contentsSettingsInput != null
            boolean modelContentsSettingsInputJavaLangObjectNull = false;



            // With no model, or a model whose flow is null, the typed text is dropped and nothing
            // is stored.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelContentsSettingsInput = model.getContentsSettingsInput();

                modelContentsSettingsInputJavaLangObjectNull = (modelContentsSettingsInput) != (null);
                if (modelContentsSettingsInputJavaLangObjectNull) {




                    // Setting the flow value makes the registered flow report a change, which
                    // onFieldChange turns into bit 0x1 and a later setText of the same string;
                    // TextViewBindingAdapter.setText skips text that has not changed, so the round
                    // trip ends there.
                    modelContentsSettingsInput.setValue(((java.lang.String) (contentsSettingsInputValue)));
                }
            }
        }
    };
    /**
     * Pending-work bits: 0x1 flow value changed, 0x2 model replaced, 0x4 state replaced, 0x8 redo
     * everything including listener setup. It starts with every bit set until the constructor's
     * invalidateAll narrows it to 0x8, and is always read and written under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    static {
        // 27 slots: 0 to 17 for the root and tagged views, 18 for the header include, 19 to 26 for
        // views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, new String[]{"include_menu_header"},
                new int[]{18},
                new int[]{R.layout.include_menu_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.block1End, 19);
        sViewsWithIds.put(R.id.block2End, 20);
        sViewsWithIds.put(R.id.tabletLabel, 21);
        sViewsWithIds.put(R.id.tabletNumberLabel, 22);
        sViewsWithIds.put(R.id.appVersionLabel, 23);
        sViewsWithIds.put(R.id.lastUpdateLabel, 24);
        sViewsWithIds.put(R.id.contentsSettingsLabel, 25);
        sViewsWithIds.put(R.id.historyLabel, 26);
    }

    /**
     * mapBindings walks root once and fills a 27-element array that the private constructor then
     * casts into typed fields.
     */
    public FragmentSupporterSettingsBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private FragmentSupporterSettingsBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the only observable tracked is model.contentsSettingsInput, as
        // local field 0. Each cast must match the view type at its slot, or construction fails
        // with ClassCastException.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[23]
                , (androidx.constraintlayout.widget.Guideline) bindings[19]
                , (androidx.constraintlayout.widget.Guideline) bindings[20]
                , (android.widget.Button) bindings[17]
                , (android.widget.Button) bindings[9]
                , (android.widget.EditText) bindings[8]
                , (android.widget.TextView) bindings[25]
                , (android.widget.Button) bindings[11]
                , (android.widget.Button) bindings[14]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[24]
                , (android.widget.Button) bindings[16]
                , (android.widget.Button) bindings[10]
                , (android.widget.Button) bindings[15]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[22]
                , (android.widget.Button) bindings[13]
        );
        // Clears the tag each bound view carried so mapBindings could find it.
        this.app1Icon.setTag(null);
        this.app1Label.setTag(null);
        this.app2Icon.setTag(null);
        this.app2Label.setTag(null);
        this.appVersion.setTag(null);
        this.checkTablet.setTag(null);
        this.contentsSettingsButton.setTag(null);
        this.contentsSettingsInput.setTag(null);
        this.deleteHistory.setTag(null);
        this.ejectUsb.setTag(null);
        this.lastUpdate.setTag(null);
        this.lockSettings.setTag(null);
        // The header binding comes from slot 18; setContainedBinding attaches it as a child of
        // this binding.
        this.mboundView0 = (jp.co.telvitia.hiraku.databinding.IncludeMenuHeaderBinding) bindings[18];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView12 = (android.widget.ProgressBar) bindings[12];
        this.mboundView12.setTag(null);
        this.syncHistory.setTag(null);
        this.systemSettings.setTag(null);
        this.tabletNumber.setTag(null);
        this.usbUpdate.setTag(null);
        // Attaches this binding to root so it can be found from the view later.
        setRootTag(root);
        // listeners
        this.mCallback277 = new OnClickListener(this, 3);
        this.mCallback281 = new OnClickListener(this, 7);
        this.mCallback278 = new OnClickListener(this, 4);
        this.mCallback282 = new OnClickListener(this, 8);
        this.mCallback279 = new OnClickListener(this, 5);
        this.mCallback275 = new OnClickListener(this, 1);
        this.mCallback283 = new OnClickListener(this, 9);
        this.mCallback276 = new OnClickListener(this, 2);
        this.mCallback284 = new OnClickListener(this, 10);
        this.mCallback280 = new OnClickListener(this, 6);
        // Sets bit 0x8 so the first executeBindings runs every block, including listener and text
        // watcher setup.
        invalidateAll();
    }

    /**
     * Overwrites, rather than ORs, the flags with 0x8; since every mask tested in executeBindings
     * includes 0x8, this single bit redoes all view updates. The header is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * Reports work while any of this binding's bits is set, or while the included header still has
     * pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 feeds masks 0xb (re-register and reread contentsSettingsInput) and 0xa (pass the
     * model to the header); views fed by state are left untouched.
     */
    @Override
    public void setModel(jp.co.telvitia.hiraku.menu.vm.SupporterSettingsViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Bit 0x4 feeds only mask 0xc, so replacing the state redoes the icon, label, text, enabled
     * and visibility updates and the header's setState, but leaves listeners and the input text
     * alone.
     */
    @Override
    public void setState(jp.co.telvitia.hiraku.menu.state.SupporterSettingsState State) {
        this.mState = State;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the header so both bindings observe under the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Variable id 9 goes to setModel and 16 to setState; any other id returns false and changes
     * nothing. A non-null value of the wrong type under a known id throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setModel((jp.co.telvitia.hiraku.menu.vm.SupporterSettingsViewModel) variable);
        }
        else if (16 == variableId) {
            setState((jp.co.telvitia.hiraku.menu.state.SupporterSettingsState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Returns true only when the change should schedule a rebind; any local field id other than 0
     * is ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is model.contentsSettingsInput, registered in executeBindings
                // through ViewDataBindingKtx.updateStateFlowRegistration(this, 0, ...).
                return onChangeModelContentsSettingsInput((MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, a change of the whole flow, marks bit 0x1; other field ids return false and
     * cause no rebind.
     */
    private boolean onChangeModelContentsSettingsInput(MutableStateFlow<java.lang.String> ModelContentsSettingsInput, int fieldId) {
        // field id 0: the whole observable changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the flags under the lock, so setters that run during this pass set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mModel and mState are read once; the whole pass uses these snapshots even if a setter
        // runs meanwhile.
        jp.co.telvitia.hiraku.menu.vm.SupporterSettingsViewModel model = mModel;
        java.lang.String modelContentsSettingsInputGet = null;
        android.graphics.drawable.Drawable stateApp2Icon = null;
        jp.co.telvitia.tool.common.Text stateAppVersion = null;
        MutableStateFlow<java.lang.String> modelContentsSettingsInput = null;
        jp.co.telvitia.hiraku.menu.state.SupporterApp stateApp1 = null;
        jp.co.telvitia.hiraku.menu.state.SupporterApp stateApp2 = null;
        jp.co.telvitia.hiraku.menu.state.SupporterSettingsState state = mState;
        java.lang.String stateApp1DisplayName = null;
        boolean stateApp2Exists = false;
        java.lang.String stateApp2DisplayName = null;
        android.graphics.drawable.Drawable stateApp1Icon = null;
        boolean stateHistoryLoading = false;
        jp.co.telvitia.tool.common.Text stateLastUpdate = null;
        jp.co.telvitia.tool.common.Text stateTabletNumber = null;
        boolean stateHistoryLoadingBoolean1 = false;
        boolean stateApp1Exists = false;
        // Mask 0xb runs for invalidateAll, a new model or a flow change. For example, setModel
        // alone leaves dirtyFlags at 0x2: 0x2 & 0xb is 0x2, so this block runs, while 0x2 & 0xc is
        // 0, so the state block is skipped.
        if ((dirtyFlags & 0xbL) != 0) {



                // Registration is redone on every such pass so the observer follows the current
                // model's flow; with a null model, null is registered as local field 0, dropping
                // any earlier flow.
                if (model != null) {
                    // read model.contentsSettingsInput
                    modelContentsSettingsInput = model.getContentsSettingsInput();
                }
                // observe model.contentsSettingsInput as local field 0
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, modelContentsSettingsInput);


                // A null flow leaves modelContentsSettingsInputGet null, and that null is what
                // setText later writes into the EditText.
                if (modelContentsSettingsInput != null) {
                    // read model.contentsSettingsInput.value
                    modelContentsSettingsInputGet = modelContentsSettingsInput.getValue();
                }
        }
        // Mask 0xc runs for invalidateAll or a new state. With a null state every value keeps its
        // default: null texts and drawables, exists false, historyLoading false.
        if ((dirtyFlags & 0xcL) != 0) {



                if (state != null) {
                    // read state.app2
                    stateApp2 = state.getApp2();
                    // read state.tabletNumber
                    stateTabletNumber = state.getTabletNumber();
                    // read state.appVersion
                    stateAppVersion = state.getAppVersion();
                    // read state.historyLoading
                    stateHistoryLoading = state.getHistoryLoading();
                    // read state.app1
                    stateApp1 = state.getApp1();
                    // read state.lastUpdate
                    stateLastUpdate = state.getLastUpdate();
                }


                // read !state.historyLoading
                stateHistoryLoadingBoolean1 = !stateHistoryLoading;
                // A missing app entry leaves its name, icon and exists flag at null, null and
                // false.
                if (stateApp2 != null) {
                    // read state.app2.displayName
                    stateApp2DisplayName = stateApp2.getDisplayName();
                    // read state.app2.icon
                    stateApp2Icon = stateApp2.getIcon();
                    // read state.app2.exists
                    stateApp2Exists = stateApp2.getExists();
                }
                if (stateApp1 != null) {
                    // read state.app1.displayName
                    stateApp1DisplayName = stateApp1.getDisplayName();
                    // read state.app1.icon
                    stateApp1Icon = stateApp1.getIcon();
                    // read state.app1.exists
                    stateApp1Exists = stateApp1.getExists();
                }
        }
        // Uses the same mask as the read block, so views are written only from values computed in
        // this same pass.
        if ((dirtyFlags & 0xcL) != 0) {

            // Content descriptions are set only when getBuildSdkInt() returns at least 4; the
            // icon, label and other updates below run either way.
            if (getBuildSdkInt() >= 4) {
                this.app1Icon.setContentDescription(stateApp1DisplayName);
                this.app2Icon.setContentDescription(stateApp2DisplayName);
            }
            this.app1Icon.setImageDrawable(stateApp1Icon);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.app1Icon, stateApp1Exists);
            TextViewBindingAdapter.setText(this.app1Label, stateApp1DisplayName);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.app1Label, stateApp1Exists);
            this.app2Icon.setImageDrawable(stateApp2Icon);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.app2Icon, stateApp2Exists);
            TextViewBindingAdapter.setText(this.app2Label, stateApp2DisplayName);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.app2Label, stateApp2Exists);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setText(this.appVersion, stateAppVersion);
            // Both history buttons are enabled exactly when no history load is running, while
            // mboundView12 takes the opposite flag. A null state gives historyLoading false, so
            // both buttons end up enabled.
            this.deleteHistory.setEnabled(stateHistoryLoadingBoolean1);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setText(this.lastUpdate, stateLastUpdate);
            // Hands the same state snapshot, possibly null, to the header binding.
            this.mboundView0.setState(state);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView12, stateHistoryLoading);
            this.syncHistory.setEnabled(stateHistoryLoadingBoolean1);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setText(this.tabletNumber, stateTabletNumber);
        }
        // Runs for bit 0x8 only, so listeners and the text watcher are installed on invalidateAll
        // and never on a plain model or state change; the handlers read mModel and mState when
        // events occur.
        if ((dirtyFlags & 0x8L) != 0) {

            this.app1Icon.setOnClickListener(mCallback275);
            this.app2Icon.setOnClickListener(mCallback276);
            this.checkTablet.setOnClickListener(mCallback284);
            this.contentsSettingsButton.setOnClickListener(mCallback277);
            // Only the after-change slot is filled, so contentsSettingsInputandroidTextAttrChanged
            // runs after each edit to push the text into the flow.
            TextViewBindingAdapter.setTextWatcher(this.contentsSettingsInput, null, null, null, contentsSettingsInputandroidTextAttrChanged);
            this.deleteHistory.setOnClickListener(mCallback279);
            this.ejectUsb.setOnClickListener(mCallback281);
            this.lockSettings.setOnClickListener(mCallback283);
            this.syncHistory.setOnClickListener(mCallback278);
            this.systemSettings.setOnClickListener(mCallback282);
            this.usbUpdate.setOnClickListener(mCallback280);
        }
        // Writes the flow value into the EditText on invalidateAll, a model change or a flow
        // change, but not on a state change.
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.contentsSettingsInput, modelContentsSettingsInputGet);
        }
        // Mask 0xa: the header receives the model only on invalidateAll or setModel; a flow change
        // (0x1) alone does not touch it.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView0.setModel(model);
        }
        // Lets the header run its own pending bindings now, after it has received state and model
        // from this pass.
        executeBindingsOn(mboundView0);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each source id comes from the listener built with it in the constructor; every case
        // checks for null and does nothing when the object it needs is missing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.menu.vm.SupporterSettingsViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.openContentsSettings();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.menu.vm.SupporterSettingsViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.toStorageSettings();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.menu.vm.SupporterSettingsViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.confirmSyncHistory();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.menu.vm.SupporterSettingsViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.toSystemSettings();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.menu.vm.SupporterSettingsViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.confirmDeleteHistory();
                }
                break;
            }
            // Needs both model and state. state.app1 is read at click time, so the app passed is
            // the one in the latest state, and it may itself be null.
            case 1: {
                // localize variables for thread safety
                // state
                jp.co.telvitia.hiraku.menu.state.SupporterSettingsState state = mState;
                // model
                jp.co.telvitia.hiraku.menu.vm.SupporterSettingsViewModel model = mModel;
                // state.app1
                jp.co.telvitia.hiraku.menu.state.SupporterApp stateApp1 = null;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // state != null
                boolean stateJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                stateJavaLangObjectNull = (state) != (null);
                if ((modelJavaLangObjectNull) && (stateJavaLangObjectNull)) {



                    // read state.app1
                    stateApp1 = state.getApp1();


                    model.openApp(stateApp1);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.menu.vm.SupporterSettingsViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.toLockSettings();
                }
                break;
            }
            // Same as case 1, but for state.app2 and the app2Icon click.
            case 2: {
                // localize variables for thread safety
                // state
                jp.co.telvitia.hiraku.menu.state.SupporterSettingsState state = mState;
                // model
                jp.co.telvitia.hiraku.menu.vm.SupporterSettingsViewModel model = mModel;
                // state.app2
                jp.co.telvitia.hiraku.menu.state.SupporterApp stateApp2 = null;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // state != null
                boolean stateJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                stateJavaLangObjectNull = (state) != (null);
                if ((modelJavaLangObjectNull) && (stateJavaLangObjectNull)) {



                    // read state.app2
                    stateApp2 = state.getApp2();


                    model.openApp(stateApp2);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.menu.vm.SupporterSettingsViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.toCheckTablet();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.menu.vm.SupporterSettingsViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.toUsbUpdate();
                }
                break;
            }
        }
    }
}
