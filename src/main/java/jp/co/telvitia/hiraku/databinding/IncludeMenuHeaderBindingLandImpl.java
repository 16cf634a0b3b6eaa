/*
 * Binds a second menu header layout to the same MenuHeaderState and MenuHeaderViewModel pair. This
 * layout has a guideline but no barrier, and shows the title in a private TextView because the
 * base title field receives null. The setters and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings reads the state and pushes icons, texts and visibility. Button
 * clicks go through _internalCallbackOnClick, which reads mModel at click time. The bits are 0x1
 * for model, 0x2 for state and 0x4 for a full refresh.
 */
package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class IncludeMenuHeaderBindingLandImpl extends IncludeMenuHeaderBinding implements jp.co.telvitia.hiraku.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback29;
    /**
     * The three listeners are built with ids 1, 2 and 3 for home, action and secondary action, in
     * the same order as their field names.
     */
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback31;

    /**
     * mapBindings scans every root in the array into seven slots, and root[0] becomes the
     * binding's root view.
     */
    public IncludeMenuHeaderBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private IncludeMenuHeaderBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Slot order is 5 action button, 1 header, 0 guideline, 3 home and 6 secondary action.
        // headerBottom and title receive null here, so code that uses this binding must not touch
        // those two base fields. Slots 2 and 4 are kept privately.
        super(bindingComponent, root[0], 0
            , (android.widget.Button) bindings[5]
            , (android.view.View) bindings[1]
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[0]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[6]
            , null
            );
        this.actionButton.setTag(null);
        this.header.setTag(null);
        this.headerGuide.setTag(null);
        this.homeButton.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        // mboundView4 takes the place of the base title field: executeBindings writes state.title
        // into it.
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.secondaryActionButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 1);
        mCallback30 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 2);
        mCallback31 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 3);
        // Sets bit 0x4 so that the first pass attaches the listeners and applies the state, even
        // if no variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags. Bit 0x4 alone already rebinds everything, so no earlier
                // bit needs to be kept.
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
    public void setModel(@Nullable jp.co.telvitia.hiraku.menu.vm.MenuHeaderViewModel Model) {
        // Sets only bit 0x1. No view depends on the model, so the next pass changes nothing on
        // screen, and later clicks simply see the new mModel.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable jp.co.telvitia.hiraku.menu.state.MenuHeaderState State) {
        // Stores the state, then sets bit 0x2 so that the next pass rereads every state property.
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
        // Ids 9 and 16 map to setModel and setState. Any other id leaves the binding unchanged and
        // returns false.
        if (9 == variableId) {
            setModel((jp.co.telvitia.hiraku.menu.vm.MenuHeaderViewModel) variable);
        }
        else if (16 == variableId) {
            setState((jp.co.telvitia.hiraku.menu.state.MenuHeaderState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags under the lock, so a setter running meanwhile sets new bits
        // for a later pass instead of losing its change.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.telvitia.hiraku.menu.state.MenuHeaderState state = mState;
        jp.co.telvitia.tool.common.Text stateSecondaryActionText = null;
        boolean stateHomeEnabled = false;
        jp.co.telvitia.tool.common.Text stateTitle = null;
        jp.co.telvitia.tool.common.Text stateActionText = null;
        boolean stateActionEnabled = false;
        boolean stateSecondaryActionEnabled = false;
        int stateActionIcon = 0;
        java.lang.Integer stateSecondaryActionIcon = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null state leaves every text and the secondary icon null, the action icon 0
                // and every enabled flag false.
                if (state != null) {
                    // read state.secondaryActionText
                    stateSecondaryActionText = state.getSecondaryActionText();
                    // read state.homeEnabled
                    stateHomeEnabled = state.getHomeEnabled();
                    // read state.title
                    stateTitle = state.getTitle();
                    // read state.actionText
                    stateActionText = state.getActionText();
                    // read state.actionEnabled
                    stateActionEnabled = state.getActionEnabled();
                    // read state.secondaryActionEnabled
                    stateSecondaryActionEnabled = state.getSecondaryActionEnabled();
                    // read state.actionIcon
                    stateActionIcon = state.getActionIcon();
                    // read state.secondaryActionIcon
                    stateSecondaryActionIcon = state.getSecondaryActionIcon();
                }
        }
        // Only a full refresh attaches listeners. A state or model change alone leaves the
        // existing listeners in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.actionButton.setOnClickListener(mCallback30);
            this.homeButton.setOnClickListener(mCallback29);
            this.secondaryActionButton.setOnClickListener(mCallback31);
        }
        // Example: with state null, false goes to setVisibleOrInvisible for the action button and
        // to setVisibleOrGone for the home and secondary buttons, and null goes to each setText
        // call.
        if ((dirtyFlags & 0x6L) != 0) {

            jp.co.telvitia.tool.common.ViewBindingAdapter.setDrawableStart(this.actionButton, stateActionIcon);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setText(this.actionButton, stateActionText);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrInvisible(this.actionButton, stateActionEnabled);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.homeButton, stateHomeEnabled);
            // The title goes to mboundView4, not to the base title field, which is null in this
            // binding.
            jp.co.telvitia.tool.common.ViewBindingAdapter.setText(this.mboundView4, stateTitle);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setDrawableStart(this.secondaryActionButton, stateSecondaryActionIcon);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setText(this.secondaryActionButton, stateSecondaryActionText);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.secondaryActionButton, stateSecondaryActionEnabled);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1, 2 and 3 call backToHome, doAction and doSecondaryAction. Each case does nothing
        // while mModel is null.
        switch(sourceId) {
            case 1: {
                // model
                jp.co.telvitia.hiraku.menu.vm.MenuHeaderViewModel model = mModel;
                if (model != null) {
                    model.backToHome();
                }
                break;
            }
            case 2: {
                // model
                jp.co.telvitia.hiraku.menu.vm.MenuHeaderViewModel model = mModel;
                if (model != null) {
                    model.doAction();
                }
                break;
            }
            case 3: {
                // model
                jp.co.telvitia.hiraku.menu.vm.MenuHeaderViewModel model = mModel;
                if (model != null) {
                    model.doSecondaryAction();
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
