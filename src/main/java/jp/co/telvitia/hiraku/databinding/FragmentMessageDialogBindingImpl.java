/*
 * Implements the message dialog binding, where only the Param drives the views: message text, the
 * three button labels and visibilities, and the progress bar. setParam sets bit 0x2 and requests a
 * rebind, and invalidateAll sets 0x4. executeBindings clears both bits and applies every view in a
 * single pass. No observable fields are registered, so once a Param is set nothing changes on
 * screen until setParam or invalidateAll runs again.
 */
package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.co.telvitia.tool.common.Text;
import jp.co.telvitia.tool.common.ViewBindingAdapter;

public class FragmentMessageDialogBindingImpl extends FragmentMessageDialogBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id-only views: all six views are bound, at indices 0 to 5.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * 0x2 means the param changed and 0x4 means a full rebind; executeBindings handles both with
     * the same 0x6 mask.
     */
    private long mDirtyFlags = -1L;

    public FragmentMessageDialogBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMessageDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.ProgressBar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        this.negativeButton.setTag(null);
        this.neutralButton.setTag(null);
        this.positiveButton.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public void setModel(@Nullable jp.co.telvitia.hiraku.common.MessageDialogViewModel Model) {
        // Only stores the model: executeBindings reads nothing from it, so no dirty bit or rebind
        // is requested.
        this.mModel = Model;
    }
    @Override
    public void setParam(@Nullable jp.co.telvitia.hiraku.common.MessageDialogViewModel.Param Param) {
        this.mParam = Param;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setModel((jp.co.telvitia.hiraku.common.MessageDialogViewModel) variable);
        }
        else if (11 == variableId) {
            setParam((jp.co.telvitia.hiraku.common.MessageDialogViewModel.Param) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was given 0 local fields, so no flow or observable ever reports here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int paramNeutralResId = 0;
        int paramPositiveResId = 0;
        Text paramMessageText = null;
        boolean booleanParamProgress = false;
        // Read once into a local, so a concurrent setParam cannot swap the param halfway through
        // the pass.
        jp.co.telvitia.hiraku.common.MessageDialogViewModel.Param param = mParam;
        int paramNegativeResId = 0;
        boolean paramNegativeResIdSet = false;
        boolean paramNeutralResIdSet = false;
        boolean paramPositiveResIdSet = false;

        if ((dirtyFlags & 0x6L) != 0) {
            // A null param leaves every id at 0, the text null and progress false, so all three
            // buttons and the progress bar are hidden.
            if (param != null) {
                booleanParamProgress = param.getProgress();
                paramNeutralResId = param.getNeutralResId();
                paramPositiveResId = param.getPositiveResId();
                paramMessageText = param.getMessageText();
                paramNegativeResId = param.getNegativeResId();
            }
            // a button is only shown when it has a label
            paramNeutralResIdSet = paramNeutralResId != 0;
            paramPositiveResIdSet = paramPositiveResId != 0;
            paramNegativeResIdSet = paramNegativeResId != 0;
        }
        // Example: a nonzero positiveResId with the other two ids at 0 shows only positiveButton,
        // and the neutral and negative buttons are gone.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.setText(this.message, paramMessageText);
            ViewBindingAdapter.setText(this.negativeButton, paramNegativeResId);
            ViewBindingAdapter.setVisibleOrGone(this.negativeButton, paramNegativeResIdSet);
            ViewBindingAdapter.setText(this.neutralButton, paramNeutralResId);
            ViewBindingAdapter.setVisibleOrGone(this.neutralButton, paramNeutralResIdSet);
            ViewBindingAdapter.setText(this.positiveButton, paramPositiveResId);
            ViewBindingAdapter.setVisibleOrGone(this.positiveButton, paramPositiveResIdSet);
            ViewBindingAdapter.setVisibleOrGone(this.progress, booleanParamProgress);
        }
    }
}
