/*
 * Exposes typed references to the views of the coupon description dialog layout, plus the
 * HistorySummaryViewModel and HistorySummaryState it is bound to. The constructor only stores the
 * views that a concrete subclass hands in. setModel and setState are left to that subclass, which
 * stores into mModel and mState so the getters can return them. The bind methods attach a binding
 * of this type to a view of fragment_history_coupon_description_dialog that has already been
 * inflated.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.menu.state.HistorySummaryState;
import jp.co.telvitia.hiraku.menu.vm.HistorySummaryViewModel;

public abstract class FragmentHistoryCouponDescriptionDialogBinding extends ViewDataBinding {
  public final TextView bullet1;

  public final Button closeButton;

  public final Barrier couponListBottom;

  public final TextView couponNotExists;

  public final TextView description1;

  public final TextView description2;

  public final TextView description3;

  public final RecyclerView expirationList;

  public final TextView expirationTitle;

  public final ImageView scrollDownButton;

  public final ImageView scrollUpButton;

  public final TextView title;

  public final Button toContentsListButton;

  /**
   * Last model passed to setModel, and null until then. The subclass reads it only when the
   * contents-list button is clicked.
   */
  protected HistorySummaryViewModel mModel;

  /**
   * Last state passed to setState, and null until then. In that case the subclass binds
   * couponNotExists visible and the other state-driven views hidden.
   */
  protected HistorySummaryState mState;

  public FragmentHistoryCouponDescriptionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bullet1, Button closeButton, Barrier couponListBottom,
      TextView couponNotExists, TextView description1, TextView description2, TextView description3,
      RecyclerView expirationList, TextView expirationTitle, ImageView scrollDownButton,
      ImageView scrollUpButton, TextView title, Button toContentsListButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bullet1 = bullet1;
    this.closeButton = closeButton;
    this.couponListBottom = couponListBottom;
    this.couponNotExists = couponNotExists;
    this.description1 = description1;
    this.description2 = description2;
    this.description3 = description3;
    this.expirationList = expirationList;
    this.expirationTitle = expirationTitle;
    this.scrollDownButton = scrollDownButton;
    this.scrollUpButton = scrollUpButton;
    this.title = title;
    this.toContentsListButton = toContentsListButton;
  }

  public abstract void setModel(HistorySummaryViewModel model);

  public HistorySummaryViewModel getModel() {
      return mModel;
  }

  public abstract void setState(HistorySummaryState state);

  public HistorySummaryState getState() {
      return mState;
  }

  public static FragmentHistoryCouponDescriptionDialogBinding bind(View view) {
    // Passes DataBindingUtil's default component to the two-argument overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryCouponDescriptionDialogBinding bind(View view,
      Object component) {
    // Looks the binding up through the inherited static bind with this dialog's layout id, then
    // casts it to this type.
    return (FragmentHistoryCouponDescriptionDialogBinding)bind(component, view, R.layout.fragment_history_coupon_description_dialog);
  }
}
