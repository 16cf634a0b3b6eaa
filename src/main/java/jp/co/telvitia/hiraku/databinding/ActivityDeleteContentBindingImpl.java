/*
 * Binds a content list screen's two display radio buttons, purchase button and empty-list message
 * to a ContentsListState, and routes their clicks to a ContentsListViewModel. The setters mark
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears the bits. When 0x2 or
 * 0x4 is set, it updates checked, visible and enabled states from the state; it attaches the three
 * click listeners only on 0x4. Clicks come back through _internalCallbackOnClick with ids 1 to 3.
 */
package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.contents.ContentsListState;
import jp.co.telvitia.hiraku.contents.ContentsListViewModel;
import jp.co.telvitia.hiraku.generated.callback.OnClickListener;
import jp.co.telvitia.tool.common.ViewBindingAdapter;

@SuppressWarnings("unchecked")
public class ActivityDeleteContentBindingImpl extends ActivityDeleteContentBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 5 to 10, views that get no values here; slots 0 to 4 are the root, the two
     * radios, purchase and the message text, whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.listViewTop, 6);
        sViewsWithIds.put(R.id.listView, 7);
        sViewsWithIds.put(R.id.action, 8);
        sViewsWithIds.put(R.id.scrollUpButton, 9);
        sViewsWithIds.put(R.id.scrollDownButton, 10);
    }

    /**
     * The root and the message text have no public field in the superclass, so this class keeps
     * its own references; mboundView4 is shown only when no contents are available.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.TextView mboundView4;

    private final android.view.View.OnClickListener mCallback335;
    private final android.view.View.OnClickListener mCallback336;
    private final android.view.View.OnClickListener mCallback337;

    /**
     * Bits: 0x1 model, 0x2 state, 0x4 full invalidation. Starts as all ones until the
     * constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1L;

    private ActivityDeleteContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.fragment.app.FragmentContainerView) bindings[8]
                , (android.widget.RadioButton) bindings[1]
                , (android.widget.RadioButton) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (androidx.constraintlayout.widget.Barrier) bindings[6]
                , (android.widget.Button) bindings[3]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[9]
        );
        this.displayAll.setTag(null);
        this.displayAvailable.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.purchase.setTag(null);
        setRootTag(root);
        // listeners
        mCallback336 = new OnClickListener(this, 2);
        mCallback335 = new OnClickListener(this, 1);
        mCallback337 = new OnClickListener(this, 3);
        invalidateAll();
    }

    public ActivityDeleteContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 11 views into slots 0 to 10, which covers the highest slot used by
        // sViewsWithIds and the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops any pending model or state bit, but 0x4 alone runs both branches of
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(jp.co.telvitia.hiraku.contents.ContentsListViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 9 routes here from setVariable; the model is used only on clicks, so its bit alone
        // leaves every view unchanged.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setState(jp.co.telvitia.hiraku.contents.ContentsListState State) {
        this.mState = State;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for ids other than 9 and 16, and leaves both fields untouched.
        boolean variableSet = true;
        if (9 == variableId) {
            setModel((jp.co.telvitia.hiraku.contents.ContentsListViewModel) variable);
        }
        else if (16 == variableId) {
            setState((jp.co.telvitia.hiraku.contents.ContentsListState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing observable is watched and no field change dirties
        // the binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are taken and cleared under the lock, so a setter running during this pass
        // leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContentsListState state = mState;
        boolean stateDisplayAvailable = false;
        boolean stateRunning = false;
        boolean stateNoAvailableContents = false;
        boolean stateDeleteMode = false;
        // With a null state all four flags stay false: displayAll is checked, both radios and
        // purchase are visible and enabled, and the empty message is hidden.
        if ((dirtyFlags & 0x6L) != 0) {
            if (state != null) {
                stateNoAvailableContents = state.getNoAvailableContents();
                stateDisplayAvailable = state.getDisplayAvailable();
                stateDeleteMode = state.getDeleteMode();
                stateRunning = state.getRunning();
            }
            // The two radios always get opposite checked values; for example, displayAvailable
            // true leaves displayAll unchecked and displayAvailable checked.
            CompoundButtonBindingAdapter.setChecked(this.displayAll, !stateDisplayAvailable);
            // In delete mode both radios and the purchase button are hidden, whatever the other
            // flags say.
            ViewBindingAdapter.setVisibleOrGone(this.displayAll, !stateDeleteMode);
            CompoundButtonBindingAdapter.setChecked(this.displayAvailable, stateDisplayAvailable);
            ViewBindingAdapter.setVisibleOrGone(this.displayAvailable, !stateDeleteMode);
            ViewBindingAdapter.setVisibleOrGone(this.mboundView4, stateNoAvailableContents);
            // Purchase is disabled while running is true, but it stays visible unless delete mode
            // is on.
            this.purchase.setEnabled(!stateRunning);
            ViewBindingAdapter.setVisibleOrGone(this.purchase, !stateDeleteMode);
        }
        // Listeners are set only on full invalidation; they read mModel at click time, so a later
        // model change needs no reattaching.
        if ((dirtyFlags & 0x4L) != 0) {
            this.displayAll.setOnClickListener(mCallback335);
            this.displayAvailable.setOnClickListener(mCallback336);
            this.purchase.setOnClickListener(mCallback337);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, android.view.View callbackArg_1) {
        // displayAll passes false and displayAvailable passes true to setDisplayAvailable, and
        // purchase calls openOfflinePurchase; each does nothing while mModel is null, and other
        // ids are ignored.
        switch(callbackArg_0) {
            case 1: {
                ContentsListViewModel state = mModel;
                if (state != null) {
                    state.setDisplayAvailable(false);
                }
                break;
            }
            case 2: {
                ContentsListViewModel state = mModel;
                if (state != null) {
                    state.setDisplayAvailable(true);
                }
                break;
            }
            case 3: {
                ContentsListViewModel state = mModel;
                if (state != null) {
                    state.openOfflinePurchase();
                }
                break;
            }
        }
    }
}
