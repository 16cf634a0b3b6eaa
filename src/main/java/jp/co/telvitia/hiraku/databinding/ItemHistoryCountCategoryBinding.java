/*
 * Wraps a history-count category row from R.layout.item_history_count_category and exposes its
 * name text view. It holds two variables: the category shown and the HistoryCountViewModel that
 * handles taps. A subclass implements both setters, which store the value and schedule a redraw.
 * The getters return the value last stored, which is null before any set.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.menu.state.HistoryCountCategory;
import jp.co.telvitia.hiraku.menu.vm.HistoryCountViewModel;

@SuppressWarnings("unused")
public abstract class ItemHistoryCountCategoryBinding extends ViewDataBinding {

    /**
     * Kept for use when the row is clicked, not for drawing.
     */
    protected HistoryCountViewModel mModel;
    protected HistoryCountCategory mItem;
    public final TextView displayName;

    public ItemHistoryCountCategoryBinding(Object bindingComponent, View root, int localFieldCount, TextView displayName) {
        super(bindingComponent, root, localFieldCount);
        this.displayName = displayName;
    }

    public abstract void setModel(HistoryCountViewModel model);

    public HistoryCountViewModel getModel() {
        return mModel;
    }

    public abstract void setItem(HistoryCountCategory item);

    public HistoryCountCategory getItem() {
        return mItem;
    }

    public static ItemHistoryCountCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHistoryCountCategoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast assumes the binding created for this layout id is a subclass of this type.
        return (ItemHistoryCountCategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_history_count_category, root, attachToRoot, bindingComponent);
    }
}
