/*
 * Binds the stamp dialog's previous and next buttons to a StampCardState for visibility and to a
 * StampCardViewModel for clicks. setModel and setState store the variable, set a dirty bit and
 * request a rebind. executeBindings later takes and clears those bits under the lock and touches
 * only the views whose inputs changed. A click reaches _internalCallbackOnClick through an
 * OnClickListener carrying source id 1 or 2, which then calls the model. The constructor's
 * invalidateAll sets the 0x4 bit, so the first pass attaches the click listeners and applies
 * visibility.
 */
package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.generated.callback.OnClickListener;
import jp.co.telvitia.tool.common.ViewBindingAdapter;

public class FragmentStampDialogBindingImpl extends FragmentStampDialogBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get fixed slots in the bindings array:
        // nav_host_fragment at 3 and closeButton at 4, after the tagged views in slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_host_fragment, 3);
        sViewsWithIds.put(R.id.closeButton, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mCallback254 carries source id 1 and goes on prevButton; mCallback255 carries id 2 and goes
     * on nextButton.
     */
    private final android.view.View.OnClickListener mCallback254;
    private final android.view.View.OnClickListener mCallback255;

    public FragmentStampDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and fills a 5-slot array from the tagged views and
        // sViewsWithIds; the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentStampDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags that mapBindings used to locate views are cleared, and the root is then tagged
        // with this binding.
        this.mboundView0.setTag(null);
        this.nextButton.setTag(null);
        this.prevButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback254 = new OnClickListener(this, 1);
        mCallback255 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones starting value becomes exactly 0x4; 0x4
                // also passes the 0x6 test in executeBindings, so a full invalidation reapplies
                // visibility as well as the listeners.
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
    public void setModel(jp.co.telvitia.hiraku.menu.vm.StampCardViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in neither mask tested by executeBindings, so a new model changes no
            // view; the click handlers read mModel at the moment of the click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setState(jp.co.telvitia.hiraku.menu.state.StampCardState State) {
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
        // Returns false for any id other than 9 (model) or 16 (state), and leaves both variables
        // untouched.
        if (9 == variableId) {
            setModel((jp.co.telvitia.hiraku.menu.vm.StampCardViewModel) variable);
        }
        else if (16 == variableId) {
            setState((jp.co.telvitia.hiraku.menu.state.StampCardState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so no observable is registered and
        // nothing is handled here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter running during this pass sets fresh
            // bits for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.telvitia.hiraku.menu.state.StampCardState state = mState;
        boolean stateNextStampCardEnabled = false;
        boolean statePrevStampCardEnabled = false;

        // 0x6 covers a state change (0x2) and a full invalidation (0x4). With a null state both
        // flags stay false, and both buttons receive false.
        if ((dirtyFlags & 0x6L) != 0) {
            if (state != null) {
                // read state.nextStampCardEnabled
                stateNextStampCardEnabled = state.getNextStampCardEnabled();
                // read state.prevStampCardEnabled
                statePrevStampCardEnabled = state.getPrevStampCardEnabled();
            }
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // Only the 0x4 pass attaches listeners; later setModel or setState calls leave them as
            // they are.
            this.nextButton.setOnClickListener(mCallback255);
            this.prevButton.setOnClickListener(mCallback254);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.setVisibleOrGone(this.nextButton, stateNextStampCardEnabled);
            ViewBindingAdapter.setVisibleOrGone(this.prevButton, statePrevStampCardEnabled);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 from prevButton calls prevStampCard and id 2 from nextButton calls nextStampCard;
        // with no model set, the click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.menu.vm.StampCardViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.prevStampCard();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                jp.co.telvitia.hiraku.menu.vm.StampCardViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.nextStampCard();
                }
                break;
            }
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
