package jp.co.telvitia.hiraku.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.menu.state.ContentSettingsState;
import jp.co.telvitia.hiraku.menu.vm.ContentsSettingsViewModel;

/**
 * An abstract binding class of the fragment_contents_settings layout.
 */
@SuppressWarnings("unused")
public abstract class FragmentContentsSettingsBinding extends ViewDataBinding {

    /** An object field property binding to `state` property. */
    protected ContentSettingsState mState;

    /** An object field property binding to `model` property. */
    protected ContentsSettingsViewModel mModel;

    /**
     * Every view field here is non-null and assigned once in the constructor. The parameter order
     * must match how the implementation fills them.
     */
    @NonNull
    public final TextView ak1Label;

    @NonNull
    public final TextView ak2Label;

    /**
     * ak2Mode and ak2Switch are the only SwitchCompat views; every other view apart from the
     * guidelines and barrier is a TextView.
     */
    @NonNull
    public final SwitchCompat ak2Mode;

    @NonNull
    public final SwitchCompat ak2Switch;

    @NonNull
    public final TextView ak3Label;

    @NonNull
    public final TextView ak4Label;

    @NonNull
    public final TextView ak5Label;

    @NonNull
    public final TextView ak6Label;

    @NonNull
    public final TextView an1Label;

    @NonNull
    public final TextView an2Label;

    @NonNull
    public final TextView an3Label;

    @NonNull
    public final TextView an4Label;

    @NonNull
    public final TextView an5Label;

    @NonNull
    public final TextView an6Label;

    @NonNull
    public final TextView an7Label;

    @NonNull
    public final TextView buLabel;

    @NonNull
    public final TextView categoryAk;

    @NonNull
    public final TextView categoryAn;

    @NonNull
    public final TextView categoryOther;

    @NonNull
    public final TextView goLabel;

    /** Guide line for laying out UI components. */
    @NonNull
    public final Guideline left;

    /**
     * otLabel sits between the guideline left and the barrier otherLabel, matching the
     * constructor's parameter order.
     */
    @NonNull
    public final TextView otLabel;

    /** Barrier line for laying out UI components. */
    @NonNull
    public final Barrier otherLabel;

    /** Guide line for laying out UI components. */
    @NonNull
    public final Guideline right;

    @NonNull
    public final TextView smLabel;

    /**
     * A constructor called from the implementations.
     *
     * @param bindingComponent An object to register the newly created binding to.
     * @param root A root `View` to which listeners will be set.
     * @param localFieldCount The number of object field properties.
     * @param left Guide line for laying out UI components.
     * @param otherLabel Barrier line for laying out UI components.
     * @param right Guide line for laying out UI components.
     */
    public FragmentContentsSettingsBinding(@Nullable Object bindingComponent, @NonNull View root,
            int localFieldCount, @NonNull TextView ak1Label, @NonNull TextView ak2Label,
            @NonNull SwitchCompat ak2Mode, @NonNull SwitchCompat ak2Switch,
            @NonNull TextView ak3Label, @NonNull TextView ak4Label, @NonNull TextView ak5Label,
            @NonNull TextView ak6Label, @NonNull TextView an1Label, @NonNull TextView an2Label,
            @NonNull TextView an3Label, @NonNull TextView an4Label, @NonNull TextView an5Label,
            @NonNull TextView an6Label, @NonNull TextView an7Label, @NonNull TextView buLabel,
            @NonNull TextView categoryAk, @NonNull TextView categoryAn,
            @NonNull TextView categoryOther, @NonNull TextView goLabel, @NonNull Guideline left,
            @NonNull TextView otLabel, @NonNull Barrier otherLabel, @NonNull Guideline right,
            @NonNull TextView smLabel) {
        // The implementation supplies localFieldCount; this class only holds the views, state and
        // model.
        super(bindingComponent, root, localFieldCount);
        this.ak1Label = ak1Label;
        this.ak2Label = ak2Label;
        this.ak2Mode = ak2Mode;
        this.ak2Switch = ak2Switch;
        this.ak3Label = ak3Label;
        this.ak4Label = ak4Label;
        this.ak5Label = ak5Label;
        this.ak6Label = ak6Label;
        this.an1Label = an1Label;
        this.an2Label = an2Label;
        this.an3Label = an3Label;
        this.an4Label = an4Label;
        this.an5Label = an5Label;
        this.an6Label = an6Label;
        this.an7Label = an7Label;
        this.buLabel = buLabel;
        this.categoryAk = categoryAk;
        this.categoryAn = categoryAn;
        this.categoryOther = categoryOther;
        this.goLabel = goLabel;
        // The guidelines and the barrier are exposed too, although they draw nothing and only
        // position other views.
        this.left = left;
        this.otLabel = otLabel;
        this.otherLabel = otherLabel;
        this.right = right;
        this.smLabel = smLabel;
    }

    /** Sets the `state` property to configure binding object. */
    public abstract void setState(@Nullable ContentSettingsState state);

    public ContentSettingsState getState() {
        return mState;
    }

    /** Sets the `model` property to configure binding object. */
    public abstract void setModel(@Nullable ContentsSettingsViewModel model);

    public ContentsSettingsViewModel getModel() {
        return mModel;
    }

    /**
     * Binds the passed `root` view and returns its binding.
     *
     * @param root The view hierarchy which passed to the newly created binding object.
     * @return The binding of the given view.
     */
    @NonNull
    public static FragmentContentsSettingsBinding bind(@NonNull View root) {
        // Uses the default component. state and model remain null until the caller sets them.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the passed `root` view and returns its binding.
     *
     * @param root The view hierarchy which passed to the newly created binding object.
     * @param bindingComponent An object to register the newly created binding to.
     * @return The binding of the given view.
     */
    @Deprecated
    @NonNull
    public static FragmentContentsSettingsBinding bind(@NonNull View root,
            @Nullable Object bindingComponent) {
        // root is expected to be the root of a fragment_contents_settings hierarchy. The layout id
        // picks the binding class, and the cast assumes it extends this one.
        return (FragmentContentsSettingsBinding) ViewDataBinding.bind(bindingComponent, root,
                R.layout.fragment_contents_settings);
    }
}
