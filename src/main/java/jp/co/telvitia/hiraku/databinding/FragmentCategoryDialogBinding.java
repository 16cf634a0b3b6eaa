/*
 * Declares the typed views of the category dialog layout, a close button and six grid buttons,
 * plus the model and state variables that a concrete binding stores through the abstract setters.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;

import jp.co.telvitia.hiraku.R;

public abstract class FragmentCategoryDialogBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.Button closeButton;
  public final android.widget.Button gridButton1;
  public final android.widget.Button gridButton2;
  public final android.widget.Button gridButton3;
  public final android.widget.Button gridButton4;
  public final android.widget.Button gridButton5;
  public final android.widget.Button gridButton6;
  // variables
  protected jp.co.telvitia.hiraku.menu.vm.CategoryViewModel mModel;
  protected jp.co.telvitia.hiraku.menu.state.CategoryState mState;
  public FragmentCategoryDialogBinding(Object _bindingComponent, View _root,
        int _localFieldCount, android.widget.Button closeButton,
        android.widget.Button gridButton1, android.widget.Button gridButton2,
        android.widget.Button gridButton3, android.widget.Button gridButton4,
        android.widget.Button gridButton5, android.widget.Button gridButton6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.gridButton1 = gridButton1;
    this.gridButton2 = gridButton2;
    this.gridButton3 = gridButton3;
    this.gridButton4 = gridButton4;
    this.gridButton5 = gridButton5;
    this.gridButton6 = gridButton6;
  }
  public abstract void setModel(jp.co.telvitia.hiraku.menu.vm.CategoryViewModel model);

  public jp.co.telvitia.hiraku.menu.vm.CategoryViewModel getModel() {
      return mModel;
  }
  public abstract void setState(jp.co.telvitia.hiraku.menu.state.CategoryState state);

  public jp.co.telvitia.hiraku.menu.state.CategoryState getState() {
      return mState;
  }
  /**
   * Binds an already inflated view with the default component. The two-argument form resolves the
   * binding by the fragment_category_dialog layout id and casts the result.
   */
  public static FragmentCategoryDialogBinding bind(android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentCategoryDialogBinding bind(android.view.View view, Object component) {
    return (FragmentCategoryDialogBinding)bind(component, view, R.layout.fragment_category_dialog);
  }
}
