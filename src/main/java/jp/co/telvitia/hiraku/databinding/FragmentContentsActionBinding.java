package jp.co.telvitia.hiraku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.contents.ContentsListState;
import jp.co.telvitia.hiraku.contents.ContentsListViewModel;

/**
 * An abstract binding class of the fragment_contents_action layout.
 *
 * @see FragmentContentsActionBindingImpl
 * @see FragmentContentsActionBindingLandImpl
 */
@SuppressWarnings("unused")
public abstract class FragmentContentsActionBinding extends ViewDataBinding {

    /** An object field property binding to `state` property. */
    protected ContentsListState mState;

    /** An object field property binding to `model` property. */
    protected ContentsListViewModel mModel;

    /** A button to finish. */
    @NonNull
    public final Button close;

    /** A label of coupon count. */
    @NonNull
    public final TextView couponCount;

    /** A button to request purchase. */
    @NonNull
    public final Button purchase;

    /** A button to move to online update. */
    @NonNull
    public final Button toOnlineUpdate;

    /** It shows the total price. */
    @NonNull
    public final TextView totalPrice;

    /**
     * A constructor called from the implementations.
     *
     * @param bindingComponent An object to register the newly created binding to.
     * @param root A root `View` to which listeners will be set.
     * @param localFieldCount The number of object field properties.
     * @param close A button to finish.
     * @param couponCount A label of coupon count.
     * @param purchase A button to request purchase.
     * @param toOnlineUpdate A button to move to online update.
     * @param totalPrice It shows the total price.
     */
    public FragmentContentsActionBinding(@Nullable Object bindingComponent, @NonNull View root,
            int localFieldCount, @NonNull Button close, @NonNull TextView couponCount,
            @NonNull Button purchase, @NonNull Button toOnlineUpdate, @NonNull TextView totalPrice) {
        // localFieldCount sizes the base class's table of observed fields. The implementations
        // pass 0 because neither state nor model is watched field by field.
        super(bindingComponent, root, localFieldCount);
        // Each view is assigned once and never reassigned. The parameter order must match the
        // bindings indices that each implementation casts into these slots.
        this.close = close;
        this.couponCount = couponCount;
        this.purchase = purchase;
        this.toOnlineUpdate = toOnlineUpdate;
        this.totalPrice = totalPrice;
    }

    /** Sets the `state` property to configure binding object. */
    public abstract void setState(@Nullable ContentsListState state);

    public ContentsListState getState() {
        return mState;
    }

    /** Sets the `model` property to configure binding object. */
    public abstract void setModel(@Nullable ContentsListViewModel model);

    public ContentsListViewModel getModel() {
        return mModel;
    }

    /**
     * Inflates the layout and returns its binding.
     *
     * @param layoutInflater The layout inflater used for inflating.
     * @param root The view group to inflate to.
     * @param attachToRoot True to attach the inflated layout to the provided `root`.
     * @return The binding of the inflated layout.
     */
    @NonNull
    public static FragmentContentsActionBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. Until setState and setModel run, the views show what a null
        // state yields and clicks do nothing.
        return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout and returns its binding.
     *
     * @param layoutInflater The layout inflater used for inflating.
     * @param root The view group to inflate to.
     * @param attachToRoot True to attach the inflated layout to the provided `root`.
     * @param bindingComponent An object to register the newly created binding to.
     * @return The binding of the inflated layout.
     */
    @Deprecated
    @NonNull
    public static FragmentContentsActionBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id picks the binding class for the current configuration, portrait or land.
        // That is why the result is cast to this abstract type rather than to either subclass.
        return (FragmentContentsActionBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.fragment_contents_action, root, attachToRoot, bindingComponent);
    }
}
