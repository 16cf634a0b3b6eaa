/*
 * Binds an UpdateViewModel and an UpdateState to the views of this update-list layout, which
 * includes a Flow located by the updateButtons id and keeps its included client binding in the
 * private mboundView01. setModel and setState store their value, set a dirty bit and request a
 * rebind; executeBindings swaps the bits out under the object lock and refreshes only the views
 * those bits select. The included binding shares the lifecycle owner, state and model, and is
 * invalidated, polled and executed along with this one. Click and long-click listeners carry
 * source ids that the two callback methods turn into view-model calls.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.generated.callback.OnClickListener;
import jp.co.telvitia.hiraku.generated.callback.OnLongClickListener;
import jp.co.telvitia.tool.common.ViewBindingAdapter;

/**
 * The inherited forYouClient field receives null here, so in this class the included client
 * binding is reachable only through mboundView01.
 */
public class IncludeUpdateListBindingLandImpl extends IncludeUpdateListBinding implements jp.co.telvitia.hiraku.generated.callback.OnClickListener.Listener, jp.co.telvitia.hiraku.generated.callback.OnLongClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: the included client binding sits in slot 12 under the root at index 0,
        // and slot 13 holds the view from the id table below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"include_update_foryou_client"},
            new int[] {12},
            new int[] {R.layout.include_update_foryou_client});
        // Views listed here are found by id rather than by binding tag; updateButtons maps to slot
        // 13, which the constructor passes on as a Flow.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.updateButtons, 13);
    }
    // dirty flags: 0x1 included client layout, 0x2 model, 0x4 state, 0x8 listeners
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.Button mboundView7;
    /**
     * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all reach the
     * included binding through this reference.
     */
    private final jp.co.telvitia.hiraku.databinding.IncludeUpdateForyouClientBinding mboundView01;
    // listeners
    private final View.OnClickListener mCallback239;
    private final View.OnClickListener mCallback241;
    private final View.OnClickListener mCallback243;
    private final View.OnLongClickListener mCallback237;
    private final View.OnClickListener mCallback242;
    private final View.OnClickListener mCallback244;
    private final View.OnClickListener mCallback240;
    private final View.OnClickListener mCallback238;
    private final View.OnClickListener mCallback236;

    public IncludeUpdateListBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 14-element array, indexes 0 to 13, that the private constructor
        // casts by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private IncludeUpdateListBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, for the included binding; the fifth argument is null
        // because that binding is held in mboundView01 instead.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[9]
            , null
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.allUpdate.setTag(null);
        this.displayAll.setTag(null);
        this.displayDetail.setTag(null);
        this.forYouDescription.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (jp.co.telvitia.hiraku.databinding.IncludeUpdateForyouClientBinding) bindings[12];
        // Registers mboundView01 as a contained binding, so a change to it calls onFieldChange
        // with local field 0.
        setContainedBinding(this.mboundView01);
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
        mCallback239 = new OnClickListener(this, 4);
        mCallback237 = new OnLongClickListener(this, 2);
        mCallback243 = new OnClickListener(this, 8);
        mCallback241 = new OnClickListener(this, 6);
        mCallback238 = new OnClickListener(this, 3);
        mCallback236 = new OnClickListener(this, 1);
        mCallback244 = new OnClickListener(this, 9);
        mCallback242 = new OnClickListener(this, 7);
        mCallback240 = new OnClickListener(this, 5);
        // Comes after every final listener is assigned, since the pass it schedules attaches them
        // to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing; 0x8 selects the state, listener and model blocks,
                // so dropping earlier bits loses no update.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so both refresh on the next pass.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while this binding or its child has unapplied changes; the flags are read under
            // the lock executeBindings also takes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setModel(jp.co.telvitia.hiraku.update.ui.UpdateViewModel Model) {
        // Stored before 0x2 is marked so the scheduled pass reads the new model; 9 matches the
        // model id in setVariable.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setState(jp.co.telvitia.hiraku.update.ui.UpdateState State) {
        // Marks 0x4, which selects the block that rereads every state getter; 16 matches the state
        // id in setVariable.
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
        // The included binding observes with the same lifecycle owner.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 9 and 16 set the model and state; any other id returns false. A value of the wrong
        // type throws ClassCastException at the cast.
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
        // Only local field 0, mboundView01, is observed; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeForYouClient((jp.co.telvitia.hiraku.databinding.IncludeUpdateForyouClientBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeForYouClient(jp.co.telvitia.hiraku.databinding.IncludeUpdateForyouClientBinding ForYouClient, int fieldId) {
        // Field id 0 sets 0x1 and returns true to request a rebind; the bit keeps
        // hasPendingBindings true until the next pass, though no block in executeBindings tests
        // it.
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
            // Swapping the flags to zero under the lock lets setters that run during this pass
            // mark bits for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the pass uses one model and one state even if a setter runs meanwhile.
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

        // Example: a full invalidation leaves flags 0x8, and 0x8 & 0xc is non-zero, so this block
        // runs with whatever state is set, null included.
        if ((dirtyFlags & 0xcL) != 0) {
            // A null state leaves every default in place: all flags false and message 0, which
            // shows the list and hides the message.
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
            // Message 0 stands for no message: the list and detail check box show and the message
            // view is gone; non-zero reverses that.
            noUpdateMessage = stateUpdateMessage == 0;
            hasUpdateMessage = stateUpdateMessage != 0;
            // Enables displayAll, displayDetail, purchaseContents and requestList only while the
            // state is not running.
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
            ViewBindingAdapter.setVisibleOrGone(this.forYouDescription, stateForYouServerEnabled);
            // The child gets the state even when null, and its root is shown or removed by the
            // client-enabled flag.
            this.mboundView01.setState(state);
            ViewBindingAdapter.setVisibleOrGone(this.mboundView01.getRoot(), stateForYouClientEnabled);
            ViewBindingAdapter.setVisibleOrGone(this.mboundView7, stateCancellable);
            this.purchaseContents.setEnabled(notRunning);
            ViewBindingAdapter.setVisibleOrGone(this.purchaseContents, stateNetworkVisible);
            this.requestList.setEnabled(notRunning);
            ViewBindingAdapter.setVisibleOrGone(this.startForYouServer, stateForYouServerEnabled);
            this.unmountUsb.setEnabled(stateUnmountEnabled);
            ViewBindingAdapter.setVisibleOrGone(this.unmountUsb, stateUsbUpdateMode);
            ViewBindingAdapter.setVisibleOrGone(this.updateList, noUpdateMessage);
            ViewBindingAdapter.setText(this.updateMessage, stateUpdateMessage);
            ViewBindingAdapter.setVisibleOrGone(this.updateMessage, hasUpdateMessage);
        }
        // Listeners are final and attached only on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.allUpdate.setOnClickListener(mCallback236);
            this.allUpdate.setOnLongClickListener(mCallback237);
            this.displayAll.setOnClickListener(mCallback241);
            this.displayDetail.setOnClickListener(mCallback243);
            this.mboundView7.setOnClickListener(mCallback242);
            this.purchaseContents.setOnClickListener(mCallback239);
            this.requestList.setOnClickListener(mCallback238);
            this.startForYouServer.setOnClickListener(mCallback244);
            this.unmountUsb.setOnClickListener(mCallback240);
        }
        // Example: setModel alone leaves flags 0x2; 0x2 & 0xa is non-zero, so the child gets the
        // model, while 0x2 & 0xc is 0 and the state block is skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView01.setModel(model);
        }
        // The child's own pending bindings run on every pass, after its state and model were
        // pushed above.
        executeBindingsOn(mboundView01);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1 update, 3 requestList, 4 purchaseContents, 5 unmountUsb, 6
        // toggleDisplayAll, 7 cancelUpdate, 8 toggleDisplayDetail, 9 startForYouServer; a null
        // model or unlisted id makes the tap do nothing.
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
     * Only the allUpdate long-click listener uses this, so sourceId is ignored; the model's
     * updateNoLimit result is reported as whether the long click was consumed, and false is
     * returned when there is no model.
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
