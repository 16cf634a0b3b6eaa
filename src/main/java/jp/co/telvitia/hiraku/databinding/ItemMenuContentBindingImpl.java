/*
 * Binds a menu content row to a ContentItem and routes row clicks to a ContentViewModel. Setters
 * store the variable, set a dirty bit (0x1 model, 0x2 item) and request a rebind, and
 * invalidateAll sets 0x4. executeBindings takes and clears the bits, reads about nine item
 * properties at once, and pushes them into the name, error, icon, new-chip, time and root
 * background. The model is read only in the click callback, which calls selectContent with the
 * item held at that moment.
 */
package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemMenuContentBindingImpl extends ItemMenuContentBinding implements jp.co.telvitia.hiraku.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ItemMenuContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Resolves 6 views: 0 root, 1 icon, 2 newChip, 3 contentName, 4 time, 5 errorMessage.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemMenuContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.contentName.setTag(null);
        this.errorMessage.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newChip.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        // listeners
        mCallback286 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits. Item bindings still run because 0x4 is inside the 0x6
                // mask.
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

    /**
     * Sets only 0x1, which no mask in executeBindings tests, so a new model changes no view until
     * the next click reads it.
     */
    public void setModel(jp.co.telvitia.hiraku.menu.vm.ContentViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setItem(jp.co.telvitia.hiraku.menu.state.ContentItem Item) {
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
        // Ids other than 9 and 8 return false; a wrong object type for a matching id throws
        // ClassCastException.
        if (9 == variableId) {
            setModel((jp.co.telvitia.hiraku.menu.vm.ContentViewModel) variable);
        }
        else if (8 == variableId) {
            setItem((jp.co.telvitia.hiraku.menu.state.ContentItem) variable);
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
            // Taking and clearing under the lock means a setter called during binding triggers a
            // later pass.
            mDirtyFlags = 0;
        }
        jp.co.telvitia.hiraku.menu.state.ContentItem item = mItem;
        int itemTextColor = 0;
        java.lang.String itemDisplayName = null;
        boolean itemIconVisible = false;
        boolean itemMessageJavaLangObjectNull = false;
        jp.co.telvitia.tool.common.Text itemMessage = null;
        int itemIcon = 0;
        boolean itemNew = false;
        java.lang.String itemTime = null;
        boolean itemTimeVisible = false;
        int itemBackground = 0;

        // With a null item, every int stays 0 and every flag false. A resource id of 0 is then
        // passed to setTextColorResource, setImageResource and setBackgroundResource.
        if ((dirtyFlags & 0x6L) != 0) {



                if (item != null) {
                    // read item.textColor
                    itemTextColor = item.getTextColor();
                    // read item.displayName
                    itemDisplayName = item.getDisplayName();
                    // read item.iconVisible
                    itemIconVisible = item.getIconVisible();
                    // read item.message
                    itemMessage = item.getMessage();
                    // read item.icon
                    itemIcon = item.getIcon();
                    // read item.new
                    itemNew = item.getNew();
                    // read item.time
                    itemTime = item.getTime();
                    // read item.timeVisible
                    itemTimeVisible = item.getTimeVisible();
                    // read item.background
                    itemBackground = item.getBackground();
                }


                // read item.message != null
                itemMessageJavaLangObjectNull = (itemMessage) != (null);
        }
        // The message's presence decides errorMessage visibility. Example: a non-null Text gives
        // true and a null message gives false, even though setText is still called with null.
        if ((dirtyFlags & 0x6L) != 0) {

            jp.co.telvitia.hiraku.menu.util.DisplayNameBindingAdapter.setDisplayName(this.contentName, itemDisplayName);
            // textColor is a resource id handed to the adapter, not a packed colour value.
            jp.co.telvitia.tool.common.ViewBindingAdapter.setTextColorResource(this.contentName, itemTextColor);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setText(this.errorMessage, itemMessage);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.errorMessage, itemMessageJavaLangObjectNull);
            this.icon.setImageResource(itemIcon);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.icon, itemIconVisible);
            this.mboundView0.setBackgroundResource(itemBackground);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.newChip, itemNew);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, itemTime);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.time, itemTimeVisible);
            // The icon's content description is set to the display name only when getBuildSdkInt()
            // reports 4 or higher.
            if(getBuildSdkInt() >= 4) {
            this.icon.setContentDescription(itemDisplayName);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener object is fixed, so it is attached only when 0x4 is present.
            this.mboundView0.setOnClickListener(mCallback286);
        }
    }
    // callback impls
    private final View.OnClickListener mCallback286;
    /**
     * Reads mItem and mModel at click time. A null model ignores the click; a null item is still
     * passed to selectContent.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        jp.co.telvitia.hiraku.menu.state.ContentItem item = mItem;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        jp.co.telvitia.hiraku.menu.vm.ContentViewModel model = mModel;
        // model.selectContent
        jp.co.telvitia.hiraku.menu.vm.ContentViewModel modelSelectContentAndroidViewViewOnClickListener = null;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {




            modelSelectContentAndroidViewViewOnClickListener = model;
            if (modelSelectContentAndroidViewViewOnClickListener != null) {
                modelSelectContentAndroidViewViewOnClickListener.selectContent(item);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
