/*
 * Abstract binding for the message list row. It holds the date, name and thumbnail views plus
 * three variables: a MessageInfo item, a MessageListViewModel and a separate Bitmap for the
 * thumbnail. Subclasses implement the three setters, and the static inflate methods create the
 * concrete binding for item_message_list through the library.
 */
package jp.co.telvitia.hiraku.databinding;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;

public abstract class ItemMessageListBinding extends ViewDataBinding {

    public final android.widget.TextView date;
    public final android.widget.TextView name;
    public final android.widget.ImageView thumbnail;
    protected jp.co.telvitia.hiraku.menu.state.MessageInfo mItem;
    protected jp.co.telvitia.hiraku.menu.vm.MessageListViewModel mModel;
    /**
     * The thumbnail image travels as its own variable rather than as part of the item, so it can
     * be set independently of it.
     */
    protected Bitmap mThumbnailBitmap;

    public ItemMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView date
        , android.widget.TextView name
        , android.widget.ImageView thumbnail
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.date = date;
        this.name = name;
        this.thumbnail = thumbnail;
    }

    public abstract void setItem(jp.co.telvitia.hiraku.menu.state.MessageInfo Item);

    public jp.co.telvitia.hiraku.menu.state.MessageInfo getItem() {
        return mItem;
    }

    public abstract void setModel(jp.co.telvitia.hiraku.menu.vm.MessageListViewModel Model);

    public jp.co.telvitia.hiraku.menu.vm.MessageListViewModel getModel() {
        return mModel;
    }

    /**
     * Each getter returns only what the matching setter last stored, or null before any set.
     */
    public abstract void setThumbnailBitmap(Bitmap ThumbnailBitmap);

    public Bitmap getThumbnailBitmap() {
        return mThumbnailBitmap;
    }

    public static ItemMessageListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil; the overload taking a component is
        // deprecated.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMessageListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal picks the concrete binding for item_message_list, so the cast to this
        // abstract type holds.
        return (ItemMessageListBinding)inflateInternal(inflater, R.layout.item_message_list, root, attachToRoot, component);
    }
}
