/*
 * Binds the landscape otsutome menu layout to an OtsutomeViewModel and an OtsutomeState. The state
 * sets the visibility, checked state and labels of the menu buttons. Clicks on eleven buttons pass
 * through numbered OnClickListener objects into _internalCallbackOnClick, which calls methods on
 * the view model. setModel and setState each record a dirty bit and request a rebind.
 * executeBindings then takes and clears the bits under the object lock and applies only the groups
 * whose bits are set, and it also forwards state and model to the included header binding and runs
 * that binding's pending work in the same pass.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.generated.callback.OnClickListener;
import jp.co.telvitia.hiraku.menu.state.OtsutomeState;
import jp.co.telvitia.hiraku.menu.vm.OtsutomeViewModel;

public class FragmentOtsutomeMenuBindingLandImpl extends FragmentOtsutomeMenuBinding implements jp.co.telvitia.hiraku.generated.callback.OnClickListener.Listener {

    /**
     * Sized 23 to match the count given to mapBindings; slot 0 (the root) holds the
     * include_menu_header layout, and its binding lands at index 13 of the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"include_menu_header"},
            new int[] {13},
            new int[] {jp.co.telvitia.hiraku.R.layout.include_menu_header});
        // Views that have an id but no binding expressions get fixed indexes 14 to 22, so
        // mapBindings can find them and the constructor can pass them to the superclass by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.wrapper, 14);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.leftHorizontalBarrier, 15);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.rightHorizontalBarrier, 16);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.bottomAnchor, 17);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.verticalGuideline, 18);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.horizontalGuideline, 19);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.mainArea, 20);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.otsutomeTitle, 21);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.speedButtons, 22);
    }
    // views
    @androidx.annotation.NonNull
    private final jp.co.telvitia.hiraku.databinding.IncludeMenuHeaderBinding mboundView0;
    /**
     * Root ConstraintLayout taken from bindings[0]; mboundView0 just above holds the header
     * binding, which executeBindings feeds with the same state and model.
     */
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    // listeners
    private final android.view.View.OnClickListener mCallback217;
    /**
     * Each listener wraps this binding with a source id from 1 to 11, and the number in the field
     * name does not match that id: mCallback207 carries 1 (speed1) and mCallback217 carries 11
     * (daily).
     */
    private final android.view.View.OnClickListener mCallback213;
    private final android.view.View.OnClickListener mCallback209;
    private final android.view.View.OnClickListener mCallback214;
    private final android.view.View.OnClickListener mCallback210;
    private final android.view.View.OnClickListener mCallback215;
    private final android.view.View.OnClickListener mCallback211;
    private final android.view.View.OnClickListener mCallback207;
    private final android.view.View.OnClickListener mCallback216;
    private final android.view.View.OnClickListener mCallback212;
    private final android.view.View.OnClickListener mCallback208;

    /**
     * mapBindings walks the root view tree into a 23-element array using sIncludes and
     * sViewsWithIds, and the private constructor then casts each entry by its index.
     */
    public FragmentOtsutomeMenuBindingLandImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentOtsutomeMenuBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because this binding watches no observable fields; the four null
        // arguments are view parameters that have no entry in this layout's bindings array.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[17]
            , (android.widget.Button) bindings[12]
            , null, (androidx.constraintlayout.widget.Guideline) bindings[19], (android.widget.Button) bindings[11]
            , (androidx.constraintlayout.widget.Barrier) bindings[15], (android.view.View) bindings[20], (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10], (android.widget.TextView) bindings[21], (android.widget.TextView) bindings[5]
            , (android.widget.RadioButton) bindings[7], (android.widget.RadioButton) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[16], (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[1], (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3], (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[22]
            , null, null, null, (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (android.view.View) bindings[14]);
        // Tags are cleared on every view that carries bindings, because the layout-time tags only
        // served to let mapBindings locate those views.
        this.daily.setTag(null);
        this.individual.setTag(null);
        this.mboundView0 = (jp.co.telvitia.hiraku.databinding.IncludeMenuHeaderBinding) bindings[13];
        // Registers the header binding as a child of this binding, so the child follows this
        // binding's lifecycle handling.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.okotae.setTag(null);
        this.ondokusan.setTag(null);
        this.readingLabel.setTag(null);
        this.readingNo.setTag(null);
        this.readingYes.setTag(null);
        this.seisokuJoukun.setTag(null);
        this.speed1.setTag(null);
        this.speed2.setTag(null);
        this.speed3.setTag(null);
        this.speed4.setTag(null);
        // Stores this binding on the root view, so a later lookup from the root view returns this
        // object.
        setRootTag(root);
        // listeners
        mCallback217 = new OnClickListener(this, 11);
        mCallback213 = new OnClickListener(this, 7);
        mCallback209 = new OnClickListener(this, 3);
        mCallback214 = new OnClickListener(this, 8);
        mCallback210 = new OnClickListener(this, 4);
        mCallback215 = new OnClickListener(this, 9);
        mCallback211 = new OnClickListener(this, 5);
        mCallback207 = new OnClickListener(this, 1);
        mCallback216 = new OnClickListener(this, 10);
        mCallback212 = new OnClickListener(this, 6);
        mCallback208 = new OnClickListener(this, 2);
        // Called last so that the first pass attaches the click listeners and applies every
        // state-driven property once all the fields above are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x4, the one-time setup bit; executeBindings tests the
                // masks 0x6 and 0x5, which both contain 0x4, so this single bit also refreshes the
                // state and model groups (0x4 & 0x6 = 0x4, which is non-zero).
                mDirtyFlags = 0x4L;
        }
        // The header binding is invalidated as well, and hasPendingBindings below also reports its
        // pending work.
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
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@androidx.annotation.Nullable OtsutomeViewModel Model) {
        // The field is written before the dirty bit is set, so the rebind this requests reads the
        // new model; 9 is the property id that the purchase dialog binding's setVariable also maps
        // to the model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setState(@androidx.annotation.Nullable OtsutomeState State) {
        // Bit 0x2 falls within the 0x6 mask, so a new state refreshes every visibility, label and
        // checked value and re-sends the state to the header.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Always returns false, so generic variable setting by id has no effect on this layout;
     * callers must use setModel and setState directly.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    
    /**
     * Dispatches on the listener's source id. Ids 1 to 4 open a playlist using the code of the
     * matching speed entry, 5 and 6 select reading yes or no, and 7 to 11 open the remaining
     * screens. Each case copies mModel and mState into locals first, so a setter running at the
     * same moment cannot swap them partway through. A null model makes every case do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // state.speed1Entry
                jp.co.telvitia.hiraku.menu.state.SpeedEntry stateSpeed1Entry = null;
                // model
                jp.co.telvitia.hiraku.menu.vm.OtsutomeViewModel model = mModel;
                // state
                jp.co.telvitia.hiraku.menu.state.OtsutomeState state = mState;

                // The speed cases also need a non-null state and entry: for example, a tap on
                // speed1 while speed1Entry is null calls nothing.
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    if (state != null) {
                        // read state.speed1Entry
                        stateSpeed1Entry = state.getSpeed1Entry();

                        if (stateSpeed1Entry != null) {
                            // read state.speed1Entry.code
                            java.lang.String stateSpeed1EntryCode = stateSpeed1Entry.getCode();


                            model.openPlaylist(stateSpeed1EntryCode);
                        }
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // state.speed2Entry
                jp.co.telvitia.hiraku.menu.state.SpeedEntry stateSpeed2Entry = null;
                // model
                jp.co.telvitia.hiraku.menu.vm.OtsutomeViewModel model = mModel;
                // state
                jp.co.telvitia.hiraku.menu.state.OtsutomeState state = mState;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    if (state != null) {
                        // read state.speed2Entry
                        stateSpeed2Entry = state.getSpeed2Entry();

                        if (stateSpeed2Entry != null) {
                            // read state.speed2Entry.code
                            java.lang.String stateSpeed2EntryCode = stateSpeed2Entry.getCode();


                            model.openPlaylist(stateSpeed2EntryCode);
                        }
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // state
                jp.co.telvitia.hiraku.menu.state.OtsutomeState state = mState;
                // state.speed3Entry
                jp.co.telvitia.hiraku.menu.state.SpeedEntry stateSpeed3Entry = null;
                // model
                jp.co.telvitia.hiraku.menu.vm.OtsutomeViewModel model = mModel;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    if (state != null) {
                        // read state.speed3Entry
                        stateSpeed3Entry = state.getSpeed3Entry();

                        if (stateSpeed3Entry != null) {
                            // read state.speed3Entry.code
                            java.lang.String stateSpeed3EntryCode = stateSpeed3Entry.getCode();


                            model.openPlaylist(stateSpeed3EntryCode);
                        }
                    }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // state
                jp.co.telvitia.hiraku.menu.state.OtsutomeState state = mState;
                // state.speed4Entry
                jp.co.telvitia.hiraku.menu.state.SpeedEntry stateSpeed4Entry = null;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.OtsutomeViewModel model = mModel;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    if (state != null) {
                        // read state.speed4Entry
                        stateSpeed4Entry = state.getSpeed4Entry();

                        if (stateSpeed4Entry != null) {
                            // read state.speed4Entry.code
                            java.lang.String stateSpeed4EntryCode = stateSpeed4Entry.getCode();


                            model.openPlaylist(stateSpeed4EntryCode);
                        }
                    }
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.menu.vm.OtsutomeViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    // The readingYes button passes true, and the readingNo button (case 6) passes
                    // false.
                    model.selectReading(true);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.OtsutomeViewModel model = mModel;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.selectReading(false);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.OtsutomeViewModel model = mModel;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.openSeisoku();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.OtsutomeViewModel model = mModel;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.openOkotae();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.OtsutomeViewModel model = mModel;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.openOndokusan();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.OtsutomeViewModel model = mModel;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.openIndividual();
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.OtsutomeViewModel model = mModel;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.openDaily();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the bits under the lock means a setter that runs during this pass
        // sets fresh bits for the next pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // state
        jp.co.telvitia.hiraku.menu.state.OtsutomeState state = mState;
        // state.speed1Enabled
        boolean stateSpeed1Enabled = false;
        // model
        jp.co.telvitia.hiraku.menu.vm.OtsutomeViewModel model = mModel;
        // state.speed3Enabled
        boolean stateSpeed3Enabled = false;
        // state.speed4Entry
        jp.co.telvitia.hiraku.menu.state.SpeedEntry stateSpeed4Entry = null;
        // state.dailyEnabled
        boolean stateDailyEnabled = false;
        // state.okotaeEnabled
        boolean stateOkotaeEnabled = false;
        // state.speed2Entry.name
        java.lang.String stateSpeed2EntryName = null;
        // state.speed1Entry.name
        java.lang.String stateSpeed1EntryName = null;
        // state.speed3Entry.name
        java.lang.String stateSpeed3EntryName = null;
        // state.speed3Entry
        jp.co.telvitia.hiraku.menu.state.SpeedEntry stateSpeed3Entry = null;
        // state.readingEnabled
        boolean stateReadingEnabled = false;
        // state.speed4Enabled
        boolean stateSpeed4Enabled = false;
        // state.readingYes
        boolean stateReadingYes = false;
        // state.speed4Entry.name
        java.lang.String stateSpeed4EntryName = null;
        // state.seisokuEnabled
        boolean stateSeisokuEnabled = false;
        // !state.readingYes
        boolean statePositiveReading = false;
        // state.speed1Entry
        jp.co.telvitia.hiraku.menu.state.SpeedEntry stateSpeed1Entry = null;
        // state.speed2Enabled
        boolean stateSpeed2Enabled = false;
        // state.ondokusanEnabled
        boolean stateOndokusanEnabled = false;
        // state.speed2Entry
        jp.co.telvitia.hiraku.menu.state.SpeedEntry stateSpeed2Entry = null;

        // Mask 0x6 is the state bit or the setup bit. With a null state every local keeps its
        // default of false or null, so all gated buttons are hidden, readingYes is unchecked and
        // readingNo is checked, because !false is true.
        if ((dirtyFlags & 0x6L) != 0) {



                if (state != null) {
                    // read state.speed4Enabled
                    stateSpeed4Enabled = state.getSpeed4Enabled();
                    // read state.speed3Enabled
                    stateSpeed3Enabled = state.getSpeed3Enabled();
                    // read state.readingYes
                    stateReadingYes = state.getReadingYes();
                    // read state.dailyEnabled
                    stateDailyEnabled = state.getDailyEnabled();
                    // read state.ondokusanEnabled
                    stateOndokusanEnabled = state.getOndokusanEnabled();
                    // read state.speed3Entry
                    stateSpeed3Entry = state.getSpeed3Entry();
                    // read state.readingEnabled
                    stateReadingEnabled = state.getReadingEnabled();
                    // read state.seisokuEnabled
                    stateSeisokuEnabled = state.getSeisokuEnabled();
                    // read state.speed1Entry
                    stateSpeed1Entry = state.getSpeed1Entry();
                    // read state.speed2Enabled
                    stateSpeed2Enabled = state.getSpeed2Enabled();
                    // read state.speed2Entry
                    stateSpeed2Entry = state.getSpeed2Entry();
                    // read state.speed4Entry
                    stateSpeed4Entry = state.getSpeed4Entry();
                    // read state.speed1Enabled
                    stateSpeed1Enabled = state.getSpeed1Enabled();
                    // read state.okotaeEnabled
                    stateOkotaeEnabled = state.getOkotaeEnabled();
                }


                // read !state.readingYes
                statePositiveReading = !stateReadingYes;
                // A name is read only when its entry is non-null; a null entry leaves the name
                // null, and that null is what gets passed to setText for that speed button.
                if (stateSpeed3Entry != null) {
                    // read state.speed3Entry.name
                    stateSpeed3EntryName = stateSpeed3Entry.getName();
                }
                if (stateSpeed1Entry != null) {
                    // read state.speed1Entry.name
                    stateSpeed1EntryName = stateSpeed1Entry.getName();
                }
                if (stateSpeed2Entry != null) {
                    // read state.speed2Entry.name
                    stateSpeed2EntryName = stateSpeed2Entry.getName();
                }
                if (stateSpeed4Entry != null) {
                    // read state.speed4Entry.name
                    stateSpeed4EntryName = stateSpeed4Entry.getName();
                }
        }
        // Listeners are attached only on the setup pass; they are fixed objects that read mModel
        // and mState at click time, so a new model or state needs no re-attachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.daily.setOnClickListener(mCallback217);
            this.individual.setOnClickListener(mCallback216);
            this.okotae.setOnClickListener(mCallback214);
            this.ondokusan.setOnClickListener(mCallback215);
            this.readingNo.setOnClickListener(mCallback212);
            this.readingYes.setOnClickListener(mCallback211);
            this.seisokuJoukun.setOnClickListener(mCallback213);
            this.speed1.setOnClickListener(mCallback207);
            this.speed2.setOnClickListener(mCallback208);
            this.speed3.setOnClickListener(mCallback209);
            this.speed4.setOnClickListener(mCallback210);
        }
        // The header receives the same state here, in the same block as the menu buttons, so both
        // are updated on the same condition.
        if ((dirtyFlags & 0x6L) != 0) {

            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.daily, stateDailyEnabled);
            this.mboundView0.setState(state);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.okotae, stateOkotaeEnabled);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.ondokusan, stateOndokusanEnabled);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.readingLabel, stateReadingEnabled);
            // readingNo is always checked as the inverse of readingYes, so the two radio buttons
            // never show the same checked value after a pass.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.readingNo, statePositiveReading);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.readingNo, stateReadingEnabled);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.readingYes, stateReadingYes);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.readingYes, stateReadingEnabled);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.seisokuJoukun, stateSeisokuEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speed1, stateSpeed1EntryName);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.speed1, stateSpeed1Enabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speed2, stateSpeed2EntryName);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.speed2, stateSpeed2Enabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speed3, stateSpeed3EntryName);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.speed3, stateSpeed3Enabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speed4, stateSpeed4EntryName);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.speed4, stateSpeed4Enabled);
        }
        // Mask 0x5 is the model bit or the setup bit, so a state change alone does not send the
        // model to the header again.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView0.setModel(model);
        }
        // Runs the header's pending bindings now, after the state and model have been set on it
        // above, so both layouts are updated in one pass.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): state
        flag 2 (0x4L): null
    flag mapping end*/
}
