/*
 * Declares the typed binding for a trophy category name row; it holds the TrophyCategory that the
 * subclass setter stores and inflates the category-name layout.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.trophy.TrophyCategory;

public abstract class ItemTrophyCategoryNameBinding extends ViewDataBinding {
  /**
   * Set only through setItem in the subclass; getItem returns it, null until set.
   */
  protected TrophyCategory mItem;

  public ItemTrophyCategoryNameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(TrophyCategory item);

  public TrophyCategory getItem() {
      return mItem;
  }

  public static ItemTrophyCategoryNameBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; inflation and the cast happen in the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTrophyCategoryNameBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ItemTrophyCategoryNameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_trophy_category_name, root, attachToRoot, component);
  }
}
