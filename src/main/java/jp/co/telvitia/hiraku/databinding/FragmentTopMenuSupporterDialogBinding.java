/*
 * Declares the binding type for a supporter dialog layout: a close button, a description text and
 * four plain lock views, plus a TopMenuViewModel and a TopMenuState that subclasses must accept
 * through setModel and setState. The getters return whatever was last stored, and the static bind
 * methods attach an existing view to this layout.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.menu.state.TopMenuState;
import jp.co.telvitia.hiraku.menu.vm.TopMenuViewModel;

public abstract class FragmentTopMenuSupporterDialogBinding extends ViewDataBinding {
  public final Button closeButton;

  public final TextView description;

  public final View lock0;

  public final View lock1;

  public final View lock2;

  public final View lock3;

  /**
   * Both fields are set only through the abstract setters in subclasses, so they stay null until
   * those are called.
   */
  protected TopMenuViewModel mModel;

  protected TopMenuState mState;

  public FragmentTopMenuSupporterDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button closeButton, TextView description, View lock0, View lock1,
      View lock2, View lock3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.description = description;
    this.lock0 = lock0;
    this.lock1 = lock1;
    this.lock2 = lock2;
    this.lock3 = lock3;
  }

  public abstract void setModel(TopMenuViewModel model);

  public TopMenuViewModel getModel() {
      return mModel;
  }

  public abstract void setState(TopMenuState state);

  public TopMenuState getState() {
      return mState;
  }

  public static FragmentTopMenuSupporterDialogBinding bind(View view) {
    // Uses the default component from DataBindingUtil.getDefaultComponent().
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTopMenuSupporterDialogBinding bind(View view,
      Object component) {
    // Binds the view against the fragment_top_menu_supporter_dialog layout resource and casts the
    // result to this type.
    return (FragmentTopMenuSupporterDialogBinding)bind(component, view, R.layout.fragment_top_menu_supporter_dialog);
  }
}
