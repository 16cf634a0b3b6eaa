/*
 * Fills one exam result row from an ExamItem. setItem and invalidateAll only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock, reads the item's question, number text, correct text and image, and pushes them into the
 * views. All view updates happen in executeBindings, so the setters only record that work is due.
 */
package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unused")
public class ItemExamResultBindingImpl extends ItemExamResultBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemExamResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects four views from the layout: the root layout at index 0, the image
        // view at 1, and the two text views at 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemExamResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.correctText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.questionNumber.setTag(null);
        this.questionText.setTag(null);
        setRootTag(root);
        // Forces the first rebind, so the views are filled even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The value is assigned rather than OR-ed, so the all-ones start value is replaced
                // by 0x2, the full-rebind bit; a later setItem adds 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings clears the flags.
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
            // Uses the same lock as executeBindings, so a bit set while bindings run is kept for
            // the next pass instead of being lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 8 is the id this binding uses for its item, the same id passed to notifyPropertyChanged;
        // any other id returns false and changes nothing. A value that is not an ExamItem throws
        // ClassCastException.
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed together, so a setItem after this point schedules a new
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemQuestion = null;
        jp.co.telvitia.tool.common.Text itemCorrectText = null;
        jp.co.telvitia.tool.common.Text itemQuestionNumberText = null;
        int itemCorrectImage = 0;
        jp.co.telvitia.hiraku.exam.ExamItem item = mItem;

        // Mask 0x3 covers item changed (0x1) and full rebind (0x2), and either one refreshes every
        // view. With a null item the views receive null values and image resource id 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.question
                    itemQuestion = item.getQuestion();
                    // read item.correctText
                    itemCorrectText = item.getCorrectText();
                    // read item.questionNumberText
                    itemQuestionNumberText = item.getQuestionNumberText();
                    // read item.correctImage
                    itemCorrectImage = item.getCorrectImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            jp.co.telvitia.tool.common.ViewBindingAdapter.setText(this.correctText, itemCorrectText);
            this.correctText.setImageResource(itemCorrectImage);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setText(this.questionNumber, itemQuestionNumberText);
            this.questionText.setText(itemQuestion);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
