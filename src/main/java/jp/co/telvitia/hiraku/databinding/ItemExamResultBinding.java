/*
 * Wraps the exam result row layout: inflate builds the view tree from R.layout.item_exam_result
 * and returns it typed as this binding, with its image view and two text views exposed as fields.
 * A subclass passes those views to the constructor and implements setItem, which stores the
 * ExamItem in mItem and schedules a redraw.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.exam.ExamItem;

@SuppressWarnings("unused")
public abstract class ItemExamResultBinding extends ViewDataBinding {

    /**
     * Only the subclass setItem writes this field, and getItem returns it as stored, so it is null
     * until an item is set.
     */
    protected ExamItem mItem;
    public final ImageView correctText;
    public final TextView questionNumber;
    public final TextView questionText;

    public ItemExamResultBinding(Object bindingComponent, View root, int localFieldCount, ImageView correctText, TextView questionNumber, TextView questionText) {
        super(bindingComponent, root, localFieldCount);
        this.correctText = correctText;
        this.questionNumber = questionNumber;
        this.questionText = questionText;
    }

    public abstract void setItem(ExamItem item);

    public ExamItem getItem() {
        return mItem;
    }

    /**
     * Uses DataBindingUtil's default component, so callers do not need a component of their own.
     */
    public static ItemExamResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemExamResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ItemExamResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_exam_result, root, attachToRoot, bindingComponent);
    }
}
