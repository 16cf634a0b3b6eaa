/*
 * Connects the oshogyo dialog layout to its views without writing any data into them. setModel and
 * setState only keep the objects in fields, and executeBindings only clears the dirty flags. The
 * flags are 0x4 after construction, and hasPendingBindings reports true until the first
 * executeBindings pass sets them to zero.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.menu.state.OshogyoState;
import jp.co.telvitia.hiraku.menu.vm.OshogyoViewModel;

public class FragmentOshogyoDialogBindingImpl extends FragmentOshogyoDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array: list to 1, scrollUpButton to 2 and
        // scrollDownButton to 3, leaving slot 0 for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.list, 1);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.scrollUpButton, 2);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.scrollDownButton, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentOshogyoDialogBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests four slots: the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentOshogyoDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to the scrollDownButton parameter and slot 2 to scrollUpButton, following
        // the id map rather than the order of the ids.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    public void setModel(@Nullable OshogyoViewModel Model) {
        // Neither setter marks a dirty bit or requests a rebind, so changing the model or state
        // starts no pass.
        this.mModel = Model;
    }

    @Override
    public void setState(@Nullable OshogyoState State) {
        this.mState = State;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setModel((OshogyoViewModel) variable);
        }
        else if (16 == variableId) {
            setState((OshogyoState) variable);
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
