/*
 * Declares the user settings screen binding, with one public final field for each view in
 * fragment_user_settings. The radio buttons come in groups: brightness has five, volume six, mode
 * two and rotation two. There are also buttons for advanced settings, date, wallpaper and gktSite,
 * plus label and value text views. The constructor stores each view it is given, and a concrete
 * subclass implements setState and setModel, which fill mState and mModel for the getters. bind
 * attaches to a view already inflated from that layout.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;

public abstract class FragmentUserSettingsBinding extends ViewDataBinding {
    public final android.widget.Button advancedSettings;
    public final android.widget.TextView appVersion;
    public final android.widget.TextView appVersionLabel;
    /**
     * The five brightness options are indexed 0 to 4.
     */
    public final android.widget.RadioButton brightness0;
    public final android.widget.RadioButton brightness1;
    public final android.widget.RadioButton brightness2;
    public final android.widget.RadioButton brightness3;
    public final android.widget.RadioButton brightness4;
    public final android.widget.TextView brightnessLabel;
    /**
     * This guideline is used only for layout positioning and has no value to bind.
     */
    public final androidx.constraintlayout.widget.Guideline centerVertical;
    public final android.widget.Button dateSetting;
    public final android.widget.TextView deviceName;
    public final android.widget.TextView deviceNameLabel;
    public final android.view.View divider;
    public final android.widget.Button gktSite;
    public final android.widget.TextView lastUpdate;
    public final android.widget.TextView lastUpdateLabel;
    /**
     * The two mode options are indexed 0 and 1.
     */
    public final android.widget.RadioButton mode0;
    public final android.widget.RadioButton mode1;
    public final android.widget.TextView modeLabel;
    /**
     * The two rotation options are indexed 0 and 1.
     */
    public final android.widget.RadioButton rotation0;
    public final android.widget.RadioButton rotation1;
    public final android.widget.TextView rotationLabel;
    public final android.widget.TextView tabletLabel;
    public final android.widget.TextView tabletNumber;
    public final android.widget.TextView tabletNumberLabel;
    /**
     * The six volume options are indexed 0 to 5, one more than the brightness options.
     */
    public final android.widget.RadioButton volume0;
    public final android.widget.RadioButton volume1;
    public final android.widget.RadioButton volume2;
    public final android.widget.RadioButton volume3;
    public final android.widget.RadioButton volume4;
    public final android.widget.RadioButton volume5;
    public final android.widget.TextView volumeLabel;
    public final android.widget.Button wallpaper;
    /**
     * Protected so that the subclass's setState can write it; getState returns it unchanged.
     */
    protected jp.co.telvitia.hiraku.menu.state.UserSettingsState mState;
    /**
     * Written by the subclass's setModel and returned unchanged by getModel.
     */
    protected jp.co.telvitia.hiraku.menu.vm.UserSettingsViewModel mModel;

    /**
     * The views are positional, so the subclass must pass them in exactly this order; swapping two
     * views of the same type would still compile but bind the wrong widgets.
     */
    public FragmentUserSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button advancedSettings, TextView appVersion, TextView appVersionLabel,
            RadioButton brightness0, RadioButton brightness1, RadioButton brightness2,
            RadioButton brightness3, RadioButton brightness4, TextView brightnessLabel,
            Guideline centerVertical, Button dateSetting, TextView deviceName,
            TextView deviceNameLabel, View divider, Button gktSite, TextView lastUpdate,
            TextView lastUpdateLabel, RadioButton mode0, RadioButton mode1, TextView modeLabel,
            RadioButton rotation0, RadioButton rotation1, TextView rotationLabel,
            TextView tabletLabel, TextView tabletNumber, TextView tabletNumberLabel,
            RadioButton volume0, RadioButton volume1, RadioButton volume2, RadioButton volume3,
            RadioButton volume4, RadioButton volume5, TextView volumeLabel, Button wallpaper) {
        // _localFieldCount is the number of observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.advancedSettings = advancedSettings;
        this.appVersion = appVersion;
        this.appVersionLabel = appVersionLabel;
        this.brightness0 = brightness0;
        this.brightness1 = brightness1;
        this.brightness2 = brightness2;
        this.brightness3 = brightness3;
        this.brightness4 = brightness4;
        this.brightnessLabel = brightnessLabel;
        this.centerVertical = centerVertical;
        this.dateSetting = dateSetting;
        this.deviceName = deviceName;
        this.deviceNameLabel = deviceNameLabel;
        this.divider = divider;
        this.gktSite = gktSite;
        this.lastUpdate = lastUpdate;
        this.lastUpdateLabel = lastUpdateLabel;
        this.mode0 = mode0;
        this.mode1 = mode1;
        this.modeLabel = modeLabel;
        this.rotation0 = rotation0;
        this.rotation1 = rotation1;
        this.rotationLabel = rotationLabel;
        this.tabletLabel = tabletLabel;
        this.tabletNumber = tabletNumber;
        this.tabletNumberLabel = tabletNumberLabel;
        this.volume0 = volume0;
        this.volume1 = volume1;
        this.volume2 = volume2;
        this.volume3 = volume3;
        this.volume4 = volume4;
        this.volume5 = volume5;
        this.volumeLabel = volumeLabel;
        this.wallpaper = wallpaper;
    }

    /**
     * The concrete class decides whether setting the state marks bindings dirty and requests a
     * rebind.
     */
    public abstract void setState(jp.co.telvitia.hiraku.menu.state.UserSettingsState state);

    public jp.co.telvitia.hiraku.menu.state.UserSettingsState getState() {
        return mState;
    }

    public abstract void setModel(jp.co.telvitia.hiraku.menu.vm.UserSettingsViewModel model);

    public jp.co.telvitia.hiraku.menu.vm.UserSettingsViewModel getModel() {
        return mModel;
    }

    /**
     * Uses the default component that DataBindingUtil has registered.
     */
    public static FragmentUserSettingsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUserSettingsBinding bind(View view, Object component) {
        // The cast assumes the view was inflated from fragment_user_settings.
        return (FragmentUserSettingsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_user_settings);
    }
}
