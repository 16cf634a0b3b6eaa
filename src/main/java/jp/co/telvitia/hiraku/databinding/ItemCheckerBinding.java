/*
 * Exposes the views of one checker row, namely a name, a description, an enabled checkbox and a
 * progress text, and holds the row's two variables: the CheckerListItem it shows and the parent
 * CheckViewModel. Static inflate factories create the row's layout and return its binding. The
 * setters are abstract for a concrete binding to implement, while the getters return the last
 * stored values.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.check.CheckViewModel;
import jp.co.telvitia.hiraku.check.CheckerListItem;

public abstract class ItemCheckerBinding extends ViewDataBinding {
  @NonNull
  public final TextView checkerName;

  @NonNull
  public final TextView description;

  @NonNull
  public final CheckBox enabled;

  @NonNull
  public final TextView progress;

  /**
   * mParent holds the CheckViewModel and mModel the CheckerListItem, so "model" here names the
   * row's item, not a view model.
   */
  protected CheckViewModel mParent;

  protected CheckerListItem mModel;

  public ItemCheckerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView checkerName, TextView description, CheckBox enabled, TextView progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkerName = checkerName;
    this.description = description;
    this.enabled = enabled;
    this.progress = progress;
  }

  public abstract void setParent(@Nullable CheckViewModel parent);

  public CheckViewModel getParent() {
      return mParent;
  }

  public abstract void setModel(@Nullable CheckerListItem model);

  public CheckerListItem getModel() {
      return mModel;
  }

  @NonNull
  public static ItemCheckerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCheckerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_checker under root, attaching only if attachToRoot is true, and returns its
    // binding.
    return ViewDataBinding.<ItemCheckerBinding>inflateInternal(inflater, R.layout.item_checker, root, attachToRoot, component);
  }
}
