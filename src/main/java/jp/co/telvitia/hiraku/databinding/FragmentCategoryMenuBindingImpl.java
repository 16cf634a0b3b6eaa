/*
 * Binds a category menu screen: a nine-button grid, two layout guidelines, a loading indicator, an
 * error text and an included menu header, all driven by a CategoryState and a CategoryViewModel.
 * Setting either variable marks a dirty bit and requests a rebind. executeBindings then takes
 * those bits under a lock, reads the state once and pushes each item's visibility, enablement,
 * label and icon, plus the guideline positions, into the views. Button clicks go through
 * per-button OnClickListener objects back into _internalCallbackOnClick, which looks up the
 * matching grid item in the current state and hands it to the view model's selectMenu. The header
 * binding is kept in step by forwarding state, model, invalidation and pending checks to it.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.telvitia.hiraku.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so all nine button listeners share one dispatch method keyed
 * by an integer source id instead of nine separate handlers.
 */
public class FragmentCategoryMenuBindingImpl extends FragmentCategoryMenuBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots match the count passed to mapBindings; slot 0 is the root layout that
        // hosts the header include, and the include's binding lands in slot 14.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"include_menu_header"},
            new int[] {14},
            new int[] {jp.co.telvitia.hiraku.R.layout.include_menu_header});
        // No view ids are registered, so no slot is filled by id lookup; all 15 come from the
        // layout's bound views and the one include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Shown or gone from state.loading on every state rebind.
     */
    @NonNull
    private final android.widget.ProgressBar loadingIndicator;
    /**
     * Receives state.error through the shared setText adapter on every state rebind.
     */
    @NonNull
    private final android.widget.TextView errorText;
    // include
    @NonNull
    private final jp.co.telvitia.hiraku.databinding.IncludeMenuHeaderBinding menuHeader;
    // listeners
    private final android.view.View.OnClickListener gridButton1ClickListener;
    private final android.view.View.OnClickListener gridButton9ClickListener;
    private final android.view.View.OnClickListener gridButton5ClickListener;
    private final android.view.View.OnClickListener gridButton2ClickListener;
    private final android.view.View.OnClickListener gridButton6ClickListener;
    private final android.view.View.OnClickListener gridButton3ClickListener;
    private final android.view.View.OnClickListener gridButton7ClickListener;
    private final android.view.View.OnClickListener gridButton4ClickListener;
    private final android.view.View.OnClickListener gridButton8ClickListener;

    /**
     * Bit 0x1 marks the model, 0x2 the state, and 0x4 a full refresh that also attaches click
     * listeners; the all-ones start value is replaced by 4 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the inflated root and fills a 15-entry array, which the private
     * constructor then casts into typed fields by index.
     */
    public FragmentCategoryMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentCategoryMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes two guidelines from slots 2 and 1 around nine buttons from slots 3 to 11; each
        // cast throws ClassCastException if a slot holds a different view type.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            );
        // Clearing each tag removes the marker used to locate the view in the bindings array,
        // leaving the tag free for other code.
        this.bottomGuide.setTag(null);
        this.gridButton1.setTag(null);
        this.gridButton2.setTag(null);
        this.gridButton3.setTag(null);
        this.gridButton4.setTag(null);
        this.gridButton5.setTag(null);
        this.gridButton6.setTag(null);
        this.gridButton7.setTag(null);
        this.gridButton8.setTag(null);
        this.gridButton9.setTag(null);
        // The header binding comes from slot 14 and is registered as a child of this binding.
        this.menuHeader = (jp.co.telvitia.hiraku.databinding.IncludeMenuHeaderBinding) bindings[14];
        setContainedBinding(this.menuHeader);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingIndicator = (android.widget.ProgressBar) bindings[12];
        this.loadingIndicator.setTag(null);
        this.errorText = (android.widget.TextView) bindings[13];
        this.errorText.setTag(null);
        this.topGuide.setTag(null);
        // Stores this binding on the root view so later lookups on the same root return this
        // instance.
        setRootTag(root);
        // listeners
        gridButton1ClickListener = new OnClickListener(this, 1);
        // Like the button 1 listener above, each listener carries its button's number as source
        // id, and that number is the case label _internalCallbackOnClick switches on; creation
        // order does not matter because the id alone picks the branch.
        gridButton9ClickListener = new OnClickListener(this, 9);
        gridButton5ClickListener = new OnClickListener(this, 5);
        gridButton2ClickListener = new OnClickListener(this, 2);
        gridButton6ClickListener = new OnClickListener(this, 6);
        gridButton3ClickListener = new OnClickListener(this, 3);
        gridButton7ClickListener = new OnClickListener(this, 7);
        gridButton4ClickListener = new OnClickListener(this, 4);
        gridButton8ClickListener = new OnClickListener(this, 8);
        // Runs last so every view and listener already exists before the first rebind is
        // scheduled; the flags become 4, so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    /**
     * Resets the flags to exactly 4 instead of or-ing them, then invalidates the header too so
     * both bindings refresh. With 4 every mask in executeBindings matches (4 & 6, 4 & 4 and 4 & 5
     * are all non-zero), so state views, listeners and the header model are all pushed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
        }
        menuHeader.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or the included header still has its
     * own; the lock guards only the read of mDirtyFlags.
     */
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

    /**
     * Stores the model before marking bit 0x1, so the rebind this requests sees the new value.
     * That bit reaches only the header's setModel: 1 & 5 is non-zero, while 1 & 6 and 1 & 4 are
     * zero.
     */
    @Override
    public void setModel(@Nullable jp.co.telvitia.hiraku.menu.vm.CategoryViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Marks bit 0x2, which re-reads every state field and redraws the grid, guidelines, loading
     * indicator, error text and header state; listeners and the header model are left alone
     * because 2 & 4 and 2 & 5 are zero.
     */
    @Override
    public void setState(@Nullable jp.co.telvitia.hiraku.menu.state.CategoryState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * Maps variable id 9 to setModel and 16 to setState and returns false for any other id; a
     * value of the wrong type for a known id throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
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

    /**
     * Always returns false, so a reported field change never marks this binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs when a grid button is clicked, with sourceId set to the number its listener was created
     * with. Each case reads mState and mModel at click time, not as of the last bind, and calls
     * selectMenu only when both are non-null. The item goes over as getGridItemN returns it, null
     * included. For example, a click on button 5 with both set calls
     * model.selectMenu(state.getGridItem5()). An id outside 1 to 9 matches no case and does
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Case order follows listener creation order, not button number; only the label
            // decides which item is read.
            case 1: {
                // state.gridItem1
                jp.co.telvitia.hiraku.menu.state.CategoryItem stateGridItem1 = null;
                // state
                jp.co.telvitia.hiraku.menu.state.CategoryState state = mState;
                // model
                jp.co.telvitia.hiraku.menu.vm.CategoryViewModel model = mModel;



                // A click before both setState and setModel have supplied values is ignored
                // without error.
                if ((state != null) && (model != null)) {
                    // state.gridItem1
                    stateGridItem1 = state.getGridItem1();


                    model.selectMenu(stateGridItem1);
                }
                break;
            }
            case 9: {
                // state.gridItem9
                jp.co.telvitia.hiraku.menu.state.CategoryItem stateGridItem9 = null;
                // state
                jp.co.telvitia.hiraku.menu.state.CategoryState state = mState;
                // model
                jp.co.telvitia.hiraku.menu.vm.CategoryViewModel model = mModel;



                if ((state != null) && (model != null)) {
                    // state.gridItem9
                    stateGridItem9 = state.getGridItem9();


                    model.selectMenu(stateGridItem9);
                }
                break;
            }
            case 5: {
                // state.gridItem5
                jp.co.telvitia.hiraku.menu.state.CategoryItem stateGridItem5 = null;
                // state
                jp.co.telvitia.hiraku.menu.state.CategoryState state = mState;
                // model
                jp.co.telvitia.hiraku.menu.vm.CategoryViewModel model = mModel;



                if ((state != null) && (model != null)) {
                    // state.gridItem5
                    stateGridItem5 = state.getGridItem5();


                    model.selectMenu(stateGridItem5);
                }
                break;
            }
            case 2: {
                // state
                jp.co.telvitia.hiraku.menu.state.CategoryState state = mState;
                // model
                jp.co.telvitia.hiraku.menu.vm.CategoryViewModel model = mModel;
                // state.gridItem2
                jp.co.telvitia.hiraku.menu.state.CategoryItem stateGridItem2 = null;



                if ((state != null) && (model != null)) {
                    // state.gridItem2
                    stateGridItem2 = state.getGridItem2();


                    model.selectMenu(stateGridItem2);
                }
                break;
            }
            case 6: {
                // state
                jp.co.telvitia.hiraku.menu.state.CategoryState state = mState;
                // model
                jp.co.telvitia.hiraku.menu.vm.CategoryViewModel model = mModel;
                // state.gridItem6
                jp.co.telvitia.hiraku.menu.state.CategoryItem stateGridItem6 = null;



                if ((state != null) && (model != null)) {
                    // state.gridItem6
                    stateGridItem6 = state.getGridItem6();


                    model.selectMenu(stateGridItem6);
                }
                break;
            }
            case 3: {
                // state
                jp.co.telvitia.hiraku.menu.state.CategoryState state = mState;
                // state.gridItem3
                jp.co.telvitia.hiraku.menu.state.CategoryItem stateGridItem3 = null;
                // model
                jp.co.telvitia.hiraku.menu.vm.CategoryViewModel model = mModel;



                if ((state != null) && (model != null)) {
                    // state.gridItem3
                    stateGridItem3 = state.getGridItem3();


                    model.selectMenu(stateGridItem3);
                }
                break;
            }
            case 7: {
                // state
                jp.co.telvitia.hiraku.menu.state.CategoryState state = mState;
                // model
                jp.co.telvitia.hiraku.menu.vm.CategoryViewModel model = mModel;
                // state.gridItem7
                jp.co.telvitia.hiraku.menu.state.CategoryItem stateGridItem7 = null;



                if ((state != null) && (model != null)) {
                    // state.gridItem7
                    stateGridItem7 = state.getGridItem7();


                    model.selectMenu(stateGridItem7);
                }
                break;
            }
            case 4: {
                // state.gridItem4
                jp.co.telvitia.hiraku.menu.state.CategoryItem stateGridItem4 = null;
                // state
                jp.co.telvitia.hiraku.menu.state.CategoryState state = mState;
                // model
                jp.co.telvitia.hiraku.menu.vm.CategoryViewModel model = mModel;



                if ((state != null) && (model != null)) {
                    // state.gridItem4
                    stateGridItem4 = state.getGridItem4();


                    model.selectMenu(stateGridItem4);
                }
                break;
            }
            case 8: {
                // state
                jp.co.telvitia.hiraku.menu.state.CategoryState state = mState;
                // model
                jp.co.telvitia.hiraku.menu.vm.CategoryViewModel model = mModel;
                // state.gridItem8
                jp.co.telvitia.hiraku.menu.state.CategoryItem stateGridItem8 = null;



                if ((state != null) && (model != null)) {
                    // state.gridItem8
                    stateGridItem8 = state.getGridItem8();


                    model.selectMenu(stateGridItem8);
                }
                break;
            }
        }
    }

    /**
     * Copies and clears the dirty bits under the lock, so a setter that runs during this pass
     * marks fresh bits and schedules another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once into locals so the whole pass uses one model and one state,
        // even if a setter replaces them meanwhile.
        jp.co.telvitia.hiraku.menu.vm.CategoryViewModel model = mModel;
        jp.co.telvitia.hiraku.menu.state.CategoryState state = mState;
        // These defaults reach the views whenever state or an item is null: the button is disabled
        // with no label or icon, and visibility 0, which is View.VISIBLE.
        boolean stateLoading = false;
        boolean stateThreeRows = false;
        jp.co.telvitia.tool.common.Text stateError = null;
        float guidelinePercentageTopGuide = 0f;
        float guidelinePercentageBottomGuide = 0f;
        jp.co.telvitia.hiraku.menu.state.CategoryItem stateGridItem1 = null;
        jp.co.telvitia.hiraku.menu.state.CategoryItem stateGridItem2 = null;
        jp.co.telvitia.hiraku.menu.state.CategoryItem stateGridItem3 = null;
        jp.co.telvitia.hiraku.menu.state.CategoryItem stateGridItem4 = null;
        jp.co.telvitia.hiraku.menu.state.CategoryItem stateGridItem5 = null;
        jp.co.telvitia.hiraku.menu.state.CategoryItem stateGridItem6 = null;
        jp.co.telvitia.hiraku.menu.state.CategoryItem stateGridItem7 = null;
        jp.co.telvitia.hiraku.menu.state.CategoryItem stateGridItem8 = null;
        jp.co.telvitia.hiraku.menu.state.CategoryItem stateGridItem9 = null;
        java.lang.Integer gridItem1Icon = null;
        java.lang.Integer gridItem2Icon = null;
        java.lang.Integer gridItem3Icon = null;
        java.lang.Integer gridItem4Icon = null;
        java.lang.Integer gridItem5Icon = null;
        java.lang.Integer gridItem6Icon = null;
        java.lang.Integer gridItem7Icon = null;
        java.lang.Integer gridItem8Icon = null;
        java.lang.Integer gridItem9Icon = null;
        boolean gridItem1Enabled = false;
        boolean gridItem2Enabled = false;
        boolean gridItem3Enabled = false;
        boolean gridItem4Enabled = false;
        boolean gridItem5Enabled = false;
        boolean gridItem6Enabled = false;
        boolean gridItem7Enabled = false;
        boolean gridItem8Enabled = false;
        boolean gridItem9Enabled = false;
        java.lang.String gridItem1DisplayName = null;
        java.lang.String gridItem2DisplayName = null;
        java.lang.String gridItem3DisplayName = null;
        java.lang.String gridItem4DisplayName = null;
        java.lang.String gridItem5DisplayName = null;
        java.lang.String gridItem6DisplayName = null;
        java.lang.String gridItem7DisplayName = null;
        java.lang.String gridItem8DisplayName = null;
        java.lang.String gridItem9DisplayName = null;
        int gridItem1Visibility = 0;
        int gridItem2Visibility = 0;
        int gridItem3Visibility = 0;
        int gridItem4Visibility = 0;
        int gridItem5Visibility = 0;
        int gridItem6Visibility = 0;
        int gridItem7Visibility = 0;
        int gridItem8Visibility = 0;
        int gridItem9Visibility = 0;

        // Bits 0x2 and 0x4 both lead here, so a new state or a full invalidation re-reads
        // everything; a model-only change skips it.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null state every local keeps its default, so the grid is blanked rather
                // than left showing old items.
                if (state != null) {
                    // read state.gridItem4
                    stateGridItem4 = state.getGridItem4();
                    // read state.gridItem6
                    stateGridItem6 = state.getGridItem6();
                    // read state.gridItem8
                    stateGridItem8 = state.getGridItem8();
                    // read state.threeRows
                    stateThreeRows = state.getThreeRows();
                    // read state.gridItem2
                    stateGridItem2 = state.getGridItem2();
                    // read state.gridItem3
                    stateGridItem3 = state.getGridItem3();
                    // read state.gridItem5
                    stateGridItem5 = state.getGridItem5();
                    // read state.gridItem7
                    stateGridItem7 = state.getGridItem7();
                    // read state.gridItem9
                    stateGridItem9 = state.getGridItem9();
                    // read state.loading
                    stateLoading = state.getLoading();
                    // read state.gridItem1
                    stateGridItem1 = state.getGridItem1();
                    // read state.error
                    stateError = state.getError();
                }
            // The three-rows flag also picks the guideline positions computed below: true puts the
            // top guide at 0.13 and the bottom at 1.0, false puts them at 0.17 and 0.83, and a
            // null state counts as false.
            if((dirtyFlags & 0x6L) != 0) {
                if(stateThreeRows) {
                        dirtyFlags |= 0x10L | 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L | 0x20L;
                }
            }


                // Each item is read only when present; a null item leaves its button with the
                // defaults declared above.
                if (stateGridItem4 != null) {
                    // read state.gridItem4.enabled
                    gridItem4Enabled = stateGridItem4.getEnabled();
                    // read state.gridItem4.displayName
                    gridItem4DisplayName = stateGridItem4.getDisplayName();
                    // read state.gridItem4.icon
                    gridItem4Icon = stateGridItem4.getIcon();
                    // read state.gridItem4.visibility
                    gridItem4Visibility = stateGridItem4.getVisibility();
                }


                if (stateGridItem6 != null) {
                    // read state.gridItem6.displayName
                    gridItem6DisplayName = stateGridItem6.getDisplayName();
                    // read state.gridItem6.icon
                    gridItem6Icon = stateGridItem6.getIcon();
                    // read state.gridItem6.visibility
                    gridItem6Visibility = stateGridItem6.getVisibility();
                    // read state.gridItem6.enabled
                    gridItem6Enabled = stateGridItem6.getEnabled();
                }


                if (stateGridItem8 != null) {
                    // read state.gridItem8.icon
                    gridItem8Icon = stateGridItem8.getIcon();
                    // read state.gridItem8.enabled
                    gridItem8Enabled = stateGridItem8.getEnabled();
                    // read state.gridItem8.visibility
                    gridItem8Visibility = stateGridItem8.getVisibility();
                    // read state.gridItem8.displayName
                    gridItem8DisplayName = stateGridItem8.getDisplayName();
                }
                // read state.threeRows ? 0.13f : 0.17f
                guidelinePercentageTopGuide = stateThreeRows ? 0.13f : 0.17f;
                // read state.threeRows ? 1.0f : 0.83f
                guidelinePercentageBottomGuide = stateThreeRows ? 1.0f : 0.83f;


                if (stateGridItem2 != null) {
                    // read state.gridItem2.visibility
                    gridItem2Visibility = stateGridItem2.getVisibility();
                    // read state.gridItem2.icon
                    gridItem2Icon = stateGridItem2.getIcon();
                    // read state.gridItem2.enabled
                    gridItem2Enabled = stateGridItem2.getEnabled();
                    // read state.gridItem2.displayName
                    gridItem2DisplayName = stateGridItem2.getDisplayName();
                }


                if (stateGridItem3 != null) {
                    // read state.gridItem3.enabled
                    gridItem3Enabled = stateGridItem3.getEnabled();
                    // read state.gridItem3.visibility
                    gridItem3Visibility = stateGridItem3.getVisibility();
                    // read state.gridItem3.displayName
                    gridItem3DisplayName = stateGridItem3.getDisplayName();
                    // read state.gridItem3.icon
                    gridItem3Icon = stateGridItem3.getIcon();
                }


                if (stateGridItem5 != null) {
                    // read state.gridItem5.icon
                    gridItem5Icon = stateGridItem5.getIcon();
                    // read state.gridItem5.visibility
                    gridItem5Visibility = stateGridItem5.getVisibility();
                    // read state.gridItem5.displayName
                    gridItem5DisplayName = stateGridItem5.getDisplayName();
                    // read state.gridItem5.enabled
                    gridItem5Enabled = stateGridItem5.getEnabled();
                }


                if (stateGridItem7 != null) {
                    // read state.gridItem7.displayName
                    gridItem7DisplayName = stateGridItem7.getDisplayName();
                    // read state.gridItem7.enabled
                    gridItem7Enabled = stateGridItem7.getEnabled();
                    // read state.gridItem7.icon
                    gridItem7Icon = stateGridItem7.getIcon();
                    // read state.gridItem7.visibility
                    gridItem7Visibility = stateGridItem7.getVisibility();
                }


                if (stateGridItem9 != null) {
                    // read state.gridItem9.displayName
                    gridItem9DisplayName = stateGridItem9.getDisplayName();
                    // read state.gridItem9.icon
                    gridItem9Icon = stateGridItem9.getIcon();
                    // read state.gridItem9.enabled
                    gridItem9Enabled = stateGridItem9.getEnabled();
                    // read state.gridItem9.visibility
                    gridItem9Visibility = stateGridItem9.getVisibility();
                }


                if (stateGridItem1 != null) {
                    // read state.gridItem1.icon
                    gridItem1Icon = stateGridItem1.getIcon();
                    // read state.gridItem1.enabled
                    gridItem1Enabled = stateGridItem1.getEnabled();
                    // read state.gridItem1.displayName
                    gridItem1DisplayName = stateGridItem1.getDisplayName();
                    // read state.gridItem1.visibility
                    gridItem1Visibility = stateGridItem1.getVisibility();
                }
        }

        // Views are touched only when the state or full-refresh bit is set; every grid button gets
        // enablement, visibility, display name and start icon from its own item.
        if ((dirtyFlags & 0x6L) != 0) {

            // Both guidelines are set through the shared adapter with the percentages worked out
            // above, bottom first and top last.
            jp.co.telvitia.tool.common.ViewBindingAdapter.setLayoutConstraintGuidePercent(this.bottomGuide, guidelinePercentageBottomGuide);
            this.gridButton1.setEnabled(gridItem1Enabled);
            this.gridButton1.setVisibility(gridItem1Visibility);
            jp.co.telvitia.hiraku.menu.util.DisplayNameBindingAdapter.setDisplayName(this.gridButton1, gridItem1DisplayName);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setDrawableStart(this.gridButton1, gridItem1Icon);
            this.gridButton2.setEnabled(gridItem2Enabled);
            this.gridButton2.setVisibility(gridItem2Visibility);
            jp.co.telvitia.hiraku.menu.util.DisplayNameBindingAdapter.setDisplayName(this.gridButton2, gridItem2DisplayName);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setDrawableStart(this.gridButton2, gridItem2Icon);
            this.gridButton3.setEnabled(gridItem3Enabled);
            this.gridButton3.setVisibility(gridItem3Visibility);
            jp.co.telvitia.hiraku.menu.util.DisplayNameBindingAdapter.setDisplayName(this.gridButton3, gridItem3DisplayName);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setDrawableStart(this.gridButton3, gridItem3Icon);
            this.gridButton4.setEnabled(gridItem4Enabled);
            this.gridButton4.setVisibility(gridItem4Visibility);
            jp.co.telvitia.hiraku.menu.util.DisplayNameBindingAdapter.setDisplayName(this.gridButton4, gridItem4DisplayName);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setDrawableStart(this.gridButton4, gridItem4Icon);
            this.gridButton5.setEnabled(gridItem5Enabled);
            this.gridButton5.setVisibility(gridItem5Visibility);
            jp.co.telvitia.hiraku.menu.util.DisplayNameBindingAdapter.setDisplayName(this.gridButton5, gridItem5DisplayName);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setDrawableStart(this.gridButton5, gridItem5Icon);
            this.gridButton6.setEnabled(gridItem6Enabled);
            this.gridButton6.setVisibility(gridItem6Visibility);
            jp.co.telvitia.hiraku.menu.util.DisplayNameBindingAdapter.setDisplayName(this.gridButton6, gridItem6DisplayName);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setDrawableStart(this.gridButton6, gridItem6Icon);
            this.gridButton7.setEnabled(gridItem7Enabled);
            this.gridButton7.setVisibility(gridItem7Visibility);
            jp.co.telvitia.hiraku.menu.util.DisplayNameBindingAdapter.setDisplayName(this.gridButton7, gridItem7DisplayName);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setDrawableStart(this.gridButton7, gridItem7Icon);
            this.gridButton8.setEnabled(gridItem8Enabled);
            this.gridButton8.setVisibility(gridItem8Visibility);
            jp.co.telvitia.hiraku.menu.util.DisplayNameBindingAdapter.setDisplayName(this.gridButton8, gridItem8DisplayName);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setDrawableStart(this.gridButton8, gridItem8Icon);
            this.gridButton9.setEnabled(gridItem9Enabled);
            this.gridButton9.setVisibility(gridItem9Visibility);
            jp.co.telvitia.hiraku.menu.util.DisplayNameBindingAdapter.setDisplayName(this.gridButton9, gridItem9DisplayName);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setDrawableStart(this.gridButton9, gridItem9Icon);
            // The header receives the same state object, so it updates in the same pass as the
            // grid.
            this.menuHeader.setState(state);
            // setVisibleOrGone takes the boolean straight from state.loading, which is false when
            // the state is null.
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.loadingIndicator, stateLoading);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setText(this.errorText, stateError);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setLayoutConstraintGuidePercent(this.topGuide, guidelinePercentageTopGuide);
        }
        // Only bit 0x4 attaches listeners, on the first pass after construction or after
        // invalidateAll; the listener objects are final, so a plain state update leaves them
        // attached.
        if ((dirtyFlags & 0x4L) != 0) {

            this.gridButton1.setOnClickListener(gridButton1ClickListener);
            this.gridButton2.setOnClickListener(gridButton2ClickListener);
            this.gridButton3.setOnClickListener(gridButton3ClickListener);
            this.gridButton4.setOnClickListener(gridButton4ClickListener);
            this.gridButton5.setOnClickListener(gridButton5ClickListener);
            this.gridButton6.setOnClickListener(gridButton6ClickListener);
            this.gridButton7.setOnClickListener(gridButton7ClickListener);
            this.gridButton8.setOnClickListener(gridButton8ClickListener);
            this.gridButton9.setOnClickListener(gridButton9ClickListener);
        }
        // Bit 0x1 or 0x4 forwards the model to the header, so the header sees a new model even
        // when the state is unchanged.
        if ((dirtyFlags & 0x5L) != 0) {

            this.menuHeader.setModel(model);
        }
        // Runs the header's pending bindings now, so its views match this pass instead of waiting
        // for a separate rebind.
        androidx.databinding.ViewDataBinding.executeBindingsOn(menuHeader);
    }
}
