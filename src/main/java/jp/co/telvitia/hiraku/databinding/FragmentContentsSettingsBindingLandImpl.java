/*
 * Binds the landscape contents-settings layout: eighteen SwitchCompat views, each tied to one
 * SettingCode, plus an included menu header. setModel and setState store a
 * ContentsSettingsViewModel and a ContentSettingsState, set a dirty bit and ask for a rebind.
 * executeBindings then reads the state to set each switch's checked value and its visibility from
 * the loading flag, and passes the state and model on to the header binding. Click listeners,
 * attached whenever the full-refresh bit is set, call back into _internalCallbackOnClick, which
 * maps the source id to a SettingCode and calls toggleAvailable on the current model. The setters
 * and executeBindings share mDirtyFlags under this object's lock.
 */
package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;

/**
 * Implements the callback OnClickListener's Listener so that each of the eighteen click listeners
 * can hand its source id back to this object.
 */
public class FragmentContentsSettingsBindingLandImpl extends FragmentContentsSettingsBinding implements jp.co.telvitia.hiraku.generated.callback.OnClickListener.Listener {

    /**
     * Static and shared by every instance; filled once in the static block below and passed to
     * mapBindings by the public constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids of views with no bound expressions to their binding slots; mapBindings
     * finds those views by id rather than by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 43 is the total slot count, the same number the public constructor passes to
        // mapBindings; slots 0 to 42 are all cast by the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(43);
        // Records that the root in slot 0 contains an include_menu_header layout whose binding
        // goes into slot 19, which the constructor casts to IncludeMenuHeaderBinding.
        sIncludes.setIncludes(0, 
            new String[] {"include_menu_header"},
            new int[] {19},
            new int[] {R.layout.include_menu_header});
        // Each put sends an R.id to a slot from 20 to 42; for example, R.id.left goes to slot 20,
        // which the constructor casts to a Guideline, and R.id.right to slot 21, also a Guideline.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left, 20);
        sViewsWithIds.put(R.id.right, 21);
        sViewsWithIds.put(R.id.categoryAn, 22);
        sViewsWithIds.put(R.id.an1Label, 23);
        sViewsWithIds.put(R.id.an2Label, 24);
        sViewsWithIds.put(R.id.an3Label, 25);
        sViewsWithIds.put(R.id.an4Label, 26);
        sViewsWithIds.put(R.id.an5Label, 27);
        sViewsWithIds.put(R.id.an6Label, 28);
        sViewsWithIds.put(R.id.an7Label, 29);
        sViewsWithIds.put(R.id.categoryAk, 30);
        sViewsWithIds.put(R.id.ak1Label, 31);
        sViewsWithIds.put(R.id.ak2Label, 32);
        sViewsWithIds.put(R.id.ak3Label, 33);
        sViewsWithIds.put(R.id.ak4Label, 34);
        sViewsWithIds.put(R.id.ak5Label, 35);
        sViewsWithIds.put(R.id.ak6Label, 36);
        sViewsWithIds.put(R.id.categoryOther, 37);
        // Slot 38 is cast to a Barrier, not a TextView, in the superclass call; if this mapping
        // changes, that cast has to change with it.
        sViewsWithIds.put(R.id.otherLabel, 38);
        sViewsWithIds.put(R.id.goLabel, 39);
        sViewsWithIds.put(R.id.buLabel, 40);
        sViewsWithIds.put(R.id.otLabel, 41);
        sViewsWithIds.put(R.id.smLabel, 42);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final IncludeMenuHeaderBinding mboundView0;
    /**
     * The root ConstraintLayout from slot 0; the name mboundView0 is already used for the header
     * binding in slot 19. The switch fields below hold slots 1 to 8 and 11 to 18, and for each of
     * them the click source id equals its slot number.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    /**
     * Slot 1: checked from and toggles SettingCode.An1 (source id 1).
     */
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView1;
    /**
     * Slot 11: checked from and toggles SettingCode.Ak3 (source id 11).
     */
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView11;
    /**
     * Slot 12: checked from and toggles SettingCode.Ak4 (source id 12).
     */
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView12;
    /**
     * Slot 13: checked from and toggles SettingCode.Ak5 (source id 13).
     */
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView13;
    /**
     * Slot 14: checked from and toggles SettingCode.Ak6 (source id 14).
     */
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView14;
    /**
     * Slot 15: checked from and toggles SettingCode.Go (source id 15).
     */
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView15;
    /**
     * Slot 16: checked from and toggles SettingCode.Bu (source id 16).
     */
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView16;
    /**
     * Slot 17: checked from and toggles SettingCode.Ot (source id 17).
     */
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView17;
    /**
     * Slot 18: checked from and toggles SettingCode.Sm (source id 18).
     */
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView18;
    /**
     * Slot 2: checked from and toggles SettingCode.An2 (source id 2).
     */
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView2;
    /**
     * Slot 3: checked from and toggles SettingCode.An3 (source id 3).
     */
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView3;
    /**
     * Slot 4: checked from and toggles SettingCode.An4 (source id 4).
     */
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView4;
    /**
     * Slot 5: checked from and toggles SettingCode.An5 (source id 5).
     */
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView5;
    /**
     * Slot 6: checked from and toggles SettingCode.An6 (source id 6).
     */
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView6;
    /**
     * Slot 7: checked from and toggles SettingCode.An7 (source id 7).
     */
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView7;
    /**
     * Slot 8: checked from and toggles SettingCode.Ak1 (source id 8).
     */
    @NonNull
    private final androidx.appcompat.widget.SwitchCompat mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Together with mCallback15 these are the eighteen listeners; each mCallbackN is built once in
     * the constructor with source id N - 1, and executeBindings attaches these same instances on
     * every full refresh instead of creating new ones.
     */
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback18;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Builds the 43-slot array from the inflated root with mapBindings and the two static maps,
     * then hands it to the private constructor.
     */
    public FragmentContentsSettingsBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * The steps run in a fixed order: the superclass fields are set first, then the local views
     * are taken from their slots, the root is tagged and the listeners are created, and
     * invalidateAll comes last. The listeners must exist before that first pass because its 0x4
     * branch attaches them.
     */
    private FragmentContentsSettingsBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observable fields are tracked, which matches
        // onFieldChange never reporting a change. The remaining arguments are slots cast in the
        // order the superclass constructor takes them; ak2Switch comes from slot 10 and ak2Mode
        // from slot 9.
        super(bindingComponent, root, 0
            , (TextView) bindings[31]
            , (TextView) bindings[32]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (TextView) bindings[33]
            , (TextView) bindings[34]
            , (TextView) bindings[35]
            , (TextView) bindings[36]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[27]
            , (TextView) bindings[28]
            , (TextView) bindings[29]
            , (TextView) bindings[40]
            , (TextView) bindings[30]
            , (TextView) bindings[22]
            , (TextView) bindings[37]
            , (TextView) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (TextView) bindings[41]
            , (androidx.constraintlayout.widget.Barrier) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (TextView) bindings[42]
            );
        // Views taken from tagged slots have their tag reset to null once the reference is stored;
        // the views found by id through sViewsWithIds are not touched.
        this.ak2Mode.setTag(null);
        this.ak2Switch.setTag(null);
        // setContainedBinding registers the header binding as contained by this one;
        // invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings also forward to
        // it directly.
        this.mboundView0 = (IncludeMenuHeaderBinding) bindings[19];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.SwitchCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.SwitchCompat) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.SwitchCompat) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.SwitchCompat) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (androidx.appcompat.widget.SwitchCompat) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (androidx.appcompat.widget.SwitchCompat) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (androidx.appcompat.widget.SwitchCompat) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (androidx.appcompat.widget.SwitchCompat) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (androidx.appcompat.widget.SwitchCompat) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.SwitchCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.SwitchCompat) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.SwitchCompat) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.SwitchCompat) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.SwitchCompat) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.SwitchCompat) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.SwitchCompat) bindings[8];
        this.mboundView8.setTag(null);
        // Tags the root with this binding so that DataBindingUtil can find the binding from the
        // root view.
        setRootTag(root);
        // listeners
        mCallback15 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 14);
        // Source ids run from 1 to 18 and must match the cases in _internalCallbackOnClick; an id
        // without a case makes a click do nothing.
        mCallback11 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 10);
        mCallback19 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 18);
        mCallback6 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 5);
        mCallback2 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 1);
        mCallback16 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 15);
        mCallback12 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 11);
        mCallback9 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 8);
        mCallback5 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 4);
        mCallback17 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 16);
        mCallback13 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 12);
        mCallback8 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 7);
        mCallback4 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 3);
        mCallback14 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 13);
        mCallback10 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 9);
        mCallback18 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 17);
        mCallback7 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 6);
        mCallback3 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 2);
        // Called last, so every field above is assigned before the first binding pass is
        // requested.
        invalidateAll();
    }

    /**
     * Overwrites all dirty bits with 0x4 alone. Since executeBindings tests the masks 0x6, 0x4 and
     * 0x5, this single bit reruns the state block, reattaches the listeners and pushes the model.
     * It also invalidates the header so that its own bindings rerun.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        // requestRebind schedules executeBindings rather than binding synchronously here.
        requestRebind();
    }

    /**
     * Reports pending work if any dirty bit is set here or if the header has pending bindings; the
     * lock covers only this binding's flags, and the header is asked after the lock is released.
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
     * Dispatches by variable id: 9 goes to setModel and 16 to setState, with the value cast to
     * that type, so a non-null value of another type throws ClassCastException. Any other id
     * returns false and leaves everything unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setModel((jp.co.telvitia.hiraku.menu.vm.ContentsSettingsViewModel) variable);
        }
        else if (16 == variableId) {
            setState((jp.co.telvitia.hiraku.menu.state.ContentSettingsState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 only falls under the 0x5 mask in executeBindings, so a model change alone resends
     * the model to the header without rereading the state. Click handlers read mModel directly, so
     * clicks use the new model even before the rebind runs.
     */
    @Override
    public void setModel(@Nullable jp.co.telvitia.hiraku.menu.vm.ContentsSettingsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks for id 9, the id that setVariable routes to setModel.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Follows the same pattern with bit 0x2 and id 16. Bit 0x2 falls under the 0x6 mask, so a new
     * state rereads every available flag and the loading flag and resets all eighteen switches and
     * the header's state, while the listeners (0x4) and the header's model (0x5) stay as they
     * were.
     */
    @Override
    public void setState(@Nullable jp.co.telvitia.hiraku.menu.state.ContentSettingsState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Passes the same owner on to the header binding as well as to this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids 0 and 1, and any other id, all return false, so no observed field change
     * marks this binding dirty; only the setters and invalidateAll do.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
            case 1 :
                return false;
        }
        return false;
    }

    /**
     * Takes a snapshot of the dirty bits and clears them under the lock, so any bit a setter sets
     * after the snapshot stays in mDirtyFlags for the next pass. The bits as used here are 0x1
     * model, 0x2 state and 0x4 full refresh. For example, after setState alone the snapshot is
     * 0x2: 0x2 & 0x6 runs both state branches, while 0x2 & 0x4 and 0x2 & 0x5 are 0, so the
     * listeners and the header's model are left alone.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so the whole pass works on a single model and
        // state even if a setter replaces them in the meantime.
        jp.co.telvitia.hiraku.menu.vm.ContentsSettingsViewModel model = mModel;
        jp.co.telvitia.hiraku.menu.state.ContentSettingsState state = mState;
        // true while the state is not loading
        boolean androidxDatabindingViewDataBindingSafeUnboxModelLoading = false;
        // These flags start false and stay false when the state is null, so in that case every
        // switch ends up unchecked.
        boolean androidxDatabindingViewDataBindingSafeUnboxStateAvailableAn1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxStateAvailableAn6 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxStateAvailableSm = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxStateAvailableOt = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxStateAvailableAk5 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxStateAvailableAk1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxStateAvailableAn3 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxStateAvailableAk3 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxStateAvailableGo = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxStateAvailableAk6 = false;
        // Read with SettingCode.Ah2; it sets the checked value of ak2Mode, while ak2Switch follows
        // Ak2.
        boolean stateAvailableAh2 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxStateAvailableAn4 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxStateAvailableBu = false;
        // Holds state.getLoading(); it stays false when the state is null, which makes the
        // inverted flag computed below true.
        boolean androidxDatabindingViewDataBindingSafeUnboxStateLoading = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxStateAvailableAn2 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxStateAvailableAn5 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxStateAvailableAk4 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxStateAvailableAk2 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxStateAvailableAn7 = false;

        // Entered for a new state (0x2) or a full refresh (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null state nothing is read, so the views receive the default values
                // declared above.
                if (state != null) {
                    // read state.available(jp.co.telvitia.hiraku.contents.SettingCode.An1)
                    androidxDatabindingViewDataBindingSafeUnboxStateAvailableAn1 = state.available(jp.co.telvitia.hiraku.contents.SettingCode.An1);
                    // read state.available(jp.co.telvitia.hiraku.contents.SettingCode.An6)
                    androidxDatabindingViewDataBindingSafeUnboxStateAvailableAn6 = state.available(jp.co.telvitia.hiraku.contents.SettingCode.An6);
                    // read state.available(jp.co.telvitia.hiraku.contents.SettingCode.Sm)
                    androidxDatabindingViewDataBindingSafeUnboxStateAvailableSm = state.available(jp.co.telvitia.hiraku.contents.SettingCode.Sm);
                    // read state.available(jp.co.telvitia.hiraku.contents.SettingCode.Ot)
                    androidxDatabindingViewDataBindingSafeUnboxStateAvailableOt = state.available(jp.co.telvitia.hiraku.contents.SettingCode.Ot);
                    // read state.available(jp.co.telvitia.hiraku.contents.SettingCode.Ak5)
                    androidxDatabindingViewDataBindingSafeUnboxStateAvailableAk5 = state.available(jp.co.telvitia.hiraku.contents.SettingCode.Ak5);
                    // read state.available(jp.co.telvitia.hiraku.contents.SettingCode.Ak1)
                    androidxDatabindingViewDataBindingSafeUnboxStateAvailableAk1 = state.available(jp.co.telvitia.hiraku.contents.SettingCode.Ak1);
                    // read state.available(jp.co.telvitia.hiraku.contents.SettingCode.An3)
                    androidxDatabindingViewDataBindingSafeUnboxStateAvailableAn3 = state.available(jp.co.telvitia.hiraku.contents.SettingCode.An3);
                    // read state.available(jp.co.telvitia.hiraku.contents.SettingCode.Ak3)
                    androidxDatabindingViewDataBindingSafeUnboxStateAvailableAk3 = state.available(jp.co.telvitia.hiraku.contents.SettingCode.Ak3);
                    // read state.available(jp.co.telvitia.hiraku.contents.SettingCode.Go)
                    androidxDatabindingViewDataBindingSafeUnboxStateAvailableGo = state.available(jp.co.telvitia.hiraku.contents.SettingCode.Go);
                    // read state.available(jp.co.telvitia.hiraku.contents.SettingCode.Ak6)
                    androidxDatabindingViewDataBindingSafeUnboxStateAvailableAk6 = state.available(jp.co.telvitia.hiraku.contents.SettingCode.Ak6);
                    // read state.available(jp.co.telvitia.hiraku.contents.SettingCode.Ah2)
                    stateAvailableAh2 = state.available(jp.co.telvitia.hiraku.contents.SettingCode.Ah2);
                    // read state.available(jp.co.telvitia.hiraku.contents.SettingCode.An4)
                    androidxDatabindingViewDataBindingSafeUnboxStateAvailableAn4 = state.available(jp.co.telvitia.hiraku.contents.SettingCode.An4);
                    // read state.available(jp.co.telvitia.hiraku.contents.SettingCode.Bu)
                    androidxDatabindingViewDataBindingSafeUnboxStateAvailableBu = state.available(jp.co.telvitia.hiraku.contents.SettingCode.Bu);
                    // read state.getLoading()
                    androidxDatabindingViewDataBindingSafeUnboxStateLoading = state.getLoading();
                    // read state.available(jp.co.telvitia.hiraku.contents.SettingCode.An2)
                    androidxDatabindingViewDataBindingSafeUnboxStateAvailableAn2 = state.available(jp.co.telvitia.hiraku.contents.SettingCode.An2);
                    // read state.available(jp.co.telvitia.hiraku.contents.SettingCode.An5)
                    androidxDatabindingViewDataBindingSafeUnboxStateAvailableAn5 = state.available(jp.co.telvitia.hiraku.contents.SettingCode.An5);
                    // read state.available(jp.co.telvitia.hiraku.contents.SettingCode.Ak4)
                    androidxDatabindingViewDataBindingSafeUnboxStateAvailableAk4 = state.available(jp.co.telvitia.hiraku.contents.SettingCode.Ak4);
                    // read state.available(jp.co.telvitia.hiraku.contents.SettingCode.Ak2)
                    androidxDatabindingViewDataBindingSafeUnboxStateAvailableAk2 = state.available(jp.co.telvitia.hiraku.contents.SettingCode.Ak2);
                    // read state.available(jp.co.telvitia.hiraku.contents.SettingCode.An7)
                    androidxDatabindingViewDataBindingSafeUnboxStateAvailableAn7 = state.available(jp.co.telvitia.hiraku.contents.SettingCode.An7);
                }

                // Computed outside the null check. With a null state, loading stays false and this
                // becomes true, so each switch is passed true to setVisibleOrGone and false to
                // setChecked.
                androidxDatabindingViewDataBindingSafeUnboxModelLoading = !androidxDatabindingViewDataBindingSafeUnboxStateLoading;
        }
        // Uses the same mask as the read block, so the views are written only when their values
        // were just recomputed. Each switch gets setChecked from its own SettingCode flag and
        // setVisibleOrGone from the shared not-loading flag.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ak2Mode, stateAvailableAh2);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.ak2Mode, androidxDatabindingViewDataBindingSafeUnboxModelLoading);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ak2Switch, androidxDatabindingViewDataBindingSafeUnboxStateAvailableAk2);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.ak2Switch, androidxDatabindingViewDataBindingSafeUnboxModelLoading);
            // The header's state, which may be null, is set here, before executeBindingsOn at the
            // end, so the header binds with this pass's state.
            this.mboundView0.setState(state);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxStateAvailableAn1);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxModelLoading);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView11, androidxDatabindingViewDataBindingSafeUnboxStateAvailableAk3);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView11, androidxDatabindingViewDataBindingSafeUnboxModelLoading);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView12, androidxDatabindingViewDataBindingSafeUnboxStateAvailableAk4);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView12, androidxDatabindingViewDataBindingSafeUnboxModelLoading);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView13, androidxDatabindingViewDataBindingSafeUnboxStateAvailableAk5);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView13, androidxDatabindingViewDataBindingSafeUnboxModelLoading);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView14, androidxDatabindingViewDataBindingSafeUnboxStateAvailableAk6);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView14, androidxDatabindingViewDataBindingSafeUnboxModelLoading);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView15, androidxDatabindingViewDataBindingSafeUnboxStateAvailableGo);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView15, androidxDatabindingViewDataBindingSafeUnboxModelLoading);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView16, androidxDatabindingViewDataBindingSafeUnboxStateAvailableBu);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView16, androidxDatabindingViewDataBindingSafeUnboxModelLoading);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView17, androidxDatabindingViewDataBindingSafeUnboxStateAvailableOt);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView17, androidxDatabindingViewDataBindingSafeUnboxModelLoading);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView18, androidxDatabindingViewDataBindingSafeUnboxStateAvailableSm);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView18, androidxDatabindingViewDataBindingSafeUnboxModelLoading);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxStateAvailableAn2);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxModelLoading);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxStateAvailableAn3);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxModelLoading);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxStateAvailableAn4);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxModelLoading);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView5, androidxDatabindingViewDataBindingSafeUnboxStateAvailableAn5);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView5, androidxDatabindingViewDataBindingSafeUnboxModelLoading);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView6, androidxDatabindingViewDataBindingSafeUnboxStateAvailableAn6);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView6, androidxDatabindingViewDataBindingSafeUnboxModelLoading);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView7, androidxDatabindingViewDataBindingSafeUnboxStateAvailableAn7);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView7, androidxDatabindingViewDataBindingSafeUnboxModelLoading);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView8, androidxDatabindingViewDataBindingSafeUnboxStateAvailableAk1);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView8, androidxDatabindingViewDataBindingSafeUnboxModelLoading);
        }
        // Listeners are attached only on a full refresh (0x4), which the constructor's
        // invalidateAll ensures for the first pass, and the same mCallback objects are reused each
        // time. ak2Mode gets source id 10 (Ah2), ak2Switch gets id 9 (Ak2), and every other switch
        // gets the id equal to its slot number.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ak2Mode.setOnClickListener(mCallback11);
            this.ak2Switch.setOnClickListener(mCallback10);
            this.mboundView1.setOnClickListener(mCallback2);
            this.mboundView11.setOnClickListener(mCallback12);
            this.mboundView12.setOnClickListener(mCallback13);
            this.mboundView13.setOnClickListener(mCallback14);
            this.mboundView14.setOnClickListener(mCallback15);
            this.mboundView15.setOnClickListener(mCallback16);
            this.mboundView16.setOnClickListener(mCallback17);
            this.mboundView17.setOnClickListener(mCallback18);
            this.mboundView18.setOnClickListener(mCallback19);
            this.mboundView2.setOnClickListener(mCallback3);
            this.mboundView3.setOnClickListener(mCallback4);
            this.mboundView4.setOnClickListener(mCallback5);
            this.mboundView5.setOnClickListener(mCallback6);
            this.mboundView6.setOnClickListener(mCallback7);
            this.mboundView7.setOnClickListener(mCallback8);
            this.mboundView8.setOnClickListener(mCallback9);
        }
        // 0x5 covers a model change (0x1) or a full refresh (0x4); a pass for a state change alone
        // skips this.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setModel(model);
        }
        // Runs the header's pending bindings now, after its state and model were set above, so the
        // header reflects the same pass as this layout.
        executeBindingsOn(mboundView0);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each mCallback listener calls this with its source id. Each case maps one id to one
        // SettingCode and calls toggleAvailable on the model, which is read from mModel at click
        // time; a null model makes the click do nothing, and an id with no case also does nothing.
        // This method sets no dirty bits; the checked value that executeBindings writes comes only
        // from the state.
        switch(sourceId) {
            // Id 14, from mCallback15 on mboundView14: toggles Ak6.
            case 14: {
                // localize variables for thread safety
                jp.co.telvitia.hiraku.menu.vm.ContentsSettingsViewModel androidxDatabindingViewDataBindingSafeUnboxMModel = mModel;
                // androidxDatabindingViewDataBindingSafeUnboxMModel != null
                boolean androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull = false;

                // The null test is made on the local copy, so a model cleared by setModel between
                // the test and the call cannot cause a NullPointerException here.
                androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull = (androidxDatabindingViewDataBindingSafeUnboxMModel) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull) {
                    androidxDatabindingViewDataBindingSafeUnboxMModel.toggleAvailable(jp.co.telvitia.hiraku.contents.SettingCode.Ak6);
                }
                break;
            }
            // Id 10, from mCallback11 on ak2Mode: toggles Ah2.
            case 10: {
                // localize variables for thread safety
                jp.co.telvitia.hiraku.menu.vm.ContentsSettingsViewModel androidxDatabindingViewDataBindingSafeUnboxMModel = mModel;
                // androidxDatabindingViewDataBindingSafeUnboxMModel != null
                boolean androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull = false;

                androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull = (androidxDatabindingViewDataBindingSafeUnboxMModel) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull) {
                    androidxDatabindingViewDataBindingSafeUnboxMModel.toggleAvailable(jp.co.telvitia.hiraku.contents.SettingCode.Ah2);
                }
                break;
            }
            // Id 18, from mCallback19 on mboundView18: toggles Sm.
            case 18: {
                // localize variables for thread safety
                jp.co.telvitia.hiraku.menu.vm.ContentsSettingsViewModel androidxDatabindingViewDataBindingSafeUnboxMModel = mModel;
                // androidxDatabindingViewDataBindingSafeUnboxMModel != null
                boolean androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull = false;

                androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull = (androidxDatabindingViewDataBindingSafeUnboxMModel) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull) {
                    androidxDatabindingViewDataBindingSafeUnboxMModel.toggleAvailable(jp.co.telvitia.hiraku.contents.SettingCode.Sm);
                }
                break;
            }
            // Id 5, from mCallback6 on mboundView5: toggles An5.
            case 5: {
                // localize variables for thread safety
                jp.co.telvitia.hiraku.menu.vm.ContentsSettingsViewModel androidxDatabindingViewDataBindingSafeUnboxMModel = mModel;
                // androidxDatabindingViewDataBindingSafeUnboxMModel != null
                boolean androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull = false;

                androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull = (androidxDatabindingViewDataBindingSafeUnboxMModel) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull) {
                    androidxDatabindingViewDataBindingSafeUnboxMModel.toggleAvailable(jp.co.telvitia.hiraku.contents.SettingCode.An5);
                }
                break;
            }
            // Id 1, from mCallback2 on mboundView1: toggles An1.
            case 1: {
                // localize variables for thread safety
                jp.co.telvitia.hiraku.menu.vm.ContentsSettingsViewModel androidxDatabindingViewDataBindingSafeUnboxMModel = mModel;
                // androidxDatabindingViewDataBindingSafeUnboxMModel != null
                boolean androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull = false;

                androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull = (androidxDatabindingViewDataBindingSafeUnboxMModel) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull) {
                    androidxDatabindingViewDataBindingSafeUnboxMModel.toggleAvailable(jp.co.telvitia.hiraku.contents.SettingCode.An1);
                }
                break;
            }
            // Id 15, from mCallback16 on mboundView15: toggles Go.
            case 15: {
                // localize variables for thread safety
                jp.co.telvitia.hiraku.menu.vm.ContentsSettingsViewModel androidxDatabindingViewDataBindingSafeUnboxMModel = mModel;
                // androidxDatabindingViewDataBindingSafeUnboxMModel != null
                boolean androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull = false;

                androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull = (androidxDatabindingViewDataBindingSafeUnboxMModel) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull) {
                    androidxDatabindingViewDataBindingSafeUnboxMModel.toggleAvailable(jp.co.telvitia.hiraku.contents.SettingCode.Go);
                }
                break;
            }
            // Id 11, from mCallback12 on mboundView11: toggles Ak3.
            case 11: {
                // localize variables for thread safety
                jp.co.telvitia.hiraku.menu.vm.ContentsSettingsViewModel androidxDatabindingViewDataBindingSafeUnboxMModel = mModel;
                // androidxDatabindingViewDataBindingSafeUnboxMModel != null
                boolean androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull = false;

                androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull = (androidxDatabindingViewDataBindingSafeUnboxMModel) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull) {
                    androidxDatabindingViewDataBindingSafeUnboxMModel.toggleAvailable(jp.co.telvitia.hiraku.contents.SettingCode.Ak3);
                }
                break;
            }
            // Id 8, from mCallback9 on mboundView8: toggles Ak1.
            case 8: {
                // localize variables for thread safety
                jp.co.telvitia.hiraku.menu.vm.ContentsSettingsViewModel androidxDatabindingViewDataBindingSafeUnboxMModel = mModel;
                // androidxDatabindingViewDataBindingSafeUnboxMModel != null
                boolean androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull = false;

                androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull = (androidxDatabindingViewDataBindingSafeUnboxMModel) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull) {
                    androidxDatabindingViewDataBindingSafeUnboxMModel.toggleAvailable(jp.co.telvitia.hiraku.contents.SettingCode.Ak1);
                }
                break;
            }
            // Id 16, from mCallback17 on mboundView16: toggles Bu.
            case 16: {
                // localize variables for thread safety
                jp.co.telvitia.hiraku.menu.vm.ContentsSettingsViewModel androidxDatabindingViewDataBindingSafeUnboxMModel = mModel;
                // androidxDatabindingViewDataBindingSafeUnboxMModel != null
                boolean androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull = false;

                androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull = (androidxDatabindingViewDataBindingSafeUnboxMModel) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull) {
                    androidxDatabindingViewDataBindingSafeUnboxMModel.toggleAvailable(jp.co.telvitia.hiraku.contents.SettingCode.Bu);
                }
                break;
            }
            // Id 12, from mCallback13 on mboundView12: toggles Ak4.
            case 12: {
                // localize variables for thread safety
                jp.co.telvitia.hiraku.menu.vm.ContentsSettingsViewModel androidxDatabindingViewDataBindingSafeUnboxMModel = mModel;
                // androidxDatabindingViewDataBindingSafeUnboxMModel != null
                boolean androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull = false;

                androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull = (androidxDatabindingViewDataBindingSafeUnboxMModel) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull) {
                    androidxDatabindingViewDataBindingSafeUnboxMModel.toggleAvailable(jp.co.telvitia.hiraku.contents.SettingCode.Ak4);
                }
                break;
            }
            // Id 6, from mCallback7 on mboundView6: toggles An6.
            case 6: {
                // localize variables for thread safety
                jp.co.telvitia.hiraku.menu.vm.ContentsSettingsViewModel androidxDatabindingViewDataBindingSafeUnboxMModel = mModel;
                // androidxDatabindingViewDataBindingSafeUnboxMModel != null
                boolean androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull = false;

                androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull = (androidxDatabindingViewDataBindingSafeUnboxMModel) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull) {
                    androidxDatabindingViewDataBindingSafeUnboxMModel.toggleAvailable(jp.co.telvitia.hiraku.contents.SettingCode.An6);
                }
                break;
            }
            // Id 2, from mCallback3 on mboundView2: toggles An2.
            case 2: {
                // localize variables for thread safety
                jp.co.telvitia.hiraku.menu.vm.ContentsSettingsViewModel androidxDatabindingViewDataBindingSafeUnboxMModel = mModel;
                // androidxDatabindingViewDataBindingSafeUnboxMModel != null
                boolean androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull = false;

                androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull = (androidxDatabindingViewDataBindingSafeUnboxMModel) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull) {
                    androidxDatabindingViewDataBindingSafeUnboxMModel.toggleAvailable(jp.co.telvitia.hiraku.contents.SettingCode.An2);
                }
                break;
            }
            // Id 13, from mCallback14 on mboundView13: toggles Ak5.
            case 13: {
                // localize variables for thread safety
                jp.co.telvitia.hiraku.menu.vm.ContentsSettingsViewModel androidxDatabindingViewDataBindingSafeUnboxMModel = mModel;
                // androidxDatabindingViewDataBindingSafeUnboxMModel != null
                boolean androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull = false;

                androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull = (androidxDatabindingViewDataBindingSafeUnboxMModel) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull) {
                    androidxDatabindingViewDataBindingSafeUnboxMModel.toggleAvailable(jp.co.telvitia.hiraku.contents.SettingCode.Ak5);
                }
                break;
            }
            // Id 17, from mCallback18 on mboundView17: toggles Ot.
            case 17: {
                // localize variables for thread safety
                jp.co.telvitia.hiraku.menu.vm.ContentsSettingsViewModel androidxDatabindingViewDataBindingSafeUnboxMModel = mModel;
                // androidxDatabindingViewDataBindingSafeUnboxMModel != null
                boolean androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull = false;

                androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull = (androidxDatabindingViewDataBindingSafeUnboxMModel) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull) {
                    androidxDatabindingViewDataBindingSafeUnboxMModel.toggleAvailable(jp.co.telvitia.hiraku.contents.SettingCode.Ot);
                }
                break;
            }
            // Id 9, from mCallback10 on ak2Switch: toggles Ak2.
            case 9: {
                // localize variables for thread safety
                jp.co.telvitia.hiraku.menu.vm.ContentsSettingsViewModel androidxDatabindingViewDataBindingSafeUnboxMModel = mModel;
                // androidxDatabindingViewDataBindingSafeUnboxMModel != null
                boolean androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull = false;

                androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull = (androidxDatabindingViewDataBindingSafeUnboxMModel) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull) {
                    androidxDatabindingViewDataBindingSafeUnboxMModel.toggleAvailable(jp.co.telvitia.hiraku.contents.SettingCode.Ak2);
                }
                break;
            }
            // Id 7, from mCallback8 on mboundView7: toggles An7.
            case 7: {
                // localize variables for thread safety
                jp.co.telvitia.hiraku.menu.vm.ContentsSettingsViewModel androidxDatabindingViewDataBindingSafeUnboxMModel = mModel;
                // androidxDatabindingViewDataBindingSafeUnboxMModel != null
                boolean androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull = false;

                androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull = (androidxDatabindingViewDataBindingSafeUnboxMModel) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull) {
                    androidxDatabindingViewDataBindingSafeUnboxMModel.toggleAvailable(jp.co.telvitia.hiraku.contents.SettingCode.An7);
                }
                break;
            }
            // Id 3, from mCallback4 on mboundView3: toggles An3.
            case 3: {
                // localize variables for thread safety
                jp.co.telvitia.hiraku.menu.vm.ContentsSettingsViewModel androidxDatabindingViewDataBindingSafeUnboxMModel = mModel;
                // androidxDatabindingViewDataBindingSafeUnboxMModel != null
                boolean androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull = false;

                androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull = (androidxDatabindingViewDataBindingSafeUnboxMModel) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull) {
                    androidxDatabindingViewDataBindingSafeUnboxMModel.toggleAvailable(jp.co.telvitia.hiraku.contents.SettingCode.An3);
                }
                break;
            }
            // Id 4, from mCallback5 on mboundView4: toggles An4.
            case 4: {
                // localize variables for thread safety
                jp.co.telvitia.hiraku.menu.vm.ContentsSettingsViewModel androidxDatabindingViewDataBindingSafeUnboxMModel = mModel;
                // androidxDatabindingViewDataBindingSafeUnboxMModel != null
                boolean androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull = false;

                androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull = (androidxDatabindingViewDataBindingSafeUnboxMModel) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxMModelJavaLangObjectNull) {
                    androidxDatabindingViewDataBindingSafeUnboxMModel.toggleAvailable(jp.co.telvitia.hiraku.contents.SettingCode.An4);
                }
                break;
            }
        }
    }
}
