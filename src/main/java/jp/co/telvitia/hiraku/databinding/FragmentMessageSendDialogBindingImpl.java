/*
 * Binds a MessageSendState to the send dialog: the file name goes into fileName, and two extra
 * views are shown or hidden by the loading flag. setState sets dirty bit 0x2 and requests a
 * rebind. executeBindings takes and clears the bits under the lock and applies the state when bit
 * 0x2 or the initial bit 0x4 is set. Nothing is observed, so the views change only when a new
 * state object is set or everything is invalidated.
 */
package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;

public class FragmentMessageSendDialogBindingImpl extends FragmentMessageSendDialogBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // list and closeButton have ids but no bindings, so they are placed in slots 4 and 5.
        sViewsWithIds.put(R.id.list, 4);
        sViewsWithIds.put(R.id.closeButton, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.TextView mboundView2;
    private final android.widget.ProgressBar mboundView3;

    public FragmentMessageSendDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is the size of the bindings array, slots 0 through 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMessageSendDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false. The slots
        // 5, 1 and 4 must match the superclass parameter order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.fileName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Makes the first pass apply the state even before setState is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the initial bit and is part of the 0x6 mask used in executeBindings.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setState((jp.co.telvitia.hiraku.menu.state.MessageSendState) variable);
        }
        else if (9 == variableId) {
            setModel((jp.co.telvitia.hiraku.menu.vm.MessageSendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(jp.co.telvitia.hiraku.menu.state.MessageSendState State) {
        this.mState = State;
        synchronized(this) {
            // Bit 0x2 is the state bit tested by mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setModel(jp.co.telvitia.hiraku.menu.vm.MessageSendViewModel Model) {
        // The model is stored without setting a bit or requesting a rebind, and no binding reads
        // it.
        this.mModel = Model;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is never a field change to report.
        return false;
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setState during binding schedule its own pass.
            mDirtyFlags = 0;
        }
        boolean stateLoading_IStateLoadingStateLoading = false;
        jp.co.telvitia.hiraku.menu.state.MessageSendState state = mState;
        java.lang.String stateFileName = null;
        boolean stateLoading = false;

        // Runs when the state changed or on the initial pass. A null state leaves stateLoading
        // false and stateFileName null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (state != null) {
                    // read state.loading
                    stateLoading = state.getLoading();
                }


                if (state != null) {
                    // read state.fileName
                    stateFileName = state.getFileName();
                }


                // read state.loading ? true : false
                stateLoading_IStateLoadingStateLoading = ((stateLoading) ? (true) : (false));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileName, stateFileName);
            // Both views get the same flag: with a null state or loading false, each gets false.
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView2, stateLoading_IStateLoadingStateLoading);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView3, stateLoading_IStateLoadingStateLoading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): state
        flag 2 (0x4L): null
    flag mapping end*/
}
