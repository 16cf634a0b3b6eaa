/*
 * Holds typed references to the views of the fragment_history_count layout, together with the view
 * model and the state that drive them. A concrete subclass fills the view fields from its
 * constructor and implements setModel and setState, which store into mModel and mState. The
 * getters here only read those fields back. The static bind methods attach a binding of this type
 * to a view of this layout that has already been inflated.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.menu.state.HistoryCountState;
import jp.co.telvitia.hiraku.menu.vm.HistoryCountViewModel;

public abstract class FragmentHistoryCountBinding extends ViewDataBinding {
  public final Button backButton;

  public final RecyclerView categoryList;

  public final ImageView categoryScrollDownButton;

  public final ImageView categoryScrollUpButton;

  public final RecyclerView contentList;

  public final Guideline guide;

  public final View lastContent;

  public final TextView lastContentLabel;

  public final TextView lastContentName;

  public final Button playButton;

  public final ImageView scrollDownButton;

  public final ImageView scrollUpButton;

  /**
   * Last view model passed to setModel, and null until one is set. The subclass's click handlers
   * read it when the click happens, not when it was bound.
   */
  protected HistoryCountViewModel mModel;

  protected HistoryCountState mState;

  public FragmentHistoryCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton, RecyclerView categoryList, ImageView categoryScrollDownButton,
      ImageView categoryScrollUpButton, RecyclerView contentList, Guideline guide,
      View lastContent, TextView lastContentLabel, TextView lastContentName, Button playButton,
      ImageView scrollDownButton, ImageView scrollUpButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.categoryList = categoryList;
    this.categoryScrollDownButton = categoryScrollDownButton;
    this.categoryScrollUpButton = categoryScrollUpButton;
    this.contentList = contentList;
    this.guide = guide;
    this.lastContent = lastContent;
    this.lastContentLabel = lastContentLabel;
    this.lastContentName = lastContentName;
    this.playButton = playButton;
    this.scrollDownButton = scrollDownButton;
    this.scrollUpButton = scrollUpButton;
  }

  public abstract void setModel(HistoryCountViewModel model);

  public HistoryCountViewModel getModel() {
      return mModel;
  }

  public abstract void setState(HistoryCountState state);

  public HistoryCountState getState() {
      return mState;
  }

  /**
   * Passes the default component from DataBindingUtil, so this gives the same result as calling
   * the two-argument overload with that component.
   */
  public static FragmentHistoryCountBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryCountBinding bind(View view, Object component) {
    // Delegates to the inherited static bind with this layout's resource id and casts the result
    // to this type.
    return (FragmentHistoryCountBinding)bind(component, view, R.layout.fragment_history_count);
  }
}
