/*
 * Declares the views and variables for the update screen's initial input section: the code and
 * tablet number labels, inputs and descriptions, a set button, two Barriers, a Flow and a message
 * text. Unlike the server and client sections, it has a third variable, UpdateInput, alongside the
 * model and state. Subclasses fill the view fields through the constructor and implement the three
 * abstract setters.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;

import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.update.ui.UpdateInput;
import jp.co.telvitia.hiraku.update.ui.UpdateState;
import jp.co.telvitia.hiraku.update.ui.UpdateViewModel;

public abstract class IncludeUpdateInitialBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once from the constructor, so a subclass must pass each
   * view, or null, in this exact parameter order.
   */
  public final TextView codeNumberDescription;

  public final EditText codeNumberInput;

  public final TextView codeNumberLabel;

  public final TextView description;

  public final Barrier inputEnd;

  public final Barrier labelEnd;

  public final Button setButton;

  public final TextView tabletNumberDescription;

  public final EditText tabletNumberInput;

  public final Flow tabletNumberInputBlock;

  public final TextView tabletNumberLabel;

  public final TextView tabletNumberPrefix;

  public final TextView updateInitialMessage;

  /**
   * mModel, mState and mInput are written only by the subclass setters. Each getter returns the
   * last value set, or null before any setter has run.
   */
  protected UpdateViewModel mModel;

  protected UpdateState mState;

  protected UpdateInput mInput;

  public IncludeUpdateInitialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView codeNumberDescription, EditText codeNumberInput,
      TextView codeNumberLabel, TextView description, Barrier inputEnd, Barrier labelEnd,
      Button setButton, TextView tabletNumberDescription, EditText tabletNumberInput,
      Flow tabletNumberInputBlock, TextView tabletNumberLabel, TextView tabletNumberPrefix,
      TextView updateInitialMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeNumberDescription = codeNumberDescription;
    this.codeNumberInput = codeNumberInput;
    this.codeNumberLabel = codeNumberLabel;
    this.description = description;
    this.inputEnd = inputEnd;
    this.labelEnd = labelEnd;
    this.setButton = setButton;
    this.tabletNumberDescription = tabletNumberDescription;
    this.tabletNumberInput = tabletNumberInput;
    this.tabletNumberInputBlock = tabletNumberInputBlock;
    this.tabletNumberLabel = tabletNumberLabel;
    this.tabletNumberPrefix = tabletNumberPrefix;
    this.updateInitialMessage = updateInitialMessage;
  }

  public abstract void setModel(UpdateViewModel Model);

  public UpdateViewModel getModel() {
      return mModel;
  }

  public abstract void setState(UpdateState State);

  public UpdateState getState() {
      return mState;
  }

  /**
   * UpdateInput is the extra variable this section has beyond model and state. A subclass
   * implementation supplies it to the input views.
   */
  public abstract void setInput(UpdateInput Input);

  public UpdateInput getInput() {
      return mInput;
  }
}
