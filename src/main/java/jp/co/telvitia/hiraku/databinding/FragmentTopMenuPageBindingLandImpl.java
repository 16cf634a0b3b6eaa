/*
 * Binds one page of a top menu: six grid buttons, a progress bar and two guidelines are filled
 * from a TopMenuState for a page number, and button clicks are passed back to a TopMenuViewModel.
 * The setters store the model, state or page, set a dirty bit and request a rebind.
 * executeBindings then takes and clears those bits under the instance lock and reads entries
 * state.item(page, 0) to state.item(page, 5) into gridButton0 to gridButton5. It also pushes the
 * loading flag into the progress bar and page-dependent percents into the guidelines. Clicks come
 * in through six listeners with source ids 1 to 6, and _internalCallbackOnClick hands the matching
 * entry to model.select.
 */
package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Acts as the listener behind all six click callbacks, so every grid button click ends in
 * _internalCallbackOnClick with the callback's source id.
 */
public class FragmentTopMenuPageBindingLandImpl extends FragmentTopMenuPageBinding implements jp.co.telvitia.hiraku.generated.callback.OnClickListener.Listener {

    /**
     * Both tables stay null: there are no included layouts and no views found by id, so
     * mapBindings finds all ten views through their binding tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
      sIncludes = null;
      sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Progress bar in binding slot 9. Its visibility follows state.loading through
     * setVisibleOrGone.
     */
    private final android.widget.ProgressBar mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback148;
    /**
     * Each listener's source id, from 1 to 6, selects grid slot id minus 1 when clicked. The field
     * numbers do not follow those ids: mCallback143 has id 1 and is set on gridButton0, and
     * mCallback148 has id 6 and is set on gridButton5.
     */
    private final android.view.View.OnClickListener mCallback144;
    private final android.view.View.OnClickListener mCallback145;
    private final android.view.View.OnClickListener mCallback146;
    private final android.view.View.OnClickListener mCallback147;
    private final android.view.View.OnClickListener mCallback143;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Maps the view tree into 10 binding slots (root, two guidelines, six buttons, progress bar)
     * and passes the array to the private constructor.
     */
    public FragmentTopMenuPageBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the slot array, stores the views, clears their binding tags, creates the six listeners
     * and schedules the first full binding pass.
     */
    private FragmentTopMenuPageBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order from mapBindings: 0 root layout, 1 menuTop, 2 menuCenter, 3 to 8 gridButton0
        // to gridButton5, 9 progress bar. A local field count of 0 means no observable fields are
        // watched.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            );
        // Binding tags are cleared once the views have been mapped, so the views keep no leftover
        // tag values.
        this.gridButton0.setTag(null);
        this.gridButton1.setTag(null);
        this.gridButton2.setTag(null);
        this.gridButton3.setTag(null);
        this.gridButton4.setTag(null);
        this.gridButton5.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView9 = (android.widget.ProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        this.menuCenter.setTag(null);
        this.menuTop.setTag(null);
        // Marks the root as belonging to this binding, so a later lookup on the same root view can
        // find it.
        setRootTag(root);
        // listeners
        mCallback148 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 6);
        mCallback144 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 2);
        mCallback145 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 3);
        mCallback146 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 4);
        mCallback147 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 5);
        mCallback143 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 1);
        // Runs after all six listeners are assigned, because the first pass installs them under
        // bit 0x8 and would otherwise set null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags rather than OR-ing them. Bit 0x8 is part of every mask
                // executeBindings tests (0xe, 0xa, 0xc and 0x8), so the next pass rebinds
                // everything. Bits: 0x1 model, 0x2 state, 0x4 page, 0x8 full invalidation.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any bit is set. This includes the model bit 0x1, even though
        // no binding step depends on it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(jp.co.telvitia.hiraku.menu.vm.TopMenuViewModel Model) {
        // Sets bit 0x1, which no mask in executeBindings includes, so a model change alone updates
        // no view. The model is read only when a button is clicked.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setState(jp.co.telvitia.hiraku.menu.state.TopMenuState State) {
        // Bit 0x2 triggers the entry, loading and button updates in the next pass.
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setPage(int Page) {
        // Bit 0x4 triggers the entry and guideline updates in the next pass.
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable ids: 9 model, 16 state, 10 page; these match the ids passed to
        // notifyPropertyChanged in the setters. An unknown id returns false and changes nothing.
        if (9 == variableId) {
            setModel((jp.co.telvitia.hiraku.menu.vm.TopMenuViewModel) variable);
        }
        else if (16 == variableId) {
            setState((jp.co.telvitia.hiraku.menu.state.TopMenuState) variable);
        }
        else if (10 == variableId) {
            // Unboxes the value, so a null variable throws NullPointerException and a non-Integer
            // throws ClassCastException.
            setPage((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setter running during this pass either lands
        // in this snapshot or leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The current fields are copied once, so every update in this pass uses the same state and
        // page.
        jp.co.telvitia.hiraku.menu.state.TopMenuState state = mState;
        int page = mPage;
        // These defaults are what the views receive when state or an entry is null: disabled, not
        // visible, null text and drawables, text size 0, not loading.
        boolean stateVisible5 = false;
        boolean stateVisible4 = false;
        boolean stateVisible3 = false;
        java.lang.Integer stateDrawableEnd0 = null;
        java.lang.Integer stateDrawableStart2 = null;
        float statePositionCenterPercent = 0.0f;
        boolean stateVisible1 = false;
        java.lang.Integer stateDrawableEnd5 = null;
        int stateTextSize2 = 0;
        java.lang.Integer stateDrawableEnd3 = null;
        java.lang.Integer stateDrawableStart5 = null;
        float statePositionTopPercent = 0.0f;
        boolean stateEnabled0 = false;
        jp.co.telvitia.tool.common.Text stateDisplayName0 = null;
        java.lang.Integer stateDrawableStart0 = null;
        boolean stateVisible2 = false;
        boolean stateEnabled2 = false;
        java.lang.Integer stateDrawableStart3 = null;
        jp.co.telvitia.tool.common.Text stateDisplayName3 = null;
        java.lang.Integer stateDrawableStart1 = null;
        boolean stateLoading = false;
        jp.co.telvitia.tool.common.Text stateDisplayName1 = null;
        java.lang.Integer stateDrawableEnd2 = null;
        jp.co.telvitia.tool.common.Text stateDisplayName5 = null;
        boolean stateEnabled3 = false;
        int stateTextSize3 = 0;
        java.lang.Integer stateDrawableEnd1 = null;
        boolean stateEnabled1 = false;
        boolean stateEnabled4 = false;
        int stateTextSize4 = 0;
        java.lang.Integer stateDrawableEnd4 = null;
        java.lang.Integer stateDrawableStart4 = null;
        int stateTextSize5 = 0;
        jp.co.telvitia.hiraku.menu.state.TopMenuEntry stateItem2 = null;
        boolean stateVisible0 = false;
        jp.co.telvitia.hiraku.menu.state.TopMenuEntry stateItem4 = null;
        jp.co.telvitia.tool.common.Text stateDisplayName2 = null;
        boolean stateEnabled5 = false;
        jp.co.telvitia.tool.common.Text stateDisplayName4 = null;
        jp.co.telvitia.hiraku.menu.state.TopMenuEntry stateItem1 = null;
        int stateTextSize0 = 0;
        jp.co.telvitia.hiraku.menu.state.TopMenuEntry stateItem5 = null;
        jp.co.telvitia.hiraku.menu.state.TopMenuEntry stateItem0 = null;
        jp.co.telvitia.hiraku.menu.state.TopMenuEntry stateItem3 = null;
        int stateTextSize1 = 0;
        boolean firstPage = false;

        // Mask 0xe covers state, page and full invalidation, since the entries depend on both
        // state and page. Example: setState plus setPage give 0x6, and 0x6 & 0xe is nonzero, so
        // all six entries are reread.
        if ((dirtyFlags & 0xeL) != 0) {

                // Loading depends only on the state, so mask 0xa (state or full) is enough.
                if ((dirtyFlags & 0xaL) != 0) {
                    if (state != null) {
                        // read state.loading
                        stateLoading = state.getLoading();
                    }
                }

                    // The local names do not follow the slots: stateItem5 holds slot 0, stateItem4
                    // slot 1, stateItem2 slot 2, stateItem3 slot 3, stateItem0 slot 4 and
                    // stateItem1 slot 5. The derived values use the slot number, for example
                    // stateEnabled0 comes from slot 0.
                    if (state != null) {
                        // read state.item(page, 2)
                        stateItem2 = state.item(page, 2);
                        // read state.item(page, 1)
                        stateItem4 = state.item(page, 1);
                        // read state.item(page, 0)
                        stateItem5 = state.item(page, 0);
                        // read state.item(page, 5)
                        stateItem1 = state.item(page, 5);
                        // read state.item(page, 4)
                        stateItem0 = state.item(page, 4);
                        // read state.item(page, 3)
                        stateItem3 = state.item(page, 3);
                    }


                    // A null entry skips its block, so that button gets the defaults declared
                    // above.
                    if (stateItem2 != null) {
                        // read state.item(page, 2).textSize
                        stateTextSize2 = stateItem2.getTextSize();
                        // read state.item(page, 2).drawableEnd
                        stateDrawableEnd2 = stateItem2.getDrawableEnd();
                        // read state.item(page, 2).visible
                        stateVisible2 = stateItem2.getVisible();
                        // read state.item(page, 2).displayName
                        stateDisplayName2 = stateItem2.getDisplayName();
                        // read state.item(page, 2).enabled
                        stateEnabled2 = stateItem2.getEnabled();
                        // read state.item(page, 2).drawableStart
                        stateDrawableStart2 = stateItem2.getDrawableStart();
                    }


                    if (stateItem4 != null) {
                        // read state.item(page, 1).textSize
                        stateTextSize1 = stateItem4.getTextSize();
                        // read state.item(page, 1).displayName
                        stateDisplayName1 = stateItem4.getDisplayName();
                        // read state.item(page, 1).drawableEnd
                        stateDrawableEnd1 = stateItem4.getDrawableEnd();
                        // read state.item(page, 1).enabled
                        stateEnabled1 = stateItem4.getEnabled();
                        // read state.item(page, 1).visible
                        stateVisible1 = stateItem4.getVisible();
                        // read state.item(page, 1).drawableStart
                        stateDrawableStart1 = stateItem4.getDrawableStart();
                    }


                    if (stateItem5 != null) {
                        // read state.item(page, 0).drawableStart
                        stateDrawableStart0 = stateItem5.getDrawableStart();
                        // read state.item(page, 0).displayName
                        stateDisplayName0 = stateItem5.getDisplayName();
                        // read state.item(page, 0).textSize
                        stateTextSize0 = stateItem5.getTextSize();
                        // read state.item(page, 0).enabled
                        stateEnabled0 = stateItem5.getEnabled();
                        // read state.item(page, 0).visible
                        stateVisible0 = stateItem5.getVisible();
                        // read state.item(page, 0).drawableEnd
                        stateDrawableEnd0 = stateItem5.getDrawableEnd();
                    }


                    if (stateItem1 != null) {
                        // read state.item(page, 5).drawableEnd
                        stateDrawableEnd5 = stateItem1.getDrawableEnd();
                        // read state.item(page, 5).visible
                        stateVisible5 = stateItem1.getVisible();
                        // read state.item(page, 5).drawableStart
                        stateDrawableStart5 = stateItem1.getDrawableStart();
                        // read state.item(page, 5).enabled
                        stateEnabled5 = stateItem1.getEnabled();
                        // read state.item(page, 5).textSize
                        stateTextSize5 = stateItem1.getTextSize();
                        // read state.item(page, 5).displayName
                        stateDisplayName5 = stateItem1.getDisplayName();
                    }


                    if (stateItem0 != null) {
                        // read state.item(page, 4).drawableEnd
                        stateDrawableEnd4 = stateItem0.getDrawableEnd();
                        // read state.item(page, 4).enabled
                        stateEnabled4 = stateItem0.getEnabled();
                        // read state.item(page, 4).textSize
                        stateTextSize4 = stateItem0.getTextSize();
                        // read state.item(page, 4).drawableStart
                        stateDrawableStart4 = stateItem0.getDrawableStart();
                        // read state.item(page, 4).visible
                        stateVisible4 = stateItem0.getVisible();
                        // read state.item(page, 4).displayName
                        stateDisplayName4 = stateItem0.getDisplayName();
                    }


                    if (stateItem3 != null) {
                        // read state.item(page, 3).drawableEnd
                        stateDrawableEnd3 = stateItem3.getDrawableEnd();
                        // read state.item(page, 3).enabled
                        stateEnabled3 = stateItem3.getEnabled();
                        // read state.item(page, 3).textSize
                        stateTextSize3 = stateItem3.getTextSize();
                        // read state.item(page, 3).displayName
                        stateDisplayName3 = stateItem3.getDisplayName();
                        // read state.item(page, 3).visible
                        stateVisible3 = stateItem3.getVisible();
                        // read state.item(page, 3).drawableStart
                        stateDrawableStart3 = stateItem3.getDrawableStart();
                    }
        }

        // Guideline percents depend only on whether page is 0. Page 0 gives top 0.02 and center
        // 0.63; page 1 or any other value gives top 0.12 and center 0.56.
        if ((dirtyFlags & 0xcL) != 0) {

                // read page == 0
                firstPage = (page) == (0);
                if((dirtyFlags & 0xcL) != 0) {
                    if(firstPage) {
                            dirtyFlags |= 0xa0L;
                    }
                    else {
                            dirtyFlags |= 0x50L;
                    }
                }

                // read page == 0 ? 0.02f : 0.12f
                statePositionTopPercent = firstPage ? 0.02f : 0.12f;
                // read page == 0 ? 0.63f : 0.56f
                statePositionCenterPercent = firstPage ? 0.63f : 0.56f;
        }
        // Listeners are installed only on full invalidation, because they never change after
        // construction. A pass with flags 0x6 leaves the existing listeners in place.
        if ((dirtyFlags & 0x8L) != 0) {

            this.gridButton0.setOnClickListener(mCallback143);
            this.gridButton1.setOnClickListener(mCallback144);
            this.gridButton2.setOnClickListener(mCallback145);
            this.gridButton3.setOnClickListener(mCallback146);
            this.gridButton4.setOnClickListener(mCallback147);
            this.gridButton5.setOnClickListener(mCallback148);
        }
        // Each button gets enabled, end and start drawable, text, text size and visibility from
        // its own slot, gridButtonN from slot N.
        if ((dirtyFlags & 0xeL) != 0) {

            this.gridButton0.setEnabled(stateEnabled0);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setDrawableEnd(this.gridButton0, stateDrawableEnd0);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setDrawableStart(this.gridButton0, stateDrawableStart0);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setText(this.gridButton0, stateDisplayName0);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setTextSize(this.gridButton0, stateTextSize0);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrInvisible(this.gridButton0, stateVisible0);
            this.gridButton1.setEnabled(stateEnabled1);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setDrawableEnd(this.gridButton1, stateDrawableEnd1);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setDrawableStart(this.gridButton1, stateDrawableStart1);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setText(this.gridButton1, stateDisplayName1);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setTextSize(this.gridButton1, stateTextSize1);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrInvisible(this.gridButton1, stateVisible1);
            this.gridButton2.setEnabled(stateEnabled2);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setDrawableEnd(this.gridButton2, stateDrawableEnd2);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setDrawableStart(this.gridButton2, stateDrawableStart2);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setText(this.gridButton2, stateDisplayName2);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setTextSize(this.gridButton2, stateTextSize2);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrInvisible(this.gridButton2, stateVisible2);
            this.gridButton3.setEnabled(stateEnabled3);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setDrawableEnd(this.gridButton3, stateDrawableEnd3);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setDrawableStart(this.gridButton3, stateDrawableStart3);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setText(this.gridButton3, stateDisplayName3);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setTextSize(this.gridButton3, stateTextSize3);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrInvisible(this.gridButton3, stateVisible3);
            this.gridButton4.setEnabled(stateEnabled4);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setDrawableEnd(this.gridButton4, stateDrawableEnd4);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setDrawableStart(this.gridButton4, stateDrawableStart4);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setText(this.gridButton4, stateDisplayName4);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setTextSize(this.gridButton4, stateTextSize4);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrInvisible(this.gridButton4, stateVisible4);
            this.gridButton5.setEnabled(stateEnabled5);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setDrawableEnd(this.gridButton5, stateDrawableEnd5);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setDrawableStart(this.gridButton5, stateDrawableStart5);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setText(this.gridButton5, stateDisplayName5);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setTextSize(this.gridButton5, stateTextSize5);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrInvisible(this.gridButton5, stateVisible5);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Uses the same mask as the loading read, so stateLoading here is the value just read,
            // or false when state is null.
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView9, stateLoading);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // menuCenter and menuTop are moved by setting their guide percent, with the values
            // worked out in the page block above.
            jp.co.telvitia.tool.common.ViewBindingAdapter.setLayoutConstraintGuidePercent(this.menuCenter, statePositionCenterPercent);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setLayoutConstraintGuidePercent(this.menuTop, statePositionTopPercent);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id n selects entry slot n minus 1 on the current page. Unknown ids fall through
        // and do nothing.
        switch(sourceId) {
            case 6: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.TopMenuViewModel model = mModel;
                // state != null
                boolean stateJavaLangObjectNull = false;
                // page
                int page = mPage;
                // state
                jp.co.telvitia.hiraku.menu.state.TopMenuState state = mState;
                // state.item(page, 5)
                jp.co.telvitia.hiraku.menu.state.TopMenuEntry stateItem = null;



                // Reads mModel, mState and mPage at click time, not the values bound in the last
                // pass. If either model or state is null, the click is ignored.
                modelJavaLangObjectNull = (model) != (null);
                stateJavaLangObjectNull = (state) != (null);
                if (modelJavaLangObjectNull && stateJavaLangObjectNull) {
                    stateItem = state.item(page, 5);


                    // Hands the entry at slot 5 to the model. Here gridButton5 was clicked through
                    // mCallback148.
                    model.select(stateItem);
                }
                break;
            }
            // Source id 5 comes from gridButton4 and selects slot 4, using the same null checks as
            // the other cases.
            case 5: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.TopMenuViewModel model = mModel;
                // state != null
                boolean stateJavaLangObjectNull = false;
                // page
                int page = mPage;
                // state
                jp.co.telvitia.hiraku.menu.state.TopMenuState state = mState;
                // state.item(page, 4)
                jp.co.telvitia.hiraku.menu.state.TopMenuEntry stateItem = null;



                modelJavaLangObjectNull = (model) != (null);
                stateJavaLangObjectNull = (state) != (null);
                if (modelJavaLangObjectNull && stateJavaLangObjectNull) {
                    stateItem = state.item(page, 4);


                    model.select(stateItem);
                }
                break;
            }
            // Source id 4 comes from gridButton3 and selects slot 3.
            case 4: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.TopMenuViewModel model = mModel;
                // state != null
                boolean stateJavaLangObjectNull = false;
                // page
                int page = mPage;
                // state
                jp.co.telvitia.hiraku.menu.state.TopMenuState state = mState;
                // state.item(page, 3)
                jp.co.telvitia.hiraku.menu.state.TopMenuEntry stateItem = null;



                modelJavaLangObjectNull = (model) != (null);
                stateJavaLangObjectNull = (state) != (null);
                if (modelJavaLangObjectNull && stateJavaLangObjectNull) {
                    stateItem = state.item(page, 3);


                    model.select(stateItem);
                }
                break;
            }
            // Source id 3 comes from gridButton2 and selects slot 2.
            case 3: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.TopMenuViewModel model = mModel;
                // state != null
                boolean stateJavaLangObjectNull = false;
                // page
                int page = mPage;
                // state
                jp.co.telvitia.hiraku.menu.state.TopMenuState state = mState;
                // state.item(page, 2)
                jp.co.telvitia.hiraku.menu.state.TopMenuEntry stateItem = null;



                modelJavaLangObjectNull = (model) != (null);
                stateJavaLangObjectNull = (state) != (null);
                if (modelJavaLangObjectNull && stateJavaLangObjectNull) {
                    stateItem = state.item(page, 2);


                    model.select(stateItem);
                }
                break;
            }
            // Source id 2 comes from gridButton1 and selects slot 1.
            case 2: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.TopMenuViewModel model = mModel;
                // state != null
                boolean stateJavaLangObjectNull = false;
                // page
                int page = mPage;
                // state
                jp.co.telvitia.hiraku.menu.state.TopMenuState state = mState;
                // state.item(page, 1)
                jp.co.telvitia.hiraku.menu.state.TopMenuEntry stateItem = null;



                modelJavaLangObjectNull = (model) != (null);
                stateJavaLangObjectNull = (state) != (null);
                if (modelJavaLangObjectNull && stateJavaLangObjectNull) {
                    stateItem = state.item(page, 1);


                    model.select(stateItem);
                }
                break;
            }
            // Source id 1 comes from gridButton0 and selects slot 0.
            case 1: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.TopMenuViewModel model = mModel;
                // state != null
                boolean stateJavaLangObjectNull = false;
                // page
                int page = mPage;
                // state
                jp.co.telvitia.hiraku.menu.state.TopMenuState state = mState;
                // state.item(page, 0)
                jp.co.telvitia.hiraku.menu.state.TopMenuEntry stateItem = null;



                modelJavaLangObjectNull = (model) != (null);
                stateJavaLangObjectNull = (state) != (null);
                if (modelJavaLangObjectNull && stateJavaLangObjectNull) {
                    stateItem = state.item(page, 0);


                    model.select(stateItem);
                }
                break;
            }
        }
    }
}
