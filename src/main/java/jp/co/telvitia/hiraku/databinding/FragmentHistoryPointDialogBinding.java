/*
 * Declares the binding for the point history dialog layout. It holds final references to the
 * layout's thirteen views, two of them RecyclerViews. It also declares two bindable variables, a
 * HistorySummaryViewModel and a HistorySummaryState, whose setters a subclass implements. bind
 * attaches the binding to an already inflated view of fragment_history_point_dialog.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.menu.state.HistorySummaryState;
import jp.co.telvitia.hiraku.menu.vm.HistorySummaryViewModel;

public abstract class FragmentHistoryPointDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView breakdownLabel;

  @NonNull
  public final TextView breakdownPoint;

  @NonNull
  public final TextView breakdownTitle;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Space divider;

  @NonNull
  public final TextView listDate;

  @NonNull
  public final TextView listLabel;

  @NonNull
  public final TextView listPoint;

  @NonNull
  public final TextView listTitle;

  @NonNull
  public final RecyclerView pointBreakdown;

  @NonNull
  public final RecyclerView pointHistory;

  @NonNull
  public final ImageView scrollDownButton;

  @NonNull
  public final ImageView scrollUpButton;

  /**
   * The subclass setter stores the model here; the getter returns null until a value is set.
   */
  protected HistorySummaryViewModel mModel;

  /**
   * The subclass reads this state to decide the visibility flag it passes for the breakdown group.
   */
  protected HistorySummaryState mState;

  /**
   * _localFieldCount is the number of observable fields. The views are located by the subclass and
   * handed in.
   */
  public FragmentHistoryPointDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView breakdownLabel, TextView breakdownPoint, TextView breakdownTitle,
      Button closeButton, Space divider, TextView listDate, TextView listLabel, TextView listPoint,
      TextView listTitle, RecyclerView pointBreakdown, RecyclerView pointHistory,
      ImageView scrollDownButton, ImageView scrollUpButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.breakdownLabel = breakdownLabel;
    this.breakdownPoint = breakdownPoint;
    this.breakdownTitle = breakdownTitle;
    this.closeButton = closeButton;
    this.divider = divider;
    this.listDate = listDate;
    this.listLabel = listLabel;
    this.listPoint = listPoint;
    this.listTitle = listTitle;
    this.pointBreakdown = pointBreakdown;
    this.pointHistory = pointHistory;
    this.scrollDownButton = scrollDownButton;
    this.scrollUpButton = scrollUpButton;
  }

  /**
   * The subclass implementation only stores the model and does not schedule a rebind.
   */
  public abstract void setModel(@Nullable HistorySummaryViewModel model);

  public HistorySummaryViewModel getModel() {
      return mModel;
  }

  /**
   * In the subclass, setting the state marks it dirty and requests a rebind.
   */
  public abstract void setState(@Nullable HistorySummaryState state);

  public HistorySummaryState getState() {
      return mState;
  }

  /**
   * Passes DataBindingUtil's default component to the two-argument overload.
   */
  public static FragmentHistoryPointDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryPointDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding up by this layout's resource id and casts the result to this type.
    return (FragmentHistoryPointDialogBinding)bind(component, view, R.layout.fragment_history_point_dialog);
  }
}
