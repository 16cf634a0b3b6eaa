/*
 * Declares the binding for the update list item layout: four view references fixed at
 * construction, plus an UpdateListItem and an UpdateViewModel that subclasses receive through the
 * abstract setters and the getters return. The inflate methods build this binding from
 * R.layout.include_update_list_item.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.update.common.UpdateListItem;
import jp.co.telvitia.hiraku.update.ui.UpdateViewModel;

public abstract class IncludeUpdateListItemBinding extends ViewDataBinding {
  public final TextView chip;

  public final TextView errorMessage;

  public final TextView name;

  public final Button updateButton;

  /**
   * getItem returns whatever a subclass has stored here, null until then.
   */
  protected UpdateListItem mItem;

  protected UpdateViewModel mModel;

  public IncludeUpdateListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chip, TextView errorMessage, TextView name, Button updateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chip = chip;
    this.errorMessage = errorMessage;
    this.name = name;
    this.updateButton = updateButton;
  }

  public abstract void setItem(UpdateListItem item);

  public UpdateListItem getItem() {
      return mItem;
  }

  public abstract void setModel(UpdateViewModel model);

  public UpdateViewModel getModel() {
      return mModel;
  }

  public static IncludeUpdateListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an Object instead of a DataBindingComponent.
   */
  @Deprecated
  public static IncludeUpdateListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<IncludeUpdateListItemBinding>inflateInternal(inflater, R.layout.include_update_list_item, root, attachToRoot, component);
  }
}
