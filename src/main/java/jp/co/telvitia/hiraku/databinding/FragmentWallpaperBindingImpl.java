/*
 * Binds the wallpaper screen. After the views are found, setState stores the state, sets dirty bit
 * 0x1 and requests a rebind. executeBindings then reads loading, notFound, listVisible and
 * itemList from the state and applies them. The progress bar, the not-found text and the list
 * visibility each take one of these flags. The list's items go to WallpaperListAdapter.setList.
 */
package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.wallpaper.WallpaperState;

public class FragmentWallpaperBindingImpl extends FragmentWallpaperBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts. closeWallpaper and switchedDescription are found by id and stored
        // in slots 4 and 5 of a six-slot array; no value is bound to them here.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeWallpaper, 4);
        sViewsWithIds.put(R.id.switchedDescription, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentWallpaperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentWallpaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Clears the tags that mapBindings used to find the bound views.
        this.loading.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notFound.setTag(null);
        this.wallpaperList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation. executeBindings tests mask 0x3, so either
                // this bit or the state bit 0x1 triggers a rebind.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 16 selects the state; any other id returns false, and a value of the wrong type fails
        // at the cast.
        if (16 == variableId) {
            setState((WallpaperState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so the method always returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setState(@Nullable WallpaperState State) {
        this.mState = State;
        synchronized(this) {
            // Sets bit 0x1; notifyPropertyChanged(16) tells observers of this binding that the
            // state changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and the flags cleared under the lock, so a setState during binding
        // sets a fresh bit for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean stateListVisible = false;
        java.util.List<jp.co.telvitia.hiraku.wallpaper.WallpaperData> stateItemList = null;
        boolean stateLoading = false;
        WallpaperState state = mState;
        boolean stateNotFound = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null state, each flag stays false and the list stays null; those defaults
                // are then passed to the progress bar, text and list below.
                if (state != null) {
                    // read state.listVisible
                    stateListVisible = state.getListVisible();
                    // read state.itemList
                    stateItemList = state.getItemList();
                    // read state.loading
                    stateLoading = state.getLoading();
                    // read state.notFound
                    stateNotFound = state.getNotFound();
                }
        }
        // setList gets the items before the list's visibility is set from listVisible.
        if ((dirtyFlags & 0x3L) != 0) {

            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.loading, stateLoading);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.notFound, stateNotFound);
            jp.co.telvitia.hiraku.wallpaper.WallpaperListAdapter.setList(this.wallpaperList, stateItemList);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.wallpaperList, stateListVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
