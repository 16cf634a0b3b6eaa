/*
 * Gives typed access to the views of the history detail layout and to the HistoryDetailViewModel
 * and HistoryDetailState bound to it. A concrete subclass passes the views to the constructor and
 * implements the setters that fill mModel and mState, which the getters return.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.menu.state.HistoryDetailState;
import jp.co.telvitia.hiraku.menu.vm.HistoryDetailViewModel;

public abstract class FragmentHistoryDetailBinding extends ViewDataBinding {
  public final TextView description;

  public final RecyclerView list;

  public final ImageView scrollDownButton;

  public final ImageView scrollUpButton;

  protected HistoryDetailViewModel mModel;

  protected HistoryDetailState mState;

  public FragmentHistoryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, RecyclerView list, ImageView scrollDownButton,
      ImageView scrollUpButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.list = list;
    this.scrollDownButton = scrollDownButton;
    this.scrollUpButton = scrollUpButton;
  }

  public abstract void setModel(HistoryDetailViewModel model);

  public HistoryDetailViewModel getModel() {
      return mModel;
  }

  public abstract void setState(HistoryDetailState state);

  public HistoryDetailState getState() {
      return mState;
  }

  public static FragmentHistoryDetailBinding bind(View view) {
    // Supplies DataBindingUtil's default component to the two-argument overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryDetailBinding bind(View view, Object component) {
    // Delegates to the inherited static bind with the fragment_history_detail layout id and casts
    // the result.
    return (FragmentHistoryDetailBinding)bind(component, view, R.layout.fragment_history_detail);
  }
}
