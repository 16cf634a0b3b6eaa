/*
 * Declares the typed view fields and the variable holders for the content menu layout: a scrolling
 * item list and two scroll buttons, plus a ContentViewModel and a ContentState that subclasses
 * store and bind. The static bind methods attach a binding to an already inflated
 * fragment_content_menu view instead of inflating one.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentContentMenuBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;
    @NonNull
    public final android.widget.ImageView scrollDownButton;
    @NonNull
    public final android.widget.ImageView scrollUpButton;
    protected jp.co.telvitia.hiraku.menu.vm.ContentViewModel mModel;
    protected jp.co.telvitia.hiraku.menu.state.ContentState mState;
    /**
     * Receives views the subclass has already resolved and keeps them as final public fields.
     */
    public FragmentContentMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView itemList
        , android.widget.ImageView scrollDownButton
        , android.widget.ImageView scrollUpButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemList = itemList;
        this.scrollDownButton = scrollDownButton;
        this.scrollUpButton = scrollUpButton;
    }
    public abstract void setModel(@Nullable jp.co.telvitia.hiraku.menu.vm.ContentViewModel Model);

    public jp.co.telvitia.hiraku.menu.vm.ContentViewModel getModel() {
        return mModel;
    }
    public abstract void setState(@Nullable jp.co.telvitia.hiraku.menu.state.ContentState State);

    public jp.co.telvitia.hiraku.menu.state.ContentState getState() {
        return mState;
    }
    /**
     * Uses the default binding component; the two-argument form casts whatever
     * ViewDataBinding.bind returns for the fragment_content_menu layout.
     */
    public static FragmentContentMenuBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentContentMenuBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (FragmentContentMenuBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, jp.co.telvitia.hiraku.R.layout.fragment_content_menu);
    }
}
