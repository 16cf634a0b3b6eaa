/*
 * Base binding for one wallpaper list item: it exposes an image view and a name view plus a
 * bindable WallpaperData, with inflate helpers for the fragment_wallpaper_item layout. A subclass
 * supplies setData.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.wallpaper.WallpaperData;

public abstract class FragmentWallpaperItemBinding extends ViewDataBinding {
    @Bindable
    protected WallpaperData mData;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.TextView name;
    // variables
    public abstract void setData(@Nullable WallpaperData Data);
    public WallpaperData getData() {
        return mData;
    }

    public FragmentWallpaperItemBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull android.widget.ImageView image
         ,@NonNull android.widget.TextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.name = name;
    }
    @NonNull
    public static FragmentWallpaperItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentWallpaperItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentWallpaperItemBinding>inflateInternal(inflater, jp.co.telvitia.hiraku.R.layout.fragment_wallpaper_item, root, attachToRoot, bindingComponent);
    }
}
