/*
 * Describes the data-bound row for one offline purchase item. It holds a displayName TextView and
 * a bindable PurchaseItem, and a subclass turns that item into screen text through setItem. The
 * static inflate pair builds the row from the fragment_offline_purchase_item layout and casts the
 * result to this type.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.contents.PurchaseItem;

public abstract class FragmentOfflinePurchaseItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView displayName;
    @Bindable
    protected PurchaseItem mItem;

    /**
     * Keeps the view that the subclass has already looked up as a public final reference, so it
     * never changes for the life of the binding.
     */
    public FragmentOfflinePurchaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView displayName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.displayName = displayName;
    }

    public abstract void setItem(@Nullable PurchaseItem item);

    /**
     * Returns the field last written by setItem, or null before any call.
     */
    public PurchaseItem getItem() {
        return mItem;
    }

    @NonNull
    public static FragmentOfflinePurchaseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the app-wide default binding component, so
        // callers need not choose one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOfflinePurchaseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentOfflinePurchaseItemBinding) ViewDataBinding.inflateInternal(inflater, jp.co.telvitia.hiraku.R.layout.fragment_offline_purchase_item, root, attachToRoot, component);
    }
}
