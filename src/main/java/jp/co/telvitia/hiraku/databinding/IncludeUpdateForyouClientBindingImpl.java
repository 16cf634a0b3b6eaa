/*
 * Binds an UpdateState to a tablet number text and a useOnlineUpdate checkbox, and sends checkbox
 * clicks to UpdateViewModel.toggleUseOnlineUpdate. Each setter stores its variable, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and writes
 * only the views they cover. The model is never read while binding, only when a click arrives, so
 * changing the model alone leaves the views as they are.
 */
package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.update.ui.UpdateState;
import jp.co.telvitia.hiraku.update.ui.UpdateViewModel;
import jp.co.telvitia.tool.common.Text;
import jp.co.telvitia.tool.common.ViewBindingAdapter;

public class IncludeUpdateForyouClientBindingImpl extends IncludeUpdateForyouClientBinding implements jp.co.telvitia.hiraku.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // targetLabel is found by its id and gets slot 3. Slots 0 to 2 hold the root,
        // tabletNumberText and the checkbox, as the private constructor casts them.
        sViewsWithIds.put(R.id.targetLabel, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.TextView tabletNumberText;
    // listeners
    private final android.view.View.OnClickListener toggleCallback;
    // 0x1: model, 0x2: state, 0x4: set by invalidateAll
    private long mDirtyFlags = -1L;

    public IncludeUpdateForyouClientBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-slot array from the inflated root. The private constructor then
        // casts each slot to its view type, so slot numbers must match sViewsWithIds and the
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludeUpdateForyouClientBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckBox) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabletNumberText = (android.widget.TextView) bindings[1];
        this.tabletNumberText.setTag(null);
        this.useOnlineUpdate.setTag(null);
        setRootTag(root);
        // listeners
        toggleCallback = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind with bit 0x4, which covers both the state views and the
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is a plain assignment rather than an OR, so it drops any pending 0x1 or 0x2
            // bits. Nothing is lost, because the 0x6 test in executeBindings also matches 0x4.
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

    public void setModel(UpdateViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 9 and 16 are the binding ids for model and state, the same ids setVariable matches.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setState(UpdateState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setModel((UpdateViewModel) variable);
        }
        else if (16 == variableId) {
            setState((UpdateState) variable);
        }
        else {
            // The method returns false for any id other than 9 or 16, so the caller can tell that
            // the variable does not belong to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no observable field is registered
        // and none can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock. A setter that runs after this point
            // sets fresh bits and requests another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean stateUseOnlineUpdate = false;
        boolean stateRunning = false;
        Text stateForYouTabletNumber = null;
        boolean stateRunningNot = false;
        UpdateState state = mState;

        if ((dirtyFlags & 0x6L) != 0) {

                // With a null state the defaults stand: no tablet number text and an unchecked
                // box. Running also reads as false, so the box stays enabled.
                if (state != null) {
                    // read state.useOnlineUpdate
                    stateUseOnlineUpdate = state.getUseOnlineUpdate();
                    // read state.forYouTabletNumber
                    stateForYouTabletNumber = state.getForYouTabletNumber();
                    // read state.running
                    stateRunning = state.getRunning();
                }

                // read !state.running
                stateRunningNot = !stateRunning;

        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingAdapter.setText(this.tabletNumberText, stateForYouTabletNumber);
            CompoundButtonBindingAdapter.setChecked(this.useOnlineUpdate, stateUseOnlineUpdate);
            this.useOnlineUpdate.setEnabled(stateRunningNot);
        }
        // Only a full invalidation attaches the listener. A later setState or setModel leaves the
        // listener already in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.useOnlineUpdate.setOnClickListener(toggleCallback);
        }
    }

    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        jp.co.telvitia.hiraku.update.ui.UpdateViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // mModel was copied into a local once, so a concurrent setModel cannot change it between
        // the check and the call. With no model the click does nothing. sourceId is not checked
        // because the only callback is built with id 1.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            model.toggleUseOnlineUpdate();
        }
    }
}
