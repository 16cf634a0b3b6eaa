/*
 * Shows a coupon entry's expiration and paid info in two text views. setItem sets bit 0x1 and
 * requests a rebind. executeBindings clears the flags under the lock, reads both values from the
 * item when it is non-null, and writes the expiration to the first text view and the paid info to
 * the second. There is no click handling.
 */
package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public class ItemHistoryCouponBindingImpl extends ItemHistoryCouponBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;

    public ItemHistoryCouponBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three views are collected: the root LinearLayout at 0 and the two text views at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemHistoryCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is full rebind, and it replaces the all-ones start value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(jp.co.telvitia.hiraku.menu.state.CouponExpirationEntry Item) {
        this.mItem = Item;
        synchronized(this) {
            // Locked together with executeBindings so the bit is not lost if it is set during a
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 8 is accepted; any other id returns false and changes nothing.
        if (8 == variableId) {
            setItem((jp.co.telvitia.hiraku.menu.state.CouponExpirationEntry) variable);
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
            mDirtyFlags = 0;
        }
        jp.co.telvitia.tool.common.Text itemPaidInfo = null;
        jp.co.telvitia.tool.common.Text itemExpiration = null;
        jp.co.telvitia.hiraku.menu.state.CouponExpirationEntry item = mItem;

        // Mask 0x3 covers item (0x1) and full rebind (0x2). A null item passes null to both text
        // views.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.paidInfo
                    itemPaidInfo = item.getPaidInfo();
                    // read item.expiration
                    itemExpiration = item.getExpiration();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The order is crossed against the read order: index 1 gets the expiration and index 2
            // gets the paid info.
            jp.co.telvitia.tool.common.ViewBindingAdapter.setText(this.mboundView1, itemExpiration);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setText(this.mboundView2, itemPaidInfo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
