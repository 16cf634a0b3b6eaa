/*
 * Wraps a history-count content row from R.layout.item_history_count_content and exposes its name,
 * last-access text, play button and rate text. It carries three variables: the item shown, an even
 * flag for the row, and the HistoryCountViewModel that receives play taps. A subclass implements
 * each setter to store the value and schedule a redraw. The getters return the stored values:
 * mEven is false and the others are null until set.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.menu.state.HistoryCountItem;
import jp.co.telvitia.hiraku.menu.vm.HistoryCountViewModel;

@SuppressWarnings("unused")
public abstract class ItemHistoryCountContentBinding extends ViewDataBinding {

    protected HistoryCountViewModel mModel;
    /**
     * As a primitive this field cannot be null; the subclass's setVariable unboxes a Boolean to
     * set it.
     */
    protected boolean mEven;
    protected HistoryCountItem mItem;
    public final TextView displayName;
    public final TextView lastAccess;
    public final Button playButton;
    public final TextView rateText;

    public ItemHistoryCountContentBinding(Object bindingComponent, View root, int localFieldCount, TextView displayName, TextView lastAccess, Button playButton, TextView rateText) {
        super(bindingComponent, root, localFieldCount);
        this.displayName = displayName;
        this.lastAccess = lastAccess;
        this.playButton = playButton;
        this.rateText = rateText;
    }

    public abstract void setModel(HistoryCountViewModel model);

    public HistoryCountViewModel getModel() {
        return mModel;
    }

    public abstract void setEven(boolean even);

    public boolean getEven() {
        return mEven;
    }

    public abstract void setItem(HistoryCountItem item);

    public HistoryCountItem getItem() {
        return mItem;
    }

    public static ItemHistoryCountContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHistoryCountContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // This overload lets a caller pass its own binding component, while the three-argument
        // overload uses the default one.
        return (ItemHistoryCountContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_history_count_content, root, attachToRoot, bindingComponent);
    }
}
