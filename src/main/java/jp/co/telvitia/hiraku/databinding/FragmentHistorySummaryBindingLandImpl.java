/*
 * Binds the views of a history summary screen to a HistorySummaryState for display and sends their
 * clicks to a HistorySummaryViewModel. The constructor resolves 45 view slots from the inflated
 * tree and hands most of them to the superclass. It then wraps this object in 21 click listeners,
 * each carrying a source id, and calls invalidateAll to force a first full pass. setModel and
 * setState (or setVariable with ids 9 and 16) store the new object, set a bit in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock and
 * copies state values into the views and into the included menu header binding. Clicks come back
 * through _internalCallbackOnClick, which reads mModel and mState at click time, calls the
 * matching model method, and does nothing while a needed object is null.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.telvitia.tool.common.ViewBindingAdapter;

/**
 * Implements the click Listener interface so that each listener object built in the constructor
 * can call back into _internalCallbackOnClick with its own source id. The model and state live in
 * the superclass fields mModel and mState. This class only decides when they are read and where
 * their values go, using the dirty bits 0x1 (model), 0x2 (state) and 0x4 (full invalidation).
 */
public class FragmentHistorySummaryBindingLandImpl extends FragmentHistorySummaryBinding implements jp.co.telvitia.hiraku.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one included layout: the root slot 0 contains include_menu_header, whose
     * binding object is placed in bindings slot 32 and picked up by the constructor as
     * menuHeaderBinding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to binding slots for views that carry no binding expression but still need a
     * field. These take slots 33 to 44, right after the expression-bound slots 0 to 31 and the
     * include at 32.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 45 here must equal the count passed to mapBindings in the public constructor,
        // because both size the same slot array (indices 0 through 44). A layout change that adds
        // a slot must raise both numbers.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(45);
        // Index 0 is the slot of the root ConstraintLayout. The three parallel arrays pair the
        // include tag with slot 32 and with its layout resource, so each array holds exactly one
        // entry.
        sIncludes.setIncludes(0, 
            new String[] {"include_menu_header"},
            new int[] {32},
            new int[] {jp.co.telvitia.hiraku.R.layout.include_menu_header});
        // Each put pairs a view id with a fixed slot. The constructor casts by slot number, so
        // renumbering an entry here without changing the matching bindings[...] cast would hand
        // the superclass a view of the wrong type.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.wrapper, 33);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.mainStart, 34);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.pointEnd, 35);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.totalPointLabel, 36);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.totalPointUnit, 37);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.noRewardDescription1, 38);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.noRewardDescription2, 39);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.noRewardDescription3, 40);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.rewardPointUnit, 41);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.pointBottom, 42);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.recentHistoryLabel, 43);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.recentContentEnd, 44);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Child binding for the included header. invalidateAll, hasPendingBindings and executeBindings
     * all forward to it, and executeBindings pushes the current state into it and, on model or
     * full passes, the current model.
     */
    @Nullable
    private final jp.co.telvitia.hiraku.databinding.IncludeMenuHeaderBinding menuHeaderBinding;
    /**
     * Taken from slot 13. It shows state.manyCouponText, and its visibility follows
     * state.hasManyCoupon. A click on it arrives as source id 9, which calls
     * openCouponDescription.
     */
    @NonNull
    private final android.widget.TextView manyCouponView;
    /**
     * Taken from slot 3. Its visibility follows state.pointLoading, while totalPointValue gets the
     * negated flag, so the two swap places during a point load.
     */
    @NonNull
    private final android.widget.ProgressBar loadingProgress;
    /**
     * Taken from slot 4. It receives !rewardPointExists, the opposite of rewardPointGroup, so the
     * reward and no-reward sets of views are driven by one flag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group noRewardPointGroup;
    /**
     * Taken from slot 5. It receives rewardPointExists directly and is the counterpart of
     * noRewardPointGroup.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group rewardPointGroup;
    /**
     * Each callback field is a listener that reports one source id. The id equals the number in
     * the field name minus 108, for example callback124 reports 16 and callback109 reports 1.
     * executeBindings decides which view receives which field.
     */
    private final android.view.View.OnClickListener callback124;
    private final android.view.View.OnClickListener callback112;
    private final android.view.View.OnClickListener callback113;
    private final android.view.View.OnClickListener callback125;
    private final android.view.View.OnClickListener callback109;
    private final android.view.View.OnClickListener callback118;
    private final android.view.View.OnClickListener callback122;
    private final android.view.View.OnClickListener callback110;
    private final android.view.View.OnClickListener callback111;
    private final android.view.View.OnClickListener callback123;
    private final android.view.View.OnClickListener callback119;
    private final android.view.View.OnClickListener callback128;
    private final android.view.View.OnClickListener callback116;
    private final android.view.View.OnClickListener callback120;
    private final android.view.View.OnClickListener callback117;
    private final android.view.View.OnClickListener callback129;
    private final android.view.View.OnClickListener callback121;
    private final android.view.View.OnClickListener callback126;
    private final android.view.View.OnClickListener callback114;
    private final android.view.View.OnClickListener callback115;
    private final android.view.View.OnClickListener callback127;

    /**
     * mapBindings walks the inflated tree under root, using the include and id tables to fill a
     * 45-element array. Every index read below refers to that array.
     */
    public FragmentHistorySummaryBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    /**
     * Assigns fields in a fixed order: superclass views first, then this class's own views and the
     * header binding, then the root tag, and the listeners last. invalidateAll runs at the very
     * end, so the first executeBindings finds every field and listener already set.
     */
    private FragmentHistorySummaryBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are registered, which is why
        // onFieldChange always returns false. The casts must follow the superclass constructor's
        // parameter order exactly. Slots 33 to 44 come from sViewsWithIds, and the rest are
        // expression-bound views.
        super(bindingComponent, root, 0
            , (jp.co.telvitia.hiraku.menu.view.HistoryCouponView) bindings[8]
            , (jp.co.telvitia.hiraku.menu.view.HistoryCouponView) bindings[9]
            , (jp.co.telvitia.hiraku.menu.view.HistoryCouponView) bindings[10]
            , (jp.co.telvitia.hiraku.menu.view.HistoryCouponView) bindings[11]
            , (jp.co.telvitia.hiraku.menu.view.HistoryCouponView) bindings[12]
            , (androidx.constraintlayout.widget.Barrier) bindings[34]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[27]
            , (androidx.constraintlayout.widget.Barrier) bindings[42]
            , (androidx.constraintlayout.widget.Guideline) bindings[35]
            , (androidx.constraintlayout.widget.Barrier) bindings[44]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.view.View) bindings[33]
            );
        // Clears the tag that mapBindings used to find each bound view, once the view has been
        // stored in its field.
        this.coupon1.setTag(null);
        this.coupon2.setTag(null);
        this.coupon3.setTag(null);
        this.coupon4.setTag(null);
        this.coupon5.setTag(null);
        // Slot 32 holds the header binding object that mapBindings created for the include, not a
        // View, hence the cast to IncludeMenuHeaderBinding.
        this.menuHeaderBinding = (jp.co.telvitia.hiraku.databinding.IncludeMenuHeaderBinding) bindings[32];
        // Registers the header as a child of this binding, so that rebind requests raised by the
        // header are routed through this one.
        setContainedBinding(this.menuHeaderBinding);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.manyCouponView = (android.widget.TextView) bindings[13];
        this.manyCouponView.setTag(null);
        this.loadingProgress = (android.widget.ProgressBar) bindings[3];
        this.loadingProgress.setTag(null);
        this.noRewardPointGroup = (androidx.constraintlayout.widget.Group) bindings[4];
        this.noRewardPointGroup.setTag(null);
        this.rewardPointGroup = (androidx.constraintlayout.widget.Group) bindings[5];
        this.rewardPointGroup.setTag(null);
        this.openContentListButton.setTag(null);
        this.openCouponDescriptionButton.setTag(null);
        this.openHistoryDetailButton.setTag(null);
        this.openPointDescriptionButton.setTag(null);
        this.openPointHistoryButton.setTag(null);
        this.playRecentButton1.setTag(null);
        this.playRecentButton2.setTag(null);
        this.playRecentButton3.setTag(null);
        this.recentContentName1.setTag(null);
        this.recentContentName2.setTag(null);
        this.recentContentName3.setTag(null);
        this.recentContentStatus1.setTag(null);
        this.recentContentStatus2.setTag(null);
        this.recentContentStatus3.setTag(null);
        this.rewardPointLabel.setTag(null);
        this.rewardPointValue.setTag(null);
        this.toCountButton.setTag(null);
        this.totalPointValue.setTag(null);
        this.trophy1.setTag(null);
        this.trophy2.setTag(null);
        this.trophy3.setTag(null);
        this.trophy4.setTag(null);
        // Stores this binding on the root view, which lets the root be mapped back to its binding
        // later.
        setRootTag(root);
        // listeners
        callback124 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 16);
        callback112 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 4);
        callback113 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 5);
        callback125 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 17);
        callback109 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 1);
        callback118 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 10);
        callback122 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 14);
        callback110 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 2);
        callback111 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 3);
        callback123 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 15);
        callback119 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 11);
        callback128 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 20);
        callback116 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 8);
        callback120 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 12);
        callback117 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 9);
        callback129 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 21);
        callback121 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 13);
        callback126 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 18);
        callback114 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 6);
        callback115 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 7);
        callback127 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 19);
        // Sets bit 0x4, so the first executeBindings attaches every listener and pushes the
        // initial state and model, even if setModel or setState is never called.
        invalidateAll();
    }

    /**
     * Requests a full rebind of this layout and of the included header.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone passes every mask used in
                // executeBindings: 0x4 & 0x6 = 0x4 and 0x4 & 0x5 = 0x4, so the state block, the
                // listener block and the header-model block all run.
                mDirtyFlags = 0x4L;
        }
        // Without this call the header would keep its old values, because executeBindingsOn only
        // runs the header's own pending work.
        menuHeaderBinding.invalidateAll();
        // Schedules executeBindings instead of running it right away, so several set calls in a
        // row collapse into one pass.
        requestRebind();
    }

    /**
     * Reports pending work when either this binding has dirty bits or the included header still
     * has pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads mDirtyFlags under the same lock that setModel, setState and executeBindings use,
        // so a bit set on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (menuHeaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable jp.co.telvitia.hiraku.menu.vm.HistorySummaryViewModel Model) {
        // The field is written before the dirty bit is set, so a pass triggered by this bit reads
        // the new model.
        this.mModel = Model;
        synchronized(this) {
            // With only 0x1 set, executeBindings runs just the 0x5 block: 0x1 & 0x6 = 0 skips the
            // state views and listeners, and 0x1 & 0x5 = 1 passes the model to the header.
            mDirtyFlags |= 0x1L;
        }
        // 9 is the variable id for model, the same id setVariable accepts. Observers of this
        // binding are told that the property changed.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable jp.co.telvitia.hiraku.menu.state.HistorySummaryState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 16 is the variable id for state, matching the branch in setVariable.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setModel((jp.co.telvitia.hiraku.menu.vm.HistorySummaryViewModel) variable);
        }
        else if (16 == variableId) {
            setState((jp.co.telvitia.hiraku.menu.state.HistorySummaryState) variable);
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
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 16, from callback124 on playRecentButton2. It opens the second recent
            // content.
            case 16: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.HistorySummaryViewModel model = mModel;
                // state != null
                boolean stateJavaLangObjectNull = false;
                // state
                jp.co.telvitia.hiraku.menu.state.HistorySummaryState state = mState;



                modelJavaLangObjectNull = (model) != (null);
                stateJavaLangObjectNull = (state) != (null);
                // Both references must be non-null, or the click is dropped. The content is read
                // from state at click time, so it is whatever the getter returns now, not a copy
                // taken during the last bind.
                if (modelJavaLangObjectNull && stateJavaLangObjectNull) {


                    model.open(state.getRecentContents2());
                }
                break;
            }
            // Source id 4, from callback112 on coupon1. It needs only the model, so it still works
            // while state is null.
            case 4: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.HistorySummaryViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.openCouponDescription();
                }
                break;
            }
            // Source id 5, from callback113 on coupon2. Like every coupon view, it goes to the
            // same openCouponDescription call, without passing which coupon was tapped.
            case 5: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.HistorySummaryViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.openCouponDescription();
                }
                break;
            }
            // Source id 17, from callback125 on playRecentButton3. It passes the third recent
            // content read from state at click time.
            case 17: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.HistorySummaryViewModel model = mModel;
                // state != null
                boolean stateJavaLangObjectNull = false;
                // state
                jp.co.telvitia.hiraku.menu.state.HistorySummaryState state = mState;



                modelJavaLangObjectNull = (model) != (null);
                stateJavaLangObjectNull = (state) != (null);
                if (modelJavaLangObjectNull && stateJavaLangObjectNull) {


                    model.open(state.getRecentContents3());
                }
                break;
            }
            // Source id 1, from callback109 on toCountButton. It calls openHistoryCount.
            case 1: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.HistorySummaryViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.openHistoryCount();
                }
                break;
            }
            // Source id 10, from callback118 on openPointHistoryButton.
            case 10: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.HistorySummaryViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.openPointHistory();
                }
                break;
            }
            // Source id 14, from callback122 on openHistoryDetailButton.
            case 14: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.HistorySummaryViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.openHistoryDetail();
                }
                break;
            }
            // Source id 2, from callback110 on rewardPointLabel. The label and the value next to
            // it (id 3) trigger the same openDisableCoupon call.
            case 2: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.HistorySummaryViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.openDisableCoupon();
                }
                break;
            }
            // Source id 3, from callback111 on rewardPointValue. Same action as id 2.
            case 3: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.HistorySummaryViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.openDisableCoupon();
                }
                break;
            }
            // Source id 15, from callback123 on playRecentButton1. It passes the first recent
            // content, read at click time.
            case 15: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.HistorySummaryViewModel model = mModel;
                // state != null
                boolean stateJavaLangObjectNull = false;
                // state
                jp.co.telvitia.hiraku.menu.state.HistorySummaryState state = mState;



                modelJavaLangObjectNull = (model) != (null);
                stateJavaLangObjectNull = (state) != (null);
                if (modelJavaLangObjectNull && stateJavaLangObjectNull) {


                    model.open(state.getRecentContents1());
                }
                break;
            }
            // Source id 11, from callback119 on openPointDescriptionButton.
            case 11: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.HistorySummaryViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.openPointDescription();
                }
                break;
            }
            // Source id 20, from callback128 on trophy3. It passes the third pick-up trophy to
            // selectTrophy and needs both model and state.
            case 20: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.HistorySummaryViewModel model = mModel;
                // state != null
                boolean stateJavaLangObjectNull = false;
                // state
                jp.co.telvitia.hiraku.menu.state.HistorySummaryState state = mState;



                modelJavaLangObjectNull = (model) != (null);
                stateJavaLangObjectNull = (state) != (null);
                if (modelJavaLangObjectNull && stateJavaLangObjectNull) {


                    model.selectTrophy(state.getPickUpTrophies3());
                }
                break;
            }
            // Source id 8, from callback116 on coupon5.
            case 8: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.HistorySummaryViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.openCouponDescription();
                }
                break;
            }
            // Source id 12, from callback120 on openCouponDescriptionButton. It runs the same call
            // as the five coupon views and the many-coupon text.
            case 12: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.HistorySummaryViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.openCouponDescription();
                }
                break;
            }
            // Source id 9, from callback117 on manyCouponView.
            case 9: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.HistorySummaryViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.openCouponDescription();
                }
                break;
            }
            // Source id 21, from callback129 on trophy4, passing the fourth pick-up trophy.
            case 21: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.HistorySummaryViewModel model = mModel;
                // state != null
                boolean stateJavaLangObjectNull = false;
                // state
                jp.co.telvitia.hiraku.menu.state.HistorySummaryState state = mState;



                modelJavaLangObjectNull = (model) != (null);
                stateJavaLangObjectNull = (state) != (null);
                if (modelJavaLangObjectNull && stateJavaLangObjectNull) {


                    model.selectTrophy(state.getPickUpTrophies4());
                }
                break;
            }
            // Source id 13, from callback121 on openContentListButton. It calls openContentsList.
            case 13: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.HistorySummaryViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.openContentsList();
                }
                break;
            }
            // Source id 18, from callback126 on trophy1, passing the first pick-up trophy.
            case 18: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.HistorySummaryViewModel model = mModel;
                // state != null
                boolean stateJavaLangObjectNull = false;
                // state
                jp.co.telvitia.hiraku.menu.state.HistorySummaryState state = mState;



                modelJavaLangObjectNull = (model) != (null);
                stateJavaLangObjectNull = (state) != (null);
                if (modelJavaLangObjectNull && stateJavaLangObjectNull) {


                    model.selectTrophy(state.getPickUpTrophies1());
                }
                break;
            }
            // Source id 6, from callback114 on coupon3.
            case 6: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.HistorySummaryViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.openCouponDescription();
                }
                break;
            }
            // Source id 7, from callback115 on coupon4.
            case 7: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.HistorySummaryViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.openCouponDescription();
                }
                break;
            }
            // Source id 19, from callback127 on trophy2, passing the second pick-up trophy.
            case 19: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.HistorySummaryViewModel model = mModel;
                // state != null
                boolean stateJavaLangObjectNull = false;
                // state
                jp.co.telvitia.hiraku.menu.state.HistorySummaryState state = mState;



                modelJavaLangObjectNull = (model) != (null);
                stateJavaLangObjectNull = (state) != (null);
                if (modelJavaLangObjectNull && stateJavaLangObjectNull) {


                    model.selectTrophy(state.getPickUpTrophies2());
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs during the view writes below
        // sets a fresh bit for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null, false or 0. When state or one of its items is null, these
        // defaults are what reach the views, so every boolean-driven visibility receives false.
        jp.co.telvitia.hiraku.menu.state.LastHistoryContent stateRecentContents1 = null;
        jp.co.telvitia.hiraku.menu.state.LastHistoryContent stateRecentContents2 = null;
        jp.co.telvitia.hiraku.menu.state.LastHistoryContent stateRecentContents3 = null;
        jp.co.telvitia.hiraku.menu.state.CouponItem stateCoupon1 = null;
        jp.co.telvitia.hiraku.menu.state.CouponItem stateCoupon2 = null;
        jp.co.telvitia.hiraku.menu.state.CouponItem stateCoupon3 = null;
        jp.co.telvitia.hiraku.menu.state.CouponItem stateCoupon4 = null;
        jp.co.telvitia.hiraku.menu.state.CouponItem stateCoupon5 = null;
        jp.co.telvitia.hiraku.menu.state.TrophyItem statePickUpTrophies1 = null;
        jp.co.telvitia.hiraku.menu.state.TrophyItem statePickUpTrophies2 = null;
        jp.co.telvitia.hiraku.menu.state.TrophyItem statePickUpTrophies3 = null;
        jp.co.telvitia.hiraku.menu.state.TrophyItem statePickUpTrophies4 = null;
        java.lang.String javaLangStringStateRewardPointString = null;
        java.lang.String javaLangStringStateTotalPointString = null;
        jp.co.telvitia.tool.common.Text stateManyCouponText = null;
        // pointLoading and rewardPointExists each drive two views, once as read and once negated
        // (statePointLoadingNot, stateRewardPointExistsNot).
        boolean pointLoading = false;
        boolean rewardPointExists = false;
        boolean stateHasManyCoupon = false;
        boolean statePointLoadingNot = false;
        boolean stateRewardPointExistsNot = false;
        // values read from the recent contents
        java.lang.String stateRecentContents1DisplayName = null;
        boolean stateRecentContents1Exists = false;
        int stateRecentContents1OpenText = 0;
        int stateRecentContents1StatusText = 0;
        java.lang.String stateRecentContents2DisplayName = null;
        boolean stateRecentContents2Exists = false;
        int stateRecentContents2OpenText = 0;
        int stateRecentContents2StatusText = 0;
        java.lang.String stateRecentContents3DisplayName = null;
        boolean stateRecentContents3Exists = false;
        int stateRecentContents3OpenText = 0;
        int stateRecentContents3StatusText = 0;
        // values read from the coupons
        boolean stateCoupon1Exists = false;
        boolean stateCoupon1Expiring = false;
        boolean stateCoupon1Paid = false;
        boolean stateCoupon2Exists = false;
        boolean stateCoupon2Expiring = false;
        boolean stateCoupon2Paid = false;
        boolean stateCoupon3Exists = false;
        boolean stateCoupon3Expiring = false;
        boolean stateCoupon3Paid = false;
        boolean stateCoupon4Exists = false;
        boolean stateCoupon4Expiring = false;
        boolean stateCoupon4Paid = false;
        boolean stateCoupon5Exists = false;
        boolean stateCoupon5Expiring = false;
        boolean stateCoupon5Paid = false;
        // values read from the trophies
        android.graphics.Bitmap statePickUpTrophies1Bitmap = null;
        boolean statePickUpTrophies1Exists = false;
        java.lang.String statePickUpTrophies1Name = null;
        android.graphics.Bitmap statePickUpTrophies2Bitmap = null;
        boolean statePickUpTrophies2Exists = false;
        java.lang.String statePickUpTrophies2Name = null;
        android.graphics.Bitmap statePickUpTrophies3Bitmap = null;
        boolean statePickUpTrophies3Exists = false;
        java.lang.String statePickUpTrophies3Name = null;
        android.graphics.Bitmap statePickUpTrophies4Bitmap = null;
        boolean statePickUpTrophies4Exists = false;
        java.lang.String statePickUpTrophies4Name = null;
        // model
        jp.co.telvitia.hiraku.menu.vm.HistorySummaryViewModel model = mModel;
        // state
        jp.co.telvitia.hiraku.menu.state.HistorySummaryState state = mState;



        // Runs on a state change (0x2) or a full pass (0x4). A model-only change skips every state
        // read, because the state views do not depend on the model.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null state all item references stay null, so every item block below is
            // skipped and all views get the default values.
            if (state != null) {
                // read state.recentContents2
                stateRecentContents2 = state.getRecentContents2();
                // read state.coupon4
                stateCoupon4 = state.getCoupon4();
                // read state.pointLoading
                pointLoading = state.getPointLoading();
                // read state.manyCouponText
                stateManyCouponText = state.getManyCouponText();
                // read state.hasManyCoupon
                stateHasManyCoupon = state.getHasManyCoupon();
                // read state.pickUpTrophies2
                statePickUpTrophies2 = state.getPickUpTrophies2();
                // read state.recentContents3
                stateRecentContents3 = state.getRecentContents3();
                // read state.coupon3
                stateCoupon3 = state.getCoupon3();
                // read state.pickUpTrophies1
                statePickUpTrophies1 = state.getPickUpTrophies1();
                // read state.coupon2
                stateCoupon2 = state.getCoupon2();
                // read state.recentContents1
                stateRecentContents1 = state.getRecentContents1();
                // read state.coupon1
                stateCoupon1 = state.getCoupon1();
                // read state.coupon5
                stateCoupon5 = state.getCoupon5();
                // read state.pickUpTrophies4
                statePickUpTrophies4 = state.getPickUpTrophies4();
                // read state.totalPointString
                javaLangStringStateTotalPointString = state.getTotalPointString();
                // read state.rewardPointString
                javaLangStringStateRewardPointString = state.getRewardPointString();
                // read state.pickUpTrophies3
                statePickUpTrophies3 = state.getPickUpTrophies3();
                // read state.rewardPointExists
                rewardPointExists = state.getRewardPointExists();
            }
            // Each item is checked on its own, so a single missing coupon, content or trophy
            // leaves only its own values at the defaults. For example, a null coupon4 gives
            // stateCoupon4Exists = false while coupon5 is still read.
            if (stateRecentContents2 != null) {
                stateRecentContents2DisplayName = stateRecentContents2.getDisplayName();
                stateRecentContents2Exists = stateRecentContents2.getExists();
                stateRecentContents2OpenText = stateRecentContents2.getOpenText();
                stateRecentContents2StatusText = stateRecentContents2.getStatusText();
            }
            if (stateCoupon4 != null) {
                stateCoupon4Exists = stateCoupon4.getExists();
                stateCoupon4Expiring = stateCoupon4.getExpiring();
                stateCoupon4Paid = stateCoupon4.getPaid();
            }
            // read !state.pointLoading
            statePointLoadingNot = !pointLoading;
            // read !state.rewardPointExists
            stateRewardPointExistsNot = !rewardPointExists;
            if (statePickUpTrophies2 != null) {
                statePickUpTrophies2Bitmap = statePickUpTrophies2.getBitmap();
                statePickUpTrophies2Exists = statePickUpTrophies2.getExists();
                statePickUpTrophies2Name = statePickUpTrophies2.getName();
            }
            if (stateRecentContents3 != null) {
                stateRecentContents3OpenText = stateRecentContents3.getOpenText();
                stateRecentContents3StatusText = stateRecentContents3.getStatusText();
                stateRecentContents3Exists = stateRecentContents3.getExists();
                stateRecentContents3DisplayName = stateRecentContents3.getDisplayName();
            }
            if (stateCoupon3 != null) {
                stateCoupon3Expiring = stateCoupon3.getExpiring();
                stateCoupon3Exists = stateCoupon3.getExists();
                stateCoupon3Paid = stateCoupon3.getPaid();
            }
            if (statePickUpTrophies1 != null) {
                statePickUpTrophies1Name = statePickUpTrophies1.getName();
                statePickUpTrophies1Exists = statePickUpTrophies1.getExists();
                statePickUpTrophies1Bitmap = statePickUpTrophies1.getBitmap();
            }
            if (stateCoupon2 != null) {
                stateCoupon2Exists = stateCoupon2.getExists();
                stateCoupon2Paid = stateCoupon2.getPaid();
                stateCoupon2Expiring = stateCoupon2.getExpiring();
            }
            if (stateRecentContents1 != null) {
                stateRecentContents1DisplayName = stateRecentContents1.getDisplayName();
                stateRecentContents1Exists = stateRecentContents1.getExists();
                stateRecentContents1StatusText = stateRecentContents1.getStatusText();
                stateRecentContents1OpenText = stateRecentContents1.getOpenText();
            }
            if (stateCoupon1 != null) {
                stateCoupon1Exists = stateCoupon1.getExists();
                stateCoupon1Expiring = stateCoupon1.getExpiring();
                stateCoupon1Paid = stateCoupon1.getPaid();
            }
            if (stateCoupon5 != null) {
                stateCoupon5Paid = stateCoupon5.getPaid();
                stateCoupon5Exists = stateCoupon5.getExists();
                stateCoupon5Expiring = stateCoupon5.getExpiring();
            }
            if (statePickUpTrophies4 != null) {
                statePickUpTrophies4Bitmap = statePickUpTrophies4.getBitmap();
                statePickUpTrophies4Name = statePickUpTrophies4.getName();
                statePickUpTrophies4Exists = statePickUpTrophies4.getExists();
            }
            if (statePickUpTrophies3 != null) {
                statePickUpTrophies3Exists = statePickUpTrophies3.getExists();
                statePickUpTrophies3Name = statePickUpTrophies3.getName();
                statePickUpTrophies3Bitmap = statePickUpTrophies3.getBitmap();
            }
        }
        // Listener fields are final and set once in the constructor, so attaching them only on a
        // full pass is enough. State or model changes do not reattach them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.coupon1.setOnClickListener(this.callback112);
            this.coupon2.setOnClickListener(this.callback113);
            this.coupon3.setOnClickListener(this.callback114);
            this.coupon4.setOnClickListener(this.callback115);
            this.coupon5.setOnClickListener(this.callback116);
            this.manyCouponView.setOnClickListener(this.callback117);
            this.openContentListButton.setOnClickListener(this.callback121);
            this.openCouponDescriptionButton.setOnClickListener(this.callback120);
            this.openHistoryDetailButton.setOnClickListener(this.callback122);
            this.openPointDescriptionButton.setOnClickListener(this.callback119);
            this.openPointHistoryButton.setOnClickListener(this.callback118);
            this.playRecentButton1.setOnClickListener(this.callback123);
            this.playRecentButton2.setOnClickListener(this.callback124);
            this.playRecentButton3.setOnClickListener(this.callback125);
            this.rewardPointLabel.setOnClickListener(this.callback110);
            this.rewardPointValue.setOnClickListener(this.callback111);
            this.toCountButton.setOnClickListener(this.callback109);
            this.trophy1.setOnClickListener(this.callback126);
            this.trophy2.setOnClickListener(this.callback127);
            this.trophy3.setOnClickListener(this.callback128);
            this.trophy4.setOnClickListener(this.callback129);
        }
        // Same condition as the read block above, so every local written here was refreshed in
        // this pass, or reset to its default.
        if ((dirtyFlags & 0x6L) != 0) {
            this.coupon1.setExpiring(stateCoupon1Expiring);
            this.coupon1.setPaid(stateCoupon1Paid);
            // Each coupon view gets its own expiring and paid flags, and its visibility comes from
            // that coupon's exists flag.
            ViewBindingAdapter.setVisibleOrGone(this.coupon1, stateCoupon1Exists);
            this.coupon2.setExpiring(stateCoupon2Expiring);
            this.coupon2.setPaid(stateCoupon2Paid);
            ViewBindingAdapter.setVisibleOrGone(this.coupon2, stateCoupon2Exists);
            this.coupon3.setExpiring(stateCoupon3Expiring);
            this.coupon3.setPaid(stateCoupon3Paid);
            ViewBindingAdapter.setVisibleOrGone(this.coupon3, stateCoupon3Exists);
            this.coupon4.setExpiring(stateCoupon4Expiring);
            this.coupon4.setPaid(stateCoupon4Paid);
            ViewBindingAdapter.setVisibleOrGone(this.coupon4, stateCoupon4Exists);
            this.coupon5.setExpiring(stateCoupon5Expiring);
            this.coupon5.setPaid(stateCoupon5Paid);
            ViewBindingAdapter.setVisibleOrGone(this.coupon5, stateCoupon5Exists);
            // The whole state object goes to the header, including null, so the header applies its
            // own null handling.
            this.menuHeaderBinding.setState(state);
            // manyCouponText is a Text object rather than a String, so it goes through the
            // project's adapter instead of TextViewBindingAdapter.
            ViewBindingAdapter.setText(this.manyCouponView, stateManyCouponText);
            ViewBindingAdapter.setVisibleOrGone(this.manyCouponView, stateHasManyCoupon);
            ViewBindingAdapter.setVisibleOrGone(this.loadingProgress, pointLoading);
            // The two groups receive opposite values of rewardPointExists: true shows the reward
            // group and hides the no-reward group, and false does the reverse.
            ViewBindingAdapter.setVisibleOrGone(this.noRewardPointGroup, stateRewardPointExistsNot);
            ViewBindingAdapter.setVisibleOrGone(this.rewardPointGroup, rewardPointExists);
            // OpenText and StatusText are int values passed to the resource overload of setText,
            // while DisplayName is a String set through TextViewBindingAdapter.
            this.playRecentButton1.setText(stateRecentContents1OpenText);
            // The play buttons use the invisible variant of the helper, while the name and status
            // labels of the same row use the gone variant. The two kinds of view respond
            // differently when a recent content does not exist.
            ViewBindingAdapter.setVisibleOrInvisible(this.playRecentButton1, stateRecentContents1Exists);
            this.playRecentButton2.setText(stateRecentContents2OpenText);
            ViewBindingAdapter.setVisibleOrInvisible(this.playRecentButton2, stateRecentContents2Exists);
            this.playRecentButton3.setText(stateRecentContents3OpenText);
            ViewBindingAdapter.setVisibleOrInvisible(this.playRecentButton3, stateRecentContents3Exists);
            TextViewBindingAdapter.setText(this.recentContentName1, stateRecentContents1DisplayName);
            ViewBindingAdapter.setVisibleOrGone(this.recentContentName1, stateRecentContents1Exists);
            TextViewBindingAdapter.setText(this.recentContentName2, stateRecentContents2DisplayName);
            ViewBindingAdapter.setVisibleOrGone(this.recentContentName2, stateRecentContents2Exists);
            TextViewBindingAdapter.setText(this.recentContentName3, stateRecentContents3DisplayName);
            ViewBindingAdapter.setVisibleOrGone(this.recentContentName3, stateRecentContents3Exists);
            this.recentContentStatus1.setText(stateRecentContents1StatusText);
            ViewBindingAdapter.setVisibleOrGone(this.recentContentStatus1, stateRecentContents1Exists);
            this.recentContentStatus2.setText(stateRecentContents2StatusText);
            ViewBindingAdapter.setVisibleOrGone(this.recentContentStatus2, stateRecentContents2Exists);
            this.recentContentStatus3.setText(stateRecentContents3StatusText);
            ViewBindingAdapter.setVisibleOrGone(this.recentContentStatus3, stateRecentContents3Exists);
            TextViewBindingAdapter.setText(this.rewardPointValue, javaLangStringStateRewardPointString);
            TextViewBindingAdapter.setText(this.totalPointValue, javaLangStringStateTotalPointString);
            // Driven by the negated pointLoading, so while points load the value hides as
            // loadingProgress shows. The invisible variant is used here.
            ViewBindingAdapter.setVisibleOrInvisible(this.totalPointValue, statePointLoadingNot);
            // Each trophy gets its bitmap and its visibility from the same TrophyItem. A missing
            // item leaves the bitmap null and the exists flag false.
            this.trophy1.setImageBitmap(statePickUpTrophies1Bitmap);
            ViewBindingAdapter.setVisibleOrGone(this.trophy1, statePickUpTrophies1Exists);
            this.trophy2.setImageBitmap(statePickUpTrophies2Bitmap);
            ViewBindingAdapter.setVisibleOrGone(this.trophy2, statePickUpTrophies2Exists);
            this.trophy3.setImageBitmap(statePickUpTrophies3Bitmap);
            ViewBindingAdapter.setVisibleOrGone(this.trophy3, statePickUpTrophies3Exists);
            this.trophy4.setImageBitmap(statePickUpTrophies4Bitmap);
            ViewBindingAdapter.setVisibleOrGone(this.trophy4, statePickUpTrophies4Exists);
            // View.setContentDescription first appeared in API level 4, hence the check against
            // the build SDK before setting the trophy names as descriptions.
            if(getBuildSdkInt() >= 4) {
                this.trophy1.setContentDescription(statePickUpTrophies1Name);
                this.trophy2.setContentDescription(statePickUpTrophies2Name);
                this.trophy3.setContentDescription(statePickUpTrophies3Name);
                this.trophy4.setContentDescription(statePickUpTrophies4Name);
            }
        }
        // Runs on a model change (0x1) or a full pass (0x4). A state-only change does not hand the
        // model to the header again.
        if ((dirtyFlags & 0x5L) != 0) {
            this.menuHeaderBinding.setModel(model);
        }
        // Runs the header's pending bindings now, after its state and model were set above, so the
        // header updates in the same pass as this layout.
        executeBindingsOn(menuHeaderBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): state
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
