/*
 * Declares the shared shape of the delete-content row binding: final references to the row's
 * checkbox, its wrapper, name, description, price, status icon and status text views, plus the
 * item and view-model variables. The static inflate methods build a concrete binding for
 * R.layout.item_delete_content, and subclasses fill the two variables through setItem and
 * setModel.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.contents.ContentsListItem;
import jp.co.telvitia.hiraku.contents.ContentsListViewModel;

public abstract class ItemDeleteContentBinding extends ViewDataBinding {
  public final CheckBox checkBox;

  /**
   * Can be null: ItemDeleteContentBindingLandImpl passes null here and keeps its wrapper in a
   * private field, so code that uses this field must check it.
   */
  public final FrameLayout checkBoxWrapper;

  public final TextView contentName;

  public final TextView description;

  public final TextView priceText;

  public final ImageView statusIcon;

  public final TextView statusText;

  /**
   * Written only by the subclass setters; both getters return null until those setters run.
   */
  protected ContentsListItem mItem;

  protected ContentsListViewModel mModel;

  public ItemDeleteContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, FrameLayout checkBoxWrapper, TextView contentName, TextView description,
      TextView priceText, ImageView statusIcon, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.checkBoxWrapper = checkBoxWrapper;
    this.contentName = contentName;
    this.description = description;
    this.priceText = priceText;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
  }

  public abstract void setItem(ContentsListItem item);

  public ContentsListItem getItem() {
      return mItem;
  }

  public abstract void setModel(ContentsListViewModel model);

  public ContentsListViewModel getModel() {
      return mModel;
  }

  public static ItemDeleteContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeleteContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.<ItemDeleteContentBinding>inflateInternal(inflater, R.layout.item_delete_content, parent, attachToParent, component);
  }
}
