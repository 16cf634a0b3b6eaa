/*
 * Binds the content menu layout: an included menu header, a loading indicator and an error text
 * take their values from a ContentState, and the header also receives the ContentViewModel. The
 * item list and the scroll buttons are only located by id and exposed through the base class;
 * nothing here writes values to them. Setters mark dirty bits and request a rebind, and
 * executeBindings pushes the changed values and runs the header's bindings in the same pass.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentContentMenuBindingImpl extends FragmentContentMenuBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root layout at 0 hosts the header include stored at 3, slots 1 and 2
        // hold the loading indicator and error text, and slots 4 to 6 are filled by view id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"include_menu_header"},
            new int[] {3},
            new int[] {jp.co.telvitia.hiraku.R.layout.include_menu_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.itemList, 4);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.scrollUpButton, 5);
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.scrollDownButton, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ProgressBar loadingIndicator;
    @NonNull
    private final android.widget.TextView errorText;
    // include
    @NonNull
    private final jp.co.telvitia.hiraku.databinding.IncludeMenuHeaderBinding menuHeader;

    /**
     * Bit 0x1 marks the model, 0x2 the state, and 0x4 a full refresh; with no listeners here, 0x4
     * matters only by matching the 0x5 and 0x6 masks.
     */
    private long mDirtyFlags = -1L;
    public FragmentContentMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentContentMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 is passed as the scroll-down button and slot 5 as scroll-up, matching the ids
        // registered in sViewsWithIds.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            );
        this.menuHeader = (jp.co.telvitia.hiraku.databinding.IncludeMenuHeaderBinding) bindings[3];
        setContainedBinding(this.menuHeader);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingIndicator = (android.widget.ProgressBar) bindings[1];
        this.loadingIndicator.setTag(null);
        this.errorText = (android.widget.TextView) bindings[2];
        this.errorText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
        }
        menuHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (menuHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable jp.co.telvitia.hiraku.menu.vm.ContentViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable jp.co.telvitia.hiraku.menu.state.ContentState State) {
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
            setModel((jp.co.telvitia.hiraku.menu.vm.ContentViewModel) variable);
        }
        else if (16 == variableId) {
            setState((jp.co.telvitia.hiraku.menu.state.ContentState) variable);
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
        jp.co.telvitia.hiraku.menu.vm.ContentViewModel model = mModel;
        jp.co.telvitia.hiraku.menu.state.ContentState state = mState;
        boolean stateLoading = false;
        jp.co.telvitia.tool.common.Text stateError = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // A null state leaves loading false and error null, so the indicator is hidden and
                // the error text is set from null.
                if (state != null) {
                    // read state.error
                    stateError = state.getError();
                    // read state.loading
                    stateLoading = state.getLoading();
                }
        }

        // The header's model is pushed before its state; both happen before executeBindingsOn runs
        // the header's own pass.
        if ((dirtyFlags & 0x5L) != 0) {

            this.menuHeader.setModel(model);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.menuHeader.setState(state);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.loadingIndicator, stateLoading);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setText(this.errorText, stateError);
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(menuHeader);
    }
    /**
     * Passes the lifecycle owner on to the header binding as well, so the included layout observes
     * with the same owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.menuHeader.setLifecycleOwner(lifecycleOwner);
    }
}
