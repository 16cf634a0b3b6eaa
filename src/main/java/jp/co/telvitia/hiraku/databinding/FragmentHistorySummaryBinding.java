/*
 * Declares the view references and bound variables for the history summary layout. The constructor
 * stores each view it is given in a public final field, and the protected mModel and mState fields
 * hold the bound view model and state. The abstract setters leave it to a concrete subclass to
 * store those values and schedule view updates, and the getters return whatever was last stored.
 * The static bind methods attach a binding to an already inflated view of the
 * fragment_history_summary layout.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHistorySummaryBinding extends ViewDataBinding {
    /**
     * There are five coupon slots, coupon1 to coupon5, each a HistoryCouponView. The count is
     * fixed by the fields, so adding a slot means adding a field and a constructor parameter.
     */
    @NonNull
    public final jp.co.telvitia.hiraku.menu.view.HistoryCouponView coupon1;
    @NonNull
    public final jp.co.telvitia.hiraku.menu.view.HistoryCouponView coupon2;
    @NonNull
    public final jp.co.telvitia.hiraku.menu.view.HistoryCouponView coupon3;
    @NonNull
    public final jp.co.telvitia.hiraku.menu.view.HistoryCouponView coupon4;
    @NonNull
    public final jp.co.telvitia.hiraku.menu.view.HistoryCouponView coupon5;
    /**
     * The barriers and the guideline are layout helpers, exposed as fields like any other view
     * that has an id.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier mainStart;
    @NonNull
    public final android.widget.TextView noRewardDescription1;
    @NonNull
    public final android.widget.TextView noRewardDescription2;
    @NonNull
    public final android.widget.TextView noRewardDescription3;
    @NonNull
    public final android.widget.Button openContentListButton;
    @NonNull
    public final android.widget.Button openCouponDescriptionButton;
    @NonNull
    public final android.widget.Button openHistoryDetailButton;
    @NonNull
    public final android.widget.Button openPointDescriptionButton;
    @NonNull
    public final android.widget.Button openPointHistoryButton;
    /**
     * playRecentButton, recentContentName and recentContentStatus each come as three numbered
     * fields, matched to one another by their shared suffix.
     */
    @NonNull
    public final android.widget.Button playRecentButton1;
    @NonNull
    public final android.widget.Button playRecentButton2;
    @NonNull
    public final android.widget.Button playRecentButton3;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier pointBottom;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline pointEnd;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier recentContentEnd;
    @NonNull
    public final android.widget.TextView recentContentName1;
    @NonNull
    public final android.widget.TextView recentContentName2;
    @NonNull
    public final android.widget.TextView recentContentName3;
    @NonNull
    public final android.widget.TextView recentContentStatus1;
    @NonNull
    public final android.widget.TextView recentContentStatus2;
    @NonNull
    public final android.widget.TextView recentContentStatus3;
    @NonNull
    public final android.widget.TextView recentHistoryLabel;
    @NonNull
    public final android.widget.TextView rewardPointLabel;
    @NonNull
    public final android.widget.TextView rewardPointUnit;
    @NonNull
    public final android.widget.TextView rewardPointValue;
    @NonNull
    public final android.widget.Button toCountButton;
    @NonNull
    public final android.widget.TextView totalPointLabel;
    @NonNull
    public final android.widget.TextView totalPointUnit;
    @NonNull
    public final android.widget.TextView totalPointValue;
    /**
     * There are four trophy image fields, trophy1 to trophy4, which are separate from the five
     * coupon slots.
     */
    @NonNull
    public final android.widget.ImageView trophy1;
    @NonNull
    public final android.widget.ImageView trophy2;
    @NonNull
    public final android.widget.ImageView trophy3;
    @NonNull
    public final android.widget.ImageView trophy4;
    /**
     * Typed as a plain View, so callers get no widget-specific methods from this field.
     */
    @NonNull
    public final android.view.View wrapper;
    /**
     * Null until a subclass setter stores a value. Subclasses write these fields and the getters
     * below read them.
     */
    protected jp.co.telvitia.hiraku.menu.vm.HistorySummaryViewModel mModel;
    protected jp.co.telvitia.hiraku.menu.state.HistorySummaryState mState;

    /**
     * Parameters are in alphabetical order of field name, and a subclass must pass views from its
     * bindings array in exactly this order. Many parameters share a type (TextView, Button,
     * ImageView), so swapping two of them still compiles but wires the wrong view to the field.
     */
    public FragmentHistorySummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , jp.co.telvitia.hiraku.menu.view.HistoryCouponView coupon1
        , jp.co.telvitia.hiraku.menu.view.HistoryCouponView coupon2
        , jp.co.telvitia.hiraku.menu.view.HistoryCouponView coupon3
        , jp.co.telvitia.hiraku.menu.view.HistoryCouponView coupon4
        , jp.co.telvitia.hiraku.menu.view.HistoryCouponView coupon5
        , androidx.constraintlayout.widget.Barrier mainStart
        , android.widget.TextView noRewardDescription1
        , android.widget.TextView noRewardDescription2
        , android.widget.TextView noRewardDescription3
        , android.widget.Button openContentListButton
        , android.widget.Button openCouponDescriptionButton
        , android.widget.Button openHistoryDetailButton
        , android.widget.Button openPointDescriptionButton
        , android.widget.Button openPointHistoryButton
        , android.widget.Button playRecentButton1
        , android.widget.Button playRecentButton2
        , android.widget.Button playRecentButton3
        , androidx.constraintlayout.widget.Barrier pointBottom
        , androidx.constraintlayout.widget.Guideline pointEnd
        , androidx.constraintlayout.widget.Barrier recentContentEnd
        , android.widget.TextView recentContentName1
        , android.widget.TextView recentContentName2
        , android.widget.TextView recentContentName3
        , android.widget.TextView recentContentStatus1
        , android.widget.TextView recentContentStatus2
        , android.widget.TextView recentContentStatus3
        , android.widget.TextView recentHistoryLabel
        , android.widget.TextView rewardPointLabel
        , android.widget.TextView rewardPointUnit
        , android.widget.TextView rewardPointValue
        , android.widget.Button toCountButton
        , android.widget.TextView totalPointLabel
        , android.widget.TextView totalPointUnit
        , android.widget.TextView totalPointValue
        , android.widget.ImageView trophy1
        , android.widget.ImageView trophy2
        , android.widget.ImageView trophy3
        , android.widget.ImageView trophy4
        , android.view.View wrapper
    ) {
        // The local field count is handed to ViewDataBinding, which uses it to size its table of
        // observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.coupon1 = coupon1;
        this.coupon2 = coupon2;
        this.coupon3 = coupon3;
        this.coupon4 = coupon4;
        this.coupon5 = coupon5;
        this.mainStart = mainStart;
        this.noRewardDescription1 = noRewardDescription1;
        this.noRewardDescription2 = noRewardDescription2;
        this.noRewardDescription3 = noRewardDescription3;
        this.openContentListButton = openContentListButton;
        this.openCouponDescriptionButton = openCouponDescriptionButton;
        this.openHistoryDetailButton = openHistoryDetailButton;
        this.openPointDescriptionButton = openPointDescriptionButton;
        this.openPointHistoryButton = openPointHistoryButton;
        this.playRecentButton1 = playRecentButton1;
        this.playRecentButton2 = playRecentButton2;
        this.playRecentButton3 = playRecentButton3;
        this.pointBottom = pointBottom;
        this.pointEnd = pointEnd;
        this.recentContentEnd = recentContentEnd;
        this.recentContentName1 = recentContentName1;
        this.recentContentName2 = recentContentName2;
        this.recentContentName3 = recentContentName3;
        this.recentContentStatus1 = recentContentStatus1;
        this.recentContentStatus2 = recentContentStatus2;
        this.recentContentStatus3 = recentContentStatus3;
        this.recentHistoryLabel = recentHistoryLabel;
        this.rewardPointLabel = rewardPointLabel;
        this.rewardPointUnit = rewardPointUnit;
        this.rewardPointValue = rewardPointValue;
        this.toCountButton = toCountButton;
        this.totalPointLabel = totalPointLabel;
        this.totalPointUnit = totalPointUnit;
        this.totalPointValue = totalPointValue;
        this.trophy1 = trophy1;
        this.trophy2 = trophy2;
        this.trophy3 = trophy3;
        this.trophy4 = trophy4;
        this.wrapper = wrapper;
    }
    /**
     * Implemented by each concrete subclass, and that subclass decides whether setting the value
     * schedules a view refresh.
     */
    public abstract void setModel(@Nullable jp.co.telvitia.hiraku.menu.vm.HistorySummaryViewModel Model);

    /**
     * Returns the stored reference as is, or null if nothing has been set.
     */
    public jp.co.telvitia.hiraku.menu.vm.HistorySummaryViewModel getModel() {
        return mModel;
    }
    public abstract void setState(@Nullable jp.co.telvitia.hiraku.menu.state.HistorySummaryState State);

    public jp.co.telvitia.hiraku.menu.state.HistorySummaryState getState() {
        return mState;
    }

    /**
     * Uses the default binding component held by DataBindingUtil.
     */
    public static FragmentHistorySummaryBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHistorySummaryBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Delegates to ViewDataBinding's bind with the fragment_history_summary layout id so that
        // the matching concrete binding is produced, then casts the result to this type.
        return (FragmentHistorySummaryBinding)bind(bindingComponent, view, jp.co.telvitia.hiraku.R.layout.fragment_history_summary);
    }
}
