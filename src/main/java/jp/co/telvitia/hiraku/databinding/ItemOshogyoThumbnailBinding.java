/*
 * Declares the single image view of an Oshogyo thumbnail row and three variables: the Oshogyo
 * item, the OshogyoViewModel and a Bitmap held apart from the item. Each variable has an abstract
 * setter and a getter that returns the stored field, which is null until set. inflate creates the
 * binding for item_oshogyo_thumbnail and casts it to this type.
 */
package jp.co.telvitia.hiraku.databinding;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;

/**
 * Binding for R.layout.item_oshogyo_thumbnail. It holds an item, a model and a separately loaded
 * thumbnail bitmap.
 */
public abstract class ItemOshogyoThumbnailBinding extends ViewDataBinding {

    public final android.widget.ImageView image;
    protected jp.co.telvitia.hiraku.menu.state.Oshogyo mItem;
    protected jp.co.telvitia.hiraku.menu.vm.OshogyoViewModel mModel;
    /**
     * A Bitmap rather than an id, so the caller supplies the decoded image; getThumbnail returns
     * the same reference.
     */
    protected Bitmap mThumbnail;

    /**
     * Stores only the view; all three variables stay null until their setters run.
     */
    public ItemOshogyoThumbnailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    public abstract void setItem(jp.co.telvitia.hiraku.menu.state.Oshogyo Item);

    public jp.co.telvitia.hiraku.menu.state.Oshogyo getItem() {
        return mItem;
    }

    public abstract void setModel(jp.co.telvitia.hiraku.menu.vm.OshogyoViewModel Model);

    public jp.co.telvitia.hiraku.menu.vm.OshogyoViewModel getModel() {
        return mModel;
    }

    /**
     * Declared abstract, so callers can set the image through this type without knowing the
     * concrete subclass.
     */
    public abstract void setThumbnail(Bitmap Thumbnail);

    public Bitmap getThumbnail() {
        return mThumbnail;
    }

    /**
     * Passes DataBindingUtil's default component to the overload below.
     */
    public static ItemOshogyoThumbnailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemOshogyoThumbnailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Casts the binding that inflateInternal creates for item_oshogyo_thumbnail.
        return (ItemOshogyoThumbnailBinding)inflateInternal(inflater, R.layout.item_oshogyo_thumbnail, root, attachToRoot, component);
    }
}
