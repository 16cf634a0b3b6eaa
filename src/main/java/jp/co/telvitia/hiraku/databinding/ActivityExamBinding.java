/*
 * Declares the views and variables that an exam screen binds: seventeen public final view
 * references plus protected ExamViewModel and ExamState fields. The views include question and
 * score texts, two answer radio buttons, two lists and four board guidelines. The constructor
 * stores each view once. Subclasses implement setModel and setState, and the getters return the
 * last value set, or null before any set.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.telvitia.hiraku.exam.ExamState;
import jp.co.telvitia.hiraku.exam.ExamViewModel;

public abstract class ActivityExamBinding extends ViewDataBinding {
  public final TextView answerDescription;

  public final RecyclerView answerList;

  public final Guideline boardBottom;

  public final Guideline boardEnd;

  public final Guideline boardStart;

  public final Guideline boardTop;

  public final TextView questionNumber;

  public final TextView questionText;

  public final RecyclerView resultList;

  public final TextView resultTitle;

  public final TextView scoreLabel;

  public final TextView scoreText;

  public final View scoreUnderline;

  public final View scoreUnderlineMargin;

  public final RadioButton selection1;

  public final RadioButton selection2;

  public final TextView title;

  /**
   * Stays null until a subclass's setModel runs; getModel returns it as is.
   */
  protected ExamViewModel mModel;

  protected ExamState mState;

  /**
   * Takes the views already found and cast, with parameters in alphabetical order; a subclass must
   * pass them in exactly this order, because many share a type and a swap would still compile.
   */
  public ActivityExamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView answerDescription, RecyclerView answerList, Guideline boardBottom,
      Guideline boardEnd, Guideline boardStart, Guideline boardTop, TextView questionNumber,
      TextView questionText, RecyclerView resultList, TextView resultTitle, TextView scoreLabel,
      TextView scoreText, View scoreUnderline, View scoreUnderlineMargin, RadioButton selection1,
      RadioButton selection2, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerDescription = answerDescription;
    this.answerList = answerList;
    this.boardBottom = boardBottom;
    this.boardEnd = boardEnd;
    this.boardStart = boardStart;
    this.boardTop = boardTop;
    this.questionNumber = questionNumber;
    this.questionText = questionText;
    this.resultList = resultList;
    this.resultTitle = resultTitle;
    this.scoreLabel = scoreLabel;
    this.scoreText = scoreText;
    this.scoreUnderline = scoreUnderline;
    this.scoreUnderlineMargin = scoreUnderlineMargin;
    this.selection1 = selection1;
    this.selection2 = selection2;
    this.title = title;
  }

  public abstract void setModel(ExamViewModel Model);

  public ExamViewModel getModel() {
      return mModel;
  }

  public abstract void setState(ExamState State);

  public ExamState getState() {
      return mState;
  }
}
