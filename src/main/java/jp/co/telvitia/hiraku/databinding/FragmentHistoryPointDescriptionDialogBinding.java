/*
 * Declares the binding for the point description dialog layout and exposes its thirteen named
 * views as final fields. These are a title, a ScrollView named message, a bullet text, seven
 * description texts, up and down scroll images, and a close button. It has no bindable variables,
 * so it only gives typed access to views. bind attaches it to an already inflated view of the
 * fragment_history_point_description_dialog layout.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;

public abstract class FragmentHistoryPointDescriptionDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView bullet1;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView description1;

  @NonNull
  public final TextView description2;

  @NonNull
  public final TextView description3;

  @NonNull
  public final TextView description4;

  @NonNull
  public final TextView description5;

  @NonNull
  public final TextView description6;

  @NonNull
  public final TextView description7;

  @NonNull
  public final ScrollView message;

  @NonNull
  public final ImageView scrollDownButton;

  @NonNull
  public final ImageView scrollUpButton;

  @NonNull
  public final TextView title;

  /**
   * The subclass locates the views and passes them in. The base class keeps only the component,
   * the root and the local field count.
   */
  public FragmentHistoryPointDescriptionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bullet1, Button closeButton, TextView description1,
      TextView description2, TextView description3, TextView description4, TextView description5,
      TextView description6, TextView description7, ScrollView message, ImageView scrollDownButton,
      ImageView scrollUpButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bullet1 = bullet1;
    this.closeButton = closeButton;
    this.description1 = description1;
    this.description2 = description2;
    this.description3 = description3;
    this.description4 = description4;
    this.description5 = description5;
    this.description6 = description6;
    this.description7 = description7;
    this.message = message;
    this.scrollDownButton = scrollDownButton;
    this.scrollUpButton = scrollUpButton;
    this.title = title;
  }

  /**
   * Passes DataBindingUtil's default component to the two-argument overload.
   */
  public static FragmentHistoryPointDescriptionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryPointDescriptionDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding up by this layout's resource id and casts the result to this type.
    return (FragmentHistoryPointDescriptionDialogBinding)bind(component, view, R.layout.fragment_history_point_description_dialog);
  }
}
