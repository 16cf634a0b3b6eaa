/*
 * Declares the abstract binding for the disable-coupon dialog layout. It holds final references to
 * the layout's five named views: two buttons, the code entry field and two text views. It also
 * declares three bindable variables whose setters a subclass implements, and whose getters return
 * only the last value a setter stored. Callers get an instance through bind, which looks up the
 * binding for the fragment_history_disable_coupon_dialog layout and casts it to this type.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.menu.state.DisableCouponInput;
import jp.co.telvitia.hiraku.menu.vm.DisableCouponViewModel;
import jp.co.telvitia.tool.common.Text;

public abstract class FragmentHistoryDisableCouponDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button closeButton;

  @NonNull
  public final EditText code;

  @NonNull
  public final Button disableButton;

  @NonNull
  public final TextView disableCount;

  @NonNull
  public final TextView title;

  /**
   * Backing fields for the bindable variables. They are protected so the implementing subclass
   * writes them in its setters, and they stay null until set.
   */
  protected Text mDisabledCouponCountText;

  protected DisableCouponInput mInput;

  protected DisableCouponViewModel mModel;

  /**
   * The subclass locates the views and passes them in; _localFieldCount tells the base class how
   * many observable fields it must track.
   */
  public FragmentHistoryDisableCouponDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button closeButton, EditText code, Button disableButton,
      TextView disableCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.code = code;
    this.disableButton = disableButton;
    this.disableCount = disableCount;
    this.title = title;
  }

  /**
   * The subclass implementation stores the value, marks the affected views dirty and requests a
   * rebind, which is why the setter is abstract here.
   */
  public abstract void setDisabledCouponCountText(@Nullable Text disabledCouponCountText);

  public Text getDisabledCouponCountText() {
      return mDisabledCouponCountText;
  }

  public abstract void setInput(@Nullable DisableCouponInput input);

  public DisableCouponInput getInput() {
      return mInput;
  }

  public abstract void setModel(@Nullable DisableCouponViewModel model);

  public DisableCouponViewModel getModel() {
      return mModel;
  }

  /**
   * Passes DataBindingUtil's default component to the two-argument overload.
   */
  public static FragmentHistoryDisableCouponDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryDisableCouponDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the base class lookup keyed by this layout's resource id and casts the result
    // to this binding type.
    return (FragmentHistoryDisableCouponDialogBinding)bind(component, view, R.layout.fragment_history_disable_coupon_dialog);
  }
}
