/*
 * Binds the supporter settings screen to a SupporterSettingsState, a SupporterSettingsViewModel
 * and an included menu header binding. The setters and the observed contentsSettingsInput flow set
 * dirty bits. executeBindings snapshots and clears those bits, then updates only the view groups
 * whose inputs changed: the app shortcuts and history controls from the state, the text field from
 * the flow, and the header from both variables. Ten click listeners route through
 * _internalCallbackOnClick into model actions, and edits to the text field are written back into
 * the flow. The header binding is invalidated, checked and executed together with this one.
 */
package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.telvitia.hiraku.generated.callback.OnClickListener;
import jp.co.telvitia.tool.common.ViewBindingAdapter;

import kotlinx.coroutines.flow.MutableStateFlow;

public class FragmentSupporterSettingsBindingImpl extends FragmentSupporterSettingsBinding implements OnClickListener.Listener {

    /**
     * The array has 26 slots; the root at slot 0 includes include_menu_header, whose binding lands
     * in slot 18.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, 
            new String[] {"include_menu_header"},
            new int[] {18},
            new int[] { jp.co.telvitia.hiraku.R.layout.include_menu_header});
        // Views that have ids but no expressions take slots 19 to 25, after the tagged views and
        // the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.block1End, 19);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.tabletLabel, 20);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.tabletNumberLabel, 21);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.appVersionLabel, 22);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.lastUpdateLabel, 23);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.contentsSettingsLabel, 24);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.historyLabel, 25);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    /**
     * Despite its name, this is the included header binding from slot 18; the root layout is
     * mboundView01.
     */
    private final jp.co.telvitia.hiraku.databinding.IncludeMenuHeaderBinding mboundView0;
    /**
     * Progress bar from slot 12, shown according to state.historyLoading.
     */
    private final android.widget.ProgressBar mboundView12;
    /**
     * mCallback263 to mCallback272 carry source ids 1 to 10 in order. They are attached to
     * app1Icon, app2Icon, contentsSettingsButton, syncHistory, deleteHistory, usbUpdate, ejectUsb,
     * systemSettings, lockSettings and checkTablet respectively.
     */
    private final android.view.View.OnClickListener mCallback269;
    private final android.view.View.OnClickListener mCallback265;
    private final android.view.View.OnClickListener mCallback266;
    private final android.view.View.OnClickListener mCallback270;
    private final android.view.View.OnClickListener mCallback267;
    private final android.view.View.OnClickListener mCallback263;
    private final android.view.View.OnClickListener mCallback271;
    private final android.view.View.OnClickListener mCallback268;
    private final android.view.View.OnClickListener mCallback264;
    private final android.view.View.OnClickListener mCallback272;
    /**
     * Called after each edit by the text watcher installed in the full-invalidation pass; copies
     * the field's current string into model.contentsSettingsInput.
     */
    private InverseBindingListener contentsSettingsInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.contentsSettingsInput.getValue()
            //         is model.contentsSettingsInput.setValue(text of contentsSettingsInput)
            java.lang.String contentsSettingsInputJavaLangObjectNull = null;
            // text of contentsSettingsInput
            contentsSettingsInputJavaLangObjectNull = TextViewBindingAdapter.getTextString(contentsSettingsInput);
            // model
            jp.co.telvitia.hiraku.menu.vm.SupporterSettingsViewModel model = mModel;
            // model.contentsSettingsInput
            MutableStateFlow<java.lang.String> modelContentsSettingsInput = null;
            // model.contentsSettingsInput != null
            boolean modelContentsSettingsInputJavaLangObjectNull1 = false;
            // model != null
            boolean modelJavaLangObjectNull = false;



            // Without a model, or when the model returns no flow, the edit is dropped and the
            // field keeps text the model never sees.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelContentsSettingsInput = model.getContentsSettingsInput();

