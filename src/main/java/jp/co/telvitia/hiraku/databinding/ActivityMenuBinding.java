/*
 * Declares the menu layout binding: a navHostFragment field for the fragment container, and an
 * mModel slot that subclasses fill through setModel and that getModel returns.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.menu.vm.MenuViewModel;

public abstract class ActivityMenuBinding extends ViewDataBinding {

    public final androidx.fragment.app.FragmentContainerView navHostFragment;

    protected MenuViewModel mModel;

    public ActivityMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.fragment.app.FragmentContainerView navHostFragment
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navHostFragment = navHostFragment;
    }

    public abstract void setModel(jp.co.telvitia.hiraku.menu.vm.MenuViewModel model);

    public MenuViewModel getModel() {
        return mModel;
    }

}
