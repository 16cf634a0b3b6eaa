/*
 * Binds one answered exam question: an ExamItem supplies the question text, the question number
 * text and the selected answer text. setItem sets dirty bit 0x1 and requests a rebind, and
 * executeBindings takes the bits and rewrites all three views when 0x1 or the invalidate bit 0x2
 * is set. The layout has no listeners, so there is no callback path.
 */
package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemExamAnswerBindingImpl extends ItemExamAnswerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.TextView mboundView3;

    /**
     * The -1 start is replaced by 0x2 through invalidateAll in the constructor; 0x1 marks a new
     * item.
     */
    private long mDirtyFlags = -1L;

    public ItemExamAnswerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four views: 0 is the root, 1 the question number, 2 the question text and 3 the selected
        // answer text kept in this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemExamAnswerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.questionNumber.setTag(null);
        this.questionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 test in executeBindings, so one call rewrites every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(jp.co.telvitia.hiraku.exam.ExamItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 8 is recognised; any other id returns false.
        if (8 == variableId) {
            setItem((jp.co.telvitia.hiraku.exam.ExamItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change within the same ExamItem shows only after setItem or
        // invalidateAll.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemQuestion = null;
        jp.co.telvitia.tool.common.Text itemQuestionNumberText = null;
        jp.co.telvitia.hiraku.exam.ExamItem item = mItem;
        jp.co.telvitia.tool.common.Text itemSelectedAnswerText = null;



        // 0x3 covers both bits, so either a new item or a full invalidation triggers the writes.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all three values null, and those nulls are still written to
                // the views.
                if (item != null) {
                    // read item.question
                    itemQuestion = item.getQuestion();
                    // read item.questionNumberText
                    itemQuestionNumberText = item.getQuestionNumberText();
                    // read item.selectedAnswerText
                    itemSelectedAnswerText = item.getSelectedAnswerText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The selected answer and the question number are Text values passed to
            // ViewBindingAdapter.setText, while the question is a plain String set directly on its
            // TextView.
            jp.co.telvitia.tool.common.ViewBindingAdapter.setText(this.mboundView3, itemSelectedAnswerText);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setText(this.questionNumber, itemQuestionNumberText);
            this.questionText.setText(itemQuestion);
        }
    }
}
