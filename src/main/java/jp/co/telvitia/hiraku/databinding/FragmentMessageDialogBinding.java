/*
 * Declares the public view references and the model and param variables for the message dialog
 * layout, and leaves the setters to a concrete subclass that turns changes into view updates; the
 * static bind methods attach a binding to a view already inflated from that layout.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.common.MessageDialogViewModel;

public abstract class FragmentMessageDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button neutralButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final ProgressBar progress;

  /**
   * Assigned only by the subclass setters; getModel and getParam return the last value set, or
   * null.
   */
  protected MessageDialogViewModel mModel;

  protected MessageDialogViewModel.Param mParam;

  public FragmentMessageDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView message, Button negativeButton, Button neutralButton, Button positiveButton,
      ProgressBar progress) {
    // _localFieldCount is the number of observable fields the subclass registers;
    // FragmentMessageDialogBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.negativeButton = negativeButton;
    this.neutralButton = neutralButton;
    this.positiveButton = positiveButton;
    this.progress = progress;
  }

  public abstract void setModel(@Nullable MessageDialogViewModel model);

  public MessageDialogViewModel getModel() {
      return mModel;
  }

  public abstract void setParam(@Nullable MessageDialogViewModel.Param param);

  public MessageDialogViewModel.Param getParam() {
      return mParam;
  }

  @NonNull
  public static FragmentMessageDialogBinding bind(@NonNull View view) {
    // Uses the default component from DataBindingUtil; the overload below casts the base bind
    // result for fragment_message_dialog.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageDialogBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentMessageDialogBinding)bind(bindingComponent, view, R.layout.fragment_message_dialog);
  }
}
