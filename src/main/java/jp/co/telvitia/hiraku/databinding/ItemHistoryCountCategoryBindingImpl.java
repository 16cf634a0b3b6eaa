/*
 * Draws one category row and routes its click. setModel and setItem set separate bits in
 * mDirtyFlags and request a rebind. executeBindings reads the category's display name and selected
 * state, sets the text, and picks one of two background colors; on a full rebind it also attaches
 * the click listener. A click reaches _internalCallbackOnClick, which passes the current item to
 * the model's selectCategory. The model is read only at click time, so changing it redraws
 * nothing.
 */
package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.generated.callback.OnClickListener;

@SuppressWarnings("unused")
public class ItemHistoryCountCategoryBindingImpl extends ItemHistoryCountCategoryBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback73;

    public ItemHistoryCountCategoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two views are collected: the root layout at index 0 and the name text at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemHistoryCountCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        this.displayName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback73 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 is the full-rebind bit, and it is the only bit that attaches the click
                // listener.
                mDirtyFlags = 0x4L;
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
    public void setModel(jp.co.telvitia.hiraku.menu.vm.HistoryCountViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The model bit 0x1 lies outside both masks in executeBindings, so a new model alone
            // changes no view; the click handler reads it when the row is tapped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setItem(jp.co.telvitia.hiraku.menu.state.HistoryCountCategory Item) {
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
        // Ids 9 and 8 select the model and the item, matching the ids each setter passes to
        // notifyPropertyChanged; any other id returns false.
        if (9 == variableId) {
            setModel((jp.co.telvitia.hiraku.menu.vm.HistoryCountViewModel) variable);
        }
        else if (8 == variableId) {
            setItem((jp.co.telvitia.hiraku.menu.state.HistoryCountCategory) variable);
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
        boolean itemSelected = false;
        jp.co.telvitia.tool.common.Text itemDisplayName = null;
        int mboundView0AndroidColor = 0;
        jp.co.telvitia.hiraku.menu.state.HistoryCountCategory item = mItem;

        // Mask 0x6 covers item (0x2) and full rebind (0x4). For example, setItem alone gives 0x2,
        // so the name and background refresh but the listener is not set again.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null item the name stays null and selected stays false, so the unselected
                // background color is used.
                if (item != null) {
                    // read item.displayName
                    itemDisplayName = item.getDisplayName();
                    // read item.selected
                    itemSelected = item.getSelected();
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(itemSelected) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read item.selected ? @color/history_count_category_background_selected : @color/history_count_category_background
                mboundView0AndroidColor = itemSelected ? getColorFromResource(mboundView0, R.color.history_count_category_background_selected) : getColorFromResource(mboundView0, R.color.history_count_category_background);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            jp.co.telvitia.tool.common.ViewBindingAdapter.setText(this.displayName, itemDisplayName);
            // The color int is turned into a drawable before it is set, replacing any earlier
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView0AndroidColor));
        }
        // The listener is set only on a full rebind; later item changes keep the same listener,
        // which reads mItem when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback73);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // Both fields are read at click time, so the click uses whatever item was last set, even
        // if no rebind has run since. With a null model the click is ignored; a null item is still
        // passed to selectCategory.
        jp.co.telvitia.hiraku.menu.state.HistoryCountCategory item = mItem;
        jp.co.telvitia.hiraku.menu.vm.HistoryCountViewModel model = mModel;
        if (model != null) {
            model.selectCategory(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): item
        flag 2 (0x4L): null
        flag 3 (0x8L): item.selected is false
        flag 4 (0x10L): item.selected is true
    flag mapping end*/
}
