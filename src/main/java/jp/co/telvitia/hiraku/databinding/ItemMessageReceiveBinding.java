/*
 * Declares the three text views of a message row and the MessageSender variable. The subclass
 * fills the views from its constructor and writes mItem in setItem. Callers get an instance
 * through inflate and then hand it an item.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;

/**
 * Binding for R.layout.item_message_receive: one sender row, bound from its item only.
 */
public abstract class ItemMessageReceiveBinding extends ViewDataBinding {

    /**
     * The subclass fills this from the item's file name, or with null text when no item is set.
     */
    public final android.widget.TextView fileName;
    public final android.widget.TextView status;
    public final android.widget.TextView tabletNumber;
    /**
     * Only setItem in the subclass writes this; getItem returns it unchanged, so it is null until
     * set.
     */
    protected jp.co.telvitia.hiraku.menu.state.MessageSender mItem;

    /**
     * Views arrive in the order fileName, status, tabletNumber, which is not their order in the
     * bindings array.
     */
    public ItemMessageReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView fileName
        , android.widget.TextView status
        , android.widget.TextView tabletNumber
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fileName = fileName;
        this.status = status;
        this.tabletNumber = tabletNumber;
    }

    public abstract void setItem(jp.co.telvitia.hiraku.menu.state.MessageSender Item);

    public jp.co.telvitia.hiraku.menu.state.MessageSender getItem() {
        return mItem;
    }

    /**
     * Uses the default data binding component; the four-argument overload does the work.
     */
    public static ItemMessageReceiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMessageReceiveBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates item_message_receive and returns the binding made for it, which
        // is cast to this type.
        return (ItemMessageReceiveBinding)inflateInternal(inflater, R.layout.item_message_receive, root, attachToRoot, component);
    }
}
