/*
 * Declares the view fields and the model and state variables shared by two server-section layout
 * variants. IncludeUpdateForyouServerBindingImpl and IncludeUpdateForyouServerBindingLandImpl fill
 * these fields and implement the abstract setters.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;

import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.update.ui.UpdateState;
import jp.co.telvitia.hiraku.update.ui.UpdateViewModel;

public abstract class IncludeUpdateForyouServerBinding extends ViewDataBinding {
  /**
   * This field is null in IncludeUpdateForyouServerBindingImpl, whose layout has no divider. The
   * other variant passes a Guideline.
   */
  public final Guideline divider;

  public final TextView message;

  /**
   * This field is null in IncludeUpdateForyouServerBindingLandImpl, the reverse of divider.
   */
  public final Barrier oldDescription;

  public final View oldDescriptionBox;

  public final AppCompatImageView oldDescriptionImage;

  public final TextView oldDescriptionText;

  public final TextView oldDescriptionTitle;

  public final TextView sending;

  public final Button stopForYouServer;

  /**
   * mModel and mState are set only through the subclass setters. Until then both are null, and
   * getModel and getState return whatever was last set.
   */
  protected UpdateViewModel mModel;

  protected UpdateState mState;

  public IncludeUpdateForyouServerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline divider, TextView message, Barrier oldDescription,
      View oldDescriptionBox, AppCompatImageView oldDescriptionImage, TextView oldDescriptionText,
      TextView oldDescriptionTitle, TextView sending, Button stopForYouServer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.message = message;
    this.oldDescription = oldDescription;
    this.oldDescriptionBox = oldDescriptionBox;
    this.oldDescriptionImage = oldDescriptionImage;
    this.oldDescriptionText = oldDescriptionText;
    this.oldDescriptionTitle = oldDescriptionTitle;
    this.sending = sending;
    this.stopForYouServer = stopForYouServer;
  }

  public abstract void setModel(UpdateViewModel Model);

  public UpdateViewModel getModel() {
      return mModel;
  }

  public abstract void setState(UpdateState State);

  public UpdateState getState() {
      return mState;
  }
}
