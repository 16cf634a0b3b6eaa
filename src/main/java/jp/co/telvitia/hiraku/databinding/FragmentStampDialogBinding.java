/*
 * Declares the views and variables of a stamp dialog layout: a close button, previous and next
 * image buttons, and a fragment container view. The model and state are held for a subclass that
 * implements the two setters, and unlike the card binding there is no page variable. The bind
 * methods attach a binding to a view already inflated from fragment_stamp_dialog.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.menu.state.StampCardState;
import jp.co.telvitia.hiraku.menu.vm.StampCardViewModel;

public abstract class FragmentStampDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button closeButton;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView prevButton;

  protected StampCardViewModel mModel;

  protected StampCardState mState;

  /**
   * Views arrive in alphabetical field order, which a subclass must follow when it casts its
   * binding slots.
   */
  public FragmentStampDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button closeButton, FragmentContainerView navHostFragment, ImageView nextButton,
      ImageView prevButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.navHostFragment = navHostFragment;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
  }

  public abstract void setModel(@Nullable StampCardViewModel model);

  public StampCardViewModel getModel() {
      return mModel;
  }

  public abstract void setState(@Nullable StampCardState state);

  public StampCardState getState() {
      return mState;
  }

  @NonNull
  public static FragmentStampDialogBinding bind(@NonNull View view) {
    // Passes DataBindingUtil.getDefaultComponent() as the component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding found for fragment_stamp_dialog to this type.
   */
  @NonNull
  @Deprecated
  public static FragmentStampDialogBinding bind(@NonNull View view, @NonNull Object component) {
    return (FragmentStampDialogBinding)ViewDataBinding.bind(component, view, R.layout.fragment_stamp_dialog);
  }
}
