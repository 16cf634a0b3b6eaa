/*
 * Holds the six views and the model and state variables of the trophy dialog layout. The
 * constructor stores the views, and the abstract setters are left to a concrete subclass. The
 * getters return the stored variables, and the static bind methods give a binding for an inflated
 * fragment_history_trophy_dialog view. It uses the same HistorySummaryViewModel and
 * HistorySummaryState types as the history summary binding.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHistoryTrophyDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView description;
    @NonNull
    public final android.widget.ImageView detailBoard;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.ImageView pin;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.Space topSpace;
    /**
     * Null until a subclass setter stores a value, and returned unchanged by the getters below.
     */
    protected jp.co.telvitia.hiraku.menu.vm.HistorySummaryViewModel mModel;
    protected jp.co.telvitia.hiraku.menu.state.HistorySummaryState mState;

    /**
     * View parameters run in alphabetical order, and the subclass must pass them in that order.
     * detailBoard, image and pin share the ImageView type, so a swap still compiles.
     */
    public FragmentHistoryTrophyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView description
        , android.widget.ImageView detailBoard
        , android.widget.ImageView image
        , android.widget.ImageView pin
        , android.widget.TextView title
        , android.widget.Space topSpace
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.detailBoard = detailBoard;
        this.image = image;
        this.pin = pin;
        this.title = title;
        this.topSpace = topSpace;
    }
    public abstract void setModel(@Nullable jp.co.telvitia.hiraku.menu.vm.HistorySummaryViewModel Model);

    public jp.co.telvitia.hiraku.menu.vm.HistorySummaryViewModel getModel() {
        return mModel;
    }
    public abstract void setState(@Nullable jp.co.telvitia.hiraku.menu.state.HistorySummaryState State);

    public jp.co.telvitia.hiraku.menu.state.HistorySummaryState getState() {
        return mState;
    }

    public static FragmentHistoryTrophyDialogBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHistoryTrophyDialogBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Passes the fragment_history_trophy_dialog layout id so ViewDataBinding's bind yields the
        // matching concrete binding, then casts it.
        return (FragmentHistoryTrophyDialogBinding)bind(bindingComponent, view, jp.co.telvitia.hiraku.R.layout.fragment_history_trophy_dialog);
    }
}
