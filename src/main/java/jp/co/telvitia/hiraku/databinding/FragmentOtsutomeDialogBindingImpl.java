/*
 * Binds a dialog layout to an OtsutomeState and an OtsutomeViewModel. executeBindings copies the
 * state's four speed entries and two reading flags into button labels and visible-or-gone
 * switches, and nine click listeners send taps back to the model. Each setter marks the changed
 * input as a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those
 * bits under the object lock and updates only the views that depend on them. Clicks arrive in
 * _internalCallbackOnClick with the source id their listener was built with, and they read mModel
 * and mState at tap time rather than at the last bind.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;

/**
 * Implementing the callback Listener lets every click listener built in the constructor call back
 * into _internalCallbackOnClick on this same object.
 */
public class FragmentOtsutomeDialogBindingImpl extends FragmentOtsutomeDialogBinding implements jp.co.telvitia.hiraku.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two views that have ids but no binding expressions are placed at slots 14 and 15 of the
     * bindings array. Every other slot is found through the view's layout tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialogBottom, 14);
        sViewsWithIds.put(R.id.closeButton, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The TextViews at slots 2, 4, 6 and 8 have no id. They are kept only so executeBindings can
     * show or hide each one together with its matching speed button.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Each listener gets a fixed source id in the constructor. The number in the field name is not
     * that id: mCallback326 carries id 1 and mCallback334 carries id 9.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback326;
    @Nullable
    private final android.view.View.OnClickListener mCallback332;
    @Nullable
    private final android.view.View.OnClickListener mCallback334;
    @Nullable
    private final android.view.View.OnClickListener mCallback330;
    @Nullable
    private final android.view.View.OnClickListener mCallback328;
    @Nullable
    private final android.view.View.OnClickListener mCallback327;
    @Nullable
    private final android.view.View.OnClickListener mCallback331;
    @Nullable
    private final android.view.View.OnClickListener mCallback333;
    @Nullable
    private final android.view.View.OnClickListener mCallback329;

    /**
     * mapBindings walks the root view and fills an array of 16 slots, indexed 0 to 15. The casts
     * in the private constructor rely on each slot holding the expected widget type.
     */
    public FragmentOtsutomeDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentOtsutomeDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero is the count of observed local fields. Because nothing is observed, onFieldChange
        // never has to react to anything.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            );
        // Clears the layout tag that mapBindings used to find this view, once the view has been
        // captured.
        this.ichiryuushou.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.okotae.setTag(null);
        this.otsutome1.setTag(null);
        this.otsutome2.setTag(null);
        this.otsutome3.setTag(null);
        this.otsutome4.setTag(null);
        this.seisokuJoukun.setTag(null);
        this.shinshuShuuka.setTag(null);
        this.shoushinge.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback326 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 1);
        mCallback332 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 7);
        mCallback334 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 9);
        mCallback330 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 5);
        mCallback328 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 3);
        mCallback327 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 2);
        mCallback331 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 6);
        mCallback333 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 8);
        mCallback329 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 4);
        // This call must come after the listeners are built, because the first full bind attaches
        // them to the buttons.
        invalidateAll();
    }

    /**
     * Replaces every bit with exactly 0x4, the full-bind bit, which also overwrites the all-ones
     * starting value of mDirtyFlags. Since 0x4 also satisfies the 0x6 test in executeBindings, one
     * pass rewrites all the views and attaches all the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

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
     * Sets bit 0x1 and reports property id 9, the same id setVariable accepts for the model.
     * executeBindings reads no view value from the model, so this only schedules a pass; clicks
     * pick up the new model when tapped.
     */
    @Override
    public void setModel(@Nullable jp.co.telvitia.hiraku.menu.vm.OtsutomeViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable jp.co.telvitia.hiraku.menu.state.OtsutomeState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and zeroes them as one locked step. A setter that runs during the pass
        // sets a fresh bit and asks for another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.telvitia.tool.common.Text stateSpeed3EntryLongName = null;
        jp.co.telvitia.tool.common.Text stateSpeed1EntryLongName = null;
        jp.co.telvitia.tool.common.Text stateSpeed2EntryLongName = null;
        jp.co.telvitia.tool.common.Text stateSpeed4EntryLongName = null;
        boolean stateSpeed2EnabledViewVISIBLEViewGONE = false;
        jp.co.telvitia.hiraku.menu.state.OtsutomeState State = mState;
        boolean stateSeisokuReadingEnabledViewVISIBLEViewGONE = false;
        boolean stateOkotaeReadingEnabledViewVISIBLEViewGONE = false;
        jp.co.telvitia.hiraku.menu.state.SpeedEntry stateSpeed3Entry = null;
        jp.co.telvitia.hiraku.menu.state.SpeedEntry stateSpeed1Entry = null;
        jp.co.telvitia.hiraku.menu.state.SpeedEntry stateSpeed2Entry = null;
        jp.co.telvitia.hiraku.menu.state.SpeedEntry stateSpeed4Entry = null;
        boolean stateSpeed4EnabledViewVISIBLEViewGONE = false;
        boolean stateSpeed3Enabled = false;
        boolean stateSpeed1Enabled = false;

        // 0x6 is the state bit plus the full-bind bit. After setModel alone the flags are 0x1, and
        // 0x1 & 0x6 = 0, so no view is touched.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null state every flag stays false and every label stays null. Then all
                // four speed buttons, their TextViews, okotae and seisokuJoukun are set gone.
                if (State != null) {
                    // read state.okotaeReadingEnabled
                    stateOkotaeReadingEnabledViewVISIBLEViewGONE = State.getOkotaeReadingEnabled();
                    // read state.speed3Entry
                    stateSpeed3Entry = State.getSpeed3Entry();
                    // read state.speed1Entry
                    stateSpeed1Entry = State.getSpeed1Entry();
                    // read state.speed2Enabled
                    stateSpeed2EnabledViewVISIBLEViewGONE = State.getSpeed2Enabled();
                    // read state.speed2Entry
                    stateSpeed2Entry = State.getSpeed2Entry();
                    // read state.speed4Entry
                    stateSpeed4Entry = State.getSpeed4Entry();
                    // read state.speed1Enabled
                    stateSpeed1Enabled = State.getSpeed1Enabled();
                    // read state.speed4Enabled
                    stateSpeed4EnabledViewVISIBLEViewGONE = State.getSpeed4Enabled();
                    // read state.seisokuReadingEnabled
                    stateSeisokuReadingEnabledViewVISIBLEViewGONE = State.getSeisokuReadingEnabled();
                    // read state.speed3Enabled
                    stateSpeed3Enabled = State.getSpeed3Enabled();
                }


                // An entry that is null leaves its label null, and that null is what setText
                // receives.
                if (stateSpeed3Entry != null) {
                    // read state.speed3Entry.longName
                    stateSpeed3EntryLongName = stateSpeed3Entry.getLongName();
                }
                if (stateSpeed1Entry != null) {
                    // read state.speed1Entry.longName
                    stateSpeed1EntryLongName = stateSpeed1Entry.getLongName();
                }
                if (stateSpeed2Entry != null) {
                    // read state.speed2Entry.longName
                    stateSpeed2EntryLongName = stateSpeed2Entry.getLongName();
                }
                if (stateSpeed4Entry != null) {
                    // read state.speed4Entry.longName
                    stateSpeed4EntryLongName = stateSpeed4Entry.getLongName();
                }
        }
         // Listeners are attached only when the full-bind bit is set, which happens in the
         // constructor or a later invalidateAll. They are final, so a state or model change does
         // not need to reattach them.
         if ((dirtyFlags & 0x4L) != 0) {

            this.ichiryuushou.setOnClickListener(mCallback332);
            this.okotae.setOnClickListener(mCallback334);
            this.otsutome1.setOnClickListener(mCallback326);
            this.otsutome2.setOnClickListener(mCallback327);
            this.otsutome3.setOnClickListener(mCallback328);
            this.otsutome4.setOnClickListener(mCallback329);
            this.seisokuJoukun.setOnClickListener(mCallback333);
            this.shinshuShuuka.setOnClickListener(mCallback330);
            this.shoushinge.setOnClickListener(mCallback331);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Each speed flag drives two views. For example, when getSpeed2Enabled returns false,
            // both mboundView4 and otsutome2 go to the gone state.
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView2, stateSpeed1Enabled);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView4, stateSpeed2EnabledViewVISIBLEViewGONE);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView6, stateSpeed3Enabled);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView8, stateSpeed4EnabledViewVISIBLEViewGONE);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.okotae, stateOkotaeReadingEnabledViewVISIBLEViewGONE);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setText(this.otsutome1, stateSpeed1EntryLongName);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.otsutome1, stateSpeed1Enabled);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setText(this.otsutome2, stateSpeed2EntryLongName);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.otsutome2, stateSpeed2EnabledViewVISIBLEViewGONE);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setText(this.otsutome3, stateSpeed3EntryLongName);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.otsutome3, stateSpeed3Enabled);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setText(this.otsutome4, stateSpeed4EntryLongName);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.otsutome4, stateSpeed4EnabledViewVISIBLEViewGONE);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.seisokuJoukun, stateSeisokuReadingEnabledViewVISIBLEViewGONE);
        }
    }
    /**
     * Dispatches by the source id given to each listener in the constructor. An id with no case
     * does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Reaches openVideo only when the model, the state and speed1Entry are all non-null.
            // The content code is passed on unchanged, even when it is null.
            case 1: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.menu.vm.OtsutomeViewModel model = mModel;
                // state
                jp.co.telvitia.hiraku.menu.state.OtsutomeState state = mState;
                // state.speed1Entry
                jp.co.telvitia.hiraku.menu.state.SpeedEntry stateSpeed1Entry = null;
                // state.speed1Entry.contentCode
                java.lang.String stateSpeed1EntryContentCode = null;

                // model != null
                boolean modelJavaLangObjectNull = false;
                // state != null
                boolean stateJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                stateJavaLangObjectNull = (state) != (null);
                if (modelJavaLangObjectNull && stateJavaLangObjectNull) {
                    // read state.speed1Entry
                    stateSpeed1Entry = state.getSpeed1Entry();
                    if (stateSpeed1Entry != null) {
                        stateSpeed1EntryContentCode = stateSpeed1Entry.getContentCode();

                        model.openVideo(stateSpeed1EntryContentCode);
                    }
                }
                break;
            }
            // Same as case 1, but uses speed2Entry for otsutome2.
            case 2: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.menu.vm.OtsutomeViewModel model = mModel;
                // state
                jp.co.telvitia.hiraku.menu.state.OtsutomeState state = mState;
                // state.speed2Entry
                jp.co.telvitia.hiraku.menu.state.SpeedEntry stateSpeed2Entry = null;
                // state.speed2Entry.contentCode
                java.lang.String stateSpeed2EntryContentCode = null;

                // model != null
                boolean modelJavaLangObjectNull = false;
                // state != null
                boolean stateJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                stateJavaLangObjectNull = (state) != (null);
                if (modelJavaLangObjectNull && stateJavaLangObjectNull) {
                    // read state.speed2Entry
                    stateSpeed2Entry = state.getSpeed2Entry();
                    if (stateSpeed2Entry != null) {
                        stateSpeed2EntryContentCode = stateSpeed2Entry.getContentCode();

                        model.openVideo(stateSpeed2EntryContentCode);
                    }
                }
                break;
            }
            // Same as case 1, but uses speed3Entry for otsutome3.
            case 3: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.menu.vm.OtsutomeViewModel model = mModel;
                // state
                jp.co.telvitia.hiraku.menu.state.OtsutomeState state = mState;
                // state.speed3Entry
                jp.co.telvitia.hiraku.menu.state.SpeedEntry stateSpeed3Entry = null;
                // state.speed3Entry.contentCode
                java.lang.String stateSpeed3EntryContentCode = null;

                // model != null
                boolean modelJavaLangObjectNull = false;
                // state != null
                boolean stateJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                stateJavaLangObjectNull = (state) != (null);
                if (modelJavaLangObjectNull && stateJavaLangObjectNull) {
                    // read state.speed3Entry
                    stateSpeed3Entry = state.getSpeed3Entry();
                    if (stateSpeed3Entry != null) {
                        stateSpeed3EntryContentCode = stateSpeed3Entry.getContentCode();

                        model.openVideo(stateSpeed3EntryContentCode);
                    }
                }
                break;
            }
            // Same as case 1, but uses speed4Entry for otsutome4.
            case 4: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.menu.vm.OtsutomeViewModel model = mModel;
                // state
                jp.co.telvitia.hiraku.menu.state.OtsutomeState state = mState;
                // state.speed4Entry
                jp.co.telvitia.hiraku.menu.state.SpeedEntry stateSpeed4Entry = null;
                // state.speed4Entry.contentCode
                java.lang.String stateSpeed4EntryContentCode = null;

                // model != null
                boolean modelJavaLangObjectNull = false;
                // state != null
                boolean stateJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                stateJavaLangObjectNull = (state) != (null);
                if (modelJavaLangObjectNull && stateJavaLangObjectNull) {
                    // read state.speed4Entry
                    stateSpeed4Entry = state.getSpeed4Entry();
                    if (stateSpeed4Entry != null) {
                        stateSpeed4EntryContentCode = stateSpeed4Entry.getContentCode();

                        model.openVideo(stateSpeed4EntryContentCode);
                    }
                }
                break;
            }
            // Cases 5 to 9 need only the model, so a missing state does not block them. A null
            // model makes the tap do nothing.
            case 5: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.menu.vm.OtsutomeViewModel model = mModel;

                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.openShinshuShuuka();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.menu.vm.OtsutomeViewModel model = mModel;

                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.openShoushinge();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.menu.vm.OtsutomeViewModel model = mModel;

                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.openIchiryuushou();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.menu.vm.OtsutomeViewModel model = mModel;

                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.openSeisokuReading();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.menu.vm.OtsutomeViewModel model = mModel;

                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.openOkotaeReading();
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
