/*
 * Declares the views and the item variable of the achievement dialog layout, together with the
 * static bind entry points; FragmentHistoryAchievementDialogBindingImpl supplies setItem and the
 * binding work.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.menu.state.NewAchievementItem;

public abstract class FragmentHistoryAchievementDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView name;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView star;

  /**
   * Written by the subclass's setItem; getItem returns the value as last set, which is null until
   * setItem runs.
   */
  protected NewAchievementItem mItem;

  public FragmentHistoryAchievementDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button closeButton, TextView message, TextView name, View separator,
      ImageView star) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.message = message;
    this.name = name;
    this.separator = separator;
    this.star = star;
  }

  public abstract void setItem(@Nullable NewAchievementItem item);

  public NewAchievementItem getItem() {
      return mItem;
  }

  /**
   * Binds an already inflated view of this dialog's layout using the default DataBindingComponent.
   */
  @NonNull
  public static FragmentHistoryAchievementDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component, looks up the binding for
   * R.layout.fragment_history_achievement_dialog on the view and casts the result to this type.
   */
  @NonNull
  @Deprecated
  public static FragmentHistoryAchievementDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentHistoryAchievementDialogBinding)bind(component, view, R.layout.fragment_history_achievement_dialog);
  }
}
