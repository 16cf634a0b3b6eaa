package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.generated.callback.OnClickListener;

public class ItemMessageListBindingImpl extends ItemMessageListBinding implements jp.co.telvitia.hiraku.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @SuppressWarnings("FieldCanBeLocal")
    private final android.view.View.OnClickListener mCallback44;
    private long mDirtyFlags = -0x1L;

    public ItemMessageListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four views fill the bindings array: 0 is the root, 1 the thumbnail, 2 the date and 3 the
        // name.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMessageListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        this.date.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.thumbnail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback44 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-refresh bit; it lies in both masks 0xa and 0xc.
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

    @Override
    public void setModel(jp.co.telvitia.hiraku.menu.vm.MessageListViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in no mask in executeBindings; the click handler reads mModel at click
            // time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setItem(jp.co.telvitia.hiraku.menu.state.MessageInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setThumbnailBitmap(android.graphics.Bitmap ThumbnailBitmap) {
        this.mThumbnailBitmap = ThumbnailBitmap;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setModel((jp.co.telvitia.hiraku.menu.vm.MessageListViewModel) variable);
        }
        else if (8 == variableId) {
            setItem((jp.co.telvitia.hiraku.menu.state.MessageInfo) variable);
        }
        else if (18 == variableId) {
            setThumbnailBitmap((android.graphics.Bitmap) variable);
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
        jp.co.telvitia.hiraku.menu.state.MessageInfo item = mItem;
        java.lang.String itemDateText = null;
        java.lang.String itemName = null;
        boolean itemSelected = false;
        android.graphics.Bitmap thumbnailBitmap = mThumbnailBitmap;

        // Mask 0xa = item (0x2) | full refresh (0x8). A null item leaves both texts null and the
        // row unselected.
        if ((dirtyFlags & 0xaL) != 0) {
            if (item != null) {
                // read item.dateText
                itemDateText = item.getDateText();
                // read item.name
                itemName = item.getName();
                // read item.selected
                itemSelected = item.getSelected();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, itemDateText);
            this.mboundView0.setSelected(itemSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemName);
        }
        // Mask 0xc = thumbnailBitmap (0x4) | full refresh. A null bitmap clears the image.
        if ((dirtyFlags & 0xcL) != 0) {
            this.thumbnail.setImageBitmap(thumbnailBitmap);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback44);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model
        jp.co.telvitia.hiraku.menu.vm.MessageListViewModel model = mModel;
        // item
        jp.co.telvitia.hiraku.menu.state.MessageInfo item = mItem;
        // model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        // Only the model is checked; selectMessage takes a null item.
        if (modelJavaLangObjectNull) {


            model.selectMessage(item);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): item
        flag 2 (0x4L): thumbnailBitmap
        flag 3 (0x8L): null
    flag mapping end*/
}
