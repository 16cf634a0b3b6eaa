/*
 * Base binding for a receive dialog. It holds the close button and list view passed in by a
 * subclass, and the MessageReceiveState that the subclass's setState stores and getState returns.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.menu.state.MessageReceiveState;

public abstract class FragmentMessageReceiveDialogBinding extends ViewDataBinding {
    public final Button closeButton;
    public final RecyclerView list;

    protected MessageReceiveState mState;

    public FragmentMessageReceiveDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button closeButton, RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.list = list;
    }

    public abstract void setState(MessageReceiveState state);

    public MessageReceiveState getState() {
        return mState;
    }

    /**
     * Binds an already inflated view using the default component. The view must come from the
     * fragment_message_receive_dialog layout named in the two-argument bind, and the result is
     * cast to this type.
     */
    public static FragmentMessageReceiveDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMessageReceiveDialogBinding bind(View view, Object component) {
        return (FragmentMessageReceiveDialogBinding)ViewDataBinding.bind(component, view, R.layout.fragment_message_receive_dialog);
    }
}
