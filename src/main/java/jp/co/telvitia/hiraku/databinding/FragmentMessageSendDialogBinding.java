/*
 * Base binding type for the message send dialog. It exposes the closeButton, fileName and list
 * views and holds the state and model variables, which subclasses store through the abstract
 * setters. bind looks up the binding for a view already inflated from
 * fragment_message_send_dialog.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.menu.state.MessageSendState;
import jp.co.telvitia.hiraku.menu.vm.MessageSendViewModel;

public abstract class FragmentMessageSendDialogBinding extends ViewDataBinding {
    public final Button closeButton;

    public final TextView fileName;

    public final RecyclerView list;

    protected MessageSendState mState;

    protected MessageSendViewModel mModel;

    /**
     * _localFieldCount is the number of observed fields the subclass registers, passed straight to
     * ViewDataBinding.
     */
    public FragmentMessageSendDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button closeButton, TextView fileName, RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.fileName = fileName;
        this.list = list;
    }

    /**
     * Implementations must store the value in mState so getState returns it.
     */
    public abstract void setState(MessageSendState state);

    public MessageSendState getState() {
        return mState;
    }

    /**
     * Implementations must store the value in mModel so getModel returns it.
     */
    public abstract void setModel(MessageSendViewModel model);

    public MessageSendViewModel getModel() {
        return mModel;
    }

    public static FragmentMessageSendDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMessageSendDialogBinding bind(View view,
            Object component) {
        // The cast holds only if the view came from fragment_message_send_dialog.
        return (FragmentMessageSendDialogBinding)bind(component, view, R.layout.fragment_message_send_dialog);
    }
}
