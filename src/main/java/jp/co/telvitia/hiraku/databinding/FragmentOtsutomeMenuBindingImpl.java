/*
 * Connects the views of a menu layout to an OtsutomeViewModel and an OtsutomeState. The public
 * constructor finds the layout's views and puts them in a fixed-slot array, hands them to the base
 * binding, and creates eleven click listeners. Each listener carries a numeric id and calls back
 * into _internalCallbackOnClick, which routes the click to a model method. setModel and setState
 * store the value, set a dirty bit and request a rebind. executeBindings then consumes those bits
 * to push state values into the views and into the included header binding. mDirtyFlags is the
 * shared state between the setters and the binding pass, and every access to it synchronizes on
 * this.
 */
package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.generated.callback.OnClickListener;
import jp.co.telvitia.tool.common.ViewBindingAdapter;

/**
 * Implementing OnClickListener.Listener lets every button listener share one dispatch method. A
 * click arrives as a call to _internalCallbackOnClick with the id given when the listener was
 * built.
 */
public class FragmentOtsutomeMenuBindingImpl extends FragmentOtsutomeMenuBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The binding array has 25 slots, numbered 0 to 24. The header layout is included inside
        // slot 0, the root ConstraintLayout, and its binding object is stored in slot 13.
        sIncludes = new IncludedLayouts(25);
        sIncludes.setIncludes(0, 
            new String[] {"include_menu_header"},
            new int[] {13},
            new int[] {R.layout.include_menu_header});
        // Views that have ids but no binding expressions get fixed slots from 14 to 24.
        // mapBindings uses this map to place them in the array, and the private constructor reads
        // them back by those indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wrapper, 14);
        sViewsWithIds.put(R.id.horizontalBarrier, 15);
        sViewsWithIds.put(R.id.verticalFlow1, 16);
        sViewsWithIds.put(R.id.verticalBarrier, 17);
        sViewsWithIds.put(R.id.verticalFlow2, 18);
        sViewsWithIds.put(R.id.bottomAnchor, 19);
        sViewsWithIds.put(R.id.verticalGuideline, 20);
        sViewsWithIds.put(R.id.horizontalGuideline, 21);
        sViewsWithIds.put(R.id.mainArea, 22);
        sViewsWithIds.put(R.id.otsutomeTitle, 23);
        sViewsWithIds.put(R.id.speedButtons, 24);
    }
    // views
    @NonNull
    private final IncludeMenuHeaderBinding mboundView0;
    /**
     * The root ConstraintLayout from slot 0. Its tag is cleared in the constructor, like the other
     * bound views.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback79;
    @Nullable
    private final android.view.View.OnClickListener mCallback87;
    @Nullable
    private final android.view.View.OnClickListener mCallback86;
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    @Nullable
    private final android.view.View.OnClickListener mCallback88;
    @Nullable
    private final android.view.View.OnClickListener mCallback83;
    @Nullable
    private final android.view.View.OnClickListener mCallback84;
    @Nullable
    private final android.view.View.OnClickListener mCallback80;
    @Nullable
    private final android.view.View.OnClickListener mCallback78;
    @Nullable
    private final android.view.View.OnClickListener mCallback85;
    @Nullable
    private final android.view.View.OnClickListener mCallback81;

    public FragmentOtsutomeMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves all 25 slots from the inflated root before the private constructor runs. The
        // constructor then only casts entries of the finished array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentOtsutomeMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is taken from a fixed slot, and its position must match the parameter
        // order of the base class. The third argument, 0, means no observable fields are
        // registered. For that reason onFieldChange never has anything to react to.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[19]
            , (android.widget.Button) bindings[12]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (android.widget.Button) bindings[11]
            , null
            , (android.view.View) bindings[22]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , null
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[24]
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[16]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (android.view.View) bindings[14]
            );
        // Data binding marks views that carry expressions with tags so that mapBindings can find
        // them. These calls clear those marker tags once the views have been collected.
        this.daily.setTag(null);
        this.individual.setTag(null);
        // The header binding from slot 13 is registered as a contained binding. Its rebind
        // requests then go through this binding, and this class drives its execution.
        this.mboundView0 = (jp.co.telvitia.hiraku.databinding.IncludeMenuHeaderBinding) bindings[13];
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
        // Links the root view to this binding, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback79 = new OnClickListener(this, 2);
        mCallback87 = new OnClickListener(this, 10);
        mCallback86 = new OnClickListener(this, 9);
        mCallback82 = new OnClickListener(this, 5);
        mCallback88 = new OnClickListener(this, 11);
        mCallback83 = new OnClickListener(this, 6);
        mCallback84 = new OnClickListener(this, 7);
        mCallback80 = new OnClickListener(this, 3);
        mCallback78 = new OnClickListener(this, 1);
        mCallback85 = new OnClickListener(this, 8);
        mCallback81 = new OnClickListener(this, 4);
        // The field initializer sets mDirtyFlags to all ones. This call replaces that with only
        // the invalidateAll bit and schedules the first binding pass, which sets the listeners and
        // the initial view values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside both masks that executeBindings tests. 0x4 & 0x6 and 0x4 &
                // 0x5 are both nonzero, so a full invalidation runs every block, including the
                // one-time listener setup.
                mDirtyFlags = 0x4L;
        }
        // The header holds its own dirty state, so it must be invalidated separately to refresh
        // together with this binding.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this binding has dirty bits or the included header still has
            // its own.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 and 16 are the binding variable ids for model and state. Any other id returns false,
        // which tells the caller that this layout does not declare that variable.
        if (9 == variableId) {
            setModel((jp.co.telvitia.hiraku.menu.vm.OtsutomeViewModel) variable);
        }
        else if (16 == variableId) {
            setState((jp.co.telvitia.hiraku.menu.state.OtsutomeState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable jp.co.telvitia.hiraku.menu.vm.OtsutomeViewModel Model) {
        // The field is assigned before the dirty bit is set, so the pass that the bit triggers
        // reads the new model. notifyPropertyChanged(9) informs observers of this binding about
        // the change.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable jp.co.telvitia.hiraku.menu.state.OtsutomeState State) {
        // Same sequence as setModel, using bit 0x2 and variable id 16.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered zero observable fields, so no field change can require a
        // rebind and the result is always false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared while holding the lock. A setter that runs during the rest
        // of the pass sets fresh bits and requests another rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model and state are read into locals once, so every view in this pass sees the same
        // pair even if a setter runs concurrently.
        jp.co.telvitia.hiraku.menu.vm.OtsutomeViewModel model = mModel;
        boolean okotaeEnabled = false;
        boolean speed4Enabled = false;
        boolean readingNo = false;
        boolean ondokusanEnabled = false;
        jp.co.telvitia.hiraku.menu.state.SpeedEntry speed3Entry = null;
        java.lang.String speed1EntryName = null;
        boolean speed2Enabled = false;
        jp.co.telvitia.hiraku.menu.state.OtsutomeState state = mState;
        boolean readingYes = false;
        jp.co.telvitia.hiraku.menu.state.SpeedEntry speed4Entry = null;
        boolean readingEnabled = false;
        jp.co.telvitia.hiraku.menu.state.SpeedEntry speed1Entry = null;
        java.lang.String speed3EntryName = null;
        jp.co.telvitia.hiraku.menu.state.SpeedEntry speed2Entry = null;
        java.lang.String speed4EntryName = null;
        boolean seisokuEnabled = false;
        java.lang.String speed2EntryName = null;
        boolean speed1Enabled = false;
        boolean dailyEnabled = false;
        boolean speed3Enabled = false;

        // Mask 0x6 covers a state change or a full invalidation. If state is null, every flag
        // stays false and every name stays null. The state-driven views are then passed false and
        // their texts set to null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (state != null) {
                    // read state.speed4Enabled
                    speed4Enabled = state.getSpeed4Enabled();
                    // read state.speed3Enabled
                    speed3Enabled = state.getSpeed3Enabled();
                    // read state.readingYes
                    readingYes = state.getReadingYes();
                    // read state.dailyEnabled
                    dailyEnabled = state.getDailyEnabled();
                    // read state.ondokusanEnabled
                    ondokusanEnabled = state.getOndokusanEnabled();
                    // read state.speed3Entry
                    speed3Entry = state.getSpeed3Entry();
                    // read state.readingEnabled
                    readingEnabled = state.getReadingEnabled();
                    // read state.seisokuEnabled
                    seisokuEnabled = state.getSeisokuEnabled();
                    // read state.speed1Entry
                    speed1Entry = state.getSpeed1Entry();
                    // read state.speed2Enabled
                    speed2Enabled = state.getSpeed2Enabled();
                    // read state.speed2Entry
                    speed2Entry = state.getSpeed2Entry();
                    // read state.speed4Entry
                    speed4Entry = state.getSpeed4Entry();
                    // read state.speed1Enabled
                    speed1Enabled = state.getSpeed1Enabled();
                    // read state.okotaeEnabled
                    okotaeEnabled = state.getOkotaeEnabled();
                }
            // readingNo is always the complement of readingYes, so exactly one of the two radio
            // buttons is marked checked. If state is null, readingYes is false and readingNo
            // becomes true, while readingEnabled stays false for both buttons.
            if((dirtyFlags & 0x6L) != 0) {
                // read !state.readingYes
                readingNo = !readingYes;
            }
                // A speed button's label comes from its entry's name. When an entry is null, the
                // name stays null and that button's text is set to null.
                if (speed3Entry != null) {
                    // read state.speed3Entry.name
                    speed3EntryName = speed3Entry.getName();
                }
                if (speed1Entry != null) {
                    // read state.speed1Entry.name
                    speed1EntryName = speed1Entry.getName();
                }
                if (speed2Entry != null) {
                    // read state.speed2Entry.name
                    speed2EntryName = speed2Entry.getName();
                }
                if (speed4Entry != null) {
                    // read state.speed4Entry.name
                    speed4EntryName = speed4Entry.getName();
                }
        }
        // The listener objects are final and never change, so they are assigned only on a full
        // invalidation. Calls to setModel or setState alone skip this block.
        if ((dirtyFlags & 0x4L) != 0) {

            this.daily.setOnClickListener(mCallback88);
            this.individual.setOnClickListener(mCallback87);
            this.okotae.setOnClickListener(mCallback85);
            this.ondokusan.setOnClickListener(mCallback86);
            this.readingNo.setOnClickListener(mCallback83);
            this.readingYes.setOnClickListener(mCallback82);
            this.seisokuJoukun.setOnClickListener(mCallback84);
            this.speed1.setOnClickListener(mCallback78);
            this.speed2.setOnClickListener(mCallback79);
            this.speed3.setOnClickListener(mCallback80);
            this.speed4.setOnClickListener(mCallback81);
        }
        // Each enabled flag is passed to setVisibleOrGone for its view. The header receives the
        // same state snapshot in this pass.
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingAdapter.setVisibleOrGone(this.daily, dailyEnabled);
            this.mboundView0.setState(state);
            ViewBindingAdapter.setVisibleOrGone(this.okotae, okotaeEnabled);
            ViewBindingAdapter.setVisibleOrGone(this.ondokusan, ondokusanEnabled);
            ViewBindingAdapter.setVisibleOrGone(this.readingLabel, readingEnabled);
            // CompoundButtonBindingAdapter.setChecked calls setChecked only when the value differs
            // from the current one. An unchanged state does not re-fire checked-change handling.
            CompoundButtonBindingAdapter.setChecked(this.readingNo, readingNo);
            ViewBindingAdapter.setVisibleOrGone(this.readingNo, readingEnabled);
            CompoundButtonBindingAdapter.setChecked(this.readingYes, readingYes);
            ViewBindingAdapter.setVisibleOrGone(this.readingYes, readingEnabled);
            ViewBindingAdapter.setVisibleOrGone(this.seisokuJoukun, seisokuEnabled);
            // TextViewBindingAdapter.setText leaves the view alone when the new text matches the
            // current one, so rebinding an unchanged state does not reset the label.
            TextViewBindingAdapter.setText(this.speed1, speed1EntryName);
            ViewBindingAdapter.setVisibleOrGone(this.speed1, speed1Enabled);
            TextViewBindingAdapter.setText(this.speed2, speed2EntryName);
            ViewBindingAdapter.setVisibleOrGone(this.speed2, speed2Enabled);
            TextViewBindingAdapter.setText(this.speed3, speed3EntryName);
            ViewBindingAdapter.setVisibleOrGone(this.speed3, speed3Enabled);
            TextViewBindingAdapter.setText(this.speed4, speed4EntryName);
            ViewBindingAdapter.setVisibleOrGone(this.speed4, speed4Enabled);
        }
        // Mask 0x5 covers a model change or a full invalidation. A state-only change (0x2) leaves
        // the header's model as it was.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView0.setModel(model);
        }
        // Runs the header's own pending bindings right after it has received the new model and
        // state, so the header updates in this same pass.
        executeBindingsOn(mboundView0);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the listeners set in executeBindings. Ids 1 to 4 are the speed buttons,
        // 5 and 6 are readingYes and readingNo, 7 is seisokuJoukun, 8 is okotae, 9 is ondokusan,
        // 10 is individual and 11 is daily.
        switch(sourceId) {
            // speed1 click: openPlaylist is called only when the model, the state and the state's
            // speed1 entry are all non-null. Otherwise the click does nothing. The entry's code is
            // passed, not the name shown on the button.
            case 1: {
                // localize variables for thread safety
                jp.co.telvitia.hiraku.menu.vm.OtsutomeViewModel model = mModel;
                jp.co.telvitia.hiraku.menu.state.OtsutomeState state = mState;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model != null && state != null
                boolean modelJavaLangObjectNullStateJavaLangObjectNull = false;
                jp.co.telvitia.hiraku.menu.state.SpeedEntry speed1Entry = null;
                // state != null
                boolean stateJavaLangObjectNull = false;
                // state.speed1Entry != null
                boolean stateSpeed1EntryJavaLangObjectNull = false;


                // Reading mModel and mState into locals first means a concurrent setter cannot
                // turn a value null between the check and the call.
                modelJavaLangObjectNull = (model) != (null);
                modelJavaLangObjectNullStateJavaLangObjectNull = (modelJavaLangObjectNull) && ((state) != (null));
                if (modelJavaLangObjectNullStateJavaLangObjectNull) {


                    stateJavaLangObjectNull = (state) != (null);
                    if (stateJavaLangObjectNull) {
                        speed1Entry = state.getSpeed1Entry();
                        stateSpeed1EntryJavaLangObjectNull = (speed1Entry) != (null);
                        if (stateSpeed1EntryJavaLangObjectNull) {
                            model.openPlaylist(speed1Entry.getCode());
                        }
                    }
                }
                break;
            }
            // individual click: needs only a non-null model, then calls openIndividual.
            case 10: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                jp.co.telvitia.hiraku.menu.vm.OtsutomeViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.openIndividual();
                }
                break;
            }
            // daily click: calls openDaily when a model is set.
            case 11: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                jp.co.telvitia.hiraku.menu.vm.OtsutomeViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.openDaily();
                }
                break;
            }
            // speed2 click: same path as speed1. The entry is read from mState at click time,
            // which setState updates at once. After a new state is set but before the rebind runs,
            // a click opens the new entry while the label still shows the old name.
            case 2: {
                // localize variables for thread safety
                jp.co.telvitia.hiraku.menu.vm.OtsutomeViewModel model = mModel;
                jp.co.telvitia.hiraku.menu.state.OtsutomeState state = mState;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model != null && state != null
                boolean modelJavaLangObjectNullStateJavaLangObjectNull = false;
                jp.co.telvitia.hiraku.menu.state.SpeedEntry speed2Entry = null;
                // state != null
                boolean stateJavaLangObjectNull = false;
                // state.speed2Entry != null
                boolean stateSpeed2EntryJavaLangObjectNull = false;


                modelJavaLangObjectNull = (model) != (null);
                modelJavaLangObjectNullStateJavaLangObjectNull = (modelJavaLangObjectNull) && ((state) != (null));
                if (modelJavaLangObjectNullStateJavaLangObjectNull) {


                    stateJavaLangObjectNull = (state) != (null);
                    if (stateJavaLangObjectNull) {
                        speed2Entry = state.getSpeed2Entry();
                        stateSpeed2EntryJavaLangObjectNull = (speed2Entry) != (null);
                        if (stateSpeed2EntryJavaLangObjectNull) {
                            model.openPlaylist(speed2Entry.getCode());
                        }
                    }
                }
                break;
            }
            // speed3 click: opens the playlist for the code of speed3Entry under the same three
            // null checks.
            case 3: {
                // localize variables for thread safety
                jp.co.telvitia.hiraku.menu.vm.OtsutomeViewModel model = mModel;
                jp.co.telvitia.hiraku.menu.state.OtsutomeState state = mState;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model != null && state != null
                boolean modelJavaLangObjectNullStateJavaLangObjectNull = false;
                jp.co.telvitia.hiraku.menu.state.SpeedEntry speed3Entry = null;
                // state != null
                boolean stateJavaLangObjectNull = false;
                // state.speed3Entry != null
                boolean stateSpeed3EntryJavaLangObjectNull = false;


                modelJavaLangObjectNull = (model) != (null);
                modelJavaLangObjectNullStateJavaLangObjectNull = (modelJavaLangObjectNull) && ((state) != (null));
                if (modelJavaLangObjectNullStateJavaLangObjectNull) {


                    stateJavaLangObjectNull = (state) != (null);
                    if (stateJavaLangObjectNull) {
                        speed3Entry = state.getSpeed3Entry();
                        stateSpeed3EntryJavaLangObjectNull = (speed3Entry) != (null);
                        if (stateSpeed3EntryJavaLangObjectNull) {
                            model.openPlaylist(speed3Entry.getCode());
                        }
                    }
                }
                break;
            }
            // speed4 click: opens the playlist for the code of speed4Entry under the same three
            // null checks.
            case 4: {
                // localize variables for thread safety
                jp.co.telvitia.hiraku.menu.vm.OtsutomeViewModel model = mModel;
                jp.co.telvitia.hiraku.menu.state.OtsutomeState state = mState;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model != null && state != null
                boolean modelJavaLangObjectNullStateJavaLangObjectNull = false;
                jp.co.telvitia.hiraku.menu.state.SpeedEntry speed4Entry = null;
                // state != null
                boolean stateJavaLangObjectNull = false;
                // state.speed4Entry != null
                boolean stateSpeed4EntryJavaLangObjectNull = false;


                modelJavaLangObjectNull = (model) != (null);
                modelJavaLangObjectNullStateJavaLangObjectNull = (modelJavaLangObjectNull) && ((state) != (null));
                if (modelJavaLangObjectNullStateJavaLangObjectNull) {


                    stateJavaLangObjectNull = (state) != (null);
                    if (stateJavaLangObjectNull) {
                        speed4Entry = state.getSpeed4Entry();
                        stateSpeed4EntryJavaLangObjectNull = (speed4Entry) != (null);
                        if (stateSpeed4EntryJavaLangObjectNull) {
                            model.openPlaylist(speed4Entry.getCode());
                        }
                    }
                }
                break;
            }
            // readingYes click: tells the model true. The radio buttons' checked state is changed
            // again only by the next state bind, through readingYes and its complement.
            case 5: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                jp.co.telvitia.hiraku.menu.vm.OtsutomeViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.selectReading(true);
                }
                break;
            }
            // readingNo click: tells the model false for the reading choice.
            case 6: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                jp.co.telvitia.hiraku.menu.vm.OtsutomeViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.selectReading(false);
                }
                break;
            }
            // seisokuJoukun click: calls openSeisoku when a model is set.
            case 7: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                jp.co.telvitia.hiraku.menu.vm.OtsutomeViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.openSeisoku();
                }
                break;
            }
            // okotae click: calls openOkotae when a model is set.
            case 8: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                jp.co.telvitia.hiraku.menu.vm.OtsutomeViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.openOkotae();
                }
                break;
            }
            // ondokusan click: calls openOndokusan when a model is set. An id outside 1 to 11
            // matches no case and is ignored.
            case 9: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                jp.co.telvitia.hiraku.menu.vm.OtsutomeViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.openOndokusan();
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
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
