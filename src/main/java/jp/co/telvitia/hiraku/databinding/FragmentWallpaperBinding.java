/*
 * Base binding for the wallpaper screen layout: it holds the five views the layout exposes and the
 * bindable WallpaperState, and offers static inflate helpers. A subclass implements setState and
 * the rebinding logic.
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

import jp.co.telvitia.hiraku.wallpaper.WallpaperState;

public abstract class FragmentWallpaperBinding extends ViewDataBinding {
    /**
     * Protected so that the subclass's setState can store it; getState returns whatever was last
     * stored, which may be null.
     */
    @Bindable
    protected WallpaperState mState;
    @NonNull
    public final android.widget.Button closeWallpaper;
    @NonNull
    public final android.widget.ProgressBar loading;
    @NonNull
    public final android.widget.TextView notFound;
    @NonNull
    public final android.widget.TextView switchedDescription;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView wallpaperList;
    // variables
    public abstract void setState(@Nullable WallpaperState State);

    public WallpaperState getState() {
        return mState;
    }

    public FragmentWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull android.widget.Button closeWallpaper
         ,@NonNull android.widget.ProgressBar loading
         ,@NonNull android.widget.TextView notFound
         ,@NonNull android.widget.TextView switchedDescription
         ,@NonNull androidx.recyclerview.widget.RecyclerView wallpaperList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeWallpaper = closeWallpaper;
        this.loading = loading;
        this.notFound = notFound;
        this.switchedDescription = switchedDescription;
        this.wallpaperList = wallpaperList;
    }
    @NonNull
    public static FragmentWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentWallpaperBinding>inflateInternal(inflater, jp.co.telvitia.hiraku.R.layout.fragment_wallpaper, root, attachToRoot, bindingComponent);
    }
}
