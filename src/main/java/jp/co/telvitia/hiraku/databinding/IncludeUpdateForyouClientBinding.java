/*
 * Declares the binding for a nested panel holding a targetLabel TextView and a useOnlineUpdate
 * CheckBox. It takes the same UpdateViewModel and UpdateState variables, which
 * IncludeUpdateAppBindingImpl passes into it.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.update.ui.UpdateState;
import jp.co.telvitia.hiraku.update.ui.UpdateViewModel;

public abstract class IncludeUpdateForyouClientBinding extends ViewDataBinding {
    @NonNull
    public final TextView targetLabel;
    @NonNull
    public final CheckBox useOnlineUpdate;
    protected UpdateViewModel mModel;
    protected UpdateState mState;

    /**
     * Both view fields are assigned once here. The getters return the subclass-stored variables,
     * null until set.
     */
    public IncludeUpdateForyouClientBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView targetLabel, CheckBox useOnlineUpdate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.targetLabel = targetLabel;
        this.useOnlineUpdate = useOnlineUpdate;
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
