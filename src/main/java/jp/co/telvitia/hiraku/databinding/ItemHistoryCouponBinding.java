/*
 * Wraps a coupon history row from R.layout.item_history_coupon and exposes no views as fields. Its
 * only variable is the CouponExpirationEntry shown, which the subclass setter stores in mItem.
 * getItem returns it, and it is null until set.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.menu.state.CouponExpirationEntry;

@SuppressWarnings("unused")
public abstract class ItemHistoryCouponBinding extends ViewDataBinding {

    protected CouponExpirationEntry mItem;

    /**
     * localFieldCount is passed on unchanged; the subclass passes 0.
     */
    public ItemHistoryCouponBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setItem(CouponExpirationEntry item);

    public CouponExpirationEntry getItem() {
        return mItem;
    }

    /**
     * Uses DataBindingUtil's default component.
     */
    public static ItemHistoryCouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHistoryCouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ItemHistoryCouponBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_history_coupon, root, attachToRoot, bindingComponent);
    }
}
