/*
 * Declares the binding for the otsutome dialog layout. It holds public final references to a close
 * button, a constraint Barrier and nine other buttons, plus bindable model and state fields whose
 * setters a subclass supplies. The bind pair attaches to a view already inflated from
 * fragment_otsutome_dialog and casts the result, and getModel and getState return the last stored
 * values or null.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.menu.state.OtsutomeState;
import jp.co.telvitia.hiraku.menu.vm.OtsutomeViewModel;

public abstract class FragmentOtsutomeDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button closeButton;
    /**
     * The only field among the views that is not a Button.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier dialogBottom;
    @NonNull
    public final android.widget.Button ichiryuushou;
    @NonNull
    public final android.widget.Button okotae;
    @NonNull
    public final android.widget.Button otsutome1;
    @NonNull
    public final android.widget.Button otsutome2;
    @NonNull
    public final android.widget.Button otsutome3;
    @NonNull
    public final android.widget.Button otsutome4;
    @NonNull
    public final android.widget.Button seisokuJoukun;
    @NonNull
    public final android.widget.Button shinshuShuuka;
    @NonNull
    public final android.widget.Button shoushinge;
    /**
     * Both bindable fields stay null until a setter stores a value.
     */
    @Bindable
    protected OtsutomeViewModel mModel;
    @Bindable
    protected OtsutomeState mState;

    /**
     * Eleven views arrive by position and ten of them are Buttons, so arguments in the wrong order
     * still compile and would bind the wrong button to a field.
     */
    public FragmentOtsutomeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button closeButton, androidx.constraintlayout.widget.Barrier dialogBottom, android.widget.Button ichiryuushou, android.widget.Button okotae, android.widget.Button otsutome1, android.widget.Button otsutome2, android.widget.Button otsutome3, android.widget.Button otsutome4, android.widget.Button seisokuJoukun, android.widget.Button shinshuShuuka, android.widget.Button shoushinge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.dialogBottom = dialogBottom;
        this.ichiryuushou = ichiryuushou;
        this.okotae = okotae;
        this.otsutome1 = otsutome1;
        this.otsutome2 = otsutome2;
        this.otsutome3 = otsutome3;
        this.otsutome4 = otsutome4;
        this.seisokuJoukun = seisokuJoukun;
        this.shinshuShuuka = shinshuShuuka;
        this.shoushinge = shoushinge;
    }

    public abstract void setModel(@Nullable OtsutomeViewModel model);

    public OtsutomeViewModel getModel() {
        return mModel;
    }

    public abstract void setState(@Nullable OtsutomeState state);

    public OtsutomeState getState() {
        return mState;
    }

    public static FragmentOtsutomeDialogBinding bind(@NonNull View view) {
        // Uses the app-wide default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOtsutomeDialogBinding bind(@NonNull View view, Object component) {
        // Passes the fragment_otsutome_dialog layout id with the view and casts the returned
        // binding to this type.
        return (FragmentOtsutomeDialogBinding)bind(component, view, jp.co.telvitia.hiraku.R.layout.fragment_otsutome_dialog);
    }
}
