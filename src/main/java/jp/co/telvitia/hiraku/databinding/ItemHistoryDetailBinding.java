/*
 * Wraps a history detail row from R.layout.item_history_detail and exposes its name text, a button
 * and an image view. It carries two variables, a HistoryDetailItem and a HistoryDetailViewModel,
 * whose setters a subclass implements. The getters return the values last stored, which are null
 * before any set. Callers get an instance through inflate, which returns the inflated layout's
 * binding cast to this type.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.menu.state.HistoryDetailItem;
import jp.co.telvitia.hiraku.menu.vm.HistoryDetailViewModel;

@SuppressWarnings("unused")
public abstract class ItemHistoryDetailBinding extends ViewDataBinding {

    protected HistoryDetailViewModel mModel;
    protected HistoryDetailItem mItem;
    public final TextView displayName;
    public final Button withOthersButton;
    public final ImageView withOthersMark;

    /**
     * The view references are final, so they stay the same for the binding's life; the subclass
     * supplies them from the inflated layout.
     */
    public ItemHistoryDetailBinding(Object bindingComponent, View root, int localFieldCount, TextView displayName, Button withOthersButton, ImageView withOthersMark) {
        super(bindingComponent, root, localFieldCount);
        this.displayName = displayName;
        this.withOthersButton = withOthersButton;
        this.withOthersMark = withOthersMark;
    }

    public abstract void setModel(HistoryDetailViewModel model);

    public HistoryDetailViewModel getModel() {
        return mModel;
    }

    public abstract void setItem(HistoryDetailItem item);

    public HistoryDetailItem getItem() {
        return mItem;
    }

    /**
     * Delegates using DataBindingUtil's default component.
     */
    public static ItemHistoryDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHistoryDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ItemHistoryDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_history_detail, root, attachToRoot, bindingComponent);
    }
}
