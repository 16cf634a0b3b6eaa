/*
 * Declares the view references and bound variables of the supporter-settings layout as an abstract
 * binding; a subclass supplies the views and implements setModel and setState. The constructor
 * stores each view it receives in a public final field, and the getters hand back whatever the
 * last setter stored. The static bind methods attach to a view that is already inflated, resolving
 * it through the fragment_supporter_settings layout; the one-argument form uses DataBindingUtil's
 * default component.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSupporterSettingsBinding extends ViewDataBinding {
    public final android.widget.ImageView app1Icon;
    public final android.widget.TextView app1Label;
    public final android.widget.ImageView app2Icon;
    public final android.widget.TextView app2Label;
    public final android.widget.TextView appVersion;
    public final android.widget.TextView appVersionLabel;
    public final androidx.constraintlayout.widget.Guideline block1End;
    /**
     * Can be null: FragmentSupporterSettingsBindingImpl passes null for this argument, so check it
     * before use.
     */
    public final androidx.constraintlayout.widget.Guideline block2End;
    public final android.widget.Button checkTablet;
    public final android.widget.Button contentsSettingsButton;
    /**
     * Two-way text field: FragmentSupporterSettingsBindingImpl copies its text into the model's
     * contentsSettingsInput flow and writes the flow's value back into it.
     */
    public final android.widget.EditText contentsSettingsInput;
    public final android.widget.TextView contentsSettingsLabel;
    public final android.widget.Button deleteHistory;
    public final android.widget.Button ejectUsb;
    public final android.widget.TextView historyLabel;
    public final android.widget.TextView lastUpdate;
    public final android.widget.TextView lastUpdateLabel;
    public final android.widget.Button lockSettings;
    public final android.widget.Button syncHistory;
    public final android.widget.Button systemSettings;
    public final android.widget.TextView tabletLabel;
    public final android.widget.TextView tabletNumber;
    public final android.widget.TextView tabletNumberLabel;
    public final android.widget.Button usbUpdate;
    /**
     * Written only through the subclass setters and null until then;
     * FragmentSupporterSettingsBindingImpl treats null as nothing to bind or call.
     */
    protected jp.co.telvitia.hiraku.menu.vm.SupporterSettingsViewModel mModel;
    protected jp.co.telvitia.hiraku.menu.state.SupporterSettingsState mState;

    /**
     * _localFieldCount sizes the table of observables the binding can watch;
     * FragmentSupporterSettingsBindingImpl passes 1, for the contentsSettingsInput flow. Arguments
     * are matched to fields by position, so a subclass must pass the views in exactly this order.
     */
    public FragmentSupporterSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView app1Icon
        , android.widget.TextView app1Label
        , android.widget.ImageView app2Icon
        , android.widget.TextView app2Label
        , android.widget.TextView appVersion
        , android.widget.TextView appVersionLabel
        , androidx.constraintlayout.widget.Guideline block1End
        , androidx.constraintlayout.widget.Guideline block2End
        , android.widget.Button checkTablet
        , android.widget.Button contentsSettingsButton
        , android.widget.EditText contentsSettingsInput
        , android.widget.TextView contentsSettingsLabel
        , android.widget.Button deleteHistory
        , android.widget.Button ejectUsb
        , android.widget.TextView historyLabel
        , android.widget.TextView lastUpdate
        , android.widget.TextView lastUpdateLabel
        , android.widget.Button lockSettings
        , android.widget.Button syncHistory
        , android.widget.Button systemSettings
        , android.widget.TextView tabletLabel
        , android.widget.TextView tabletNumber
        , android.widget.TextView tabletNumberLabel
        , android.widget.Button usbUpdate
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.app1Icon = app1Icon;
        this.app1Label = app1Label;
        this.app2Icon = app2Icon;
        this.app2Label = app2Label;
        this.appVersion = appVersion;
        this.appVersionLabel = appVersionLabel;
        this.block1End = block1End;
        this.block2End = block2End;
        this.checkTablet = checkTablet;
        this.contentsSettingsButton = contentsSettingsButton;
        this.contentsSettingsInput = contentsSettingsInput;
        this.contentsSettingsLabel = contentsSettingsLabel;
        this.deleteHistory = deleteHistory;
        this.ejectUsb = ejectUsb;
        this.historyLabel = historyLabel;
        this.lastUpdate = lastUpdate;
        this.lastUpdateLabel = lastUpdateLabel;
        this.lockSettings = lockSettings;
        this.syncHistory = syncHistory;
        this.systemSettings = systemSettings;
        this.tabletLabel = tabletLabel;
        this.tabletNumber = tabletNumber;
        this.tabletNumberLabel = tabletNumberLabel;
        this.usbUpdate = usbUpdate;
    }
    /**
     * Implementations store the model, mark it dirty and request a rebind.
     */
    public abstract void setModel(jp.co.telvitia.hiraku.menu.vm.SupporterSettingsViewModel Model);

    /**
     * Returns the reference last stored by setModel, or null if none was stored.
     */
    public jp.co.telvitia.hiraku.menu.vm.SupporterSettingsViewModel getModel() {
        return mModel;
    }
    /**
     * Implementations store the state and mark the state-driven views for a rebind.
     */
    public abstract void setState(jp.co.telvitia.hiraku.menu.state.SupporterSettingsState State);

    public jp.co.telvitia.hiraku.menu.state.SupporterSettingsState getState() {
        return mState;
    }
    /**
     * Binds with the component returned by DataBindingUtil.getDefaultComponent().
     */
    public static FragmentSupporterSettingsBinding bind(View view) {
        // Same as the deprecated two-argument form, called with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSupporterSettingsBinding bind(View view, Object component) {
        // Binds through the fragment_supporter_settings layout id and casts the result to this
        // type.
        return (FragmentSupporterSettingsBinding)bind(component, view, jp.co.telvitia.hiraku.R.layout.fragment_supporter_settings);
    }
}
