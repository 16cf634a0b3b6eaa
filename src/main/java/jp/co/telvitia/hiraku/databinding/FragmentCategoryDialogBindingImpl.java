/*
 * Keeps a six-button category dialog in step with a CategoryState and sends button taps to a
 * CategoryViewModel. setState and setModel store their value, set a bit in mDirtyFlags and ask for
 * a rebind. executeBindings later takes and clears those bits, reads the six dialog items from the
 * state and copies each item's enabled flag, visibility and display name onto the matching grid
 * button. Click listeners are attached only on a full invalidation. Each listener carries a source
 * id from 1 to 6 that _internalCallbackOnClick uses to pick which dialog item goes to selectMenu,
 * reading model and state at tap time.
 */
package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;

public class FragmentCategoryDialogBindingImpl extends FragmentCategoryDialogBinding implements jp.co.telvitia.hiraku.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts are handed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // closeButton has an id but no binding expression; it is placed at slot 7 of the 8-slot
        // bindings array so the constructor can read it as bindings[7].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeButton, 7);
    }
    /**
     * Bits follow the flag mapping at the end: 0x1 model, 0x2 state, 0x4 full invalidation; it is
     * read and written only inside synchronized(this) blocks.
     */
    private long mDirtyFlags;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback205;
    /**
     * Each listener wraps this binding with a source id equal to the last digit of its name, and
     * that id matches the grid button it serves, e.g. mCallback203 has id 3 and is set on
     * gridButton3.
     */
    private final View.OnClickListener mCallback203;
    private final View.OnClickListener mCallback201;
    private final View.OnClickListener mCallback206;
    private final View.OnClickListener mCallback204;
    private final View.OnClickListener mCallback202;

    /**
     * mapBindings walks the root view and fills an 8-slot array: index 0 is the root layout, 1 to
     * 6 the grid buttons, 7 the close button.
     */
    public FragmentCategoryDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCategoryDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            );
        // All bits are set here, but invalidateAll at the end of the constructor replaces this
        // with 0x4.
        this.mDirtyFlags = -1;
        // Clears the tag markers mapBindings used to locate these views.
        this.gridButton1.setTag(null);
        this.gridButton2.setTag(null);
        this.gridButton3.setTag(null);
        this.gridButton4.setTag(null);
        this.gridButton5.setTag(null);
        this.gridButton6.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback205 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 5);
        mCallback203 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 3);
        mCallback201 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 1);
        mCallback206 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 6);
        mCallback204 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 4);
        mCallback202 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 2);
        // Queues a first full pass so listeners are attached and state values applied even if
        // setState is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: 0x4 passes both the 0x6 and 0x4 masks, so every
                // block in executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unapplied bit, including a model-only change, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(@Nullable jp.co.telvitia.hiraku.menu.vm.CategoryViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in neither mask checked by executeBindings, so a new model refreshes no
            // views; the click handler picks up mModel when a tap happens.
            mDirtyFlags |= 0x1L;
        }
        // 9 is the same id that setVariable routes to setModel.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable jp.co.telvitia.hiraku.menu.state.CategoryState State) {
        this.mState = State;
        synchronized(this) {
            // 0x2 passes the 0x6 mask, so the next pass refreshes all six buttons, but fails the
            // 0x4 mask, so listeners are not reattached.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false to tell the caller the variable was not set; a value of the
        // wrong type makes the cast throw ClassCastException.
        if (9 == variableId) {
            setModel((jp.co.telvitia.hiraku.menu.vm.CategoryViewModel) variable);
        }
        else if (16 == variableId) {
            setState((jp.co.telvitia.hiraku.menu.state.CategoryState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside the state object is observed, so its changes show only after setState is
        // called again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means bits set by a setter during this pass
        // stay in mDirtyFlags for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mState is read once so every item below comes from the same state object.
        jp.co.telvitia.hiraku.menu.state.CategoryState state = mState;
        jp.co.telvitia.hiraku.menu.state.CategoryItem stateDialogItem5 = null;
        jp.co.telvitia.hiraku.menu.state.CategoryItem stateDialogItem6 = null;
        jp.co.telvitia.hiraku.menu.state.CategoryItem stateDialogItem1 = null;
        jp.co.telvitia.hiraku.menu.state.CategoryItem stateDialogItem2 = null;
        jp.co.telvitia.hiraku.menu.state.CategoryItem stateDialogItem3 = null;
        java.lang.String stateDialogItem5DisplayName = null;
        boolean stateDialogItem5Enabled = false;
        int stateDialogItem5Visibility = 0;
        int stateDialogItem6Visibility = 0;
        java.lang.String stateDialogItem6DisplayName = null;
        int stateDialogItem1Visibility = 0;
        java.lang.String stateDialogItem1DisplayName = null;
        int stateDialogItem2Visibility = 0;
        java.lang.String stateDialogItem2DisplayName = null;
        java.lang.String stateDialogItem3DisplayName = null;
        int stateDialogItem3Visibility = 0;
        java.lang.String stateDialogItem4DisplayName = null;
        boolean stateDialogItem1Enabled = false;
        boolean stateDialogItem6Enabled_1 = false;
        boolean stateDialogItem2Enabled = false;
        boolean stateDialogItem3Enabled = false;
        jp.co.telvitia.hiraku.menu.state.CategoryItem stateDialogItem4 = null;
        boolean stateDialogItem4Enabled = false;
        int stateDialogItem4Visibility = 0;

        // Example: after setState the flags are 0x2, and 0x2 & 0x6 = 0x2, so items are read; after
        // only setModel, 0x1 & 0x6 = 0 and this block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null state all six items stay null, so every button gets the defaults
                // below: disabled, visibility 0 (View.VISIBLE) and a null name.
                if (state != null) {
                    // read state.dialogItem5
                    stateDialogItem5 = state.getDialogItem5();
                    // read state.dialogItem6
                    stateDialogItem6 = state.getDialogItem6();
                    // read state.dialogItem1
                    stateDialogItem1 = state.getDialogItem1();
                    // read state.dialogItem2
                    stateDialogItem2 = state.getDialogItem2();
                    // read state.dialogItem3
                    stateDialogItem3 = state.getDialogItem3();
                    // read state.dialogItem4
                    stateDialogItem4 = state.getDialogItem4();
                }


                // A null item leaves its defaults, so its button is disabled but still visible.
                if (stateDialogItem5 != null) {
                    // read state.dialogItem5.displayName
                    stateDialogItem5DisplayName = stateDialogItem5.getDisplayName();
                    // read state.dialogItem5.enabled
                    stateDialogItem5Enabled = stateDialogItem5.getEnabled();
                    // read state.dialogItem5.visibility
                    stateDialogItem5Visibility = stateDialogItem5.getVisibility();
                }
                if (stateDialogItem6 != null) {
                    // read state.dialogItem6.visibility
                    stateDialogItem6Visibility = stateDialogItem6.getVisibility();
                    // read state.dialogItem6.displayName
                    stateDialogItem6DisplayName = stateDialogItem6.getDisplayName();
                    // read state.dialogItem6.enabled
                    stateDialogItem6Enabled_1 = stateDialogItem6.getEnabled();
                }
                if (stateDialogItem1 != null) {
                    // read state.dialogItem1.enabled
                    stateDialogItem1Enabled = stateDialogItem1.getEnabled();
                    // read state.dialogItem1.visibility
                    stateDialogItem1Visibility = stateDialogItem1.getVisibility();
                    // read state.dialogItem1.displayName
                    stateDialogItem1DisplayName = stateDialogItem1.getDisplayName();
                }
                if (stateDialogItem2 != null) {
                    // read state.dialogItem2.visibility
                    stateDialogItem2Visibility = stateDialogItem2.getVisibility();
                    // read state.dialogItem2.enabled
                    stateDialogItem2Enabled = stateDialogItem2.getEnabled();
                    // read state.dialogItem2.displayName
                    stateDialogItem2DisplayName = stateDialogItem2.getDisplayName();
                }
                if (stateDialogItem3 != null) {
                    // read state.dialogItem3.displayName
                    stateDialogItem3DisplayName = stateDialogItem3.getDisplayName();
                    // read state.dialogItem3.enabled
                    stateDialogItem3Enabled = stateDialogItem3.getEnabled();
                    // read state.dialogItem3.visibility
                    stateDialogItem3Visibility = stateDialogItem3.getVisibility();
                }
                if (stateDialogItem4 != null) {
                    // read state.dialogItem4.displayName
                    stateDialogItem4DisplayName = stateDialogItem4.getDisplayName();
                    // read state.dialogItem4.enabled
                    stateDialogItem4Enabled = stateDialogItem4.getEnabled();
                    // read state.dialogItem4.visibility
                    stateDialogItem4Visibility = stateDialogItem4.getVisibility();
                }
        }
        // Uses the same mask as the read block, so the values below were just computed in this
        // pass.
        if ((dirtyFlags & 0x6L) != 0) {

            this.gridButton1.setEnabled(stateDialogItem1Enabled);
            this.gridButton1.setVisibility(stateDialogItem1Visibility);

            // The possibly null name is applied through DisplayNameBindingAdapter.setDisplayName.
            jp.co.telvitia.hiraku.menu.util.DisplayNameBindingAdapter.setDisplayName(this.gridButton1, stateDialogItem1DisplayName);
            this.gridButton2.setEnabled(stateDialogItem2Enabled);
            this.gridButton2.setVisibility(stateDialogItem2Visibility);

            jp.co.telvitia.hiraku.menu.util.DisplayNameBindingAdapter.setDisplayName(this.gridButton2, stateDialogItem2DisplayName);
            this.gridButton3.setEnabled(stateDialogItem3Enabled);
            this.gridButton3.setVisibility(stateDialogItem3Visibility);

            jp.co.telvitia.hiraku.menu.util.DisplayNameBindingAdapter.setDisplayName(this.gridButton3, stateDialogItem3DisplayName);
            this.gridButton4.setEnabled(stateDialogItem4Enabled);
            this.gridButton4.setVisibility(stateDialogItem4Visibility);

            jp.co.telvitia.hiraku.menu.util.DisplayNameBindingAdapter.setDisplayName(this.gridButton4, stateDialogItem4DisplayName);
            this.gridButton5.setEnabled(stateDialogItem5Enabled);
            this.gridButton5.setVisibility(stateDialogItem5Visibility);

            jp.co.telvitia.hiraku.menu.util.DisplayNameBindingAdapter.setDisplayName(this.gridButton5, stateDialogItem5DisplayName);
            this.gridButton6.setEnabled(stateDialogItem6Enabled_1);
            this.gridButton6.setVisibility(stateDialogItem6Visibility);

            jp.co.telvitia.hiraku.menu.util.DisplayNameBindingAdapter.setDisplayName(this.gridButton6, stateDialogItem6DisplayName);
        }
        // The listeners are final and depend on neither variable, so they are set only on full
        // invalidation and stay attached.
        if ((dirtyFlags & 0x4L) != 0) {

            // gridButtonN gets the listener with source id N, which selects dialogItemN.
            this.gridButton1.setOnClickListener(mCallback201);
            this.gridButton2.setOnClickListener(mCallback202);
            this.gridButton3.setOnClickListener(mCallback203);
            this.gridButton4.setOnClickListener(mCallback204);
            this.gridButton5.setOnClickListener(mCallback205);
            this.gridButton6.setOnClickListener(mCallback206);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        jp.co.telvitia.hiraku.menu.vm.CategoryViewModel model = mModel;
        // state
        jp.co.telvitia.hiraku.menu.state.CategoryState state = mState;

        // Example: tapping gridButton4 runs mCallback204, built with id 4, so case 4 passes
        // state.getDialogItem4() to selectMenu. Taps do nothing while model or state is null, and
        // an id outside 1 to 6 matches no case.
        switch(sourceId) {
            case 5: {
                // The item is fetched fresh from the state at tap time and may be null if the
                // state has no fifth item.
                if (model != null && state != null) {
                    model.selectMenu(state.getDialogItem5());
                }
                break;
            }
            case 3: {
                if (model != null && state != null) {
                    model.selectMenu(state.getDialogItem3());
                }
                break;
            }
            case 1: {
                if (model != null && state != null) {
                    model.selectMenu(state.getDialogItem1());
                }
                break;
            }
            case 6: {
                if (model != null && state != null) {
                    model.selectMenu(state.getDialogItem6());
                }
                break;
            }
            case 4: {
                if (model != null && state != null) {
                    model.selectMenu(state.getDialogItem4());
                }
                break;
            }
            case 2: {
                if (model != null && state != null) {
                    model.selectMenu(state.getDialogItem2());
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): state
        flag 2 (0x4L): null
    flag mapping end*/
}
