/*
 * Connects the landscape point-history dialog layout to a HistorySummaryState. The constructor
 * maps the inflated view tree into a fixed array, hands the views that have ids to the parent
 * binding, keeps the root and an untagged group for itself, and schedules a first rebind. Each
 * setState call marks a dirty bit and requests another pass. executeBindings later reads and
 * clears the dirty bits under the lock, pulls needsPointBreakdown from the state, and applies it
 * to the group's visibility. The model is stored but never read here.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;

public class FragmentHistoryPointDialogBindingLandImpl extends FragmentHistoryPointDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 have no entry because
        // the root and the group are found by layout tag instead, and the slot numbers here must
        // match the indexes read in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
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
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView1;

    public FragmentHistoryPointDialogBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length, giving slots 0 through 14 with one slot per bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentHistoryPointDialogBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent constructor's parameter order, not in slot order; for
        // example breakdownLabel is slot 3 but the first view argument. The 0 means this binding
        // tracks no observable fields.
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
        // Once mapBindings has found these views through their layout tags, the tags are cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.Group) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites the flags rather than ORing them. Bit 0x4 means a
                // full refresh and lies inside the 0x6 mask tested by executeBindings, so the next
                // pass rereads the state even when it is null.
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

    public void setState(@Nullable jp.co.telvitia.hiraku.menu.state.HistorySummaryState State) {
        this.mState = State;
        synchronized(this) {
            // Bit 0x2 marks the state as changed. It is ORed in, so a pending full refresh is
            // kept.
            mDirtyFlags |= 0x2L;
        }
        // binding id of the state variable
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Only stores the reference: it sets no dirty bit, requests no rebind, and executeBindings
     * never reads it.
     */
    public void setModel(@Nullable jp.co.telvitia.hiraku.menu.vm.HistorySummaryViewModel Model) {
        this.mModel = Model;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 16 is the state id, the same value passed to notifyPropertyChanged, and 9 is the model
        // id. For example, setVariable(9, m) stores m and returns true, while any other id returns
        // false and ignores the value. A value of the wrong type throws ClassCastException at the
        // cast.
        if (16 == variableId) {
            setState((jp.co.telvitia.hiraku.menu.state.HistorySummaryState) variable);
        }
        else if (9 == variableId) {
            setModel((jp.co.telvitia.hiraku.menu.vm.HistorySummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setState that runs during this
            // pass therefore sets fresh bits and is picked up by the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean needsBreakdown = false;
        jp.co.telvitia.hiraku.menu.state.HistorySummaryState State = mState;

        // With a null state, needsBreakdown stays false. For example, right after construction the
        // flags are 0x4, the mask matches, and false is passed to setVisibleOrGone for the group.
        if ((dirtyFlags & 0x6L) != 0) {



                if (State != null) {
                    // read state.needsPointBreakdown
                    needsBreakdown = State.getNeedsPointBreakdown();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView1, needsBreakdown);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
