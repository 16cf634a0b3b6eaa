/*
 * Renders an UpdateProgress: max and current go into one progress bar, a message goes into a text
 * view, and displayProgress sets the visibility of two bars. setProgress stores the value, sets
 * the 0x1 bit and requests a rebind. executeBindings swaps the bits out under lock and writes
 * every view when either the progress bit or the first-pass bit is set.
 */
package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class IncludeUpdateProgressBindingImpl extends IncludeUpdateProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.ProgressBar mboundView2;

    public IncludeUpdateProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root layout, progressBar, a second bar kept here, and the message view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludeUpdateProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.progressBar.setTag(null);
        this.updateProgressMessage.setTag(null);
        setRootTag(root);
        // Sets 0x2, which lies in the 0x3 mask, so the first pass writes defaults even before any
        // progress is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setProgress(@Nullable jp.co.telvitia.hiraku.update.ui.UpdateProgress Progress) {
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 13 is the id that setVariable maps back to setProgress.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setProgress((jp.co.telvitia.hiraku.update.ui.UpdateProgress) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so false is returned and no rebind is requested.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock; a setter running after this point gets its own
            // pass.
            mDirtyFlags = 0;
        }
        boolean progressDisplayProgress = false;
        int progressMax = 0;
        jp.co.telvitia.tool.common.BindingText progressDisplayMessage = null;
        jp.co.telvitia.hiraku.update.ui.UpdateProgress progress = mProgress;
        boolean progressDisplayProgressViewINVISIBLEViewVISIBLE = false;
        int progressCurrent = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null progress leaves max and current at 0, the message null and
                // displayProgress false.
                if (progress != null) {
                    // read progress.max
                    progressMax = progress.getMax();
                    // read progress.displayProgress
                    progressDisplayProgress = progress.getDisplayProgress();
                    // read progress.current
                    progressCurrent = progress.getCurrent();
                    // read progress.displayMessage
                    progressDisplayMessage = progress.getDisplayMessage();
                }


                // read !progress.displayProgress
                progressDisplayProgressViewINVISIBLEViewVISIBLE = !progressDisplayProgress;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrInvisible(this.mboundView2, progressDisplayProgressViewINVISIBLEViewVISIBLE);
            // Max is set before current because ProgressBar clamps progress to its current range.
            // For example, if max goes from 100 to 500 and then progress is set to 300, the value
            // stays 300; the reverse order would first clamp it to 100.
            this.progressBar.setMax(progressMax);
            this.progressBar.setProgress(progressCurrent);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrInvisible(this.progressBar, progressDisplayProgress);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setText(this.updateProgressMessage, progressDisplayMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progress
        flag 1 (0x2L): null
    flag mapping end*/
}
