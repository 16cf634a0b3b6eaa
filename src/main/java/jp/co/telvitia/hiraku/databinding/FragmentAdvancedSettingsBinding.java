/*
 * Declares the typed view fields and the model and state variables of the advanced settings
 * fragment layout. The abstract setters are left to the concrete binding, which stores the
 * variables and schedules a rebind.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;

import jp.co.telvitia.hiraku.R;

public abstract class FragmentAdvancedSettingsBinding extends androidx.databinding.ViewDataBinding {
  public final androidx.constraintlayout.widget.Guideline center;
  public final android.widget.Button checkBrowser;
  public final android.widget.Button clearExam;
  public final android.widget.Button forYou;
  public final android.widget.Button onlineUpdate;
  public final android.widget.Button support;
  public final android.widget.Button systemSettings;
  // variables
  protected jp.co.telvitia.hiraku.menu.vm.AdvancedSettingsViewModel mModel;
  protected jp.co.telvitia.hiraku.menu.state.AdvancedSettingsState mState;
  public FragmentAdvancedSettingsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, androidx.constraintlayout.widget.Guideline center,
        android.widget.Button checkBrowser, android.widget.Button clearExam,
        android.widget.Button forYou, android.widget.Button onlineUpdate,
        android.widget.Button support, android.widget.Button systemSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.center = center;
    this.checkBrowser = checkBrowser;
    this.clearExam = clearExam;
    this.forYou = forYou;
    this.onlineUpdate = onlineUpdate;
    this.support = support;
    this.systemSettings = systemSettings;
  }
  public abstract void setModel(jp.co.telvitia.hiraku.menu.vm.AdvancedSettingsViewModel model);

  public jp.co.telvitia.hiraku.menu.vm.AdvancedSettingsViewModel getModel() {
      return mModel;
  }
  public abstract void setState(jp.co.telvitia.hiraku.menu.state.AdvancedSettingsState state);

  public jp.co.telvitia.hiraku.menu.state.AdvancedSettingsState getState() {
      return mState;
  }
  /**
   * Binds an already inflated view using the default component. The two-argument form looks the
   * binding up by the fragment_advanced_settings layout id and casts the result.
   */
  public static FragmentAdvancedSettingsBinding bind(android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentAdvancedSettingsBinding bind(android.view.View view, Object component) {
    return (FragmentAdvancedSettingsBinding)bind(component, view, R.layout.fragment_advanced_settings);
  }
}
