/*
 * Binds one row of the delete-content list for ItemDeleteContentBinding: a ContentsListItem
 * supplies the checked state, name, description, price, status icon and status text, and a
 * ContentsListViewModel receives the taps. setItem sets dirty bit 0x2 and setModel sets 0x1, and
 * executeBindings rewrites the views when 0x2 or the invalidate bit 0x4 is set. Three click
 * listeners are attached on the 0x4 pass and come back through _internalCallbackOnClick: the row
 * root runs doItemAction, while the checkbox and its wrapper both run toggleChecked. Each action
 * needs a non-null model, but the item is passed on even when it is null.
 */
package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so all three wrapper listeners report to one method, which
 * tells them apart by source id.
 */
public class ItemDeleteContentBindingImpl extends ItemDeleteContentBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback22;

    /**
     * Bit 0x1 is the model, 0x2 the item and 0x4 a full invalidation; invalidateAll in the
     * constructor replaces the -1 start with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemDeleteContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects eight views, indexes 0 to 7; index 0 is the ConstraintLayout root
        // kept here, and the others go to the base fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemDeleteContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.checkBox.setTag(null);
        this.checkBoxWrapper.setTag(null);
        this.contentName.setTag(null);
        this.description.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceText.setTag(null);
        this.statusIcon.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 2);
        mCallback20 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 1);
        mCallback22 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 3);
        // Runs after the listeners are built, because the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both the 0x6 value mask and the 0x4 listener mask, so a single
                // call redoes every write.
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
    public void setModel(jp.co.telvitia.hiraku.contents.ContentsListViewModel Model) {
        // The view model feeds no view value, so bit 0x1 alone produces a pass with no writes; the
        // model is read only when a click arrives.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setItem(jp.co.telvitia.hiraku.contents.ContentsListItem Item) {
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
        // Id 9 routes to setModel and id 8 to setItem; any other id returns false and changes
        // nothing.
        if (9 == variableId) {
            setModel((jp.co.telvitia.hiraku.contents.ContentsListViewModel) variable);
        }
        else if (8 == variableId) {
            setItem((jp.co.telvitia.hiraku.contents.ContentsListItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change inside the current item shows only after setItem or
        // invalidateAll.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock lets a setter called during the pass
            // queue another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemStatusIcon = 0;
        java.lang.String itemDescription = null;
        boolean itemCheckEnabled = false;
        java.lang.String itemDisplayName = null;
        int itemStatusText = 0;
        boolean itemChecked = false;
        java.lang.String priceTextJavaLangIntegerToStringItemPrice = null;
        jp.co.telvitia.hiraku.contents.ContentsListItem item = mItem;
        boolean itemPriceGt0 = false;
        boolean descriptionDescriptionViewGONEJavaLangObjectNullItemDescriptionIsEmpty = false;
        int itemPrice = 0;



        // 0x6 is the item bit plus the invalidate bit; flags of 0x1 after only setModel skip this
        // block.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null item the defaults apply: unchecked, checkEnabled false, null texts,
                // a price of 0 and status ids of 0.
                if (item != null) {
                    // read item.statusIcon
                    itemStatusIcon = item.getStatusIcon();
                    // read item.description
                    itemDescription = item.getDescription();
                    // read item.checkEnabled
                    itemCheckEnabled = item.isCheckEnabled();
                    // read item.displayName
                    itemDisplayName = item.getDisplayName();
                    // read item.statusText
                    itemStatusText = item.getStatusText();
                    // read item.checked
                    itemChecked = item.getChecked();
                    // read item.price
                    itemPrice = item.getPrice();
                }


                // read item.description != null ? item.description.isEmpty() : false
                descriptionDescriptionViewGONEJavaLangObjectNullItemDescriptionIsEmpty = ((itemDescription) != (null)) ? (itemDescription.isEmpty()) : (false);
                // read Integer.toString(item.price)
                priceTextJavaLangIntegerToStringItemPrice = java.lang.Integer.toString(itemPrice);
                // read item.price > 0
                itemPriceGt0 = itemPrice > 0;
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, itemChecked);
            // The wrapper is given item.checkEnabled, so a row whose check is disabled passes
            // false to setVisibleOrInvisible.
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrInvisible(this.checkBoxWrapper, itemCheckEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentName, itemDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, itemDescription);
            // A null description counts as not empty and passes true; only an empty string passes
            // false to setVisibleOrGone.
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.description, !descriptionDescriptionViewGONEJavaLangObjectNullItemDescriptionIsEmpty);
            // The price is shown as its decimal string and passes true for visibility only when it
            // is above zero: 1200 shows "1200", while 0 or -5 passes false.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceTextJavaLangIntegerToStringItemPrice);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrInvisible(this.priceText, itemPriceGt0);
            // The status icon and status text are resource ids taken from the item and passed
            // straight to setImageResource and setText(int).
            this.statusIcon.setImageResource(itemStatusIcon);
            this.statusText.setText(itemStatusText);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // A CheckBox flips its own state when clicked, and the item's checked value overwrites
            // it on the next pass that has bit 0x2 or 0x4 set.
            this.checkBox.setOnClickListener(mCallback22);
            this.checkBoxWrapper.setOnClickListener(mCallback21);
            this.mboundView0.setOnClickListener(mCallback20);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mModel and mItem at event time; only the model is null-checked, so
        // toggleChecked and doItemAction may receive a null item.
        switch(sourceId) {
            // Source 3, the checkbox itself, toggles the item's checked state through the model.
            case 3: {
                // model
                jp.co.telvitia.hiraku.contents.ContentsListViewModel model = mModel;
                // item
                jp.co.telvitia.hiraku.contents.ContentsListItem item = mItem;
                // model != null
                boolean modelJavaLangObjectNull = false;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.toggleChecked(item);
                }
                break;
            }
            // Source 2, the wrapper around the checkbox, does the same as a tap on the box.
            case 2: {
                // model
                jp.co.telvitia.hiraku.contents.ContentsListViewModel model = mModel;
                // item
                jp.co.telvitia.hiraku.contents.ContentsListItem item = mItem;
                // model != null
                boolean modelJavaLangObjectNull = false;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.toggleChecked(item);
                }
                break;
            }
            // Source 1, the row root, runs the item's action instead of toggling it.
            case 1: {
                // model
                jp.co.telvitia.hiraku.contents.ContentsListViewModel model = mModel;
                // item
                jp.co.telvitia.hiraku.contents.ContentsListItem item = mItem;
                // model != null
                boolean modelJavaLangObjectNull = false;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.doItemAction(item);
                }
                break;
            }
        }
    }
}
