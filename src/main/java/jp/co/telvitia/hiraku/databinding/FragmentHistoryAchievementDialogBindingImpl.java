/*
 * Fills the achievement dialog from a NewAchievementItem. setItem stores the item, sets dirty bit
 * 0x1 and requests a rebind; executeBindings then copies the item's name into the name view and
 * the star's content description, and its message into the message view. invalidateAll sets 0x2
 * instead, which the 0x3 mask also accepts, so the first pass after construction binds even before
 * any item is set. A null item sets both texts to null.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.telvitia.hiraku.R;

public class FragmentHistoryAchievementDialogBindingImpl extends FragmentHistoryAchievementDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. separator and closeButton are found by id into slots 4
        // and 5, and the other views by the layout's tags, making six slots in all.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.separator, 4);
        sViewsWithIds.put(R.id.closeButton, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHistoryAchievementDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHistoryAchievementDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the views located by tag (root, message, name and star) have their tag cleared;
        // separator and closeButton were located by id.
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        this.name.setTag(null);
        this.star.setTag(null);
        setRootTag(root);
        // Requests a first full pass, which shows the empty item until setItem supplies one.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2. It does not set 0x1, but executeBindings tests 0x3, so either
     * bit triggers the reads and writes.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 8 is accepted and routed to setItem; any other id returns false.
        if (8 == variableId) {
            setItem((jp.co.telvitia.hiraku.menu.state.NewAchievementItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable jp.co.telvitia.hiraku.menu.state.NewAchievementItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * No local fields are observed, since 0 was passed to super, so this always returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Takes the flags and clears them under the lock. Either bit 0x1 or 0x2 reruns the reads and
     * writes; for example, after setItem the flags are 0x1, and 0x1 & 0x3 = 1.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.telvitia.hiraku.menu.state.NewAchievementItem item = mItem;
        String itemName = null;
        String itemMessage = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.message
                    itemMessage = item.getMessage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, itemMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemName);
            // View.setContentDescription exists from API level 4, so this check guards builds
            // older than that; the star's description is the item's name.
            if (getBuildSdkInt() >= 4) {
                this.star.setContentDescription(itemName);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
