/*
 * Declares the views and variables of the initial setup layout. The constructor stores fourteen
 * views, and there are three bound variables: an InitialSetupInput, an InitialSetupViewModel and
 * an InitialSetupState. Each variable has an abstract setter for a concrete subclass and a getter
 * that returns the stored value. The static bind methods give a binding for an already inflated
 * fragment_initial_setup view.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentInitialSetupBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Guideline center;
    /**
     * One of two EditText fields, along with tabletNumberInput. Both are exposed directly, so
     * callers can read the entered text or attach listeners to it.
     */
    @NonNull
    public final android.widget.EditText passwordInput;
    @NonNull
    public final android.widget.TextView passwordLabel;
    @NonNull
    public final android.widget.ProgressBar progress;
    @NonNull
    public final android.widget.Button registerButton;
    @NonNull
    public final android.widget.Button registerOnlineButton;
    @NonNull
    public final android.widget.Button requestPermissionButton;
    @NonNull
    public final android.widget.TextView requestPermissionMessage;
    @NonNull
    public final android.widget.TextView setupDescription;
    @NonNull
    public final android.widget.EditText tabletNumberInput;
    @NonNull
    public final android.widget.TextView tabletNumberLabel;
    @NonNull
    public final android.widget.TextView tabletNumberPrefix;
    /**
     * typeA and typeB are two RadioButton fields; any grouping between them comes from the layout,
     * not from this class.
     */
    @NonNull
    public final android.widget.RadioButton typeA;
    @NonNull
    public final android.widget.RadioButton typeB;
    /**
     * The three variable fields are null until a subclass setter stores a value, and the getters
     * return them unchanged.
     */
    protected jp.co.telvitia.hiraku.menu.state.InitialSetupInput mInput;
    protected jp.co.telvitia.hiraku.menu.vm.InitialSetupViewModel mModel;
    protected jp.co.telvitia.hiraku.menu.state.InitialSetupState mState;

    /**
     * Parameters run in alphabetical order of field name, and the subclass must pass views in the
     * same order. Several parameters share a type (Button, TextView, EditText, RadioButton), so a
     * swap still compiles but binds the wrong view.
     */
    public FragmentInitialSetupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline center
        , android.widget.EditText passwordInput
        , android.widget.TextView passwordLabel
        , android.widget.ProgressBar progress
        , android.widget.Button registerButton
        , android.widget.Button registerOnlineButton
        , android.widget.Button requestPermissionButton
        , android.widget.TextView requestPermissionMessage
        , android.widget.TextView setupDescription
        , android.widget.EditText tabletNumberInput
        , android.widget.TextView tabletNumberLabel
        , android.widget.TextView tabletNumberPrefix
        , android.widget.RadioButton typeA
        , android.widget.RadioButton typeB
    ) {
        // The local field count goes to ViewDataBinding, which uses it to size its table of
        // observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.center = center;
        this.passwordInput = passwordInput;
        this.passwordLabel = passwordLabel;
        this.progress = progress;
        this.registerButton = registerButton;
        this.registerOnlineButton = registerOnlineButton;
        this.requestPermissionButton = requestPermissionButton;
        this.requestPermissionMessage = requestPermissionMessage;
        this.setupDescription = setupDescription;
        this.tabletNumberInput = tabletNumberInput;
        this.tabletNumberLabel = tabletNumberLabel;
        this.tabletNumberPrefix = tabletNumberPrefix;
        this.typeA = typeA;
        this.typeB = typeB;
    }
    /**
     * Left to the concrete subclass, which decides whether setting the input schedules a view
     * update.
     */
    public abstract void setInput(@Nullable jp.co.telvitia.hiraku.menu.state.InitialSetupInput Input);

    public jp.co.telvitia.hiraku.menu.state.InitialSetupInput getInput() {
        return mInput;
    }
    public abstract void setModel(@Nullable jp.co.telvitia.hiraku.menu.vm.InitialSetupViewModel Model);

    public jp.co.telvitia.hiraku.menu.vm.InitialSetupViewModel getModel() {
        return mModel;
    }
    public abstract void setState(@Nullable jp.co.telvitia.hiraku.menu.state.InitialSetupState State);

    public jp.co.telvitia.hiraku.menu.state.InitialSetupState getState() {
        return mState;
    }

    public static FragmentInitialSetupBinding bind(@NonNull android.view.View view) {
        // Uses the default binding component held by DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentInitialSetupBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Passes the fragment_initial_setup layout id so ViewDataBinding's bind picks the matching
        // concrete binding, then casts it to this type.
        return (FragmentInitialSetupBinding)bind(bindingComponent, view, jp.co.telvitia.hiraku.R.layout.fragment_initial_setup);
    }
}
