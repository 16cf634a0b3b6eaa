/*
 * Declares the row's progress bar, send button and two text views together with the item and model
 * variables. The subclass implements both setters, and inflate creates it. The item drives
 * everything the views show. The model is read only when the send button is clicked, and send then
 * gets the item once both are set.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;

/**
 * Binding for R.layout.item_message_send: one receiver row with its send button. It holds the
 * receiver as item and the shared view model.
 */
public abstract class ItemMessageSendBinding extends ViewDataBinding {

    /**
     * Shown only while the item is sending; its value is the item's progress percent.
     */
    public final android.widget.ProgressBar progress;
    /**
     * Visible only when the item can send; a click calls the model's send with the item.
     */
    public final android.widget.Button sendButton;
    public final android.widget.TextView serverName;
    /**
     * Visible exactly when the send button is gone, because both follow canSend with opposite
     * values.
     */
    public final android.widget.TextView status;
    protected jp.co.telvitia.hiraku.menu.state.MessageReceiver mItem;
    /**
     * Never drawn from; the subclass reads it only at click time.
     */
    protected jp.co.telvitia.hiraku.menu.vm.MessageSendViewModel mModel;

    /**
     * The subclass maps these from bindings[3], [4], [1] and [2] in this parameter order.
     */
    public ItemMessageSendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar progress
        , android.widget.Button sendButton
        , android.widget.TextView serverName
        , android.widget.TextView status
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
        this.sendButton = sendButton;
        this.serverName = serverName;
        this.status = status;
    }

    public abstract void setItem(jp.co.telvitia.hiraku.menu.state.MessageReceiver Item);

    public jp.co.telvitia.hiraku.menu.state.MessageReceiver getItem() {
        return mItem;
    }

    public abstract void setModel(jp.co.telvitia.hiraku.menu.vm.MessageSendViewModel Model);

    public jp.co.telvitia.hiraku.menu.vm.MessageSendViewModel getModel() {
        return mModel;
    }

    public static ItemMessageSendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMessageSendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Casts the binding that inflateInternal creates for item_message_send.
        return (ItemMessageSendBinding)inflateInternal(inflater, R.layout.item_message_send, root, attachToRoot, component);
    }
}
