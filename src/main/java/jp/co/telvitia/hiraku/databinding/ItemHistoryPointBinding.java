/*
 * Abstract binding for the point-history row layout. It exposes the date and label views and an
 * item variable, and it inflates item_history_point through inflateInternal, which returns the
 * matching concrete binding whose setItem fills the views.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;

public abstract class ItemHistoryPointBinding extends ViewDataBinding {

    public final android.widget.TextView date;
    public final android.widget.TextView label;
    /**
     * Written only by the subclass setter; getItem returns the last value set, or null before any
     * set.
     */
    protected jp.co.telvitia.hiraku.menu.state.PointHistoryItem mItem;

    public ItemHistoryPointBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView date
        , android.widget.TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.label = label;
    }

    public abstract void setItem(jp.co.telvitia.hiraku.menu.state.PointHistoryItem Item);

    public jp.co.telvitia.hiraku.menu.state.PointHistoryItem getItem() {
        return mItem;
    }

    public static ItemHistoryPointBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil; the four-argument overload is
        // marked deprecated.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHistoryPointBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ItemHistoryPointBinding)inflateInternal(inflater, R.layout.item_history_point, root, attachToRoot, component);
    }
}
