/*
 * Connects a settings layout of eighteen switches and an included menu header to two variables, a
 * ContentsSettingsViewModel (model) and a ContentSettingsState (state). Each setter marks a dirty
 * bit and requests a rebind. executeBindings later reads state.available for eighteen SettingCode
 * values into the switches' checked state, hands !state.loading to setVisibleOrGone for every
 * switch, and pushes model and state into the header. A click on any switch goes through a
 * numbered OnClickListener to _internalCallbackOnClick, which calls model.toggleAvailable with
 * that switch's code. The dirty bits in mDirtyFlags, guarded by synchronized(this), are the state
 * shared between the setters and executeBindings.
 */
package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import jp.co.telvitia.hiraku.generated.callback.OnClickListener;

public class FragmentContentsSettingsBindingImpl extends FragmentContentsSettingsBinding implements OnClickListener.Listener {

    /**
     * Include table handed to mapBindings; it records which nested layout binding sits under which
     * parent slot.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings slots for views that have an id but no binding expression; these
     * views are only passed to the parent's constructor and get no updates here.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // 42 is the size of the bindings array that mapBindings fills: slot 0 is the root, 1 to 18
        // the bound switches, 19 the header, and 20 to 41 the id-only views listed below.
        sIncludes = new IncludedLayouts(42);
        // The root in slot 0 includes the menu header layout, whose binding lands in slot 19; the
        // header's slot must match the cast in the private constructor.
        sIncludes.setIncludes(0, 
            new String[] {"include_menu_header"},
            new int[] {19},
            new int[] {jp.co.telvitia.hiraku.R.layout.include_menu_header});
        // Slots 20 to 41 follow in the order of the super(...) casts below; if a slot number
        // changes here without the matching cast, a view ends up in the wrong field or fails its
        // cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.left, 20);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.categoryAn, 21);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.an1Label, 22);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.an2Label, 23);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.an3Label, 24);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.an4Label, 25);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.an5Label, 26);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.an6Label, 27);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.an7Label, 28);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.categoryAk, 29);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.ak1Label, 30);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.ak2Label, 31);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.ak3Label, 32);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.ak4Label, 33);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.ak5Label, 34);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.ak6Label, 35);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.categoryOther, 36);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.otherLabel, 37);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.goLabel, 38);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.buLabel, 39);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.otLabel, 40);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.smLabel, 41);
    }
    // included header
    private final jp.co.telvitia.hiraku.databinding.IncludeMenuHeaderBinding mboundView0;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    /**
     * Bound switches from slots 1 to 8 and 11 to 18; the switches in slots 9 and 10 go to the
     * parent's constructor instead and are used here as ak2Switch and ak2Mode.
     */
    private final androidx.appcompat.widget.SwitchCompat mboundView1;
    private final androidx.appcompat.widget.SwitchCompat mboundView11;
    private final androidx.appcompat.widget.SwitchCompat mboundView12;
    private final androidx.appcompat.widget.SwitchCompat mboundView13;
    private final androidx.appcompat.widget.SwitchCompat mboundView14;
    private final androidx.appcompat.widget.SwitchCompat mboundView15;
    private final androidx.appcompat.widget.SwitchCompat mboundView16;
    private final androidx.appcompat.widget.SwitchCompat mboundView17;
    private final androidx.appcompat.widget.SwitchCompat mboundView18;
    private final androidx.appcompat.widget.SwitchCompat mboundView2;
    private final androidx.appcompat.widget.SwitchCompat mboundView3;
    private final androidx.appcompat.widget.SwitchCompat mboundView4;
    private final androidx.appcompat.widget.SwitchCompat mboundView5;
    private final androidx.appcompat.widget.SwitchCompat mboundView6;
    private final androidx.appcompat.widget.SwitchCompat mboundView7;
    private final androidx.appcompat.widget.SwitchCompat mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Each listener carries its own number and forwards clicks to _internalCallbackOnClick, where
     * the number selects which SettingCode is toggled.
     */
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback18;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback7;

