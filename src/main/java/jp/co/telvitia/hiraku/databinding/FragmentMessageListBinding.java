/*
 * Declares the view references for the message list layout, from the list, scroll and action
 * buttons to the detail labels and image views, plus a MessageState variable and a
 * MessageListViewModel variable. The setters are abstract, so a concrete subclass decides which
 * views each variable updates. This class only stores the views passed to its constructor and
 * returns the current variables. The static bind methods attach such a binding to a view already
 * inflated from fragment_message_list.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.menu.state.MessageState;
import jp.co.telvitia.hiraku.menu.vm.MessageListViewModel;

public abstract class FragmentMessageListBinding extends ViewDataBinding {
  @NonNull
  public final TextView author;

  @NonNull
  public final TextView authorLabel;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final Button displayButton;

  @NonNull
  public final Flow flow;

  @NonNull
  public final ImageView fullscreen;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageType;

  @NonNull
  public final Guideline listEnd;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final Button protectButton;

  @NonNull
  public final Button renameButton;

  @NonNull
  public final ImageView scrollDownButton;

  @NonNull
  public final ImageView scrollUpButton;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final View subHeader;

  @NonNull
  public final View subHeaderDivider;

  @NonNull
  public final Guideline subHeaderGuide;

  @NonNull
  public final Button toggleMovieButton;

  @NonNull
  public final Button togglePhotoButton;

  /**
   * Assigned only by subclass setters; getState and getModel return whatever was last set, or
   * null.
   */
  protected MessageState mState;

  protected MessageListViewModel mModel;

  /**
   * Views are taken by position, so the argument order must match what a subclass passes; swapping
   * two views of the same type would still compile but bind the wrong view.
   */
  public FragmentMessageListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView author, TextView authorLabel, TextView date, TextView dateLabel,
      Button deleteButton, Button displayButton, Flow flow, ImageView fullscreen, ImageView image,
      ImageView imageType, Guideline listEnd, RecyclerView messageList, TextView name,
      TextView nameLabel, Button protectButton, Button renameButton, ImageView scrollDownButton,
      ImageView scrollUpButton, Button sendButton, View subHeader, View subHeaderDivider,
      Guideline subHeaderGuide, Button toggleMovieButton, Button togglePhotoButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.authorLabel = authorLabel;
    this.date = date;
    this.dateLabel = dateLabel;
    this.deleteButton = deleteButton;
    this.displayButton = displayButton;
    this.flow = flow;
    this.fullscreen = fullscreen;
    this.image = image;
    this.imageType = imageType;
    this.listEnd = listEnd;
    this.messageList = messageList;
    this.name = name;
    this.nameLabel = nameLabel;
    this.protectButton = protectButton;
    this.renameButton = renameButton;
    this.scrollDownButton = scrollDownButton;
    this.scrollUpButton = scrollUpButton;
    this.sendButton = sendButton;
    this.subHeader = subHeader;
    this.subHeaderDivider = subHeaderDivider;
    this.subHeaderGuide = subHeaderGuide;
    this.toggleMovieButton = toggleMovieButton;
    this.togglePhotoButton = togglePhotoButton;
  }

  public abstract void setState(@Nullable MessageState state);

  public MessageState getState() {
      return mState;
  }

  public abstract void setModel(@Nullable MessageListViewModel model);

  public MessageListViewModel getModel() {
      return mModel;
  }

  @NonNull
  public static FragmentMessageListBinding bind(@NonNull View view) {
    // Uses the component set as the default through DataBindingUtil, which is null when none has
    // been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from fragment_message_list, because the base bind
    // looks up the binding class by that layout id.
    return (FragmentMessageListBinding)bind(bindingComponent, view, R.layout.fragment_message_list);
  }
}
