/*
 * Implements the point history dialog binding, whose single expression passes
 * state.needsPointBreakdown to the project's setVisibleOrGone adapter for a ConstraintLayout
 * Group. setState and invalidateAll set bits in a dirty mask and request a rebind. executeBindings
 * takes and clears the mask, reads the flag from the state and hands it to the adapter. The model
 * is stored but drives no view.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.menu.state.HistorySummaryState;
import jp.co.telvitia.hiraku.menu.vm.HistorySummaryViewModel;
import jp.co.telvitia.tool.common.ViewBindingAdapter;

public class FragmentHistoryPointDialogBindingImpl extends FragmentHistoryPointDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-bearing views fill slots 2 to 14. Slot 1 holds the bound Group read into mboundView1,
        // which has no entry in this table.
        sViewsWithIds.put(R.id.breakdownTitle, 2);
        sViewsWithIds.put(R.id.breakdownLabel, 3);
        sViewsWithIds.put(R.id.breakdownPoint, 4);
        sViewsWithIds.put(R.id.pointBreakdown, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.listTitle, 7);
        sViewsWithIds.put(R.id.listDate, 8);
        sViewsWithIds.put(R.id.listLabel, 9);
        sViewsWithIds.put(R.id.listPoint, 10);
        sViewsWithIds.put(R.id.pointHistory, 11);
        sViewsWithIds.put(R.id.scrollUpButton, 12);
        sViewsWithIds.put(R.id.scrollDownButton, 13);
        sViewsWithIds.put(R.id.closeButton, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The Group is the only view this binding writes to.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView1;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHistoryPointDialogBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root at 0, the Group at 1 and the thirteen named views at 2 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentHistoryPointDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: state is read through a plain getter, so changes inside it are not
        // observed and only a new setState refreshes the view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[14]
            , (android.widget.Space) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.Group) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is covered by the 0x6 mask in executeBindings, so a full invalidation
                // re-evaluates the flag.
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
    public void setModel(@Nullable HistorySummaryViewModel Model) {
        // No dirty bit and no rebind, because nothing in the binding reads the model.
        this.mModel = Model;
    }
    @Override
    public void setState(@Nullable HistorySummaryState State) {
        this.mState = State;
        synchronized(this) {
            // Bit 0x2 marks the state as changed and is covered by the 0x6 mask.
            mDirtyFlags |= 0x2L;
        }
        // 16 is the same id that setVariable maps to state.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts ids 9 and 16 and returns false for any other; a value of the wrong class fails
        // the cast.
        if (9 == variableId) {
            setModel((HistorySummaryViewModel) variable);
        }
        else if (16 == variableId) {
            setState((HistorySummaryState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is handled here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and zeroed under the lock, so a setState arriving during this pass
            // schedules another.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // state
        HistorySummaryState state = mState;
        // state.needsPointBreakdown
        boolean stateNeedsPointBreakdown = false;

        // 0x6 covers a state change (0x2) and a full invalidation (0x4). For example, setState
        // alone gives 0x2, and 0x2 & 0x6 is nonzero.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null state the flag stays false, and false is what the adapter receives.
                if (state != null) {
                    // read state.needsPointBreakdown
                    stateNeedsPointBreakdown = state.getNeedsPointBreakdown();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs on every full invalidation or state change, passing the flag just read to the
            // project's adapter.
            ViewBindingAdapter.setVisibleOrGone(this.mboundView1, stateNeedsPointBreakdown);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): state
        flag 2 (0x4L): null
    flag mapping end*/
}
