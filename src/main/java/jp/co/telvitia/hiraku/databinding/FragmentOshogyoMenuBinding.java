/*
 * Declares the binding for the oshogyo menu layout. It exposes the current item name label, six
 * buttons and the list, plus bindable model and state fields whose setters a subclass supplies.
 * The bind pair wraps a view already inflated from fragment_oshogyo_menu, and getModel and
 * getState return whatever the last setter call stored.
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

public abstract class FragmentOshogyoMenuBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView currentItemName;
    @NonNull
    public final android.widget.Button firstButton;
    @NonNull
    public final android.widget.Button lastButton;
    @Bindable
    protected OshogyoViewModel mModel;
    @Bindable
    protected OshogyoState mState;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final android.widget.Button nextButton;
    @NonNull
    public final android.widget.Button openButton;
    @NonNull
    public final android.widget.Button prevButton;
    @NonNull
    public final android.widget.Button tagButton;

    /**
     * Keeps each view in its public final field. Six of the parameters are Buttons, so callers
     * must follow the parameter order exactly, since a swapped pair compiles without error.
     */
    public FragmentOshogyoMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView currentItemName, android.widget.Button firstButton, android.widget.Button lastButton, androidx.recyclerview.widget.RecyclerView list, android.widget.Button nextButton, android.widget.Button openButton, android.widget.Button prevButton, android.widget.Button tagButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currentItemName = currentItemName;
        this.firstButton = firstButton;
        this.lastButton = lastButton;
        this.list = list;
        this.nextButton = nextButton;
        this.openButton = openButton;
        this.prevButton = prevButton;
        this.tagButton = tagButton;
    }

    public abstract void setModel(@Nullable OshogyoViewModel model);

    public OshogyoViewModel getModel() {
        return mModel;
    }

    public abstract void setState(@Nullable OshogyoState state);

    public OshogyoState getState() {
        return mState;
    }

    public static FragmentOshogyoMenuBinding bind(@NonNull View view) {
        // Uses the app-wide default binding component, so callers need not pass one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOshogyoMenuBinding bind(@NonNull View view, Object component) {
        // Casts the binding found for this view to the menu type, using the fragment_oshogyo_menu
        // layout id.
        return (FragmentOshogyoMenuBinding)bind(component, view, jp.co.telvitia.hiraku.R.layout.fragment_oshogyo_menu);
    }
}
