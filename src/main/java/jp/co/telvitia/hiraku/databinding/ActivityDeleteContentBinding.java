/*
 * Declares the views and variables that a content-list screen binds: public final references to
 * nine views, set once by the constructor, plus protected ContentsListViewModel and
 * ContentsListState fields. Subclasses implement setModel and setState to store those fields and
 * schedule a rebind. The getters return whatever was last set, and null before any set.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.telvitia.hiraku.contents.ContentsListState;
import jp.co.telvitia.hiraku.contents.ContentsListViewModel;

public abstract class ActivityDeleteContentBinding extends ViewDataBinding {
  public final FragmentContainerView action;

  public final RadioButton displayAll;

  public final RadioButton displayAvailable;

  public final TextView header;

  public final RecyclerView listView;

  public final Barrier listViewTop;

  public final Button purchase;

  public final ImageView scrollDownButton;

  public final ImageView scrollUpButton;

  /**
   * Stays null until a subclass's setModel runs; click handling in a subclass reads it at click
   * time.
   */
  protected ContentsListViewModel mModel;

  protected ContentsListState mState;

  /**
   * The views arrive already found and cast; the constructor only stores them and passes the
   * binding component, root and local field count up.
   */
  public ActivityDeleteContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView action, RadioButton displayAll, RadioButton displayAvailable,
      TextView header, RecyclerView listView, Barrier listViewTop, Button purchase,
      ImageView scrollDownButton, ImageView scrollUpButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.displayAll = displayAll;
    this.displayAvailable = displayAvailable;
    this.header = header;
    this.listView = listView;
    this.listViewTop = listViewTop;
    this.purchase = purchase;
    this.scrollDownButton = scrollDownButton;
    this.scrollUpButton = scrollUpButton;
  }

  public abstract void setModel(ContentsListViewModel Model);

  public ContentsListViewModel getModel() {
      return mModel;
  }

  public abstract void setState(ContentsListState State);

  public ContentsListState getState() {
      return mState;
  }
}
