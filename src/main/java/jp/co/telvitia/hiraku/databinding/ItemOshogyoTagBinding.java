/*
 * Holds the single tag button and the OshogyoTag and OshogyoViewModel variables. The subclass sets
 * the button's background and text from the tag. On a click it passes the tag to the model's
 * selectTag, but only when both are set. Instances come from inflate.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;

/**
 * Binding for R.layout.item_oshogyo_tag: one tag button, bound from the tag and the shared view
 * model.
 */
public abstract class ItemOshogyoTagBinding extends ViewDataBinding {

    /**
     * Its background resource comes from the tag; a null tag passes 0.
     */
    public final android.widget.Button tagButton;
    protected jp.co.telvitia.hiraku.menu.state.OshogyoTag mItem;
    /**
     * Written by setModel; it is read only when the button is clicked, never while drawing.
     */
    protected jp.co.telvitia.hiraku.menu.vm.OshogyoViewModel mModel;

    public ItemOshogyoTagBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button tagButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagButton = tagButton;
    }

    public abstract void setItem(jp.co.telvitia.hiraku.menu.state.OshogyoTag Item);

    public jp.co.telvitia.hiraku.menu.state.OshogyoTag getItem() {
        return mItem;
    }

    public abstract void setModel(jp.co.telvitia.hiraku.menu.vm.OshogyoViewModel Model);

    public jp.co.telvitia.hiraku.menu.vm.OshogyoViewModel getModel() {
        return mModel;
    }

    public static ItemOshogyoTagBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemOshogyoTagBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Casts the binding that inflateInternal creates for item_oshogyo_tag.
        return (ItemOshogyoTagBinding)inflateInternal(inflater, R.layout.item_oshogyo_tag, root, attachToRoot, component);
    }
}
