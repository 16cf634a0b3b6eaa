/*
 * Binds the history detail screen by passing its model and state straight on to the included menu
 * header, the only part of this layout with bound data. The setters set dirty bits and request a
 * rebind. executeBindings forwards whichever of model and state changed to the header, then runs
 * the header's bindings. The description, list and scroll buttons are only mapped for direct
 * access.
 */
package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;

public class FragmentHistoryDetailBindingImpl extends FragmentHistoryDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root at 0 includes include_menu_header at index 1, and the id-only views
        // take indices 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"include_menu_header"},
            new int[] {1},
            new int[] {R.layout.include_menu_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.description, 2);
        sViewsWithIds.put(R.id.list, 3);
        sViewsWithIds.put(R.id.scrollUpButton, 4);
        sViewsWithIds.put(R.id.scrollDownButton, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    private final IncludeMenuHeaderBinding mboundView0;

    public FragmentHistoryDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHistoryDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (IncludeMenuHeaderBinding) bindings[1];
        // Registers the header as contained in this binding, so its rebind requests go through
        // this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to the full-rebind bit 0x4. That bit passes both the
        // 0x5 and the 0x6 tests, so the first pass gives the header both model and state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The header is invalidated along with this binding, so it rebinds fully on the same pass.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, even when this binding's own flags
        // are clear.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setModel(jp.co.telvitia.hiraku.menu.vm.HistoryDetailViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setState(jp.co.telvitia.hiraku.menu.state.HistoryDetailState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same lifecycle owner, so both bindings are tied to one lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 9 goes to setModel and 16 to setState. Another type throws ClassCastException, null
        // is stored, and any other id returns false.
        if (9 == variableId) {
            setModel((jp.co.telvitia.hiraku.menu.vm.HistoryDetailViewModel) variable);
        }
        else if (16 == variableId) {
            setState((jp.co.telvitia.hiraku.menu.state.HistoryDetailState) variable);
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.telvitia.hiraku.menu.vm.HistoryDetailViewModel model = mModel;
        jp.co.telvitia.hiraku.menu.state.HistoryDetailState state = mState;


        // Passes when the model bit 0x1 or full rebind is set. For example, after setState alone
        // the flags are 0x2, so the header keeps its model and only its state is replaced.
        if ((dirtyFlags & 0x5L) != 0) {
                this.mboundView0.setModel(model);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                this.mboundView0.setState(state);
        }
        // Runs after both forwards, so the header binds against the new values.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): state
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
