/*
 * Binds one product row. The chip shows the product state's colour and text, and the checkbox
 * shows the product name and its checked flag. When the user toggles the checkbox, the new checked
 * value goes to the view model together with the bound product. Setters mark dirty bits and
 * request a rebind, and executeBindings snapshots and clears the bits under lock. Only the item
 * bit and the first-pass bit cause view writes; the model is read when a toggle happens.
 */
package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.generated.callback.OnCheckedChangeListener;

public class IncludeUpdateProductItemBindingImpl extends IncludeUpdateProductItemBinding implements OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback288;

    public IncludeUpdateProductItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root LinearLayout, the chip and the checkbox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludeUpdateProductItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            );
        this.chip.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.updateButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback288 = new OnCheckedChangeListener(this, 1);
        // Sets 0x4, which is inside the 0x6 mask, so the first pass writes the views and attaches
        // the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public void setModel(@Nullable jp.co.telvitia.hiraku.update.ui.UpdateViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 9 matches setVariable's model branch; the 0x1 bit is never tested, so no view is
        // rewritten.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable jp.co.telvitia.hiraku.update.common.UpdateProduct Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than 9 or 8 returns false, meaning this layout has no such variable.
        if (9 == variableId) {
            setModel((jp.co.telvitia.hiraku.update.ui.UpdateViewModel) variable);
        }
        else if (8 == variableId) {
            setItem((jp.co.telvitia.hiraku.update.common.UpdateProduct) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered with the superclass, so nothing reports here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so a racing setter's bit survives for the next
            // pass.
            mDirtyFlags = 0;
        }
        boolean itemChecked = false;
        int itemStateText = 0;
        jp.co.telvitia.hiraku.update.ui.UpdateListItemState itemState = null;
        jp.co.telvitia.hiraku.update.common.UpdateProduct item = mItem;
        int itemStateColor = 0;
        java.lang.String itemProductName = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null item, or a null state, leaves colour and text at 0, name null and checked
                // false. The first pass with no item therefore renders an unchecked, unlabelled
                // row with no chip background.
                if (item != null) {
                    // read item.productName
                    itemProductName = item.getProductName();
                    // read item.state
                    itemState = item.getState();
                    // read item.checked
                    itemChecked = item.getChecked();
                }


                if (itemState != null) {
                    // read item.state.color
                    itemStateColor = itemState.getColor();
                    // read item.state.text
                    itemStateText = itemState.getText();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A colour of 0 makes setBackgroundResource remove the background.
            this.chip.setBackgroundResource(itemStateColor);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setText(this.chip, itemStateText);
            // The checked value is applied before the first-pass block attaches the listener, so
            // the initial bind does not report a toggle to the model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.updateButton, itemChecked);
            // CheckBox extends TextView, so the product name becomes the checkbox label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updateButton, itemProductName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The inverse listener is null, so checked changes flow back only through mCallback288
            // to the model, never by writing into the item.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.updateButton, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback288, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // item
        jp.co.telvitia.hiraku.update.common.UpdateProduct item = mItem;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        jp.co.telvitia.hiraku.update.ui.UpdateViewModel model = mModel;



        // model != null
        modelJavaLangObjectNull = (model) != (null);
        // callbackArg_1 is the new checked state. With no model the toggle is dropped, and the
        // item may be null if none was bound.
        if (modelJavaLangObjectNull) {


            model.updateProductChecked(item, callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
