/*
 * Declares the binding for one exam answer row in R.layout.item_exam_answer: final references to
 * the question number and question text views, plus the ExamItem variable. The inflate methods
 * build the concrete binding, and a subclass supplies setItem.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.exam.ExamItem;

public abstract class ItemExamAnswerBinding extends ViewDataBinding {
  public final TextView questionNumber;

  public final TextView questionText;

  /**
   * Set only by the subclass's setItem; getItem returns null before that.
   */
  protected ExamItem mItem;

  public ItemExamAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView questionNumber, TextView questionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionNumber = questionNumber;
    this.questionText = questionText;
  }

  public abstract void setItem(ExamItem item);

  public ExamItem getItem() {
      return mItem;
  }

  public static ItemExamAnswerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExamAnswerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.<ItemExamAnswerBinding>inflateInternal(inflater, R.layout.item_exam_answer, parent, attachToParent, component);
  }
}
