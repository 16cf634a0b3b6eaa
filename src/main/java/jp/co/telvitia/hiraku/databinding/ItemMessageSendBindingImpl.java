package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.generated.callback.OnClickListener;

public class ItemMessageSendBindingImpl extends ItemMessageSendBinding implements jp.co.telvitia.hiraku.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @SuppressWarnings("FieldCanBeLocal")
    private final android.view.View.OnClickListener mCallback45;
    private long mDirtyFlags = -0x1L;

    public ItemMessageSendBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five views fill the bindings array: 0 is the root, 1 the server name, 2 the status, 3
        // the progress bar and 4 the send button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMessageSendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        this.sendButton.setTag(null);
        this.serverName.setTag(null);
        this.status.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit. It lies inside mask 0x6, so one invalidate
                // redraws the item fields and re-attaches the click listener.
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
    public void setModel(jp.co.telvitia.hiraku.menu.vm.MessageSendViewModel Model) {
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
    public void setItem(jp.co.telvitia.hiraku.menu.state.MessageReceiver Item) {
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
            setModel((jp.co.telvitia.hiraku.menu.vm.MessageSendViewModel) variable);
        }
        else if (8 == variableId) {
            setItem((jp.co.telvitia.hiraku.menu.state.MessageReceiver) variable);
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
        jp.co.telvitia.hiraku.menu.state.MessageReceiver item = mItem;
        jp.co.telvitia.hiraku.foryou.ForYouServerInfo itemServerInfo = null;
        java.lang.String itemServerInfoTabletNumber = null;
        int itemStatusText = 0;
        int itemProgressPercent = 0;
        boolean itemCanSend = false;
        boolean itemCanSend1 = false;
        boolean itemSending = false;

        // Mask 0x6 = item (0x2) | full refresh (0x4). With a null item only the status text shows,
        // cleared by id 0.
        if ((dirtyFlags & 0x6L) != 0) {
            if (item != null) {
                // read item.serverInfo
                itemServerInfo = item.getServerInfo();
                // read item.statusText
                itemStatusText = item.getStatusText();
                // read item.progressPercent
                itemProgressPercent = item.getProgressPercent();
                // read item.canSend
                itemCanSend = item.getCanSend();
                // read item.sending
                itemSending = item.getSending();
            }


                // read !item.canSend
                itemCanSend1 = !itemCanSend;
            if (itemServerInfo != null) {
                // read item.serverInfo.tabletNumber
                itemServerInfoTabletNumber = itemServerInfo.getTabletNumber();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The send button and the status text take turns: the button while the receiver
            // waits, the status once sending has started.
            this.progress.setProgress(itemProgressPercent);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.progress, itemSending);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setText(this.sendButton, itemStatusText);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.sendButton, itemCanSend);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serverName, itemServerInfoTabletNumber);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setText(this.status, itemStatusText);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.status, itemCanSend1);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.sendButton.setOnClickListener(mCallback45);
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
        jp.co.telvitia.hiraku.menu.vm.MessageSendViewModel model = mModel;
        // item
        jp.co.telvitia.hiraku.menu.state.MessageReceiver item = mItem;
        // item != null
        itemJavaLangObjectNull = (item) != (null);
        // model != null
        modelJavaLangObjectNull = (model) != (null);



        // send takes a non-null receiver, so both the model and the item must be set.
        if (modelJavaLangObjectNull && itemJavaLangObjectNull) {

            model.send(item);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
