/*
 * Base binding for a rename dialog. It exposes cancel, clear and save buttons, an edit field, and
 * description and error labels. It also holds three binding variables: a MessageRenameInput, a
 * MessageListViewModel and a MessageState. Subclasses implement the abstract setters, and the
 * getters return the protected fields those setters fill.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.menu.state.MessageRenameInput;
import jp.co.telvitia.hiraku.menu.state.MessageState;
import jp.co.telvitia.hiraku.menu.vm.MessageListViewModel;

public abstract class FragmentMessageRenameDialogBinding extends ViewDataBinding {
    public final Button cancelButton;
    public final Button clearButton;
    public final EditText couponInput;
    public final TextView description;
    public final TextView errorMessage;
    public final Button saveButton;

    /**
     * Storage for the three variables. Each getter returns what a setter last stored there, and
     * null before any call.
     */
    protected MessageRenameInput mInput;
    protected MessageListViewModel mModel;
    protected MessageState mState;

    public FragmentMessageRenameDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button cancelButton, Button clearButton, EditText couponInput, TextView description,
        TextView errorMessage, Button saveButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.clearButton = clearButton;
        this.couponInput = couponInput;
        this.description = description;
        this.errorMessage = errorMessage;
        this.saveButton = saveButton;
    }

    public abstract void setInput(MessageRenameInput input);

    public MessageRenameInput getInput() {
        return mInput;
    }

    public abstract void setModel(MessageListViewModel model);

    public MessageListViewModel getModel() {
        return mModel;
    }

    public abstract void setState(MessageState state);

    public MessageState getState() {
        return mState;
    }

    /**
     * Binds an already inflated view using the default component. The view must come from the
     * fragment_message_rename_dialog layout named in the two-argument bind.
     */
    public static FragmentMessageRenameDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMessageRenameDialogBinding bind(View view, Object component) {
        return (FragmentMessageRenameDialogBinding)ViewDataBinding.bind(component, view, R.layout.fragment_message_rename_dialog);
    }
}
