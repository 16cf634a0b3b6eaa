/*
 * Fills a point-history row from a PointHistoryItem. setItem stores the item, sets bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the bits
 * under a lock. When either bit is set, it copies the item's date string, date-exists flag, label
 * and point string into the three text views. There is no click handling and no observed field.
 */
package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemHistoryPointBindingImpl extends ItemHistoryPointBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The third text view holds the point string; it has no public field in the base class.
     */
    private final android.widget.TextView mboundView3;

    private long mDirtyFlags = -1L;

    public ItemHistoryPointBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Resolves 4 views: 0 root, 1 date, 2 label, 3 point text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemHistoryPointBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.date.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of merging, but 0x2 is inside the 0x3 mask, so a pending item
                // change is still bound.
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

    public void setItem(jp.co.telvitia.hiraku.menu.state.PointHistoryItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 8 is the id that setVariable routes to setItem.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 8 is accepted; any other id returns false without touching the item.
        if (8 == variableId) {
            setItem((jp.co.telvitia.hiraku.menu.state.PointHistoryItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a concurrent setItem schedule another pass instead of
            // being lost.
            mDirtyFlags = 0;
        }
        jp.co.telvitia.hiraku.menu.state.PointHistoryItem item = mItem;
        java.lang.String itemPointString = null;
        java.lang.String itemDateString = null;
        java.lang.String itemLabel = null;
        boolean itemDateExists = false;

        // Example: with a null item, all three strings stay null and dateExists stays false, so
        // the date view gets null text and a false visibility flag.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.pointString
                    itemPointString = item.getPointString();
                    // read item.dateExists
                    itemDateExists = item.getDateExists();
                    // read item.label
                    itemLabel = item.getLabel();
                    // read item.dateString
                    itemDateString = item.getDateString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, itemDateString);
            // The date view gets both its text and its visibility from the same snapshot of the
            // item, so they cannot disagree.
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.date, itemDateExists);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, itemLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemPointString);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
