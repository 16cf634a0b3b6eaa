/*
 * Declares the update panel binding. It has public fields for the message text and the update
 * button, plus UpdateViewModel and UpdateState variables. The implementation fills in the abstract
 * setters.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.update.ui.UpdateState;
import jp.co.telvitia.hiraku.update.ui.UpdateViewModel;

public abstract class IncludeUpdateAppBinding extends ViewDataBinding {
    @NonNull
    public final TextView updateAppMessage;
    @NonNull
    public final Button updateButton;
    /**
     * The getters return these fields as last written by the subclass setters, which is null
     * before any call.
     */
    protected UpdateViewModel mModel;
    protected UpdateState mState;

    public IncludeUpdateAppBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView updateAppMessage, Button updateButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.updateAppMessage = updateAppMessage;
        this.updateButton = updateButton;
    }
    public abstract void setModel(@Nullable UpdateViewModel Model);

    public UpdateViewModel getModel() {
        return mModel;
    }
    public abstract void setState(@Nullable UpdateState State);

    public UpdateState getState() {
        return mState;
    }
}
