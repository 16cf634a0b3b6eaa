/*
 * Binds the update panel to an UpdateState and sends update button clicks to an UpdateViewModel.
 * It also drives a nested IncludeUpdateForyouClientBinding and passes both variables on to it.
 * invalidateAll, hasPendingBindings and setLifecycleOwner are forwarded to the child so that
 * parent and child stay in step. executeBindings sets the message, the button's enabled state and
 * the child's visibility, then runs the child's own pending bindings in the same pass. The bits
 * are 0x1 for model, 0x2 for state and 0x4 for a full refresh.
 */
package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.telvitia.hiraku.R;

public class IncludeUpdateAppBindingImpl extends IncludeUpdateAppBinding implements jp.co.telvitia.hiraku.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots in all. Index 0 of the layout contains the include tagged
        // include_update_foryou_client, and mapBindings places that child binding in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_update_foryou_client"},
            new int[] {3},
            new int[] {jp.co.telvitia.hiraku.R.layout.include_update_foryou_client});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final jp.co.telvitia.hiraku.databinding.IncludeUpdateForyouClientBinding mboundView01;
    // listeners
    private final android.view.View.OnClickListener mCallback274;

    public IncludeUpdateAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the four slots: 0 the root ConstraintLayout, 1 the message, 2 the
        // button and 3 the nested binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludeUpdateAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (jp.co.telvitia.hiraku.databinding.IncludeUpdateForyouClientBinding) bindings[3];
        // Registers the child as contained by this binding, so the child is bound together with
        // it.
        setContainedBinding(this.mboundView01);
        this.updateAppMessage.setTag(null);
        this.updateButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback274 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Also invalidates the child, so a full refresh here rebinds the child's views too.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work while the child still has unapplied changes, even when this
        // binding's own flags are clear.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable jp.co.telvitia.hiraku.update.ui.UpdateViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable jp.co.telvitia.hiraku.update.ui.UpdateState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the child, so that both bindings observe through one lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Ids 9 and 16 route to setModel and setState. Other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setModel((jp.co.telvitia.hiraku.update.ui.UpdateViewModel) variable);
        }
        else if (16 == variableId) {
            setState((jp.co.telvitia.hiraku.update.ui.UpdateState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a concurrent setter's bit survives for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.telvitia.hiraku.update.ui.UpdateViewModel model = mModel;
        jp.co.telvitia.hiraku.update.ui.UpdateState state = mState;
        java.lang.String updateAppMessageResourcesGetStringUpdateAppUpdateRunningUpdateAppMessageResourcesGetStringUpdateAppUpdate = null;
        boolean stateForYouClientEnabled = false;
        boolean stateUpdateEnabled = false;
        boolean stateRunning = false;

        if ((dirtyFlags & 0x6L) != 0) {



                // When state is null, forYouClientEnabled, updateEnabled and running all stay
                // false.
                if (state != null) {
                    // read state.forYouClientEnabled
                    stateForYouClientEnabled = state.getForYouClientEnabled();
                    // read state.updateEnabled
                    stateUpdateEnabled = state.getUpdateEnabled();
                    // read state.running
                    stateRunning = state.getRunning();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(stateRunning) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read state.running ? @string/update_app_update_running : @string/update_app_update
                updateAppMessageResourcesGetStringUpdateAppUpdateRunningUpdateAppMessageResourcesGetStringUpdateAppUpdate = this.updateAppMessage.getResources().getString(((stateRunning) ? (R.string.update_app_update_running) : (R.string.update_app_update)));
        }
        // Bit 0x5 covers a model change or a full refresh. Either one pushes the model into the
        // child.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView01.setModel(model);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView01.setState(state);
            // The child's root is shown or hidden by forYouClientEnabled. A null state passes
            // false.
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView01.getRoot(), stateForYouClientEnabled);
            // Example: running true shows the text of R.string.update_app_update_running. Running
            // false, or a null state, shows R.string.update_app_update.
            this.updateAppMessage.setText(updateAppMessageResourcesGetStringUpdateAppUpdateRunningUpdateAppMessageResourcesGetStringUpdateAppUpdate);
            this.updateButton.setEnabled(stateUpdateEnabled);
        }
        // The button's listener is attached only on a full refresh, and it stays attached after
        // that.
        if ((dirtyFlags & 0x4L) != 0) {

            this.updateButton.setOnClickListener(mCallback274);
        }
        // Runs the child's pending bindings now, after it has received the new model and state, so
        // both layouts update in the same pass.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model
        jp.co.telvitia.hiraku.update.ui.UpdateViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // This binding has only one listener, so sourceId is not checked. A click calls update
        // only while a model is set.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            model.update();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): state
        flag 2 (0x4L): null
        flag 3 (0x8L): state.running ? @string/update_app_update_running : @string/update_app_update
        flag 4 (0x10L): state.running ? @string/update_app_update_running : @string/update_app_update
    flag mapping end*/
}
