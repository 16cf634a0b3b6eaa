/*
 * Exposes the views of the update-product panel as final fields and holds the panel's UpdateState
 * and UpdateViewModel for a concrete subclass to bind. The setters are abstract so that subclass
 * can record which variable changed, while each getter returns the last value stored. The views
 * arrive already located and cast, so this class only keeps references to them.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.telvitia.hiraku.update.ui.UpdateState;
import jp.co.telvitia.hiraku.update.ui.UpdateViewModel;

public abstract class IncludeUpdateProductBinding extends ViewDataBinding {
  @NonNull
  public final Flow productButtons;

  @NonNull
  public final RecyclerView productCheckedList;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final Button productRequest;

  @NonNull
  public final TextView productTotalPrice;

  @NonNull
  public final Button productUnmountUsb;

  @NonNull
  public final Button productUpdate;

  @NonNull
  public final TextView productUpdateMessage;

  /**
   * Written only by the subclass's setState; read back by getState and by the subclass when it
   * rebinds.
   */
  protected UpdateState mState;

  protected UpdateViewModel mModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, which uses it to size its tracking of
   * observable fields.
   */
  public IncludeUpdateProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Flow productButtons, RecyclerView productCheckedList, RecyclerView productList,
      Button productRequest, TextView productTotalPrice, Button productUnmountUsb,
      Button productUpdate, TextView productUpdateMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productButtons = productButtons;
    this.productCheckedList = productCheckedList;
    this.productList = productList;
    this.productRequest = productRequest;
    this.productTotalPrice = productTotalPrice;
    this.productUnmountUsb = productUnmountUsb;
    this.productUpdate = productUpdate;
    this.productUpdateMessage = productUpdateMessage;
  }

  public abstract void setState(@Nullable UpdateState state);

  public UpdateState getState() {
      return mState;
  }

  public abstract void setModel(@Nullable UpdateViewModel model);

  public UpdateViewModel getModel() {
      return mModel;
  }
}
