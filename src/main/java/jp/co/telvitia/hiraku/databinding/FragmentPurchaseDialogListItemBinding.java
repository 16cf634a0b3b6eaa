/*
 * Base binding for one coupon list item. It holds the delete button and the model and coupon
 * variables, whose setters a subclass implements. The inflate methods create the item view from
 * fragment_purchase_dialog_list_item and return its binding.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPurchaseDialogListItemBinding extends ViewDataBinding {


	/**
	 * Read by the subclass during binding; each getter returns the last value set, which is null
	 * until its setter is called.
	 */
	protected jp.co.telvitia.hiraku.contents.ContentsListViewModel mModel;
	protected jp.co.telvitia.hiraku.contents.Coupon mCoupon;

    public final Button deleteButton;

    public FragmentPurchaseDialogListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button deleteButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
    }

    public abstract void setModel(@Nullable jp.co.telvitia.hiraku.contents.ContentsListViewModel model);

    public jp.co.telvitia.hiraku.contents.ContentsListViewModel getModel() {
        return mModel;
    }

    public abstract void setCoupon(@Nullable jp.co.telvitia.hiraku.contents.Coupon coupon);

    public jp.co.telvitia.hiraku.contents.Coupon getCoupon() {
        return mCoupon;
    }

    @NonNull
    public static FragmentPurchaseDialogListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPurchaseDialogListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates by layout id and casts the result, so the item layout must produce this binding
        // type; attachToRoot and root follow the usual LayoutInflater rules.
        return (FragmentPurchaseDialogListItemBinding)ViewDataBinding.inflateInternal(inflater, jp.co.telvitia.hiraku.R.layout.fragment_purchase_dialog_list_item, root, attachToRoot, component);
    }
}
