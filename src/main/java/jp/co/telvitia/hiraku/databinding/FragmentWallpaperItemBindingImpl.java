/*
 * Binds one WallpaperData entry to a row layout. setData or setVariable stores the value and marks
 * it dirty, and executeBindings later copies its image, name and selected flag onto the views. One
 * long, mDirtyFlags, is shared by the setters, invalidateAll and executeBindings. Bit 0x1 means
 * the data changed and bit 0x2 means a full refresh, and either one rewrites every view. Every
 * read or write of the flags happens under a lock on the instance, so a setter on another thread
 * cannot lose a bit while executeBindings reads and clears them.
 */
package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentWallpaperItemBindingImpl extends FragmentWallpaperItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * mapBindings walks the root and fills a five-slot array with the views the layout tagged, and
     * the private constructor then takes that array apart.
     */
    public FragmentWallpaperItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentWallpaperItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes the base class's image field and slot 2 its name field. Slots 0, 3 and 4
        // are kept here as the root layout and the two selection labels.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find each view, so no leftover binding tags
        // stay on the views.
        this.image.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // Forces the first pass. Without it the views would show their layout defaults until
        // setData is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 alone already rewrites every view, so earlier
                // bits need not be kept.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setData(@Nullable jp.co.telvitia.hiraku.wallpaper.WallpaperData Data) {
        // Stores the value before setting bit 0x1. notifyPropertyChanged informs property
        // listeners, and requestRebind only schedules executeBindings instead of updating the
        // views at once.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only id handled here. Any other id returns false and leaves the
        // binding unchanged.
        if (2 == variableId) {
            setData((jp.co.telvitia.hiraku.wallpaper.WallpaperData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, then works on the copy. A setter that runs
        // during this pass therefore sets fresh bits and causes another pass, instead of being
        // wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.telvitia.hiraku.wallpaper.WallpaperData data = mData;
        android.graphics.drawable.Drawable dataImage = null;
        java.lang.String dataName = null;
        boolean dataSelected = false;
        int dataSelectedViewVISIBLEViewGONE = 0;
        int dataSelectedViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data every value keeps its default: no drawable, a null name and
                // selected false.
                if (data != null) {
                    // read data.image
                    dataImage = data.getImage();
                    // read data.selected
                    dataSelected = data.isSelected();
                    // read data.name
                    dataName = data.getName();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataSelected) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read selected
                dataSelectedViewVISIBLEViewGONE = ((dataSelected) ? (View.VISIBLE) : (View.GONE));
                // read selected
                dataSelectedViewGONEViewVISIBLE = ((dataSelected) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The name is set as the image's content description only when getBuildSdkInt reports
            // 4 or higher. It is also shown as the text of the name view below.
            if (getBuildSdkInt() >= 4) {
                this.image.setContentDescription(dataName);
            }
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.image, dataImage);
            // Example: selected true makes mboundView3 VISIBLE and mboundView4 GONE. Selected
            // false, or null data, gives the reverse, so exactly one of the two labels shows.
            this.mboundView3.setVisibility(dataSelectedViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(dataSelectedViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.selected ? View.VISIBLE : View.GONE
        flag 3 (0x8L): data.selected ? View.VISIBLE : View.GONE
        flag 4 (0x10L): data.selected ? View.GONE : View.VISIBLE
        flag 5 (0x20L): data.selected ? View.GONE : View.VISIBLE
    flag mapping end*/
}
