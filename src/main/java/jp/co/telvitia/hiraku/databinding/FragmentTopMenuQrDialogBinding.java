/*
 * Declares the binding type for a QR dialog layout: it holds the close and read buttons, a
 * description text and a QR image view, plus a TopMenuState that subclasses must accept through
 * setState and bind.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.menu.state.TopMenuState;

public abstract class FragmentTopMenuQrDialogBinding extends ViewDataBinding {
  public final Button closeButton;

  public final TextView description;

  public final ImageView qrCode;

  public final Button readButton;

  /**
   * Set only through setState in subclasses. getState returns it unchanged and may be null before
   * the first set.
   */
  protected TopMenuState mState;

  public FragmentTopMenuQrDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button closeButton, TextView description, ImageView qrCode, Button readButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.description = description;
    this.qrCode = qrCode;
    this.readButton = readButton;
  }

  public abstract void setState(TopMenuState state);

  public TopMenuState getState() {
      return mState;
  }

  /**
   * Uses the default component from DataBindingUtil.getDefaultComponent().
   */
  public static FragmentTopMenuQrDialogBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTopMenuQrDialogBinding bind(View view,
      Object component) {
    // Binds the view against the fragment_top_menu_qr_dialog layout resource and casts the result
    // to this type.
    return (FragmentTopMenuQrDialogBinding)bind(component, view, R.layout.fragment_top_menu_qr_dialog);
  }
}
