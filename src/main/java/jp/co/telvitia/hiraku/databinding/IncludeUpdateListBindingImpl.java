/*
 * Binds an UpdateViewModel and an UpdateState to the update-list views. State fields drive the
 * views' enabled, visible, checked and text properties, and taps on the buttons and check boxes
 * call back into view-model actions. setModel and setState store the value, set a dirty bit and
 * request a rebind; executeBindings later takes and clears those bits under the object lock and
 * touches only the views the bits select. The included client binding gets the same state, model
 * and lifecycle owner, and is invalidated, polled and executed together with this binding. Each
 * listener carries a numeric source id, and the two callback methods switch on it to pick the
 * view-model action.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.generated.callback.OnClickListener;
import jp.co.telvitia.hiraku.generated.callback.OnLongClickListener;
import jp.co.telvitia.tool.common.ViewBindingAdapter;

public class IncludeUpdateListBindingImpl extends IncludeUpdateListBinding implements jp.co.telvitia.hiraku.generated.callback.OnClickListener.Listener, jp.co.telvitia.hiraku.generated.callback.OnLongClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen binding slots, indexes 0 to 12; the included client layout is declared inside
        // the root at index 0 and its binding lands in slot 12.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"include_update_foryou_client"},
            new int[] {12},
            new int[] {R.layout.include_update_foryou_client});
        // With no id table, every bound view is located through its binding tag rather than by
        // view id.
        sViewsWithIds = null;
    }
    // dirty flags: 0x1 forYouClient, 0x2 model, 0x4 state, 0x8 listeners
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.Button mboundView7;
    // listeners
    private final View.OnClickListener mCallback314;
    private final View.OnClickListener mCallback310;
    private final View.OnClickListener mCallback312;
    private final View.OnLongClickListener mCallback308;
    private final View.OnClickListener mCallback313;
    private final View.OnClickListener mCallback315;
    private final View.OnClickListener mCallback311;
    private final View.OnClickListener mCallback309;
    private final View.OnClickListener mCallback307;

    public IncludeUpdateListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and returns a 13-element array whose entries
        // the private constructor casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private IncludeUpdateListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the included client binding, seen as
        // local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[9]
            , (jp.co.telvitia.hiraku.databinding.IncludeUpdateForyouClientBinding) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[4]
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.allUpdate.setTag(null);
        this.displayAll.setTag(null);
        this.displayDetail.setTag(null);
        // Registers the included binding as a child so its changes arrive through onFieldChange.
        setContainedBinding(this.forYouClient);
        this.forYouDescription.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.purchaseContents.setTag(null);
        this.requestList.setTag(null);
        this.startForYouServer.setTag(null);
        this.unmountUsb.setTag(null);
        this.updateList.setTag(null);
        this.updateMessage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback314 = new OnClickListener(this, 8);
        mCallback310 = new OnClickListener(this, 4);
        mCallback312 = new OnClickListener(this, 6);
        mCallback308 = new OnLongClickListener(this, 2);
        mCallback313 = new OnClickListener(this, 7);
        mCallback315 = new OnClickListener(this, 9);
        mCallback311 = new OnClickListener(this, 5);
        mCallback309 = new OnClickListener(this, 3);
        mCallback307 = new OnClickListener(this, 1);
        // Must follow the listener assignments, because the pass it schedules attaches these final
        // fields to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assignment, not OR, so earlier bits are dropped, but 0x8 alone still selects every block
        // in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Cascades to the child so its views refresh on the same pass.
        forYouClient.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if either this binding's flags or the child's are non-zero; the flags are
            // read under the same lock executeBindings uses.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (forYouClient.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setModel(jp.co.telvitia.hiraku.update.ui.UpdateViewModel Model) {
        // The reference is stored before the bit is set so the scheduled pass reads the new model;
        // 9 is the id setVariable maps to the model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        // Schedules executeBindings, where bit 0x2 reaches only the block that passes the model to
        // the child.
        super.requestRebind();
    }
    @Override
    public void setState(jp.co.telvitia.hiraku.update.ui.UpdateState State) {
        // Bit 0x4 selects the block that rereads every state getter; 16 is the id setVariable maps
        // to the state.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        forYouClient.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only ids 9 and 16 are accepted; any other returns false so the caller knows this layout
        // has no such variable. A value of the wrong type throws ClassCastException at the cast.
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
        // Local field 0, the included client binding, is the only observed field; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeForYouClient((jp.co.telvitia.hiraku.databinding.IncludeUpdateForyouClientBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeForYouClient(jp.co.telvitia.hiraku.databinding.IncludeUpdateForyouClientBinding ForYouClient, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true to request a rebind; the bit keeps
        // hasPendingBindings true until the next pass, while executeBindings tests no block on it
        // and runs the child every pass regardless.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setter running during the
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Model and state are read once into locals so the whole pass works on one consistent
        // pair.
        jp.co.telvitia.hiraku.update.ui.UpdateViewModel model = mModel;
        jp.co.telvitia.hiraku.update.ui.UpdateState state = mState;
        boolean stateDisplayDetail = false;
        boolean stateForYouServerEnabled = false;
        boolean stateCancellable = false;
        boolean stateUpdateVisible = false;
        boolean stateUpdateEnabled = false;
        int stateUpdateMessage = 0;
        boolean stateNetworkVisible = false;
        boolean stateForYouClientEnabled = false;
        boolean stateDisplayAll = false;
        boolean stateUnmountEnabled = false;
        boolean stateUsbUpdateMode = false;
        boolean stateRunning = false;
        boolean noUpdateMessage = false;
        boolean hasUpdateMessage = false;
        boolean notRunning = false;

        // 0xc covers the state bit 0x4 and the full-invalidate bit 0x8. Example: after setState
        // alone the flags are 0x4, 0x4 & 0xc = 0x4, so this block runs while the listener block
        // (0x8) and the model block (0xa) are skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null state every value keeps its default of false or 0, so the list and
            // detail check box show, the message hides, and the four controls gated on notRunning
            // stay enabled.
            if (state != null) {
                stateDisplayDetail = state.getDisplayDetail();
                stateForYouServerEnabled = state.getForYouServerEnabled();
                stateCancellable = state.getCancellable();
                stateUpdateVisible = state.getUpdateVisible();
                stateUpdateEnabled = state.getUpdateEnabled();
                stateUpdateMessage = state.getUpdateMessage();
                stateNetworkVisible = state.getNetworkVisible();
                stateForYouClientEnabled = state.getForYouClientEnabled();
                stateDisplayAll = state.getDisplayAll();
                stateUnmountEnabled = state.getUnmountEnabled();
                stateUsbUpdateMode = state.getUsbUpdateMode();
                stateRunning = state.getRunning();
            }
            // A message value of 0 means no message: the list and detail check box are shown and
            // the message view is gone; any non-zero value swaps those visibilities.
            noUpdateMessage = stateUpdateMessage == 0;
            hasUpdateMessage = stateUpdateMessage != 0;
            // This one derived flag enables displayAll, displayDetail, purchaseContents and
            // requestList only while the state is not running.
            notRunning = !stateRunning;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.allUpdate.setEnabled(stateUpdateEnabled);
            ViewBindingAdapter.setVisibleOrGone(this.allUpdate, stateUpdateVisible);
            CompoundButtonBindingAdapter.setChecked(this.displayAll, stateDisplayAll);
            this.displayAll.setEnabled(notRunning);
            CompoundButtonBindingAdapter.setChecked(this.displayDetail, stateDisplayDetail);
            this.displayDetail.setEnabled(notRunning);
            ViewBindingAdapter.setVisibleOrGone(this.displayDetail, noUpdateMessage);
            // The child receives the state even when it is null, and then its root is shown or
            // removed by the client-enabled flag.
            this.forYouClient.setState(state);
            ViewBindingAdapter.setVisibleOrGone(this.forYouClient.getRoot(), stateForYouClientEnabled);
            ViewBindingAdapter.setVisibleOrGone(this.forYouDescription, stateForYouServerEnabled);
            ViewBindingAdapter.setVisibleOrGone(this.mboundView7, stateCancellable);
            this.purchaseContents.setEnabled(notRunning);
            ViewBindingAdapter.setVisibleOrGone(this.purchaseContents, stateNetworkVisible);
            this.requestList.setEnabled(notRunning);
            ViewBindingAdapter.setVisibleOrGone(this.startForYouServer, stateForYouServerEnabled);
            this.unmountUsb.setEnabled(stateUnmountEnabled);
            ViewBindingAdapter.setVisibleOrGone(this.unmountUsb, stateUsbUpdateMode);
            ViewBindingAdapter.setVisibleOrGone(this.updateList, noUpdateMessage);
            // The raw int from getUpdateMessage is handed to ViewBindingAdapter.setText; the same
            // value decides visibility on the next line.
            ViewBindingAdapter.setText(this.updateMessage, stateUpdateMessage);
            ViewBindingAdapter.setVisibleOrGone(this.updateMessage, hasUpdateMessage);
        }
        // Runs only when invalidateAll has set 0x8; the listeners are final, so attaching them
        // once per invalidation is enough.
        if ((dirtyFlags & 0x8L) != 0) {
            this.allUpdate.setOnClickListener(mCallback307);
            this.allUpdate.setOnLongClickListener(mCallback308);
            this.displayAll.setOnClickListener(mCallback312);
            this.displayDetail.setOnClickListener(mCallback314);
            this.mboundView7.setOnClickListener(mCallback313);
            this.purchaseContents.setOnClickListener(mCallback310);
            this.requestList.setOnClickListener(mCallback309);
            this.startForYouServer.setOnClickListener(mCallback315);
            this.unmountUsb.setOnClickListener(mCallback311);
        }
        // 0xa is the model bit 0x2 plus 0x8, so the child gets the model after setModel or a full
        // invalidation.
        if ((dirtyFlags & 0xaL) != 0) {
            this.forYouClient.setModel(model);
        }
        // Runs the child's pending bindings after its state and model are pushed, on every pass
        // whatever the flags.
        executeBindingsOn(forYouClient);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids map to actions as 1 update (allUpdate), 3 requestList, 4 purchaseContents, 5
        // unmountUsb, 6 toggleDisplayAll (displayAll), 7 cancelUpdate (mboundView7), 8
        // toggleDisplayDetail (displayDetail), 9 startForYouServer; with no model, or an unlisted
        // id, a tap does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.update.ui.UpdateViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    model.update();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.update.ui.UpdateViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {



                    model.toggleDisplayDetail();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.update.ui.UpdateViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.requestList();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.update.ui.UpdateViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {





                    model.toggleDisplayAll();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.update.ui.UpdateViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.purchaseContents();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.update.ui.UpdateViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.cancelUpdate();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.update.ui.UpdateViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.unmountUsb();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.update.ui.UpdateViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.startForYouServer();
                }
                break;
            }
        }
    }
    /**
     * Only the long-click listener on allUpdate reaches this, so sourceId is not checked. The
     * model's updateNoLimit result is returned as whether the long click was consumed; with no
     * model it returns false and the event is left unhandled.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        jp.co.telvitia.hiraku.update.ui.UpdateViewModel model = mModel;
        if (model != null) {
            return model.updateNoLimit();
        }
        return false;
    }
}
