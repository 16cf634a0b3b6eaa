/*
 * Binds a history summary screen to a HistorySummaryViewModel and a HistorySummaryState. The state
 * supplies the point values, up to five coupons, three recent contents and four trophies, and the
 * model receives the clicks. setModel and setState store the value, set a dirty bit and request a
 * rebind. executeBindings then takes and clears the bits under a lock, reads the state into locals
 * with null-safe defaults and pushes them to the views. Twenty-one click listeners are created
 * once and attached on the initial pass; each forwards its fixed id to _internalCallbackOnClick,
 * which dispatches to the model. An included header binding gets the same model and state and is
 * flushed at the end of every pass.
 */
package jp.co.telvitia.hiraku.databinding;

import android.graphics.Bitmap;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.telvitia.hiraku.generated.callback.OnClickListener;
import jp.co.telvitia.hiraku.menu.state.CouponItem;
import jp.co.telvitia.hiraku.menu.state.HistorySummaryState;
import jp.co.telvitia.hiraku.menu.state.LastHistoryContent;
import jp.co.telvitia.hiraku.menu.state.TrophyItem;
import jp.co.telvitia.hiraku.menu.vm.HistorySummaryViewModel;
import jp.co.telvitia.tool.common.Text;
import jp.co.telvitia.tool.common.ViewBindingAdapter;

/**
 * Implements OnClickListener.Listener so that each listener object only carries an id and calls
 * back into _internalCallbackOnClick, where the actual action for that id is chosen.
 */
