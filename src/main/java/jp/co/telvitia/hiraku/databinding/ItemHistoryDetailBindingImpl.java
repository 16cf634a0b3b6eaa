/*
 * Binds one history-detail row layout to a HistoryDetailItem and a HistoryDetailViewModel on top
 * of the androidx ViewDataBinding base class. Each setter stores its variable, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits, then
 * writes the item's display name, date range and withOthers flag onto the views. The model is
 * never read while binding; it is used only when withOthersButton is clicked, and it then receives
 * the current item. Bit 0x1 marks the model, 0x2 the item and 0x4 a full invalidation.
 */
package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Date;

public class ItemHistoryDetailBindingImpl extends ItemHistoryDetailBinding implements jp.co.telvitia.hiraku.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView5;

    /**
     * Starts with every bit set, but invalidateAll in the constructor overwrites it with 0x4
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public ItemHistoryDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings resolves 6 views from the inflated tree, indexed as the private constructor
        // reads them: 0 root, 1 displayName, 2 date range, 3 withOthersMark, 4 withOthersButton, 5
        // the text toggled by withOthers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemHistoryDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are registered, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the binding tag that mapBindings used to locate the view, so the tag does not
        // stay on it.
        this.displayName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.withOthersButton.setTag(null);
        this.withOthersMark.setTag(null);
        setRootTag(root);
        // listeners
        mCallback140 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 1);
        // Leaves 0x4 pending, so the first executeBindings writes every view and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it drops pending 0x1/0x2 bits. Item
                // bindings still run because 0x4 lies inside the 0x6 mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending; there are no included child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets only 0x1, which lies outside both masks in executeBindings. Setting the model alone
     * therefore changes no view, and the new model takes effect at the next click.
     */
    public void setModel(jp.co.telvitia.hiraku.menu.vm.HistoryDetailViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 9 is the same id that setVariable routes to setModel.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setItem(jp.co.telvitia.hiraku.menu.state.HistoryDetailItem Item) {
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
        // Returns false for any id other than 9 or 8, so the caller can tell this layout does not
        // own the variable. A matching id with the wrong object type throws ClassCastException.
        if (9 == variableId) {
            setModel((jp.co.telvitia.hiraku.menu.vm.HistoryDetailViewModel) variable);
        }
        else if (8 == variableId) {
            setItem((jp.co.telvitia.hiraku.menu.state.HistoryDetailItem) variable);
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
            // Taking and clearing the bits under the lock means a setter running during this pass
            // sets a fresh bit and causes another pass, instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDisplayName = null;
        jp.co.telvitia.hiraku.menu.state.HistoryDetailItem item = mItem;
        boolean itemWithOthers = false;
        boolean buttonVisibility = false;
        kotlin.Pair<Date, Date> itemDateRange = null;

        // Runs for an item change (0x2) or a full invalidation (0x4). With a null item, every read
        // is skipped: name and date range stay null and withOthers stays false, so
        // buttonVisibility becomes true.
        if ((dirtyFlags & 0x6L) != 0) {



                if (item != null) {
                    // read item.withOthers
                    itemWithOthers = item.getWithOthers();
                    // read item.dateRange
                    itemDateRange = item.getDateRange();
                    // read item.displayName
                    itemDisplayName = item.getDisplayName();
                }


                // read !item.withOthers
                buttonVisibility = !itemWithOthers;
        }
        // Example: withOthers true passes true for mboundView5 and withOthersMark and false for
        // withOthersButton. Because the button always gets the inverse, the button and the mark
        // never both receive true.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.displayName, itemDisplayName);
            jp.co.telvitia.hiraku.menu.view.HistoryDetailBindingAdapter.setDateRange(this.mboundView2, itemDateRange);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView5, itemWithOthers);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrInvisible(this.withOthersButton, buttonVisibility);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrInvisible(this.withOthersMark, itemWithOthers);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener object never changes, so it is attached only on the invalidation pass.
            this.withOthersButton.setOnClickListener(mCallback140);
        }
    }
    // callback impls
    private final View.OnClickListener mCallback140;
    /**
     * Reads mItem and mModel at click time, not at bind time. A null model makes the click do
     * nothing; a null item is still passed to setWithOthers.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        jp.co.telvitia.hiraku.menu.state.HistoryDetailItem item = mItem;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        jp.co.telvitia.hiraku.menu.vm.HistoryDetailViewModel model = mModel;
        // model.setWithOthers
        jp.co.telvitia.hiraku.menu.vm.HistoryDetailViewModel modelSetWithOthersAndroidViewViewOnClickListener = null;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {




            modelSetWithOthersAndroidViewViewOnClickListener = model;
            if (modelSetWithOthersAndroidViewViewOnClickListener != null) {
                modelSetWithOthersAndroidViewViewOnClickListener.setWithOthers(item);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
