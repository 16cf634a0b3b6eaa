/*
 * Holds the two views of a product row, a chip TextView and an update CheckBox, plus the
 * UpdateViewModel and UpdateProduct the row is bound to. It also offers static factories that
 * inflate the row's layout straight into a binding. The setters are abstract so the concrete
 * binding can flag changes, while the getters return the stored value.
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
import jp.co.telvitia.hiraku.update.common.UpdateProduct;
import jp.co.telvitia.hiraku.update.ui.UpdateViewModel;

public abstract class IncludeUpdateProductItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView chip;

  @NonNull
  public final CheckBox updateButton;

  protected UpdateViewModel mModel;

  protected UpdateProduct mItem;

  public IncludeUpdateProductItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView chip, CheckBox updateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chip = chip;
    this.updateButton = updateButton;
  }

  public abstract void setModel(@Nullable UpdateViewModel model);

  public UpdateViewModel getModel() {
      return mModel;
  }

  public abstract void setItem(@Nullable UpdateProduct item);

  public UpdateProduct getItem() {
      return mItem;
  }

  @NonNull
  public static IncludeUpdateProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeUpdateProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates include_update_product_item under root and returns its binding;
    // attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<IncludeUpdateProductItemBinding>inflateInternal(inflater, R.layout.include_update_product_item, root, attachToRoot, component);
  }
}
