/*
 * Binds a receive dialog's loading indicators to MessageReceiveState. setState stores the state
 * and sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings clears the dirty word under
 * the lock and, when either bit is set, shows or hides a text view and a progress bar together
 * from state.loading.
 */
package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.tool.common.ViewBindingAdapter;

public class FragmentMessageReceiveDialogBindingImpl extends FragmentMessageReceiveDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. list and closeButton are found by id into slots 3 and 4
        // of a five-slot array, and the other three views by binding tag.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.list, 3);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.closeButton, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.ProgressBar mboundView2;

    public FragmentMessageReceiveDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMessageReceiveDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which alone passes the 0x3 mask, so the next
                // pass rebinds everything.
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
    public void setState(jp.co.telvitia.hiraku.menu.state.MessageReceiveState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 16 is accepted; any other id stores nothing and returns false.
        if (16 == variableId) {
            setState((jp.co.telvitia.hiraku.menu.state.MessageReceiveState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so updates come only through setState.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.telvitia.hiraku.menu.state.MessageReceiveState state = mState;
        boolean stateLoading = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null state leaves stateLoading false, so both views end up gone.
                if (state != null) {
                    // read state.loading
                    stateLoading = state.getLoading();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views follow one flag: with loading true the slot 1 text and slot 2 progress
            // bar are visible, and with false both are gone.
            ViewBindingAdapter.setVisibleOrGone(this.mboundView1, stateLoading);
            ViewBindingAdapter.setVisibleOrGone(this.mboundView2, stateLoading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
