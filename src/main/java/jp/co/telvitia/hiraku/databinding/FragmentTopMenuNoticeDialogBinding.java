/*
 * Declares the typed view fields and the two binding variables, a TopMenuViewModel and a
 * TopMenuState, for bindings of layout fragment_top_menu_notice_dialog. Subclasses supply setModel
 * and setState, which store into mModel and mState and schedule a rebind. bind(View) attaches a
 * binding to an already inflated view using the default binding component.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.menu.state.TopMenuState;
import jp.co.telvitia.hiraku.menu.vm.TopMenuViewModel;

/**
 * Every view field is final and is set once by the constructor from views a subclass has already
 * located.
 */
public abstract class FragmentTopMenuNoticeDialogBinding extends ViewDataBinding {
  public final RadioButton autoPopupNo;

  public final RadioButton autoPopupYes;

  public final Button closeButton;

  public final View divider;

  public final View header;

  public final RecyclerView list;

  public final WebView message;

  public final View needUpdateDivider;

  public final View needUpdateHeader;

  public final TextView needUpdateMessage;

  public final Button qaButton;

  public final ImageView scrollDownButton;

  public final ImageView scrollUpButton;

  public final Button toOnlineUpdate;

  /**
   * Kept here so the getters work. Only subclasses write these, from setModel and setState.
   */
  protected TopMenuViewModel mModel;

  protected TopMenuState mState;

  public FragmentTopMenuNoticeDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton autoPopupNo, RadioButton autoPopupYes, Button closeButton,
      View divider, View header, RecyclerView list, WebView message, View needUpdateDivider,
      View needUpdateHeader, TextView needUpdateMessage, Button qaButton, ImageView scrollDownButton,
      ImageView scrollUpButton, Button toOnlineUpdate) {
    // _localFieldCount goes straight to ViewDataBinding. The subclasses in this package pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoPopupNo = autoPopupNo;
    this.autoPopupYes = autoPopupYes;
    this.closeButton = closeButton;
    this.divider = divider;
    this.header = header;
    this.list = list;
    this.message = message;
    this.needUpdateDivider = needUpdateDivider;
    this.needUpdateHeader = needUpdateHeader;
    this.needUpdateMessage = needUpdateMessage;
    this.qaButton = qaButton;
    this.scrollDownButton = scrollDownButton;
    this.scrollUpButton = scrollUpButton;
    this.toOnlineUpdate = toOnlineUpdate;
  }

  public abstract void setModel(TopMenuViewModel model);

  public TopMenuViewModel getModel() {
      return mModel;
  }

  public abstract void setState(TopMenuState state);

  public TopMenuState getState() {
      return mState;
  }

  public static FragmentTopMenuNoticeDialogBinding bind(View view) {
    // Falls back to DataBindingUtil's default component, which is null unless the app has set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTopMenuNoticeDialogBinding bind(View view,
      Object component) {
    // Hands the layout id to ViewDataBinding.bind and casts the result to this type.
    return (FragmentTopMenuNoticeDialogBinding)bind(component, view, R.layout.fragment_top_menu_notice_dialog);
  }
}
