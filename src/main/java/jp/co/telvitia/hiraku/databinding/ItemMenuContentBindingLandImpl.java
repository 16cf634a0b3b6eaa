/*
 * A second concrete binding for the ItemMenuContentBinding type. It binds the same ContentItem
 * properties to the same six views and sends root clicks to ContentViewModel.selectContent. Dirty
 * bits are 0x1 for the model, 0x2 for the item and 0x4 for invalidation. Only an item change or an
 * invalidation rewrites views, and the model is read only when the row is clicked. Unlike
 * ItemMenuContentBindingImpl, it never reads timeVisible, so the time view's visibility is not
 * changed here.
 */
package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemMenuContentBindingLandImpl extends ItemMenuContentBinding implements jp.co.telvitia.hiraku.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ItemMenuContentBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        // Resolves 6 views in the same order as the super call: 0 root, 1 icon, 2 newChip, 3
        // contentName, 4 time, 5 errorMessage.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemMenuContentBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        mCallback253 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // An assignment, so pending bits are replaced, but 0x4 still passes the 0x6 item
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
     * Bit 0x1 is outside every mask in executeBindings, so changing only the model rewrites no
     * view.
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
        // 9 goes to setModel and 8 to setItem; any other id returns false.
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
            // Clearing under the lock keeps a setter that runs during binding from being lost.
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
        int itemBackground = 0;

        // A null item leaves text and time null, all flags false and the icon, colour and
        // background ids at 0; these values are still written to the views.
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
                    // read item.background
                    itemBackground = item.getBackground();
                }


                // read item.message != null
                itemMessageJavaLangObjectNull = (itemMessage) != (null);
        }
        // errorMessage visibility comes only from whether the message is non-null, not from its
        // text.
        if ((dirtyFlags & 0x6L) != 0) {

            jp.co.telvitia.hiraku.menu.util.DisplayNameBindingAdapter.setDisplayName(this.contentName, itemDisplayName);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setTextColorResource(this.contentName, itemTextColor);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setText(this.errorMessage, itemMessage);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.errorMessage, itemMessageJavaLangObjectNull);
            this.icon.setImageResource(itemIcon);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.icon, itemIconVisible);
            this.mboundView0.setBackgroundResource(itemBackground);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.newChip, itemNew);
            // The time text is set, but no visibility call follows, unlike the error, icon and
            // new-chip views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, itemTime);
            // The content description copies the display name only when getBuildSdkInt() reports 4
            // or higher.
            if(getBuildSdkInt() >= 4) {
            this.icon.setContentDescription(itemDisplayName);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only when 0x4 is present, because mCallback253 is created once in the
            // constructor.
            this.mboundView0.setOnClickListener(mCallback253);
        }
    }
    // callback impls
    private final View.OnClickListener mCallback253;
    /**
     * Takes the current item and model at click time. A null model makes the click a no-op; a null
     * item is passed through as is.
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
