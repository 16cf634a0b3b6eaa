/*
 * Declares the typed binding for one trophy shelf row. It exposes the three item image views, the
 * shelf image and its base view. It holds the row, its bitmaps and the view model set by the
 * subclass, and inflates the row layout.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.trophy.TrophyRow;
import jp.co.telvitia.hiraku.trophy.TrophyRowImageHolder;
import jp.co.telvitia.hiraku.trophy.TrophyViewModel;

public abstract class ItemTrophyRowBinding extends ViewDataBinding {
  public final ImageView item1;

  public final ImageView item2;

  public final ImageView item3;

  public final ImageView shelf;

  public final View shelfBase;

  /**
   * mItem, mImages and mModel are written by the subclass setters; each getter returns the last
   * value set, null before any.
   */
  protected TrophyRow mItem;

  protected TrophyRowImageHolder mImages;

  protected TrophyViewModel mModel;

  public ItemTrophyRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView item1, ImageView item2, ImageView item3, ImageView shelf, View shelfBase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.shelf = shelf;
    this.shelfBase = shelfBase;
  }

  public abstract void setItem(TrophyRow item);

  public abstract void setImages(TrophyRowImageHolder images);

  public TrophyRowImageHolder getImages() {
      return mImages;
  }

  public abstract void setModel(TrophyViewModel model);

  public TrophyViewModel getModel() {
      return mModel;
  }

  public TrophyRow getItem() {
    return mItem;
  }

  public static ItemTrophyRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent; the four-argument overload inflates
    // R.layout.item_trophy_row and casts the result.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTrophyRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ItemTrophyRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_trophy_row, root, attachToRoot, component);
  }
}