                modelContentsSettingsInputJavaLangObjectNull1 = (modelContentsSettingsInput) != (null);
                if (modelContentsSettingsInputJavaLangObjectNull1) {




                    // The new flow value is observed through the registration at local field 0, so
                    // it comes back through onFieldChange as bit 0x1, and the field is then
                    // rebound with the same string.
                    modelContentsSettingsInput.setValue((java.lang.String) contentsSettingsInputJavaLangObjectNull);
                }
            }
        }
    };
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mModel, and for ids 1 and 2 also mState, at click time, so it acts on
        // the latest variables rather than those of the last binding pass.
        switch(sourceId) {
            // Id 7 comes from ejectUsb and calls toStorageSettings.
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
            // Id 3 comes from contentsSettingsButton. Like every case here, it does nothing when
            // no model is set.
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
            // Id 4 from syncHistory calls confirmSyncHistory; id 5 from deleteHistory calls
            // confirmDeleteHistory.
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
            // Id 1 from app1Icon needs both model and state; state.getApp1() is passed to openApp
            // even if it is null.
            case 1: {
                // localize variables for thread safety
                // state
                jp.co.telvitia.hiraku.menu.state.SupporterSettingsState state = mState;
                // model
                jp.co.telvitia.hiraku.menu.vm.SupporterSettingsViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // state.app1
                jp.co.telvitia.hiraku.menu.state.SupporterApp stateApp1 = null;
                // state != null
                boolean stateJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                stateJavaLangObjectNull = (state) != (null);
                if ((modelJavaLangObjectNull) && (stateJavaLangObjectNull)) {


                    stateApp1 = state.getApp1();
                    model.openApp(stateApp1);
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
                // Id 2 from app2Icon works the same as id 1, but with state.getApp2().
                if ((modelJavaLangObjectNull) && (stateJavaLangObjectNull)) {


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
        }
    }

    public FragmentSupporterSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the 26-slot array from the tags, the include and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentSupporterSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the contentsSettingsInput flow. The null
        // argument is block2End, so that field stays null in this binding.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , null
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.Button) bindings[13]
            );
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
        this.mboundView0 = (jp.co.telvitia.hiraku.databinding.IncludeMenuHeaderBinding) bindings[18];
        // setContainedBinding ties the header to this binding as its child.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView12 = (android.widget.ProgressBar) bindings[12];
        this.mboundView12.setTag(null);
        this.syncHistory.setTag(null);
        this.systemSettings.setTag(null);
        this.tabletNumber.setTag(null);
        this.usbUpdate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback269 = new OnClickListener(this, 7);
        mCallback265 = new OnClickListener(this, 3);
        mCallback266 = new OnClickListener(this, 4);
        mCallback270 = new OnClickListener(this, 8);
        mCallback267 = new OnClickListener(this, 5);
        mCallback263 = new OnClickListener(this, 1);
        mCallback271 = new OnClickListener(this, 9);
        mCallback268 = new OnClickListener(this, 6);
        mCallback264 = new OnClickListener(this, 2);
        mCallback272 = new OnClickListener(this, 10);
        // Replaces the all-ones starting value with 0x8 and schedules the first pass, which runs
        // every group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask tested by executeBindings (0xb, 0xc, 0x8 and 0xa), so one
                // full invalidation rebinds everything.
                mDirtyFlags = 0x8L;
        }
        // The header keeps its own dirty bits, so it needs its own invalidateAll.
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
        // Pending work in the header counts as pending here, because executeBindings runs it.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the header, so both bindings follow one lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setModel(jp.co.telvitia.hiraku.menu.vm.SupporterSettingsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 reaches mask 0xb (re-read the flow and its text) and mask 0xa (header
            // model).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setState(jp.co.telvitia.hiraku.menu.state.SupporterSettingsState State) {
        this.mState = State;
        synchronized(this) {
            // Bit 0x4 reaches mask 0xc, which rereads every state-driven value.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the contentsSettingsInput flow registered in executeBindings; any other
        // id is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeModelContentsSettingsInput((MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelContentsSettingsInput(MutableStateFlow<java.lang.String> ModelContentsSettingsInput, int fieldId) {
        // Only fieldId 0 marks bit 0x1; returning true tells the base binding that a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during this pass set bits for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.telvitia.hiraku.menu.vm.SupporterSettingsViewModel model = mModel;
        java.lang.String modelContentsSettingsInputValue = null;
        jp.co.telvitia.hiraku.menu.state.SupporterSettingsState state = mState;
        MutableStateFlow<java.lang.String> modelContentsSettingsInput = null;
        boolean stateHistoryLoading = false;
        jp.co.telvitia.hiraku.menu.state.SupporterApp stateApp2 = null;
        jp.co.telvitia.tool.common.Text stateTabletNumber = null;
        java.lang.String stateApp2DisplayName = null;
        boolean stateApp1Exists = false;
        boolean stateApp2Exists = false;
        jp.co.telvitia.tool.common.Text stateAppVersion = null;
        boolean stateHistoryLoadingStateApp2Exists = false;
        jp.co.telvitia.hiraku.menu.state.SupporterApp stateApp1 = null;
        jp.co.telvitia.tool.common.Text stateLastUpdate = null;
        java.lang.String stateApp1DisplayName = null;
        android.graphics.drawable.Drawable stateApp2Icon = null;
        android.graphics.drawable.Drawable stateApp1Icon = null;

        // 0xb covers a flow value change (0x1), a new model (0x2) and a full invalidation (0x8).
        // The flow is re-read from the current model each time, so a replaced model's flow takes
        // the place of the old one.
        if ((dirtyFlags & 0xbL) != 0) {
            if (model != null) {
                // read model.contentsSettingsInput
                modelContentsSettingsInput = model.getContentsSettingsInput();
            }
            // Registers the flow at local field 0, so its value changes arrive in onFieldChange;
            // with a null model, null is registered.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, modelContentsSettingsInput);


            // When the model returns no flow, the text stays null.
            if (modelContentsSettingsInput != null) {
                // read model.contentsSettingsInput.getValue()
                modelContentsSettingsInputValue = modelContentsSettingsInput.getValue();
            }
        }
        // 0xc covers a state change (0x4) and a full invalidation (0x8); a null state leaves every
        // value at its default of null or false.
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

            // Sync and delete are enabled exactly when history is not loading. For example,
            // historyLoading true gives false here and disables both buttons while the progress
            // bar receives true.
            stateHistoryLoadingStateApp2Exists = !stateHistoryLoading;

            // A missing app leaves its name and icon null and exists false, so that app's icon and
            // label are passed false for visibility.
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
        if ((dirtyFlags & 0xcL) != 0) {

            // Content descriptions are set only when getBuildSdkInt() is at least 4; the drawables
            // and labels are set regardless.
            if (getBuildSdkInt() >= 4) {
                this.app1Icon.setContentDescription(stateApp1DisplayName);
                this.app2Icon.setContentDescription(stateApp2DisplayName);
            }
            this.app1Icon.setImageDrawable(stateApp1Icon);
            ViewBindingAdapter.setVisibleOrGone(this.app1Icon, stateApp1Exists);
            TextViewBindingAdapter.setText(this.app1Label, stateApp1DisplayName);
            ViewBindingAdapter.setVisibleOrGone(this.app1Label, stateApp1Exists);
            this.app2Icon.setImageDrawable(stateApp2Icon);
            ViewBindingAdapter.setVisibleOrGone(this.app2Icon, stateApp2Exists);
            TextViewBindingAdapter.setText(this.app2Label, stateApp2DisplayName);
            ViewBindingAdapter.setVisibleOrGone(this.app2Label, stateApp2Exists);
            // appVersion, lastUpdate and tabletNumber receive the project's Text type through its
            // own setText adapter, while the app labels receive plain strings.
            ViewBindingAdapter.setText(this.appVersion, stateAppVersion);
            this.deleteHistory.setEnabled(stateHistoryLoadingStateApp2Exists);
            ViewBindingAdapter.setText(this.lastUpdate, stateLastUpdate);
            // The header receives the state even when it is null.
            this.mboundView0.setState(state);
            ViewBindingAdapter.setVisibleOrGone(this.mboundView12, stateHistoryLoading);
            this.syncHistory.setEnabled(stateHistoryLoadingStateApp2Exists);
            ViewBindingAdapter.setText(this.tabletNumber, stateTabletNumber);
        }
        // Runs only on a full invalidation, so the listeners and the text watcher are installed
        // once rather than on each variable change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.app1Icon.setOnClickListener(mCallback263);
            this.app2Icon.setOnClickListener(mCallback264);
            this.checkTablet.setOnClickListener(mCallback272);
            this.contentsSettingsButton.setOnClickListener(mCallback265);
            // Only the after-change hook is supplied, and it triggers
            // contentsSettingsInputandroidTextAttrChanged.
            TextViewBindingAdapter.setTextWatcher(this.contentsSettingsInput, null, null, null, contentsSettingsInputandroidTextAttrChanged);
            this.deleteHistory.setOnClickListener(mCallback267);
            this.ejectUsb.setOnClickListener(mCallback269);
            this.lockSettings.setOnClickListener(mCallback271);
            this.syncHistory.setOnClickListener(mCallback266);
            this.systemSettings.setOnClickListener(mCallback270);
            this.usbUpdate.setOnClickListener(mCallback268);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Pushes the flow's value into the field; this also runs when the model is replaced.
            TextViewBindingAdapter.setText(this.contentsSettingsInput, modelContentsSettingsInputValue);
        }
        // 0xa covers a new model (0x2) and a full invalidation (0x8).
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView0.setModel(model);
        }
        // Runs the header's pending bindings after this pass, so the header binds with the state
        // and model just handed to it.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.contentsSettingsInput
        flag 1 (0x2L): model
        flag 2 (0x4L): state
        flag 3 (0x8L): null
    flag mapping end*/
}
