/*
 * Binds an UpdateState to the server section: the message text, the sending text and its
 * visibility, and the visibility of the stop button, whose clicks call
 * UpdateViewModel.stopForYouServer. setModel and setState store a variable, set a dirty bit and
 * request a rebind. executeBindings takes those bits and rewrites the views only when a state
 * change or a full invalidation is pending. The model is read only at click time, and the
 * constructor's single invalidateAll also attaches the stop listener.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.foryou.ForYouServerState;
import jp.co.telvitia.hiraku.update.ui.UpdateState;
import jp.co.telvitia.hiraku.update.ui.UpdateViewModel;
import jp.co.telvitia.tool.common.Text;
import jp.co.telvitia.tool.common.ViewBindingAdapter;

public class IncludeUpdateForyouServerBindingImpl extends IncludeUpdateForyouServerBinding implements jp.co.telvitia.hiraku.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding expression get slots 4 to 8. Slots 0 to 3 hold the
        // root, the stop button, message and sending, matching the casts in the private
        // constructor.
        sViewsWithIds.put(R.id.oldDescriptionBox, 4);
        sViewsWithIds.put(R.id.oldDescriptionTitle, 5);
        sViewsWithIds.put(R.id.oldDescription, 6);
        sViewsWithIds.put(R.id.oldDescriptionImage, 7);
        sViewsWithIds.put(R.id.oldDescriptionText, 8);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener stopCallback;
    // 0x1: model, 0x2: state, 0x4: set by invalidateAll
    private long mDirtyFlags = -1L;

    public IncludeUpdateForyouServerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills nine slots, 0 through 8, from the inflated root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private IncludeUpdateForyouServerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , null
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.message.setTag(null);
        this.sending.setTag(null);
        this.stopForYouServer.setTag(null);
        setRootTag(root);
        // listeners
        stopCallback = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 1);
        // Sets the dirty bits to 0x4, which the 0x6 test also matches, so the first pass writes
        // every view and attaches the stop listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwriting rather than OR-ing drops pending 0x1 and 0x2 bits, which is harmless
            // because 0x4 already triggers every view write.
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
        // 9 and 16 are the model and state ids that setVariable also dispatches on.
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
            // The method returns false for any other id, telling the caller that this layout has
            // no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (the local field count passed up is 0), so nothing
        // here asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are snapshotted and cleared under the lock. A setter running after this
            // re-marks them and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ForYouServerState serverState = null;
        Text forYouSendingMessage = null;
        int serverStateMessage = 0;
        boolean serverStateStopEnabled = false;
        boolean forYouSending = false;
        UpdateState state = mState;

        if ((dirtyFlags & 0x6L) != 0) {

                // serverState is read from state, so a null state leaves every default in place:
                // message 0, no sending text, and sending and stop visibility both false.
                if (state != null) {
                    // read state.forYouSending
                    forYouSending = state.getForYouSending();
                    // read state.serverState
                    serverState = state.getServerState();
                    // read state.forYouSendingMessage
                    forYouSendingMessage = state.getForYouSendingMessage();
                }

                // A state whose serverState is null still supplies the sending values, but the
                // message stays 0 and the stop visibility stays false.
                if (serverState != null) {
                    // read state.serverState.stopEnabled
                    serverStateStopEnabled = serverState.getStopEnabled();
                    // read state.serverState.message
                    serverStateMessage = serverState.getMessage();
                }

        }
        if ((dirtyFlags & 0x6L) != 0) {

            // For example, with forYouSending true and a serverState whose stopEnabled is false,
            // the sending line's visibility gets true and the stop button's gets false.
            ViewBindingAdapter.setText(this.message, serverStateMessage);
            ViewBindingAdapter.setText(this.sending, forYouSendingMessage);
            ViewBindingAdapter.setVisibleOrGone(this.sending, forYouSending);
            ViewBindingAdapter.setVisibleOrGone(this.stopForYouServer, serverStateStopEnabled);
        }
        // The listener is attached only on a full invalidation. Plain setter calls never reattach
        // it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.stopForYouServer.setOnClickListener(stopCallback);
        }
    }

    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        jp.co.telvitia.hiraku.update.ui.UpdateViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // mModel is copied into a local once, so the null check and the call see the same object.
        // A null model makes the click do nothing, and sourceId is ignored because the only
        // callback uses id 1.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            model.stopForYouServer();
        }
    }
}
