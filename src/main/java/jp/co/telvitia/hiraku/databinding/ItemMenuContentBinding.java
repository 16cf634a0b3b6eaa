/*
 * Abstract binding for the menu content row. It holds five view references and the ContentItem and
 * ContentViewModel variables, and inflates item_menu_content through the library. Either concrete
 * subclass in this package can be returned, and each supplies setItem and setModel.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;

public abstract class ItemMenuContentBinding extends ViewDataBinding {

    public final android.widget.TextView contentName;
    public final android.widget.TextView errorMessage;


    public final android.widget.ImageView icon;
    public final android.widget.TextView newChip;
    public final android.widget.TextView time;
    /**
     * Both variables are written only by subclass setters; the getters return the last value set,
     * or null.
     */
    protected jp.co.telvitia.hiraku.menu.state.ContentItem mItem;
    protected jp.co.telvitia.hiraku.menu.vm.ContentViewModel mModel;

    public ItemMenuContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView contentName
        , android.widget.TextView errorMessage
        , android.widget.ImageView icon
        , android.widget.TextView newChip
        , android.widget.TextView time
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentName = contentName;
        this.errorMessage = errorMessage;
        this.icon = icon;
        this.newChip = newChip;
        this.time = time;
    }

    public abstract void setItem(jp.co.telvitia.hiraku.menu.state.ContentItem Item);

    public jp.co.telvitia.hiraku.menu.state.ContentItem getItem() {
        return mItem;
    }

    public abstract void setModel(jp.co.telvitia.hiraku.menu.vm.ContentViewModel Model);

    public jp.co.telvitia.hiraku.menu.vm.ContentViewModel getModel() {
        return mModel;
    }

    /**
     * Uses the default component from DataBindingUtil; the overload with an explicit component is
     * deprecated.
     */
    public static ItemMenuContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMenuContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds because inflateInternal returns the concrete binding registered for this
        // layout, which extends this class.
        return (ItemMenuContentBinding)inflateInternal(inflater, R.layout.item_menu_content, root, attachToRoot, component);
    }
}
