/*
 * Binds the landscape user-settings screen: it finds the views in the inflated layout, copies
 * values from a UserSettingsState onto radio buttons, texts and visibility, and sends clicks to a
 * UserSettingsViewModel. setModel and setState store their variable, set a dirty bit and request a
 * rebind. executeBindings later takes a snapshot of the bits, clears them, reads the state once
 * and applies only the groups whose bits are set. Twenty click listeners each carry a numeric id,
 * and each click goes to _internalCallbackOnClick, which switches on that id to call the matching
 * model method. The included menu header binding gets the same state and model and is rebound in
 * the same pass.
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

/**
 * Implements OnClickListener.Listener so that each per-view listener made in the constructor calls
 * back into _internalCallbackOnClick with its own id.
 */
public class FragmentUserSettingsBindingLandImpl extends FragmentUserSettingsBinding implements jp.co.telvitia.hiraku.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one included layout under the root at index 0: include_menu_header, whose
     * binding lands in slot 27 of the 37-slot binding array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(37);
        sIncludes.setIncludes(0, new String[]{"include_menu_header"}, new int[]{27}, new int[]{R.layout.include_menu_header});
        // Views found by resource id rather than by binding tag, stored in slots 28 to 36; none of
        // them receives a bound value or listener here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.volumeLabel, 28);
        sViewsWithIds.put(R.id.brightnessLabel, 29);
        sViewsWithIds.put(R.id.modeLabel, 30);
        sViewsWithIds.put(R.id.divider, 31);
        sViewsWithIds.put(R.id.tabletLabel, 32);
        sViewsWithIds.put(R.id.deviceNameLabel, 33);
        sViewsWithIds.put(R.id.tabletNumberLabel, 34);
        sViewsWithIds.put(R.id.appVersionLabel, 35);
        sViewsWithIds.put(R.id.lastUpdateLabel, 36);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    /**
     * Button with no public field; it gets the listener with id 17, which calls model.toClock().
     */
    @NonNull
    private final android.widget.Button mboundView19;
    /**
     * Text view whose only binding is its visibility, driven by state.brightness.displayInfo.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Binding of the included menu header; it receives this binding's state and model in
     * executeBindings and its own pending bindings are run at the end of that pass.
     */
    @NonNull
    private final IncludeMenuHeaderBinding mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback59;
    /**
     * The number in a listener's name is not its callback id: mCallback67 is built with id 16 and
     * goes to dateSetting. The id given in the constructor, not the name, picks the switch case.
     */
    private final android.view.View.OnClickListener mCallback67;
    private final android.view.View.OnClickListener mCallback55;
    private final android.view.View.OnClickListener mCallback62;
    private final android.view.View.OnClickListener mCallback70;
    private final android.view.View.OnClickListener mCallback56;
    private final android.view.View.OnClickListener mCallback68;
    private final android.view.View.OnClickListener mCallback63;
    private final android.view.View.OnClickListener mCallback71;
    private final android.view.View.OnClickListener mCallback69;
    private final android.view.View.OnClickListener mCallback57;
    private final android.view.View.OnClickListener mCallback65;
    private final android.view.View.OnClickListener mCallback52;
    private final android.view.View.OnClickListener mCallback64;
    private final android.view.View.OnClickListener mCallback60;
    private final android.view.View.OnClickListener mCallback58;
    private final android.view.View.OnClickListener mCallback54;
    private final android.view.View.OnClickListener mCallback66;
    private final android.view.View.OnClickListener mCallback53;
    private final android.view.View.OnClickListener mCallback61;

    /**
     * mapBindings walks the view tree under root and fills a 37-slot array from view tags, the
     * include table and the id table, then the private constructor reads that array.
     */
    public FragmentUserSettingsBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private FragmentUserSettingsBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order. The tenth view argument is
        // passed as null, so whichever base field it fills is null for this landscape binding.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[35]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.TextView) bindings[29]
            , null
            , (android.widget.Button) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[33]
            , (android.view.View) bindings[31]
            , (android.widget.Button) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[36]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.TextView) bindings[30]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[34]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.TextView) bindings[28]
            , (android.widget.Button) bindings[25]
            );
        // Clearing the tags that mapBindings used to locate the views leaves the views' tag slots
        // free after binding.
        this.advancedSettings.setTag(null);
        this.appVersion.setTag(null);
        this.brightness0.setTag(null);
        this.brightness1.setTag(null);
        this.brightness2.setTag(null);
        this.brightness3.setTag(null);
        this.brightness4.setTag(null);
        this.dateSetting.setTag(null);
        this.deviceName.setTag(null);
        this.gktSite.setTag(null);
        this.lastUpdate.setTag(null);
        // setContainedBinding registers the header binding as contained by this one, so it is
        // treated as a child of this binding.
        this.mboundView0 = (jp.co.telvitia.hiraku.databinding.IncludeMenuHeaderBinding) bindings[27];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView19 = (android.widget.Button) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mode0.setTag(null);
        this.mode1.setTag(null);
        this.rotation0.setTag(null);
        this.rotation1.setTag(null);
        this.rotationLabel.setTag(null);
        this.tabletNumber.setTag(null);
        this.volume0.setTag(null);
        this.volume1.setTag(null);
        this.volume2.setTag(null);
        this.volume3.setTag(null);
        this.volume4.setTag(null);
        this.volume5.setTag(null);
        this.wallpaper.setTag(null);
        // Ties this binding to the root view so that it can be looked up from the root.
        setRootTag(root);
        // listeners
        mCallback59 = new OnClickListener(this, 8);
        // Each listener holds this object and an id from 1 to 20. executeBindings attaches them to
        // views, and _internalCallbackOnClick maps each id to a model call.
        mCallback67 = new OnClickListener(this, 16);
        mCallback55 = new OnClickListener(this, 4);
        mCallback62 = new OnClickListener(this, 11);
        mCallback70 = new OnClickListener(this, 19);
        mCallback56 = new OnClickListener(this, 5);
        mCallback68 = new OnClickListener(this, 17);
        mCallback63 = new OnClickListener(this, 12);
        mCallback71 = new OnClickListener(this, 20);
        mCallback69 = new OnClickListener(this, 18);
        mCallback57 = new OnClickListener(this, 6);
        mCallback65 = new OnClickListener(this, 14);
        mCallback52 = new OnClickListener(this, 1);
        mCallback64 = new OnClickListener(this, 13);
        mCallback60 = new OnClickListener(this, 9);
        mCallback58 = new OnClickListener(this, 7);
        mCallback54 = new OnClickListener(this, 3);
        mCallback66 = new OnClickListener(this, 15);
        mCallback53 = new OnClickListener(this, 2);
        mCallback61 = new OnClickListener(this, 10);
        // Ends construction by setting flag 0x4 and scheduling the first bind, which attaches the
        // listeners and applies the state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0x4 is set, yet all three groups in executeBindings run, because each mask
        // contains it: 0x4 & 0x6, 0x4 & 0x4 and 0x4 & 0x5 all give 0x4.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated too, so its bindings also rerun on the next pass.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is reported if any of this binding's flags is set or if the header still
        // has pending bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Variable ids 9 and 16 select model and state. Any other id returns false and changes
        // nothing. A value of the wrong type fails at the cast with a ClassCastException.
        boolean variableSet = true;
        if (9 == variableId) {
            setModel((jp.co.telvitia.hiraku.menu.vm.UserSettingsViewModel) variable);
        }
        else if (16 == variableId) {
            setState((jp.co.telvitia.hiraku.menu.state.UserSettingsState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is forwarded to the header so that it uses the same owner as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setModel(@Nullable jp.co.telvitia.hiraku.menu.vm.UserSettingsViewModel Model) {
        // Sets bit 0x1. Since only the 0x5 check includes that bit, a model change only forwards
        // the model to the header; the click handlers read mModel directly when a click happens.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable jp.co.telvitia.hiraku.menu.state.UserSettingsState State) {
        // Sets bit 0x2. The 0x6 checks include it, so a new state re-reads every state value and
        // reapplies texts, checks and visibility, and passes the state to the header.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Taking a snapshot of the flags and clearing them under the lock means that a setter
        // called during this pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mModel and mState are copied into locals so that each pass works on one consistent pair,
        // even if a setter runs meanwhile.
        jp.co.telvitia.hiraku.menu.vm.UserSettingsViewModel Model = mModel;
        // These defaults apply when State is null. Checks become false and texts null, but mode0
        // and rotation0 still end up checked, because their values are the negations computed
        // below.
        boolean stateVolume3 = false;
        boolean stateGktSiteEnabled = false;
        boolean StateVolume4 = false;
        jp.co.telvitia.hiraku.menu.state.BrightnessLevel stateBrightness = null;
        boolean stateVolume2 = false;
        jp.co.telvitia.hiraku.menu.state.UserSettingsState State = mState;
        boolean stateVolume1 = false;
        boolean stateBrightnessDisplayInfo = false;
        boolean stateEasyMode = false;
        boolean stateOrientationChangeEnabled = false;
        boolean modeIsNotEasyMode = false;
        jp.co.telvitia.tool.common.BindingText stateDeviceName = null;
        boolean stateOrientationChangeable = false;
        boolean stateVolume0 = false;
        jp.co.telvitia.tool.common.Text stateLastUpdate = null;
        boolean stateBrightness2 = false;
        boolean stateBrightness4 = false;
        jp.co.telvitia.tool.common.Text stateAppVersion = null;
        boolean stateBrightness0 = false;
        jp.co.telvitia.tool.common.Text stateTabletNumber = null;
        boolean stateBrightness1 = false;
        boolean stateBrightness3 = false;
        boolean stateOrientationChangeUnable = false;
        boolean stateVolume5 = false;
        boolean stateWallpaperEnabled = false;

        // Mask 0x6 is true for a state change (0x2) or a full invalidation (0x4); a model-only
        // change (0x1) skips reading the state.
        if ((dirtyFlags & 0x6L) != 0) {



                if (State != null) {
                    // read state.brightness4
                    stateBrightness4 = State.getBrightness4();
                    // read state.brightness0
                    stateBrightness0 = State.getBrightness0();
                    // read state.brightness2
                    stateBrightness2 = State.getBrightness2();
                    // read state.tabletNumber
                    stateTabletNumber = State.getTabletNumber();
                    // read state.volume0
                    stateVolume0 = State.getVolume0();
                    // read state.volume2
                    stateVolume2 = State.getVolume2();
                    // read state.appVersion
                    stateAppVersion = State.getAppVersion();
                    // read state.easyMode
                    stateEasyMode = State.getEasyMode();
                    // read state.orientationChangeable
                    stateOrientationChangeable = State.getOrientationChangeable();
                    // read state.brightness
                    stateBrightness = State.getBrightness();
                    // read state.deviceName
                    stateDeviceName = State.getDeviceName();
                    // read state.wallpaperEnabled
                    stateWallpaperEnabled = State.getWallpaperEnabled();
                    // read state.volume4
                    StateVolume4 = State.getVolume4();
                    // read state.lastUpdate
                    stateLastUpdate = State.getLastUpdate();
                    // read state.brightness3
                    stateBrightness3 = State.getBrightness3();
                    // read state.brightness1
                    stateBrightness1 = State.getBrightness1();
                    // read state.volume1
                    stateVolume1 = State.getVolume1();
                    // read state.volume3
                    stateVolume3 = State.getVolume3();
                    // read state.orientationChangeEnabled
                    stateOrientationChangeEnabled = State.getOrientationChangeEnabled();
                    // read state.volume5
                    stateVolume5 = State.getVolume5();
                    // read state.gktSiteEnabled
                    stateGktSiteEnabled = State.getGktSiteEnabled();
                }
                // mode0 is checked when easy mode is off and mode1 when it is on, so exactly one
                // of the pair is checked. rotation0 and rotation1 follow the same rule using
                // orientationChangeable.
                modeIsNotEasyMode = !stateEasyMode;
                stateOrientationChangeUnable = !stateOrientationChangeable;

                // displayInfo is read only when a brightness level exists; otherwise false is
                // passed on to mboundView7's visibility.
                if (stateBrightness != null) {
                    // read state.brightness.displayInfo
                    stateBrightnessDisplayInfo = stateBrightness.getDisplayInfo();
                }
        }
        // Listeners never change, so they are attached only on full invalidation (bit 0x4), not on
        // each state or model update.
        if ((dirtyFlags & 0x4L) != 0) {

            // View-to-id mapping: volume0 to volume5 use ids 1 to 6, brightness0 to brightness4
            // use 7 to 11, mode0/mode1 use 12/13, rotation0/rotation1 use 14/15, then dateSetting
            // 16, mboundView19 17, advancedSettings 18, wallpaper 19 and gktSite 20.
            this.advancedSettings.setOnClickListener(mCallback69);
            this.brightness0.setOnClickListener(mCallback58);
            this.brightness1.setOnClickListener(mCallback59);
            this.brightness2.setOnClickListener(mCallback60);
            this.brightness3.setOnClickListener(mCallback61);
            this.brightness4.setOnClickListener(mCallback62);
            this.dateSetting.setOnClickListener(mCallback67);
            this.gktSite.setOnClickListener(mCallback71);
            this.mboundView19.setOnClickListener(mCallback68);
            this.mode0.setOnClickListener(mCallback63);
            this.mode1.setOnClickListener(mCallback64);
            this.rotation0.setOnClickListener(mCallback65);
            this.rotation1.setOnClickListener(mCallback66);
            this.volume0.setOnClickListener(mCallback52);
            this.volume1.setOnClickListener(mCallback53);
            this.volume2.setOnClickListener(mCallback54);
            this.volume3.setOnClickListener(mCallback55);
            this.volume4.setOnClickListener(mCallback56);
            this.volume5.setOnClickListener(mCallback57);
            this.wallpaper.setOnClickListener(mCallback70);
        }
        // Applies every value read above in one batch. With a null State these are the defaults
        // from the top of the method.
        if ((dirtyFlags & 0x6L) != 0) {

            jp.co.telvitia.tool.common.ViewBindingAdapter.setText(this.appVersion, stateAppVersion);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.brightness0, stateBrightness0);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.brightness1, stateBrightness1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.brightness2, stateBrightness2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.brightness3, stateBrightness3);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.brightness4, stateBrightness4);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setText(this.deviceName, stateDeviceName);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.gktSite, stateGktSiteEnabled);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setText(this.lastUpdate, stateLastUpdate);
            // The header gets the same State object, including null.
            this.mboundView0.setState(State);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView7, stateBrightnessDisplayInfo);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mode0, modeIsNotEasyMode);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mode1, stateEasyMode);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rotation0, stateOrientationChangeUnable);
            // rotation0, rotation1 and rotationLabel share one visibility value,
            // orientationChangeEnabled, separate from which radio button is checked.
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrInvisible(this.rotation0, stateOrientationChangeEnabled);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rotation1, stateOrientationChangeable);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrInvisible(this.rotation1, stateOrientationChangeEnabled);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrInvisible(this.rotationLabel, stateOrientationChangeEnabled);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setText(this.tabletNumber, stateTabletNumber);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.volume0, stateVolume0);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.volume1, stateVolume1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.volume2, stateVolume2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.volume3, stateVolume3);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.volume4, StateVolume4);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.volume5, stateVolume5);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.wallpaper, stateWallpaperEnabled);
        }
        // Mask 0x5 is true for a model change (0x1) or a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView0.setModel(Model);
        }
        // Runs the header's pending bindings now, so it shows the new state and model in this same
        // pass.
        executeBindingsOn(mboundView0);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mModel at click time; if no model has been set, the click does nothing. Example:
        // tapping volume3 fires id 4, and setVolume gets 4 - 1 = 3. Ids 7 to 11 likewise give
        // brightness levels 0 to 4.
        switch(sourceId) {
            case 8: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.UserSettingsViewModel model = mModel;



                // The null check is done on the local copy, so the model cannot become null
                // between the check and the call.
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.setBrightness(1);
                }
                break;
            }
            case 16: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.menu.vm.UserSettingsViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    // Id 16 belongs to dateSetting.
                    model.toDateSettings();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.menu.vm.UserSettingsViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.setVolume(3);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.menu.vm.UserSettingsViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.setBrightness(4);
                }
                break;
            }
            case 19: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.menu.vm.UserSettingsViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.toWallpaper();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.menu.vm.UserSettingsViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.setVolume(4);
                }
                break;
            }
            case 17: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.UserSettingsViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.toClock();
                }
                break;
            }
            // Id 12 belongs to mode0, which is shown checked when easy mode is off, so tapping it
            // requests easy mode off.
            case 12: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.UserSettingsViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.setEasyMode(false);
                }
                break;
            }
            case 20: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.menu.vm.UserSettingsViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.toGktSite();
                }
                break;
            }
            case 18: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.UserSettingsViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    // Id 18 belongs to advancedSettings.
                    model.confirmAdvancedSettings();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.menu.vm.UserSettingsViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.setVolume(5);
                }
                break;
            }
            // Id 14 belongs to rotation0, which is shown checked when orientation is not
            // changeable, so tapping it requests that setting.
            case 14: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.menu.vm.UserSettingsViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.setOrientationChangeable(false);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.menu.vm.UserSettingsViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.setVolume(0);
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.menu.vm.UserSettingsViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    // Id 13 belongs to mode1, the checked button when easy mode is on.
                    model.setEasyMode(true);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.UserSettingsViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.setBrightness(2);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.UserSettingsViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.setBrightness(0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.menu.vm.UserSettingsViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.setVolume(2);
                }
                break;
            }
            case 15: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.UserSettingsViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    // Id 15 belongs to rotation1, which is checked when orientationChangeable is
                    // true.
                    model.setOrientationChangeable(true);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.menu.vm.UserSettingsViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.setVolume(1);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.menu.vm.UserSettingsViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.setBrightness(3);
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
