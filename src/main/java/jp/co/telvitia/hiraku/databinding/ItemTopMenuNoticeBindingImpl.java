/*
 * Fills a notice row from a NoticeItem and forwards row clicks to the view model. Setters record
 * 0x1 for the model or 0x2 for the item in mDirtyFlags and request a rebind. When 0x2 or the 0x4
 * full-refresh bit is set, executeBindings copies the date, title, background resource and unread
 * flag into the views. It attaches the click listener only on 0x4. The model bit is in no mask, so
 * the model is only read when a click arrives.
 */
package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.generated.callback.OnClickListener;

public class ItemTopMenuNoticeBindingImpl extends ItemTopMenuNoticeBinding implements jp.co.telvitia.hiraku.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.TextView mboundView3;
    @SuppressWarnings("FieldCanBeLocal")
    private final android.view.View.OnClickListener mCallback1;
    private long mDirtyFlags = -0x1L;

    public ItemTopMenuNoticeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 root, 1 date, 2 new chip, 3 title; there are no includes or ID-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTopMenuNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.date.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.newChip.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Sets only 0x4; since the masks 0x6 and 0x4 both contain it, one pass writes every view and
     * the listener.
     */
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
    public void setModel(jp.co.telvitia.hiraku.menu.vm.TopMenuViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setItem(jp.co.telvitia.hiraku.menu.state.NoticeItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Accepts id 9 as the model and 8 as the item; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setModel((jp.co.telvitia.hiraku.menu.vm.TopMenuViewModel) variable);
        }
        else if (8 == variableId) {
            setItem((jp.co.telvitia.hiraku.menu.state.NoticeItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Returns false because the binding registers no observable fields (local field count 0).
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock so that a setter racing with this pass
        // triggers a new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.telvitia.hiraku.menu.state.NoticeItem item = mItem;
        java.lang.String itemDate = null;
        // Stays 0 for a null item; setBackgroundResource(0) then removes the root background
        // rather than keeping the old one.
        int itemBackground = 0;
        boolean itemUnread = false;
        java.lang.String itemTitle = null;

        // 0x6 is item plus full refresh. A null item yields a null date and title and a false
        // unread flag, so a reused row has its text emptied.
        if ((dirtyFlags & 0x6L) != 0) {
            if (item != null) {
                // read item.date
                itemDate = item.getDate();
                // read item.background
                itemBackground = item.getBackground();
                // read item.title
                itemTitle = item.getTitle();
                // read item.unread
                itemUnread = item.getUnread();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, itemDate);
            this.mboundView0.setBackgroundResource(itemBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemTitle);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.newChip, itemUnread);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model
        jp.co.telvitia.hiraku.menu.vm.TopMenuViewModel model = mModel;
        // item
        jp.co.telvitia.hiraku.menu.state.NoticeItem item = mItem;
        // model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        // Only the model is null-checked; select receives mItem as it stands at click time, which
        // may be null.
        if (modelJavaLangObjectNull) {


            model.select(item);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
