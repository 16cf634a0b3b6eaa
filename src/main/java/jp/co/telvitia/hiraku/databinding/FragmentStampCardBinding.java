/*
 * Declares the view fields and variable accessors for a ten-slot stamp card layout: a header
 * image, ten frame text views each paired with a stamp image, a description, and a Flow helper
 * that lays out the frames. A concrete subclass supplies the views through the constructor and
 * implements the three setters. The getters only return the stored model, state and page. The
 * static bind methods attach a binding to a view already inflated from fragment_stamp_card.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.menu.state.StampCardState;
import jp.co.telvitia.hiraku.menu.vm.StampCardViewModel;

public abstract class FragmentStampCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  /**
   * frame1 to frame10 each show the text of one stamp slot; the subclass reads slot N-1 for
   * frameN, so frame10 is slot 9.
   */
  @NonNull
  public final TextView frame1;

  @NonNull
  public final TextView frame10;

  @NonNull
  public final TextView frame2;

  @NonNull
  public final TextView frame3;

  @NonNull
  public final TextView frame4;

  @NonNull
  public final TextView frame5;

  @NonNull
  public final TextView frame6;

  @NonNull
  public final TextView frame7;

  @NonNull
  public final TextView frame8;

  @NonNull
  public final TextView frame9;

  /**
   * Constraint helper that positions the frames; no value is bound to it.
   */
  @NonNull
  public final Flow frames;

  @NonNull
  public final ImageView header;

  /**
   * stamp1 to stamp10 pair with the frame of the same number and share its visibility flag, and
   * the frame's text becomes the stamp's content description.
   */
  @NonNull
  public final ImageView stamp1;

  @NonNull
  public final ImageView stamp10;

  @NonNull
  public final ImageView stamp2;

  @NonNull
  public final ImageView stamp3;

  @NonNull
  public final ImageView stamp4;

  @NonNull
  public final ImageView stamp5;

  @NonNull
  public final ImageView stamp6;

  @NonNull
  public final ImageView stamp7;

  @NonNull
  public final ImageView stamp8;

  @NonNull
  public final ImageView stamp9;

  /**
   * Held for callers only; the subclass binds no view to the model.
   */
  protected StampCardViewModel mModel;

  protected StampCardState mState;

  /**
   * Page index the subclass passes to every per-slot state lookup, so changing it re-reads all ten
   * slots and the page text.
   */
  protected int mPage;

  /**
   * Parameters follow the field names in alphabetical order, so frame10 comes right after frame1;
   * the subclass casts its binding slots in that same order, so both must change together.
   */
  public FragmentStampCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, TextView frame1, TextView frame10, TextView frame2, TextView frame3,
      TextView frame4, TextView frame5, TextView frame6, TextView frame7, TextView frame8,
      TextView frame9, Flow frames, ImageView header, ImageView stamp1, ImageView stamp10,
      ImageView stamp2, ImageView stamp3, ImageView stamp4, ImageView stamp5, ImageView stamp6,
      ImageView stamp7, ImageView stamp8, ImageView stamp9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.frame1 = frame1;
    this.frame10 = frame10;
    this.frame2 = frame2;
    this.frame3 = frame3;
    this.frame4 = frame4;
    this.frame5 = frame5;
    this.frame6 = frame6;
    this.frame7 = frame7;
    this.frame8 = frame8;
    this.frame9 = frame9;
    this.frames = frames;
    this.header = header;
    this.stamp1 = stamp1;
    this.stamp10 = stamp10;
    this.stamp2 = stamp2;
    this.stamp3 = stamp3;
    this.stamp4 = stamp4;
    this.stamp5 = stamp5;
    this.stamp6 = stamp6;
    this.stamp7 = stamp7;
    this.stamp8 = stamp8;
    this.stamp9 = stamp9;
  }

  public abstract void setModel(@Nullable StampCardViewModel model);

  public StampCardViewModel getModel() {
      return mModel;
  }

  public abstract void setState(@Nullable StampCardState state);

  public StampCardState getState() {
      return mState;
  }

  public abstract void setPage(int page);

  public int getPage() {
      return mPage;
  }

  /**
   * Overload for a view already inflated from fragment_stamp_card.
   */
  @NonNull
  public static FragmentStampCardBinding bind(@NonNull View view) {
    // Passes DataBindingUtil.getDefaultComponent() as the component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStampCardBinding bind(@NonNull View view, @NonNull Object component) {
    // The result is cast to this type because the binding for this layout id extends it.
    return (FragmentStampCardBinding)ViewDataBinding.bind(component, view, R.layout.fragment_stamp_card);
  }
}
