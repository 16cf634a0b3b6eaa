/*
 * Binds a user-settings screen's views to a settings view model and a settings state object, and
 * routes the screen's button clicks back to that model. Callers supply the model and the state
 * through setModel and setState or through setVariable, and each setter sets a bit in a shared
 * dirty mask and asks for a rebind. executeBindings then takes and clears that mask under a lock,
 * reads every displayed value from the state, and writes only the view groups whose bits were set.
 * Clicks arrive through numbered listeners in _internalCallbackOnClick, which calls whichever
 * model is current at click time. An included header binding receives the same state, model and
 * lifecycle owner, and it is rebound at the end of every pass.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.telvitia.hiraku.generated.callback.OnClickListener;

/**
 * Implements the click Listener interface so that all twenty numbered click listeners share this
 * one object and are told apart only by the source id passed to _internalCallbackOnClick.
 */
public class FragmentUserSettingsBindingImpl extends FragmentUserSettingsBinding implements jp.co.telvitia.hiraku.generated.callback.OnClickListener.Listener {

    /**
     * Describes the single included header layout: it sits under the root view at index 0, and its
     * binding is stored in slot 27 of the 38-slot bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings-array slots 28 to 37 for views that are found by id but have no
     * bound expressions, such as the labels, the divider and the guideline.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 38 here must match the count passed to mapBindings in the public constructor,
        // because both refer to the size of the same bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(38);
        sIncludes.setIncludes(0, 
            new String[] {"include_menu_header"},
            new int[] {27},
            new int[] {jp.co.telvitia.hiraku.R.layout.include_menu_header});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 28 to 37 follow on directly after the header's slot 27, so every slot from 0 to 37
        // is used exactly once.
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.volumeLabel, 28);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.brightnessLabel, 29);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.modeLabel, 30);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.divider, 31);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.centerVertical, 32);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.tabletLabel, 33);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.deviceNameLabel, 34);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.tabletNumberLabel, 35);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.appVersionLabel, 36);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.lastUpdateLabel, 37);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    /**
     * Header binding taken from slot 27. It receives the state and the model in executeBindings,
     * and its own pending work is also checked in hasPendingBindings.
     */
    @Nullable
    private final jp.co.telvitia.hiraku.databinding.IncludeMenuHeaderBinding mboundView0;
    /**
     * Text view in slot 7. Its visibility follows the brightness level's displayInfo flag, and
     * that flag is false whenever the state or its brightness is null.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Button in slot 19. Clicking it calls the model's toClock through source id 17.
     */
    @NonNull
    private final android.widget.Button mboundView19;
    // listeners
    private final android.view.View.OnClickListener mCallback343;
    /**
     * The twenty click listeners are created once in the constructor with source ids 1 to 20 and
     * are attached only on a full refresh. Each numeric suffix is 342 plus its source id; for
     * example, mCallback343 carries id 1 and mCallback362 carries id 20.
     */
    private final android.view.View.OnClickListener mCallback355;
    private final android.view.View.OnClickListener mCallback349;
    private final android.view.View.OnClickListener mCallback361;
    private final android.view.View.OnClickListener mCallback345;
    private final android.view.View.OnClickListener mCallback357;
    private final android.view.View.OnClickListener mCallback351;
    private final android.view.View.OnClickListener mCallback346;
    private final android.view.View.OnClickListener mCallback358;
    private final android.view.View.OnClickListener mCallback359;
    private final android.view.View.OnClickListener mCallback347;
    private final android.view.View.OnClickListener mCallback353;
    private final android.view.View.OnClickListener mCallback352;
    private final android.view.View.OnClickListener mCallback348;
    private final android.view.View.OnClickListener mCallback354;
    private final android.view.View.OnClickListener mCallback344;
    private final android.view.View.OnClickListener mCallback356;
    private final android.view.View.OnClickListener mCallback350;
    private final android.view.View.OnClickListener mCallback360;
    private final android.view.View.OnClickListener mCallback362;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Public entry point. mapBindings walks the root view, fills a 38-slot array with the header
     * binding, the tagged views and the id-mapped views, and then hands that array to the private
     * constructor.
     */
    public FragmentUserSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before this() can assign any field, which is why the static sIncludes
        // and sViewsWithIds tables are used here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private FragmentUserSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot by index, in the order the base constructor declares its view
        // parameters; a wrong index would bind the wrong view or fail with ClassCastException. The
        // 0 is the number of observable fields this binding tracks, which agrees with
        // onFieldChange having only a default case.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[36]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.TextView) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (android.widget.Button) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[34]
            , (android.view.View) bindings[31]
            , (android.widget.Button) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[37]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.TextView) bindings[30]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[35]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.TextView) bindings[28]
            , (android.widget.Button) bindings[25]
            );
        // Clears the tag on each bound view that mapBindings used to locate it.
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
        // The header binding comes from slot 27, as declared in sIncludes. Registering it as a
        // contained binding links it to this binding as its parent.
        this.mboundView0 = (jp.co.telvitia.hiraku.databinding.IncludeMenuHeaderBinding) bindings[27];
        setContainedBinding(this.mboundView0);
        // The root ConstraintLayout has no named field in the base class, so it is kept here along
        // with slots 19 and 7.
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
        // Marks the root view as belonging to this binding.
        setRootTag(root);
        // listeners
        mCallback358 = new OnClickListener(this, 16);
        // Each listener receives its source id, which equals the field suffix minus 342. For
        // example, mCallback346 carries 4, and _internalCallbackOnClick maps 4 to setVolume(3).
        mCallback346 = new OnClickListener(this, 4);
        mCallback354 = new OnClickListener(this, 12);
        mCallback350 = new OnClickListener(this, 8);
        mCallback362 = new OnClickListener(this, 20);
        mCallback347 = new OnClickListener(this, 5);
        mCallback359 = new OnClickListener(this, 17);
        mCallback343 = new OnClickListener(this, 1);
        mCallback355 = new OnClickListener(this, 13);
        mCallback351 = new OnClickListener(this, 9);
        mCallback348 = new OnClickListener(this, 6);
        mCallback356 = new OnClickListener(this, 14);
        mCallback344 = new OnClickListener(this, 2);
        mCallback360 = new OnClickListener(this, 18);
        mCallback352 = new OnClickListener(this, 10);
        mCallback357 = new OnClickListener(this, 15);
        mCallback349 = new OnClickListener(this, 7);
        mCallback353 = new OnClickListener(this, 11);
        mCallback345 = new OnClickListener(this, 3);
        mCallback361 = new OnClickListener(this, 19);
        // Sets the full-refresh bit and schedules the first pass, so views and listeners are set
        // up even if no model or state is ever supplied.
        invalidateAll();
    }

    /**
     * The dirty bits are 0x1 for a model change, 0x2 for a state change and 0x4 for a full
     * refresh. Every mask tested in executeBindings (0x6, 0x4, 0x5) includes 0x4, so this bit
     * alone triggers every step.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, because once 0x4 is set any pending 0x1
                // or 0x2 bit would add nothing.
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated as well, so that a full refresh also reaches its own views
        // when executeBindingsOn runs at the end of the next pass.
        mboundView0.invalidateAll();
        // requestRebind schedules executeBindings instead of running it here, so several setter
        // calls made close together fold into one pass.
        requestRebind();
    }

    /**
     * Reports pending work if any dirty bit is set here or the header has work of its own. The
     * mask is read under the same lock the setters use, so a bit set on another thread is seen.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Accepts only variable id 9 (the model) and id 16 (the state). For any other id nothing
     * changes and false is returned, and an object of the wrong type for id 9 or 16 fails with
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9: model, 16: state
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

    /**
     * A null model may be stored. Click handlers then do nothing, and the header receives null on
     * the next pass that includes bit 0x1.
     */
    @Override
    public void setModel(@Nullable jp.co.telvitia.hiraku.menu.vm.UserSettingsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Sets only bit 0x1. In executeBindings this selects just the header-model step (mask
            // 0x5), so the views driven by the state are not rewritten.
            mDirtyFlags |= 0x1L;
        }
        // Notifies any registered property-change callbacks that variable 9 changed, and then
        // schedules the pass.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable jp.co.telvitia.hiraku.menu.state.UserSettingsState State) {
        this.mState = State;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x6, so the next pass rereads every state value, rewrites
            // all texts, checks and visibilities, and passes the state to the header. Click
            // listeners are left as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the header binding so that both bindings use the same lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * With zero observable fields registered, no field change is ever handled here and the method
     * always returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    /**
     * For example, after setState alone the mask is 0x2. Then 0x2 & 0x6 is nonzero, so state
     * values are read and applied, while 0x2 & 0x4 and 0x2 & 0x5 are both zero, so the listeners
     * and the header's model are untouched.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask in one locked step means that a setter running during this
        // pass sets a fresh bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the state is null: every text stays null and every checked and
        // visible flag stays false.
        jp.co.telvitia.tool.common.Text tabletNumberTextValue = null;
        jp.co.telvitia.tool.common.Text appVersionTextValue = null;
        jp.co.telvitia.hiraku.menu.state.BrightnessLevel modelBrightness = null;
        boolean modelBrightness4 = false;
        boolean modelBrightness0 = false;
        boolean modelBrightness2 = false;
        boolean modelEasyMode = false;
        boolean modelVolume0 = false;
        boolean modelVolume2 = false;
        boolean modelEasyModeInverse = false;
        boolean modelVolume4 = false;
        boolean modelBrightness3 = false;
        jp.co.telvitia.tool.common.Text lastUpdateTextValue = null;
        boolean modelWallpaperEnabled = false;
        boolean modelGktSiteEnabled = false;
        boolean modelOrientationChangeableInverse = false;
        jp.co.telvitia.tool.common.BindingText deviceNameTextValue = null;
        boolean modelVolume5 = false;
        boolean modelOrientationChangeable = false;
        boolean modelBrightness1 = false;
        boolean modelBrightnessDisplayInfo = false;
        boolean modelVolume1 = false;
        boolean modelOrientationChangeEnabled = false;
        boolean modelVolume3 = false;
        // The model and the state are read once into locals, so the whole pass works from one pair
        // even if a setter runs meanwhile.
        jp.co.telvitia.hiraku.menu.vm.UserSettingsViewModel model = mModel;
        jp.co.telvitia.hiraku.menu.state.UserSettingsState state = mState;

        // Mask 0x6 matches a state change or a full refresh, and the state getters are called only
        // in those cases.
        if ((dirtyFlags & 0x6L) != 0) {



                // When the state is null every boolean stays false. The inverse flags computed
                // below then become true, so mode0 and rotation0 end up checked.
                if (state != null) {
                    // read state.brightness4
                    modelBrightness4 = state.getBrightness4();
                    // read state.brightness0
                    modelBrightness0 = state.getBrightness0();
                    // read state.brightness2
                    modelBrightness2 = state.getBrightness2();
                    // read state.easyMode
                    modelEasyMode = state.getEasyMode();
                    // read state.volume0
                    modelVolume0 = state.getVolume0();
                    // read state.volume2
                    modelVolume2 = state.getVolume2();
                    // read state.orientationChangeable
                    modelOrientationChangeable = state.getOrientationChangeable();
                    // read state.volume4
                    modelVolume4 = state.getVolume4();
                    // read state.brightness3
                    modelBrightness3 = state.getBrightness3();
                    // read state.wallpaperEnabled
                    modelWallpaperEnabled = state.getWallpaperEnabled();
                    // read state.brightness1
                    modelBrightness1 = state.getBrightness1();
                    // read state.volume1
                    modelVolume1 = state.getVolume1();
                    // read state.orientationChangeEnabled
                    modelOrientationChangeEnabled = state.getOrientationChangeEnabled();
                    // read state.volume3
                    modelVolume3 = state.getVolume3();
                    // read state.volume5
                    modelVolume5 = state.getVolume5();
                    // read state.gktSiteEnabled
                    modelGktSiteEnabled = state.getGktSiteEnabled();
                }


                // read state.tabletNumber
                tabletNumberTextValue = (state!=null)?state.getTabletNumber():null;
                // read state.brightness
                modelBrightness = (state!=null)?state.getBrightness():null;
                // read state.appVersion
                appVersionTextValue = (state!=null)?state.getAppVersion():null;
                // read state.deviceName
                deviceNameTextValue = (state!=null)?state.getDeviceName():null;
                // read state.lastUpdate
                lastUpdateTextValue = (state!=null)?state.getLastUpdate():null;
                // read !state.easyMode
                modelEasyModeInverse = !modelEasyMode;
                // read !state.orientationChangeable
                modelOrientationChangeableInverse = !modelOrientationChangeable;
                // read state.brightness.displayInfo
                if (modelBrightness != null) {
                    // displayInfo is read only when the state has a brightness level. Otherwise it
                    // stays false, which hides mboundView7.
                    modelBrightnessDisplayInfo = modelBrightness.getDisplayInfo();
                }
        }
        // Listeners are attached only on a full refresh (bit 0x4). They are final and read mModel
        // when clicked, so replacing the model later needs no re-attachment.
        if ((dirtyFlags & 0x4L) != 0) {

            // advancedSettings, dateSetting, mboundView19, wallpaper and gktSite map to ids 18,
            // 16, 17, 19 and 20, which call the model's navigation and confirm methods.
            this.advancedSettings.setOnClickListener(mCallback360);
            // brightness0 to brightness4 call setBrightness with 0 to 4 through ids 7 to 11.
            this.brightness0.setOnClickListener(mCallback349);
            this.brightness1.setOnClickListener(mCallback350);
            this.brightness2.setOnClickListener(mCallback351);
            this.brightness3.setOnClickListener(mCallback352);
            this.brightness4.setOnClickListener(mCallback353);
            this.dateSetting.setOnClickListener(mCallback358);
            this.gktSite.setOnClickListener(mCallback362);
            this.mboundView19.setOnClickListener(mCallback359);
            // mode0 and mode1 map to setEasyMode(false) and setEasyMode(true) through source ids
            // 12 and 13.
            this.mode0.setOnClickListener(mCallback354);
            this.mode1.setOnClickListener(mCallback355);
            this.rotation0.setOnClickListener(mCallback356);
            this.rotation1.setOnClickListener(mCallback357);
            // volume0 to volume5 call setVolume with 0 to 5 through ids 1 to 6.
            this.volume0.setOnClickListener(mCallback343);
            this.volume1.setOnClickListener(mCallback344);
            this.volume2.setOnClickListener(mCallback345);
            this.volume3.setOnClickListener(mCallback346);
            this.volume4.setOnClickListener(mCallback347);
            this.volume5.setOnClickListener(mCallback348);
            this.wallpaper.setOnClickListener(mCallback361);
        }
        // This is the same 0x6 test as the read step, so views are written only in a pass that has
        // just read their values.
        if ((dirtyFlags & 0x6L) != 0) {

            // The text values are passed on to the shared ViewBindingAdapter.setText, including
            // null when the state is null.
            jp.co.telvitia.tool.common.ViewBindingAdapter.setText(this.appVersion, appVersionTextValue);
            // Each level button is checked from its own boolean in the state. The state alone
            // decides how many of them end up checked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.brightness0, modelBrightness0);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.brightness1, modelBrightness1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.brightness2, modelBrightness2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.brightness3, modelBrightness3);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.brightness4, modelBrightness4);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setText(this.deviceName, deviceNameTextValue);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrInvisible(this.gktSite, modelGktSiteEnabled);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setText(this.lastUpdate, lastUpdateTextValue);
            // The header receives the same state object on every state change, including null.
            this.mboundView0.setState(state);
            // mboundView7 uses setVisibleOrGone, whereas the other visibility bindings here use
            // setVisibleOrInvisible.
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView7, modelBrightnessDisplayInfo);
            // mode0 and mode1 take opposite values of easyMode. For example, easyMode true checks
            // mode1 and unchecks mode0.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mode0, modelEasyModeInverse);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mode1, modelEasyMode);
            // rotation0 and rotation1 follow orientationChangeable in the same opposite way.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rotation0, modelOrientationChangeableInverse);
            // orientationChangeEnabled drives the visibility of rotation0, rotation1 and
            // rotationLabel together, separately from which of the two buttons is checked.
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrInvisible(this.rotation0, modelOrientationChangeEnabled);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rotation1, modelOrientationChangeable);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrInvisible(this.rotation1, modelOrientationChangeEnabled);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrInvisible(this.rotationLabel, modelOrientationChangeEnabled);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setText(this.tabletNumber, tabletNumberTextValue);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.volume0, modelVolume0);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.volume1, modelVolume1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.volume2, modelVolume2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.volume3, modelVolume3);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.volume4, modelVolume4);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.volume5, modelVolume5);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrInvisible(this.wallpaper, modelWallpaperEnabled);
        }
        // Mask 0x5 matches a model change or a full refresh, so a change to the state alone does
        // not send the model to the header again.
        if ((dirtyFlags & 0x5L) != 0) {

            // The header is given the same model that this binding's click handlers use.
            this.mboundView0.setModel(model);
        }
        // Runs the header's own pending bindings now, so it updates in the same pass as this
        // layout.
        executeBindingsOn(mboundView0);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the listeners built in the constructor. Each case reads mModel at
        // click time and does nothing if it is null, and an id outside 1 to 20 matches no case and
        // is ignored.
        switch(sourceId) {
            // Id 1 comes from volume0 and selects volume level 0.
            case 1: {
                // model::setVolume
                jp.co.telvitia.hiraku.menu.vm.UserSettingsViewModel model = mModel;

                boolean modelNotNull = false;
                modelNotNull = (model != (null));
                if (modelNotNull) {
                    model.setVolume(((int)(0)));
                }
                break;
            }
            // Id 16 comes from dateSetting.
            case 16: {
                // model::toDateSettings
                jp.co.telvitia.hiraku.menu.vm.UserSettingsViewModel model = mModel;

                boolean modelNotNull = false;
                modelNotNull = (model != (null));
                if (modelNotNull) {
                    model.toDateSettings();
                }
                break;
            }
            // Id 4 comes from volume3. For ids 1 to 6 the level passed is always the id minus one,
            // so here it is 3.
            case 4: {
                // model::setVolume
                jp.co.telvitia.hiraku.menu.vm.UserSettingsViewModel model = mModel;

                boolean modelNotNull = false;
                modelNotNull = (model != (null));
                if (modelNotNull) {
                    model.setVolume(((int)(3)));
                }
                break;
            }
            // Id 12 comes from mode0 and turns easy mode off.
            case 12: {
                // model::setEasyMode
                jp.co.telvitia.hiraku.menu.vm.UserSettingsViewModel model = mModel;

                boolean modelNotNull = false;
                boolean androidDatabindingLibModuleUserSettingsIlluminateViewModelModuleMenuVmUserSettingsUserSettingsViewModelSetEasyModeBooleanFalse = false;
                modelNotNull = (model != (null));
                if (modelNotNull) {
                    androidDatabindingLibModuleUserSettingsIlluminateViewModelModuleMenuVmUserSettingsUserSettingsViewModelSetEasyModeBooleanFalse = false;
                    model.setEasyMode(androidDatabindingLibModuleUserSettingsIlluminateViewModelModuleMenuVmUserSettingsUserSettingsViewModelSetEasyModeBooleanFalse);
                }
                break;
            }
            // Id 8 comes from brightness1. For ids 7 to 11 the brightness level is the id minus
            // seven, so 8 gives 1.
            case 8: {
                // model::setBrightness
                jp.co.telvitia.hiraku.menu.vm.UserSettingsViewModel model = mModel;

                boolean modelNotNull = false;
                modelNotNull = (model != (null));
                if (modelNotNull) {
                    model.setBrightness(((int)(1)));
                }
                break;
            }
            // Id 20 comes from gktSite, whose visibility executeBindings sets from the state's
            // gktSiteEnabled.
            case 20: {
                // model::toGktSite
                jp.co.telvitia.hiraku.menu.vm.UserSettingsViewModel model = mModel;

                boolean modelNotNull = false;
                modelNotNull = (model != (null));
                if (modelNotNull) {
                    model.toGktSite();
                }
                break;
            }
            // Id 5 comes from volume4: 5 minus 1 gives level 4.
            case 5: {
                // model::setVolume
                jp.co.telvitia.hiraku.menu.vm.UserSettingsViewModel model = mModel;

                boolean modelNotNull = false;
                modelNotNull = (model != (null));
                if (modelNotNull) {
                    model.setVolume(((int)(4)));
                }
                break;
            }
            // Id 17 comes from mboundView19, the button that has no named field in the base class.
            case 17: {
                // model::toClock
                jp.co.telvitia.hiraku.menu.vm.UserSettingsViewModel model = mModel;

                boolean modelNotNull = false;
                modelNotNull = (model != (null));
                if (modelNotNull) {
                    model.toClock();
                }
                break;
            }
            // Id 13 comes from mode1 and turns easy mode on.
            case 13: {
                // model::setEasyMode
                jp.co.telvitia.hiraku.menu.vm.UserSettingsViewModel model = mModel;

                boolean modelNotNull = false;
                boolean androidDatabindingLibModuleUserSettingsIlluminateViewModelModuleMenuVmUserSettingsUserSettingsViewModelSetEasyModeBooleanTrue = false;
                modelNotNull = (model != (null));
                if (modelNotNull) {
                    androidDatabindingLibModuleUserSettingsIlluminateViewModelModuleMenuVmUserSettingsUserSettingsViewModelSetEasyModeBooleanTrue = true;
                    model.setEasyMode(androidDatabindingLibModuleUserSettingsIlluminateViewModelModuleMenuVmUserSettingsUserSettingsViewModelSetEasyModeBooleanTrue);
                }
                break;
            }
            // Id 2 comes from volume1: 2 minus 1 gives level 1.
            case 2: {
                // model::setVolume
                jp.co.telvitia.hiraku.menu.vm.UserSettingsViewModel model = mModel;

                boolean modelNotNull = false;
                modelNotNull = (model != (null));
                if (modelNotNull) {
                    model.setVolume(((int)(1)));
                }
                break;
            }
            // Id 18 comes from advancedSettings.
            case 18: {
                // model::confirmAdvancedSettings
                jp.co.telvitia.hiraku.menu.vm.UserSettingsViewModel model = mModel;

                boolean modelNotNull = false;
                modelNotNull = (model != (null));
                if (modelNotNull) {
                    model.confirmAdvancedSettings();
                }
                break;
            }
            // Id 10 comes from brightness3: 10 minus 7 gives level 3.
            case 10: {
                // model::setBrightness
                jp.co.telvitia.hiraku.menu.vm.UserSettingsViewModel model = mModel;

                boolean modelNotNull = false;
                modelNotNull = (model != (null));
                if (modelNotNull) {
                    model.setBrightness(((int)(3)));
                }
                break;
            }
            // Id 14 comes from rotation0 and passes false to setOrientationChangeable.
            case 14: {
                // model::setOrientationChangeable
                jp.co.telvitia.hiraku.menu.vm.UserSettingsViewModel model = mModel;

                boolean modelNotNull = false;
                boolean androidDatabindingLibModuleUserSettingsIlluminateViewModelModuleMenuVmUserSettingsUserSettingsViewModelSetOrientationChangeableBooleanFalse = false;
                modelNotNull = (model != (null));
                if (modelNotNull) {
                    androidDatabindingLibModuleUserSettingsIlluminateViewModelModuleMenuVmUserSettingsUserSettingsViewModelSetOrientationChangeableBooleanFalse = false;
                    model.setOrientationChangeable(androidDatabindingLibModuleUserSettingsIlluminateViewModelModuleMenuVmUserSettingsUserSettingsViewModelSetOrientationChangeableBooleanFalse);
                }
                break;
            }
            // Id 6 comes from volume5: 6 minus 1 gives level 5, the highest level among the volume
            // buttons.
            case 6: {
                // model::setVolume
                jp.co.telvitia.hiraku.menu.vm.UserSettingsViewModel model = mModel;

                boolean modelNotNull = false;
                modelNotNull = (model != (null));
                if (modelNotNull) {
                    model.setVolume(((int)(5)));
                }
                break;
            }
            // Id 15 comes from rotation1 and passes true to setOrientationChangeable.
            case 15: {
                // model::setOrientationChangeable
                jp.co.telvitia.hiraku.menu.vm.UserSettingsViewModel model = mModel;

                boolean modelNotNull = false;
                boolean androidDatabindingLibModuleUserSettingsIlluminateViewModelModuleMenuVmUserSettingsUserSettingsViewModelSetOrientationChangeableBooleanTrue = false;
                modelNotNull = (model != (null));
                if (modelNotNull) {
                    androidDatabindingLibModuleUserSettingsIlluminateViewModelModuleMenuVmUserSettingsUserSettingsViewModelSetOrientationChangeableBooleanTrue = true;
                    model.setOrientationChangeable(androidDatabindingLibModuleUserSettingsIlluminateViewModelModuleMenuVmUserSettingsUserSettingsViewModelSetOrientationChangeableBooleanTrue);
                }
                break;
            }
            // Id 3 comes from volume2: 3 minus 1 gives level 2.
            case 3: {
                // model::setVolume
                jp.co.telvitia.hiraku.menu.vm.UserSettingsViewModel model = mModel;

                boolean modelNotNull = false;
                modelNotNull = (model != (null));
                if (modelNotNull) {
                    model.setVolume(((int)(2)));
                }
                break;
            }
            // Id 11 comes from brightness4: 11 minus 7 gives level 4, the highest level among the
            // brightness buttons.
            case 11: {
                // model::setBrightness
                jp.co.telvitia.hiraku.menu.vm.UserSettingsViewModel model = mModel;

                boolean modelNotNull = false;
                modelNotNull = (model != (null));
                if (modelNotNull) {
                    model.setBrightness(((int)(4)));
                }
                break;
            }
            // Id 7 comes from brightness0: 7 minus 7 gives level 0.
            case 7: {
                // model::setBrightness
                jp.co.telvitia.hiraku.menu.vm.UserSettingsViewModel model = mModel;

                boolean modelNotNull = false;
                modelNotNull = (model != (null));
                if (modelNotNull) {
                    model.setBrightness(((int)(0)));
                }
                break;
            }
            // Id 19 comes from wallpaper, whose visibility follows the state's wallpaperEnabled.
            case 19: {
                // model::toWallpaper
                jp.co.telvitia.hiraku.menu.vm.UserSettingsViewModel model = mModel;

                boolean modelNotNull = false;
                modelNotNull = (model != (null));
                if (modelNotNull) {
                    model.toWallpaper();
                }
                break;
            }
            // Id 9 comes from brightness2: 9 minus 7 gives level 2.
            case 9: {
                // model::setBrightness
                jp.co.telvitia.hiraku.menu.vm.UserSettingsViewModel model = mModel;

                boolean modelNotNull = false;
                modelNotNull = (model != (null));
                if (modelNotNull) {
                    model.setBrightness(((int)(2)));
                }
                break;
            }
        }
    }
}