    /**
     * mapBindings walks the inflated view tree once and returns the 42-slot array that the private
     * constructor reads slot by slot.
     */
    public FragmentContentsSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * Casts slots into typed fields; a cast throws ClassCastException if the layout and the slot
     * numbers stop agreeing.
     */
    private FragmentContentsSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (android.widget.TextView) bindings[40]
            , (androidx.constraintlayout.widget.Barrier) bindings[37]
            , null
            , (android.widget.TextView) bindings[41]
            );
        // Clears the tag on each bound view once mapBindings has located it, leaving the view's
        // tag empty.
        this.ak2Mode.setTag(null);
        this.ak2Switch.setTag(null);
        // Slot 19 holds the header's own binding, not a view; setContainedBinding ties it to this
        // binding as a child so it is handled together with this one.
        this.mboundView0 = (jp.co.telvitia.hiraku.databinding.IncludeMenuHeaderBinding) bindings[19];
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
        // Stores this binding on the root view so the view can be traced back to it.
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 3);
        mCallback11 = new OnClickListener(this, 11);
        mCallback2 = new OnClickListener(this, 2);
        mCallback10 = new OnClickListener(this, 10);
        mCallback1 = new OnClickListener(this, 1);
        mCallback9 = new OnClickListener(this, 9);
        mCallback18 = new OnClickListener(this, 18);
        mCallback6 = new OnClickListener(this, 6);
        mCallback14 = new OnClickListener(this, 14);
        mCallback5 = new OnClickListener(this, 5);
        mCallback13 = new OnClickListener(this, 13);
        mCallback17 = new OnClickListener(this, 17);
        mCallback16 = new OnClickListener(this, 16);
        mCallback8 = new OnClickListener(this, 8);
        mCallback12 = new OnClickListener(this, 12);
        mCallback4 = new OnClickListener(this, 4);
        mCallback15 = new OnClickListener(this, 15);
        mCallback7 = new OnClickListener(this, 7);
        // Every listener is created before this call, so the first executeBindings pass, which
        // attaches them under the full-rebind bit, finds none of them null.
        invalidateAll();
    }

    /**
     * Sets only bit 0x4, yet everything is refreshed: executeBindings tests the masks 0x6, 0x4 and
     * 0x5, and each one contains 0x4. Assigning instead of or-ing drops a pending 0x1 or 0x2,
     * which loses nothing because 0x4 covers both. The header is invalidated too so its own
     * bindings run again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when either this binding's bits or the header's are set; the header is
     * asked outside this lock because it keeps its own flags.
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
     * Marks bit 0x1, which only the 0x5 test reads, so a new model reaches the header without
     * touching any switch. The click handlers read mModel at click time, so listeners need no
     * reattaching. 9 is the id that setVariable matches for model.
     */
    @Override
    public void setModel(jp.co.telvitia.hiraku.menu.vm.ContentsSettingsViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // property id of "model"
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Marks bit 0x2, read by the 0x6 test, so a new state refreshes every switch and the header's
     * state. A null state is accepted: the next pass unchecks every switch and passes true for
     * visibility.
     */
    @Override
    public void setState(jp.co.telvitia.hiraku.menu.state.ContentSettingsState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // property id of "state"
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Routes by id: 9 goes to setModel, 16 to setState, and any other id returns false with
     * nothing changed. A value of the wrong type for a matched id throws ClassCastException at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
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
     * Returns false for every field, so a change reported from inside model or state marks nothing
     * dirty here; the switches follow new values only after setState or setModel is called again.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Passes the same lifecycle owner to the header so both bindings run under one owner.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Copies the dirty bits to a local and clears them under the lock, so a setter that runs
     * during this pass sets fresh bits and asks for another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once so every step of this pass sees the same model and state even
        // if a setter runs meanwhile.
        jp.co.telvitia.hiraku.menu.vm.ContentsSettingsViewModel model = mModel;
        jp.co.telvitia.hiraku.menu.state.ContentSettingsState state = mState;
        // These defaults apply when state is null: every switch is unchecked, and because
        // stateLoading stays false, notStateLoading comes out true.
        boolean stateAn1 = false;
        boolean stateAn2 = false;
        boolean stateAn3 = false;
        boolean stateAn4 = false;
        boolean stateAn5 = false;
        boolean stateAn6 = false;
        boolean stateAn7 = false;
        boolean stateAk1 = false;
        boolean stateAk2 = false;
        boolean stateAh2 = false;
        boolean stateAk3 = false;
        boolean stateAk4 = false;
        boolean stateAk5 = false;
        boolean stateAk6 = false;
        boolean stateGo = false;
        boolean stateBu = false;
        boolean stateOt = false;
        boolean stateSm = false;
        boolean stateLoading = false;
        // One value drives the visibility of all eighteen switches.
        boolean notStateLoading = false;

        // Example: after setState alone, dirtyFlags is 0x2; 0x2 & 0x6 is nonzero so the state is
        // read, while 0x2 & 0x4 and 0x2 & 0x5 are zero, so listeners and the header's model are
        // left as they were.
        if ((dirtyFlags & 0x6L) != 0) {

                // Eighteen lookups, one per SettingCode; each only fills its own local, so their
                // order does not matter.
                if (state != null) {
                    // read state.an1
                    stateAn1 = state.available(jp.co.telvitia.hiraku.contents.SettingCode.An1);
                    // read state.an6
                    stateAn6 = state.available(jp.co.telvitia.hiraku.contents.SettingCode.An6);
                    // read state.sm
                    stateSm = state.available(jp.co.telvitia.hiraku.contents.SettingCode.Sm);
                    // read state.ot
                    stateOt = state.available(jp.co.telvitia.hiraku.contents.SettingCode.Ot);
                    // read state.ak5
                    stateAk5 = state.available(jp.co.telvitia.hiraku.contents.SettingCode.Ak5);
                    // read state.ak1
                    stateAk1 = state.available(jp.co.telvitia.hiraku.contents.SettingCode.Ak1);
                    // read state.an3
                    stateAn3 = state.available(jp.co.telvitia.hiraku.contents.SettingCode.An3);
                    // read state.ak3
                    stateAk3 = state.available(jp.co.telvitia.hiraku.contents.SettingCode.Ak3);
                    // read state.go
                    stateGo = state.available(jp.co.telvitia.hiraku.contents.SettingCode.Go);
                    // read state.ak6
                    stateAk6 = state.available(jp.co.telvitia.hiraku.contents.SettingCode.Ak6);
                    // read state.ah2
                    stateAh2 = state.available(jp.co.telvitia.hiraku.contents.SettingCode.Ah2);
                    // read state.an4
                    stateAn4 = state.available(jp.co.telvitia.hiraku.contents.SettingCode.An4);
                    // read state.bu
                    stateBu = state.available(jp.co.telvitia.hiraku.contents.SettingCode.Bu);
                    // read state.loading
                    stateLoading = state.getLoading();
                    // read state.an2
                    stateAn2 = state.available(jp.co.telvitia.hiraku.contents.SettingCode.An2);
                    // read state.an5
                    stateAn5 = state.available(jp.co.telvitia.hiraku.contents.SettingCode.An5);
                    // read state.ak4
                    stateAk4 = state.available(jp.co.telvitia.hiraku.contents.SettingCode.Ak4);
                    // read state.ak2
                    stateAk2 = state.available(jp.co.telvitia.hiraku.contents.SettingCode.Ak2);
                    // read state.an7
                    stateAn7 = state.available(jp.co.telvitia.hiraku.contents.SettingCode.An7);
                }

                // read !state.loading
                notStateLoading = !stateLoading;
        }

        // Same mask as the read block, so the views are written exactly when fresh values were
        // read. Example: with loading true, notStateLoading is false and setVisibleOrGone gets
        // false for every switch, while each checked value still follows its code.
        if ((dirtyFlags & 0x6L) != 0) {
            // ak2Mode shows Ah2, not Ak2; its listener, number 10, toggles Ah2 as well.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ak2Mode, stateAh2);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.ak2Mode, notStateLoading);
            // ak2Switch shows Ak2 and is toggled by listener 9.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ak2Switch, stateAk2);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.ak2Switch, notStateLoading);
            // The header receives state inside the same block, so it sees a state change in the
            // same pass as the switches.
            this.mboundView0.setState(state);
            // Switch-to-code pairs: 1 to 7 show An1 to An7, 8 shows Ak1, 11 to 14 show Ak3 to Ak6,
            // then 15 Go, 16 Bu, 17 Ot and 18 Sm; each is toggled by the listener with the same
            // number.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, stateAn1);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView1, notStateLoading);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView11, stateAk3);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView11, notStateLoading);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView12, stateAk4);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView12, notStateLoading);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView13, stateAk5);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView13, notStateLoading);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView14, stateAk6);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView14, notStateLoading);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView15, stateGo);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView15, notStateLoading);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView16, stateBu);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView16, notStateLoading);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView17, stateOt);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView17, notStateLoading);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView18, stateSm);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView18, notStateLoading);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, stateAn2);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView2, notStateLoading);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, stateAn3);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView3, notStateLoading);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, stateAn4);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView4, notStateLoading);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView5, stateAn5);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView5, notStateLoading);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView6, stateAn6);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView6, notStateLoading);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView7, stateAn7);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView7, notStateLoading);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView8, stateAk1);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView8, notStateLoading);
        }
        // Listeners are attached only on a full rebind; they are final objects that read mModel
        // when clicked, so they stay valid across later setModel and setState calls.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ak2Mode.setOnClickListener(mCallback10);
            this.ak2Switch.setOnClickListener(mCallback9);
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView11.setOnClickListener(mCallback11);
            this.mboundView12.setOnClickListener(mCallback12);
            this.mboundView13.setOnClickListener(mCallback13);
            this.mboundView14.setOnClickListener(mCallback14);
            this.mboundView15.setOnClickListener(mCallback15);
            this.mboundView16.setOnClickListener(mCallback16);
            this.mboundView17.setOnClickListener(mCallback17);
            this.mboundView18.setOnClickListener(mCallback18);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
            this.mboundView6.setOnClickListener(mCallback6);
            this.mboundView7.setOnClickListener(mCallback7);
            this.mboundView8.setOnClickListener(mCallback8);
        }
        // 0x5 means the model changed or a full rebind was requested; a state change alone skips
        // this.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setModel(model);
        }
        // Runs the header's pending bindings now, after it has received state and model, so the
        // header and the switches update in one pass.
        executeBindingsOn(mboundView0);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number the OnClickListener was built with. Each case reads mModel once
        // into a local so the null check and the call see the same object; with no model set, the
        // click changes nothing in the model. A number with no case does nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.ContentsSettingsViewModel model = mModel;

                modelJavaLangObjectNull = (model) != (null);
                // SwitchCompat flips its own checked mark before this listener runs; after the
                // next state bind, setChecked sets the mark from state.available again.
                if (modelJavaLangObjectNull) {
                    // Example: tapping the switch in slot 3 fires mCallback3, so sourceId is 3 and
                    // An3 is toggled in the model.
                    model.toggleAvailable(jp.co.telvitia.hiraku.contents.SettingCode.An3);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.ContentsSettingsViewModel model = mModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.toggleAvailable(jp.co.telvitia.hiraku.contents.SettingCode.Ak3);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.ContentsSettingsViewModel model = mModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.toggleAvailable(jp.co.telvitia.hiraku.contents.SettingCode.An2);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.ContentsSettingsViewModel model = mModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    // Number 10 belongs to ak2Mode, whose checked value is read from Ah2, so both
                    // sides use the same code.
                    model.toggleAvailable(jp.co.telvitia.hiraku.contents.SettingCode.Ah2);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.ContentsSettingsViewModel model = mModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.toggleAvailable(jp.co.telvitia.hiraku.contents.SettingCode.An1);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.menu.vm.ContentsSettingsViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    // Number 9 belongs to ak2Switch and toggles Ak2, the code it displays.
                    model.toggleAvailable(jp.co.telvitia.hiraku.contents.SettingCode.Ak2);
                }
                break;
            }
            case 18: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.menu.vm.ContentsSettingsViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    // Number 18 is the last switch slot and toggles Sm, the code switch 18 shows.
                    model.toggleAvailable(jp.co.telvitia.hiraku.contents.SettingCode.Sm);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.ContentsSettingsViewModel model = mModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.toggleAvailable(jp.co.telvitia.hiraku.contents.SettingCode.An6);
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.menu.vm.ContentsSettingsViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.toggleAvailable(jp.co.telvitia.hiraku.contents.SettingCode.Ak6);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.ContentsSettingsViewModel model = mModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.toggleAvailable(jp.co.telvitia.hiraku.contents.SettingCode.An5);
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.ContentsSettingsViewModel model = mModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.toggleAvailable(jp.co.telvitia.hiraku.contents.SettingCode.Ak5);
                }
                break;
            }
            case 17: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.ContentsSettingsViewModel model = mModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.toggleAvailable(jp.co.telvitia.hiraku.contents.SettingCode.Ot);
                }
                break;
            }
            case 16: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.ContentsSettingsViewModel model = mModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.toggleAvailable(jp.co.telvitia.hiraku.contents.SettingCode.Bu);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.menu.vm.ContentsSettingsViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    // Number 8 toggles Ak1, matching the switch in slot 8.
                    model.toggleAvailable(jp.co.telvitia.hiraku.contents.SettingCode.Ak1);
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.ContentsSettingsViewModel model = mModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.toggleAvailable(jp.co.telvitia.hiraku.contents.SettingCode.Ak4);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.menu.vm.ContentsSettingsViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.toggleAvailable(jp.co.telvitia.hiraku.contents.SettingCode.An4);
                }
                break;
            }
            case 15: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.ContentsSettingsViewModel model = mModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.toggleAvailable(jp.co.telvitia.hiraku.contents.SettingCode.Go);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.ContentsSettingsViewModel model = mModel;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    // Adding a switch needs a new listener number, a matching case here, a checked
                    // line and a visibility line in the 0x6 block, and a setOnClickListener line
                    // in the 0x4 block.
                    model.toggleAvailable(jp.co.telvitia.hiraku.contents.SettingCode.An7);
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
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
