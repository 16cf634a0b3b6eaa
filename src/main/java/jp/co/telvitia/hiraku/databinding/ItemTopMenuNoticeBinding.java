/*
 * Declares the row binding for a top-menu notice. It exposes the date and new-chip text views,
 * holds the item and view model that the concrete subclass stores through the abstract setters,
 * and inflates the notice row layout.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.menu.state.NoticeItem;
import jp.co.telvitia.hiraku.menu.vm.TopMenuViewModel;

public abstract class ItemTopMenuNoticeBinding extends ViewDataBinding {
  public final TextView date;

  public final TextView newChip;

  /**
   * Written only by the subclass setters; getItem and getModel return the last value set, null
   * before any.
   */
  protected NoticeItem mItem;

  protected TopMenuViewModel mModel;

  public ItemTopMenuNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, TextView newChip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.newChip = newChip;
  }

  public abstract void setItem(NoticeItem item);

  public NoticeItem getItem() {
      return mItem;
  }

  public abstract void setModel(TopMenuViewModel model);

  public TopMenuViewModel getModel() {
      return mModel;
  }

  /**
   * Uses the default DataBindingComponent; the four-argument overload does the inflation and the
   * cast.
   */
  public static ItemTopMenuNoticeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopMenuNoticeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ItemTopMenuNoticeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_top_menu_notice, root, attachToRoot, component);
  }
}
