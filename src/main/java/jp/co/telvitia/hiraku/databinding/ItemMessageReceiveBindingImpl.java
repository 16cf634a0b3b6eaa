/*
 * Maps the inflated row's views, then keeps them in step with one MessageSender through dirty
 * bits. setItem stores the item, sets bit 0x1 and asks for a rebind, while invalidateAll sets the
 * full-rebind bit. executeBindings takes and clears the bits under the lock. If either bit is set,
 * it copies the item's tablet number, file name and status text id into the three views. Every
 * access to mDirtyFlags is synchronized on the instance, but the views are written outside the
 * lock.
 */
package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Display-only row: there is no click callback and no model, only item.
 */
public class ItemMessageReceiveBindingImpl extends ItemMessageReceiveBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * All ones, so hasPendingBindings is true until the constructor's invalidateAll replaces this
     * with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemMessageReceiveBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four bound views. bindings[0] is the root, [1] tablet number, [2] file name, [3] status.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * The superclass takes fileName, status, tabletNumber, so bindings[2], [3], [1] are passed in
     * that order.
     */
    private ItemMessageReceiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.fileName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.status.setTag(null);
        this.tabletNumber.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first binding pass fills all three
        // views even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 item, 0x2 full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as setItem and executeBindings, so it sees their latest bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(jp.co.telvitia.hiraku.menu.state.MessageSender Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 8 is the item id; listeners on that property are told before the rebind is requested.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and changes nothing; for example, 9 (model) is not a variable
        // of this row.
        if (8 == variableId) {
            setItem((jp.co.telvitia.hiraku.menu.state.MessageSender) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists and none can ask for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy then clear in one locked step: a setItem arriving mid-pass sets its bit again
            // and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.telvitia.hiraku.menu.state.MessageSender item = mItem;
        java.lang.String itemTabletNumber = null;
        java.lang.String itemFileName = null;
        int itemStatusText = 0;

        // Mask 0x3 = item (0x1) | full rebind (0x2). A null item leaves the texts null and the
        // status id 0, which clears the status text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.tabletNumber
                itemTabletNumber = item.getTabletNumber();
                // read item.fileName
                itemFileName = item.getFileName();
                // read item.statusText
                itemStatusText = item.getStatusText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileName, itemFileName);
            // The status is an int id, so it goes through the project adapter rather than
            // TextViewBindingAdapter.
            jp.co.telvitia.tool.common.ViewBindingAdapter.setText(this.status, itemStatusText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tabletNumber, itemTabletNumber);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