public class FragmentHistorySummaryBindingImpl extends FragmentHistorySummaryBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout maps to 43 binding slots: 0 to 31 are views with binding expressions, 32 is
        // the included header and 33 to 42 are views reached only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(43);
        // The root at slot 0 includes the menu header layout, and its binding is placed in slot 32
        // of the array built by mapBindings.
        sIncludes.setIncludes(0, 
            new String[] {"include_menu_header"},
            new int[] {32},
            new int[] {jp.co.telvitia.hiraku.R.layout.include_menu_header});
        // Views that have an id but no expression are placed in slots 33 through 42, so the
        // superclass constructor can still receive them as typed fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.pointEnd, 33);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.totalPointLabel, 34);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.totalPointUnit, 35);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.noRewardDescription1, 36);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.noRewardDescription2, 37);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.noRewardDescription3, 38);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.rewardPointUnit, 39);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.pointBottom, 40);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.recentHistoryLabel, 41);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.recentContentEnd, 42);
    }
    // bit 0: model, bit 1: state, bit 2: initial binding
    private long mDirtyFlags = -1L;
    /**
     * Binding of the included header; executeBindings passes it the state and the model and then
     * flushes it with executeBindingsOn.
     */
    private final jp.co.telvitia.hiraku.databinding.IncludeMenuHeaderBinding mboundView0;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    /**
     * TextView from slot 13 that shows the many-coupons text; it is also clickable and opens the
     * coupon description through id 9.
     */
    private final android.widget.TextView mboundView13;
    /**
     * Progress bar from slot 3, made visible from the state's pointLoading flag.
     */
    private final android.widget.ProgressBar mboundView3;
    /**
     * Group from slot 4, driven by the inverse of rewardPointExists; the group from slot 5 below
     * is driven by rewardPointExists itself, so the two always receive opposite flags.
     */
    private final androidx.constraintlayout.widget.Group mboundView4;
    private final androidx.constraintlayout.widget.Group mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback188;
    /**
     * Each listener below is built in the constructor with a fixed id from 1 to 21; that id, not
     * the field name, decides which case of _internalCallbackOnClick runs.
     */
    private final android.view.View.OnClickListener mCallback176;
    private final android.view.View.OnClickListener mCallback180;
    private final android.view.View.OnClickListener mCallback177;
    private final android.view.View.OnClickListener mCallback189;
    private final android.view.View.OnClickListener mCallback181;
    private final android.view.View.OnClickListener mCallback186;
    private final android.view.View.OnClickListener mCallback174;
    private final android.view.View.OnClickListener mCallback175;
    private final android.view.View.OnClickListener mCallback187;
    private final android.view.View.OnClickListener mCallback190;
    private final android.view.View.OnClickListener mCallback184;
    private final android.view.View.OnClickListener mCallback172;
    private final android.view.View.OnClickListener mCallback173;
    private final android.view.View.OnClickListener mCallback185;
    private final android.view.View.OnClickListener mCallback178;
    private final android.view.View.OnClickListener mCallback182;
    private final android.view.View.OnClickListener mCallback170;
    private final android.view.View.OnClickListener mCallback179;
    private final android.view.View.OnClickListener mCallback171;
    private final android.view.View.OnClickListener mCallback183;

    /**
     * mapBindings walks the inflated root and fills a 43-slot array using the include table and id
     * table above; the private constructor then takes every view from that array.
     */
    public FragmentHistorySummaryBindingImpl(DataBindingComponent bindComponent, View root) {
        this(bindComponent, root, mapBindings(bindComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the slot views to the superclass in the order of its fields; two positions receive
     * null instead of a view from the array.
     */
    private FragmentHistorySummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (jp.co.telvitia.hiraku.menu.view.HistoryCouponView) bindings[8]
            , (jp.co.telvitia.hiraku.menu.view.HistoryCouponView) bindings[9]
            , (jp.co.telvitia.hiraku.menu.view.HistoryCouponView) bindings[10]
            , (jp.co.telvitia.hiraku.menu.view.HistoryCouponView) bindings[11]
            , (jp.co.telvitia.hiraku.menu.view.HistoryCouponView) bindings[12]
            , null
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[27]
            , (androidx.constraintlayout.widget.Barrier) bindings[40]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (androidx.constraintlayout.widget.Barrier) bindings[42]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , null
            );
        // Clearing each tag removes the marker that mapBindings used to find the view, so the
        // views carry no leftover tag after binding.
        this.coupon1.setTag(null); 
        this.coupon2.setTag(null); 
        this.coupon3.setTag(null); 
        this.coupon4.setTag(null); 
        this.coupon5.setTag(null); 
        // The header's binding sits at slot 32 and is registered as contained in this binding.
        this.mboundView0 = (jp.co.telvitia.hiraku.databinding.IncludeMenuHeaderBinding) bindings[32];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.Group) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.Group) bindings[5];
        this.mboundView5.setTag(null);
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
        // Tags the root view so it can be traced back to this binding.
        setRootTag(root);
        // listeners
        mCallback188 = new OnClickListener(this, 19);
        mCallback176 = new OnClickListener(this, 7);
        mCallback180 = new OnClickListener(this, 11);
        mCallback177 = new OnClickListener(this, 8);
        mCallback189 = new OnClickListener(this, 20);
        mCallback181 = new OnClickListener(this, 12);
        mCallback186 = new OnClickListener(this, 17);
        mCallback174 = new OnClickListener(this, 5);
        mCallback175 = new OnClickListener(this, 6);
        mCallback187 = new OnClickListener(this, 18);
        mCallback190 = new OnClickListener(this, 21);
        mCallback184 = new OnClickListener(this, 15);
        mCallback172 = new OnClickListener(this, 3);
        mCallback173 = new OnClickListener(this, 4);
        mCallback185 = new OnClickListener(this, 16);
        mCallback178 = new OnClickListener(this, 9);
        mCallback182 = new OnClickListener(this, 13);
        mCallback170 = new OnClickListener(this, 1);
        mCallback179 = new OnClickListener(this, 10);
        mCallback171 = new OnClickListener(this, 2);
        mCallback183 = new OnClickListener(this, 14);
        // Requests the first pass with the initial bit set, so listeners are attached and the
        // views get their defaults even while model and state are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, leaving only the initial bit; executeBindings tests 0x6 and
            // 0x5, so 0x4 by itself still runs every section.
            mDirtyFlags = 0x4L;
        }
        // The header is invalidated as well, so its own next pass is complete too.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit here means work is pending; the lock is the same one the setters and
            // executeBindings use when they touch the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with no bits here, the header may still have unflushed work of its own.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setModel(HistorySummaryViewModel model) {
        // The field is written before the bit is set, so a pass that sees the bit reads the new
        // model.
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 9 is the same id that setVariable routes to setModel.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setState(HistorySummaryState state) {
        // Replacing the state object is the only way a state change reaches the views, because
        // nothing inside it is observed.
        this.mState = state;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property id 16 is the same id that setVariable routes to setState.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // For example, setVariable(16, s) calls setState(s) and returns true; a value of the wrong
        // type fails the cast with a ClassCastException.
        if (9 == variableId) {
            setModel((HistorySummaryViewModel) variable);
        }
        else if (16 == variableId) {
            setState((HistorySummaryState) variable);
        }
        else {
            // Any other id is not handled by this layout, and false tells the caller so.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is observed, so no change inside the model or state marks this binding
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a setter that runs during this pass
            // sets a fresh bit and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the flags are cleared; a value set in between is used now and
        // also leaves its bit behind for one more pass.
        HistorySummaryViewModel model = mModel;
        HistorySummaryState state = mState;
        // These defaults stay in place when state or an item is null: false flags, null strings
        // and bitmaps, and 0 for the int text values.
        boolean statePointLoading = false;
        Text stateManyCouponText = null;
        boolean stateHasManyCoupon = false;
        String stateTotalPointString = null;
        String stateRewardPointString = null;
        boolean stateRewardPointExists = false;
        boolean totalPointVisible = false;
        boolean noRewardVisible = false;
        String stateRecentContents1DisplayName = null;
        boolean stateRecentContents1Exists = false;
        int stateRecentContents1OpenText = 0;
        int stateRecentContents1StatusText = 0;
        String stateRecentContents2DisplayName = null;
        boolean stateRecentContents2Exists = false;
        int stateRecentContents2OpenText = 0;
        int stateRecentContents2StatusText = 0;
        String stateRecentContents3DisplayName = null;
        boolean stateRecentContents3Exists = false;
        int stateRecentContents3OpenText = 0;
        int stateRecentContents3StatusText = 0;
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
        Bitmap statePickUpTrophies1Bitmap = null;
        boolean statePickUpTrophies1Exists = false;
        String statePickUpTrophies1Name = null;
        Bitmap statePickUpTrophies2Bitmap = null;
        boolean statePickUpTrophies2Exists = false;
        String statePickUpTrophies2Name = null;
        Bitmap statePickUpTrophies3Bitmap = null;
        boolean statePickUpTrophies3Exists = false;
        String statePickUpTrophies3Name = null;
        Bitmap statePickUpTrophies4Bitmap = null;
        boolean statePickUpTrophies4Exists = false;
        String statePickUpTrophies4Name = null;

        // Runs when the state changed (0x2) or on the initial pass (0x4); a model-only change
        // (0x1) skips all state reads.
        if ((dirtyFlags & 0x6L) != 0) {
            LastHistoryContent stateRecentContents1 = null;
            LastHistoryContent stateRecentContents2 = null;
            LastHistoryContent stateRecentContents3 = null;
            CouponItem stateCoupon1 = null;
            CouponItem stateCoupon2 = null;
            CouponItem stateCoupon3 = null;
            CouponItem stateCoupon4 = null;
            CouponItem stateCoupon5 = null;
            TrophyItem statePickUpTrophies1 = null;
            TrophyItem statePickUpTrophies2 = null;
            TrophyItem statePickUpTrophies3 = null;
            TrophyItem statePickUpTrophies4 = null;

            // With a null state every item local stays null, so the blocks below keep their
            // defaults and every exists flag stays false.
            if (state != null) {
                // read state.recentContents2
                stateRecentContents2 = state.getRecentContents2();
                // read state.coupon4
                stateCoupon4 = state.getCoupon4();
                // read state.pointLoading
                statePointLoading = state.getPointLoading();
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
                stateTotalPointString = state.getTotalPointString();
                // read state.rewardPointString
                stateRewardPointString = state.getRewardPointString();
                // read state.pickUpTrophies3
                statePickUpTrophies3 = state.getPickUpTrophies3();
                // read state.rewardPointExists
                stateRewardPointExists = state.getRewardPointExists();
            }
            // Each item is unpacked only when present; a missing item leaves its exists flag
            // false, and that flag drives the item's visibility below.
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
            // the total point is hidden while loading; the "no reward" group shows without reward points
            totalPointVisible = !statePointLoading;
            // Worked case for a null state: pointLoading stays false, so totalPointVisible is
            // true, and rewardPointExists stays false, so noRewardVisible is true.
            noRewardVisible = !stateRewardPointExists;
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
        // Listeners are attached only on the initial pass; later passes can skip this because each
        // click reads model and state when it happens.
        if ((dirtyFlags & 0x4L) != 0) {
            // Coupons carry ids 4 to 8, and all five of those cases open the coupon description.
            this.coupon1.setOnClickListener(mCallback173);
            this.coupon2.setOnClickListener(mCallback174);
            this.coupon3.setOnClickListener(mCallback175);
            this.coupon4.setOnClickListener(mCallback176);
            this.coupon5.setOnClickListener(mCallback177);
            // The many-coupons text carries id 9, which also opens the coupon description.
            this.mboundView13.setOnClickListener(mCallback178);
            this.openContentListButton.setOnClickListener(mCallback182);
            this.openCouponDescriptionButton.setOnClickListener(mCallback181);
            this.openHistoryDetailButton.setOnClickListener(mCallback183);
            this.openPointDescriptionButton.setOnClickListener(mCallback180);
            this.openPointHistoryButton.setOnClickListener(mCallback179);
            this.playRecentButton1.setOnClickListener(mCallback184);
            this.playRecentButton2.setOnClickListener(mCallback185);
            this.playRecentButton3.setOnClickListener(mCallback186);
            // The reward point label and value carry ids 2 and 3, and both cases call
            // openDisableCoupon.
            this.rewardPointLabel.setOnClickListener(mCallback171);
            this.rewardPointValue.setOnClickListener(mCallback172);
            // toCountButton carries id 1, the history count action.
            this.toCountButton.setOnClickListener(mCallback170);
            this.trophy1.setOnClickListener(mCallback187);
            this.trophy2.setOnClickListener(mCallback188);
            this.trophy3.setOnClickListener(mCallback189);
            this.trophy4.setOnClickListener(mCallback190);
        }
        // Same 0x6 condition as the reads above, so every local used here holds either a state
        // value or its default.
        if ((dirtyFlags & 0x6L) != 0) {
            this.coupon1.setExpiring(stateCoupon1Expiring);
            this.coupon1.setPaid(stateCoupon1Paid);
            // The first coupon is shown through setVisibleOrInvisible while coupons 2 to 5 use
            // setVisibleOrGone; the first trophy differs from the other three trophies in the same
            // way.
            ViewBindingAdapter.setVisibleOrInvisible(this.coupon1, stateCoupon1Exists);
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
            // The header receives the whole state object, including a null one.
            this.mboundView0.setState(state);
            // manyCouponText is a Text value and goes through the project's
            // ViewBindingAdapter.setText, unlike the plain String values below, which use
            // TextViewBindingAdapter.
            ViewBindingAdapter.setText(this.mboundView13, stateManyCouponText);
            ViewBindingAdapter.setVisibleOrGone(this.mboundView13, stateHasManyCoupon);
            ViewBindingAdapter.setVisibleOrGone(this.mboundView3, statePointLoading);
            // Groups 4 and 5 get opposite flags: with rewardPointExists true, group 5 is passed
            // true and group 4 false.
            ViewBindingAdapter.setVisibleOrGone(this.mboundView4, noRewardVisible);
            ViewBindingAdapter.setVisibleOrGone(this.mboundView5, stateRewardPointExists);
            // OpenText and StatusText are ints passed to TextView.setText(int), which treats them
            // as string resource ids; an absent item leaves 0 here.
            this.playRecentButton1.setText(stateRecentContents1OpenText);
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
            // Both point strings are written even while points are loading; only the visibility of
            // totalPointValue follows the loading flag.
            TextViewBindingAdapter.setText(this.rewardPointValue, stateRewardPointString);
            TextViewBindingAdapter.setText(this.totalPointValue, stateTotalPointString);
            ViewBindingAdapter.setVisibleOrInvisible(this.totalPointValue, totalPointVisible);
            // An absent trophy leaves a null bitmap, which clears the image.
            this.trophy1.setImageBitmap(statePickUpTrophies1Bitmap);
            ViewBindingAdapter.setVisibleOrInvisible(this.trophy1, statePickUpTrophies1Exists);
            this.trophy2.setImageBitmap(statePickUpTrophies2Bitmap);
            ViewBindingAdapter.setVisibleOrGone(this.trophy2, statePickUpTrophies2Exists);
            this.trophy3.setImageBitmap(statePickUpTrophies3Bitmap);
            ViewBindingAdapter.setVisibleOrGone(this.trophy3, statePickUpTrophies3Exists);
            this.trophy4.setImageBitmap(statePickUpTrophies4Bitmap);
            ViewBindingAdapter.setVisibleOrGone(this.trophy4, statePickUpTrophies4Exists);
            // setContentDescription needs API level 4
            if(getBuildSdkInt() >= 4) {
                // Each trophy's name becomes its content description; an absent trophy leaves it
                // null.
                this.trophy1.setContentDescription(statePickUpTrophies1Name);
                this.trophy2.setContentDescription(statePickUpTrophies2Name);
                this.trophy3.setContentDescription(statePickUpTrophies3Name);
                this.trophy4.setContentDescription(statePickUpTrophies4Name);
            }
        }
        // Runs on a model change (0x1) or the initial pass (0x4); the model goes only to the
        // header here, since this layout uses it just in click handlers.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setModel(model);
        }
        // Flushes the header's pending bindings in this same pass, after it has received state and
        // model above.
        executeBindingsOn(mboundView0);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        HistorySummaryViewModel model = mModel;
        // Both fields are read once into locals, so a setModel or setState on another thread
        // cannot swap them between the null check and the call.
        HistorySummaryState state = mState;

        // Each case checks the model first; with a null model the click does nothing.
        switch(sourceId) {
            case 1: {
                if (model != null) {
                    model.openHistoryCount();
                }
                break;
            }
            // Ids 2 and 3 share one action, openDisableCoupon.
            case 2: {
                if (model != null) {
                    model.openDisableCoupon();
                }
                break;
            }
            case 3: {
                if (model != null) {
                    model.openDisableCoupon();
                }
                break;
            }
            // Ids 4 to 9 and 12 all call openCouponDescription: the five coupons, the many-coupons
            // text and the coupon description button.
            case 4: {
                if (model != null) {
                    model.openCouponDescription();
                }
                break;
            }
            case 5: {
                if (model != null) {
                    model.openCouponDescription();
                }
                break;
            }
            case 6: {
                if (model != null) {
                    model.openCouponDescription();
                }
                break;
            }
            case 7: {
                if (model != null) {
                    model.openCouponDescription();
                }
                break;
            }
            case 8: {
                if (model != null) {
                    model.openCouponDescription();
                }
                break;
            }
            case 9: {
                if (model != null) {
                    model.openCouponDescription();
                }
                break;
            }
            // Ids 10 to 14 each map to their own button's action: point history, point
            // description, coupon description, content list and history detail.
            case 10: {
                if (model != null) {
                    model.openPointHistory();
                }
                break;
            }
            case 11: {
                if (model != null) {
                    model.openPointDescription();
                }
                break;
            }
            case 12: {
                if (model != null) {
                    model.openCouponDescription();
                }
                break;
            }
            case 13: {
                if (model != null) {
                    model.openContentsList();
                }
                break;
            }
            case 14: {
                if (model != null) {
                    model.openHistoryDetail();
                }
                break;
            }
            // Recent-content and trophy clicks also need a state, and they pass whatever the
            // state's getter returns at click time, not the item captured at the last bind; that
            // may be null when the item is absent.
            case 15: {
                if (model != null && state != null) {
                    model.open(state.getRecentContents1());
                }
                break;
            }
            case 16: {
                if (model != null && state != null) {
                    model.open(state.getRecentContents2());
                }
                break;
            }
            case 17: {
                if (model != null && state != null) {
                    model.open(state.getRecentContents3());
                }
                break;
            }
            // Trophy ids 18 to 21 pass pickUpTrophies1 to pickUpTrophies4 to selectTrophy in the
            // same way.
            case 18: {
                if (model != null && state != null) {
                    model.selectTrophy(state.getPickUpTrophies1());
                }
                break;
            }
            case 19: {
                if (model != null && state != null) {
                    model.selectTrophy(state.getPickUpTrophies2());
                }
                break;
            }
            case 20: {
                if (model != null && state != null) {
                    model.selectTrophy(state.getPickUpTrophies3());
                }
                break;
            }
            case 21: {
                if (model != null && state != null) {
                    model.selectTrophy(state.getPickUpTrophies4());
                }
                break;
            }
            // Ids outside 1 to 21 are ignored.
            default:
                break;
        }
    }
}
