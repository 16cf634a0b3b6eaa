package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.generated.callback.OnClickListener;

public class ItemOshogyoTagBindingImpl extends ItemOshogyoTagBinding implements jp.co.telvitia.hiraku.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @SuppressWarnings("FieldCanBeLocal")
    private final android.view.View.OnClickListener mCallback46;
    private long mDirtyFlags = -0x1L;

    public ItemOshogyoTagBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two views fill the bindings array: 0 is the root and 1 is the tag button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemOshogyoTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tagButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback46 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit. It lies inside mask 0x6, so one invalidate
                // redraws the tag and re-attaches the click listener.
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
    public void setModel(jp.co.telvitia.hiraku.menu.vm.OshogyoViewModel Model) {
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
    public void setItem(jp.co.telvitia.hiraku.menu.state.OshogyoTag Item) {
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
        if (9 == variableId) {
            setModel((jp.co.telvitia.hiraku.menu.vm.OshogyoViewModel) variable);
        }
        else if (8 == variableId) {
            setItem((jp.co.telvitia.hiraku.menu.state.OshogyoTag) variable);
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
        jp.co.telvitia.hiraku.menu.state.OshogyoTag item = mItem;
        jp.co.telvitia.tool.common.Text itemDisplayName = null;
        int itemBackground = 0;

        // Mask 0x6 = item (0x2) | full refresh (0x4). A null item clears the text and passes
        // resource 0, which removes the background.
        if ((dirtyFlags & 0x6L) != 0) {
            if (item != null) {
                // read item.displayName
                itemDisplayName = item.getDisplayName();
                // read item.background
                itemBackground = item.getBackground();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.tagButton.setBackgroundResource(itemBackground);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setText(this.tagButton, itemDisplayName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.tagButton.setOnClickListener(mCallback46);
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
        jp.co.telvitia.hiraku.menu.state.OshogyoTag item = mItem;
        // item != null
        itemJavaLangObjectNull = (item) != (null);
        // model != null
        modelJavaLangObjectNull = (model) != (null);



        // selectTag takes a non-null tag, so both the model and the item must be set.
        if (modelJavaLangObjectNull && itemJavaLangObjectNull) {

            model.selectTag(item);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
