/*
 * Binds an item, a view model and a bitmap onto one thumbnail cell. The image shows the bitmap and
 * uses the item's name as its content description. The progress bar's visibility follows whether
 * the bitmap is null, and a click on the root asks the model to open the item by name. Each setter
 * stores its value, ORs one bit into mDirtyFlags under the object lock and requests a rebind.
 * executeBindings then takes and clears those bits and touches only the views whose inputs
 * changed. The bits are 0x1 model, 0x2 item, 0x4 thumbnail and 0x8 full refresh.
 */
package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.generated.callback.OnClickListener;

public class ItemOshogyoThumbnailBindingImpl extends ItemOshogyoThumbnailBinding implements jp.co.telvitia.hiraku.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.ProgressBar mboundView2;
    @SuppressWarnings("FieldCanBeLocal")
    private final android.view.View.OnClickListener mCallback32;
    /**
     * Starts with every bit set so pending work is reported at once; the constructor's
     * invalidateAll then narrows it to 0x8.
     */
    private long mDirtyFlags = -0x1L;

    public ItemOshogyoThumbnailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects three views by binding tag into slots 0 (root), 1 (image) and 2 (progress bar);
        // both the includes and ID tables are null here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemOshogyoThumbnailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Sets only 0x8 rather than all bits; every mask in executeBindings (0xa, 0xc, 0x8) contains
     * 0x8, so one pass rewrites the description, image, progress bar and click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
     * The model bit 0x1 is in no mask of executeBindings, so changing the model redraws nothing;
     * the model is read only when a click arrives.
     */
    @Override
    public void setModel(jp.co.telvitia.hiraku.menu.vm.OshogyoViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setItem(jp.co.telvitia.hiraku.menu.state.Oshogyo Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setThumbnail(android.graphics.Bitmap Thumbnail) {
        this.mThumbnail = Thumbnail;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Routes by variable id (9 model, 8 item, 17 thumbnail) and returns false for any other id; a
     * value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setModel((jp.co.telvitia.hiraku.menu.vm.OshogyoViewModel) variable);
        }
        else if (8 == variableId) {
            setItem((jp.co.telvitia.hiraku.menu.state.Oshogyo) variable);
        }
        else if (17 == variableId) {
            setThumbnail((android.graphics.Bitmap) variable);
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
        // Copies and clears the flags in one locked step, so a setter running during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.telvitia.hiraku.menu.state.Oshogyo item = mItem;
        java.lang.String itemName = null;
        android.graphics.Bitmap thumbnail = mThumbnail;
        boolean thumbnailNull = false;

        // 0xa is item plus full refresh; a null item leaves itemName null, which clears the
        // content description.
        if ((dirtyFlags & 0xaL) != 0) {
            if (item != null) {
                // read item.name
                itemName = item.getName();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.image.setContentDescription(itemName);
            }
        }
        // 0xc is thumbnail plus full refresh; for example a null bitmap clears the image and
        // passes true for the progress bar, and a later non-null bitmap passes false.
        if ((dirtyFlags & 0xcL) != 0) {

                // read thumbnail == null
                thumbnailNull = (thumbnail) == (null);

            this.image.setImageBitmap(thumbnail);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView2, thumbnailNull);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback32);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // model
        jp.co.telvitia.hiraku.menu.vm.OshogyoViewModel model = mModel;
        // item
        jp.co.telvitia.hiraku.menu.state.Oshogyo item = mItem;
        // item != null
        itemJavaLangObjectNull = (item) != (null);
        // model != null
        modelJavaLangObjectNull = (model) != (null);



        // Reads mModel and mItem at click time; if either is null the click does nothing.
        if (modelJavaLangObjectNull && itemJavaLangObjectNull) {

            model.openOshogyo(item.getName());
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): item
        flag 2 (0x4L): thumbnail
        flag 3 (0x8L): null
    flag mapping end*/
}
