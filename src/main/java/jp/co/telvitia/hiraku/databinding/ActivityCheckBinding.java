/*
 * Declares the binding for the check screen. The constructor sets the layout's list, description
 * text and three buttons once as final fields, and a subclass implements setModel, which stores
 * the model in mModel and refreshes the views.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.check.CheckViewModel;

public abstract class ActivityCheckBinding extends ViewDataBinding {
  public final RecyclerView checkerList;

  public final Button close;

  public final TextView description;

  public final Button startChecker;

  public final Button stopChecker;

  /**
   * Null until a model is set; getModel returns it unchanged.
   */
  protected CheckViewModel mModel;

  public ActivityCheckBinding(Object bindingComponent, View view, int localFieldCount, RecyclerView checkerList, Button close, TextView description, Button startChecker, Button stopChecker) {
    super(bindingComponent, view, localFieldCount);
    this.checkerList = checkerList;
    this.close = close;
    this.description = description;
    this.startChecker = startChecker;
    this.stopChecker = stopChecker;
  }

  public abstract void setModel(CheckViewModel checkViewModel);

  public CheckViewModel getModel() {
      return mModel;
  }
}
