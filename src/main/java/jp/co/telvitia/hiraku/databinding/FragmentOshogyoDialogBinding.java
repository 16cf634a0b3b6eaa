/*
 * Declares the binding for the oshogyo dialog layout. It holds the list RecyclerView, the two
 * scroll ImageViews, and bindable model and state fields whose setters a subclass supplies. The
 * bind pair attaches to a view already inflated from fragment_oshogyo_dialog rather than inflating
 * one.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.menu.state.OshogyoState;
import jp.co.telvitia.hiraku.menu.vm.OshogyoViewModel;

public abstract class FragmentOshogyoDialogBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @Bindable
    protected OshogyoViewModel mModel;
    @Bindable
    protected OshogyoState mState;
    @NonNull
    public final android.widget.ImageView scrollDownButton;
    @NonNull
    public final android.widget.ImageView scrollUpButton;

    /**
     * Stores the views in the order given; both scroll buttons are ImageViews, so a swapped pair
     * of arguments would still compile.
     */
    public FragmentOshogyoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView list, android.widget.ImageView scrollDownButton, android.widget.ImageView scrollUpButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.scrollDownButton = scrollDownButton;
        this.scrollUpButton = scrollUpButton;
    }

    public abstract void setModel(@Nullable OshogyoViewModel model);

    public OshogyoViewModel getModel() {
        return mModel;
    }

    public abstract void setState(@Nullable OshogyoState state);

    public OshogyoState getState() {
        return mState;
    }

    public static FragmentOshogyoDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOshogyoDialogBinding bind(@NonNull View view, Object component) {
        // Passes the fragment_oshogyo_dialog layout id along with the view and casts the returned
        // binding to this type.
        return (FragmentOshogyoDialogBinding)bind(component, view, jp.co.telvitia.hiraku.R.layout.fragment_oshogyo_dialog);
    }
}
