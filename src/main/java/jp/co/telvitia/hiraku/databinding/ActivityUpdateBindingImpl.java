/*
 * Implements the update-screen binding. The static tables tell mapBindings which seven included
 * layouts and two id-only views go at which array slot, and the constructor picks its views out of
 * that array. Each setter stores its variable, ORs one bit into a long of dirty flags and requests
 * a rebind. executeBindings later takes and clears those flags, derives text and visibility from
 * UpdateState, pushes state, model and input into the included bindings, and runs their bindings.
 * Clicks on the back and internet-setting buttons come back through _internalCallbackOnClick,
 * which calls the view model when one is set.
 */
package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.generated.callback.OnClickListener;
import jp.co.telvitia.hiraku.update.ui.UpdateInput;
import jp.co.telvitia.hiraku.update.ui.UpdateProgress;
import jp.co.telvitia.hiraku.update.ui.UpdateState;
import jp.co.telvitia.hiraku.update.ui.UpdateViewMode;
import jp.co.telvitia.hiraku.update.ui.UpdateViewModel;
import jp.co.telvitia.tool.common.BindingText;
import jp.co.telvitia.tool.common.ViewBindingAdapter;

/**
 * Implements OnClickListener.Listener so both button listeners feed one callback method,
 * distinguished by a source id.
 */
public class ActivityUpdateBindingImpl extends ActivityUpdateBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 16 is the number of view slots. Slot 0, the root layout, hosts seven includes at slots 7
        // to 13, and the progress layout is included twice, at 12 and 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0,
            new String[]{"include_update_initial", "include_update_app", "include_update_list", "include_update_foryou_server", "include_update_product", "include_update_progress", "include_update_progress"},
            new int[]{7, 8, 9, 10, 11, 12, 13},
            new int[]{R.layout.include_update_initial,
                R.layout.include_update_app,
                R.layout.include_update_list,
                R.layout.include_update_foryou_server,
                R.layout.include_update_product,
                R.layout.include_update_progress,
                R.layout.include_update_progress});
        // Views that are looked up by id but have no bound values: the header view goes to slot 14
        // and the barrier to slot 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerBottom, 14);
        sViewsWithIds.put(R.id.footerTop, 15);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bindings for the initial and app includes. They are private because the base class has no
     * field for them, yet they still receive state, model and visibility in executeBindings.
     */
    @NonNull
    private final IncludeUpdateInitialBinding mboundView01;
    @NonNull
    private final IncludeUpdateAppBinding mboundView02;
    // listeners
    private final View.OnClickListener mCallback235;
    /**
     * mCallback234 carries source id 1 (back button) and mCallback235 source id 2
     * (internet-setting button), as set in the constructor.
     */
    private final View.OnClickListener mCallback234;

    public ActivityUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns a 16-slot array, indexed as laid out in
        // sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields, matching ids 0 to 4 in onFieldChange. Each
        // array index here must agree with the include and id tables above, or the casts will fail
        // or pick the wrong view.
        super(bindingComponent, root, 5
            , (Button) bindings[2]
            , (TextView) bindings[5]
            , (IncludeUpdateProgressBinding) bindings[12]
            , (Barrier) bindings[15]
            , (IncludeUpdateForyouServerBinding) bindings[10]
            , (View) bindings[14]
            , (Button) bindings[3]
            , (TextView) bindings[4]
            , (IncludeUpdateListBinding) bindings[9]
            , (TextView) bindings[6]
            , (IncludeUpdateProductBinding) bindings[11]
            , (IncludeUpdateProgressBinding) bindings[13]
            , (TextView) bindings[1]
            );
        // Tags that marked views for mapBindings are cleared once the views are captured.
        // setContainedBinding links each include as a child of this binding.
        this.backButton.setTag(null);
        this.errorMessage.setTag(null);
        setContainedBinding(this.firstProgress);
        setContainedBinding(this.forYouServerView);
        this.internetSettingButton.setTag(null);
        this.loading.setTag(null);
        setContainedBinding(this.mainView);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (IncludeUpdateInitialBinding) bindings[7];
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (IncludeUpdateAppBinding) bindings[8];
        setContainedBinding(this.mboundView02);
        this.messageView.setTag(null);
        setContainedBinding(this.productView);
        setContainedBinding(this.secondProgress);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback235 = new OnClickListener(this, 2);
        mCallback234 = new OnClickListener(this, 1);
        // Must come after the includes and listeners are assigned, because invalidateAll touches
        // every included binding and the first executeBindings attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-rebind bit. It alone triggers listener setup, and the masks
                // 0x180, 0x120 and 0x140 all contain it, so it also refreshes every state, model
                // and input branch. Assigning it instead of OR-ing it loses nothing that
                // executeBindings reads.
                mDirtyFlags = 0x100L;
        }
        // Each include is invalidated as well, so its own views rebind when executeBindingsOn runs
        // it.
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        mainView.invalidateAll();
        forYouServerView.invalidateAll();
        productView.invalidateAll();
        firstProgress.invalidateAll();
        secondProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit or if any of the seven includes reports
            // pending work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        if (mainView.hasPendingBindings()) {
            return true;
        }
        if (forYouServerView.hasPendingBindings()) {
            return true;
        }
        if (productView.hasPendingBindings()) {
            return true;
        }
        if (firstProgress.hasPendingBindings()) {
            return true;
        }
        if (secondProgress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Variable ids: 9 = model, 6 = input, 16 = state
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id, so a caller can tell the variable does not belong to
        // this layout.
        boolean variableSet = true;
        if (9 == variableId) {
            setModel((UpdateViewModel) variable);
        }
        else if (6 == variableId) {
            setInput((UpdateInput) variable);
        }
        else if (16 == variableId) {
            setState((UpdateState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable UpdateViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x20 is read through mask 0x120, whose branch only re-pushes the model into the
            // includes.
            mDirtyFlags |= 0x20L;
        }
        // Observers of this binding hear of the change first; requestRebind then schedules
        // executeBindings rather than running it now.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setInput(@Nullable UpdateInput Input) {
        this.mInput = Input;
        synchronized(this) {
            // Bit 0x40 is read through mask 0x140, which only forwards input to the initial
            // include.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable UpdateState State) {
        this.mState = State;
        synchronized(this) {
            // Bit 0x80 feeds mask 0x180, the branch that recomputes every state-derived text,
            // progress and visibility.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
        mainView.setLifecycleOwner(lifecycleOwner);
        forYouServerView.setLifecycleOwner(lifecycleOwner);
        productView.setLifecycleOwner(lifecycleOwner);
        firstProgress.setLifecycleOwner(lifecycleOwner);
        secondProgress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 to 4 selects one of the five public includes. Any other id returns false,
        // so no dirty bit is set.
        switch (localFieldId) {
            case 0 :
                return onChangeForYouServerView((IncludeUpdateForyouServerBinding) object, fieldId);
            case 1 :
                return onChangeMainView((IncludeUpdateListBinding) object, fieldId);
            case 2 :
                return onChangeFirstProgress((IncludeUpdateProgressBinding) object, fieldId);
            case 3 :
                return onChangeProductView((IncludeUpdateProductBinding) object, fieldId);
            case 4 :
                return onChangeSecondProgress((IncludeUpdateProgressBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeForYouServerView(IncludeUpdateForyouServerBinding ForYouServerView, int fieldId) {
        // Only fieldId 0 counts as a change, and returning true reports it as handled. Bits 0x1 to
        // 0x10 appear in no mask that executeBindings tests, so their only visible effect is
        // making hasPendingBindings return true until the next pass clears them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainView(IncludeUpdateListBinding MainView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstProgress(IncludeUpdateProgressBinding FirstProgress, int fieldId) {
        // Same rule as above, using bit 0x4 for the first progress include.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProductView(IncludeUpdateProductBinding ProductView, int fieldId) {
        // Same rule, using bit 0x8 for the product include.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondProgress(IncludeUpdateProgressBinding SecondProgress, int fieldId) {
        // Same rule, using bit 0x10 for the second progress include.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start at defaults, so a null state gives title 0, a null message, no progress
        // and a null view mode, which leaves every mode flag false.
        int stateTitle = 0;
        BindingText stateMessage = null;
        boolean stateNetworkVisible = false;
        UpdateProgress stateFirstProgress = null;
        UpdateProgress stateSecondProgress = null;
        UpdateViewMode stateViewMode = null;
        boolean stateFirstProgressNotNull = false;
        boolean stateSecondProgressNotNull = false;
        boolean stateVisibleInitial = false;
        boolean stateIsErrorMode = false;
        boolean stateVisibleList = false;
        boolean stateVisibleProduct = false;
        boolean stateVisibleApp = false;
        boolean stateVisibleLoading = false;
        boolean stateVisibleForYouServer = false;
        UpdateViewModel model = mModel;
        UpdateInput input = mInput;
        UpdateState state = mState;

        // Example: after setState alone, dirtyFlags is 0x80, and 0x80 & 0x180 is nonzero, so this
        // block runs. The 0x100 listener block and the 0x120 model block are skipped.
        if ((dirtyFlags & 0x180L) != 0) {
            if (state != null) {
                stateTitle = state.getTitle();
                stateMessage = state.getMessage();
                stateSecondProgress = state.getSecondProgress();
                stateNetworkVisible = state.getNetworkVisible();
                stateFirstProgress = state.getFirstProgress();
                stateViewMode = state.getViewMode();
            }
            stateSecondProgressNotNull = stateSecondProgress != null;
            stateFirstProgressNotNull = stateFirstProgress != null;
            // At most one of these flags is true, since each compares the same view mode with a
            // different constant.
            stateVisibleInitial = stateViewMode == UpdateViewMode.INITIAL;
            stateIsErrorMode = stateViewMode == UpdateViewMode.ERROR;
            stateVisibleList = stateViewMode == UpdateViewMode.LIST;
            stateVisibleProduct = stateViewMode == UpdateViewMode.PRODUCT;
            stateVisibleApp = stateViewMode == UpdateViewMode.APP;
            stateVisibleLoading = stateViewMode == UpdateViewMode.LOADING;
            stateVisibleForYouServer = stateViewMode == UpdateViewMode.FORYOU_SERVER;
        }

        if ((dirtyFlags & 0x100L) != 0) {
            // Listeners are attached only on a full rebind, because the callback objects never
            // change after construction.
            this.backButton.setOnClickListener(mCallback234);
            this.internetSettingButton.setOnClickListener(mCallback235);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            ViewBindingAdapter.setText(this.errorMessage, stateMessage);
            ViewBindingAdapter.setVisibleOrGone(this.errorMessage, stateIsErrorMode);
            // Progress visibility depends on whether the progress object is non-null, whereas the
            // mode panels below depend on the view mode.
            this.firstProgress.setProgress(stateFirstProgress);
            ViewBindingAdapter.setVisibleOrInvisible(this.firstProgress.getRoot(), stateFirstProgressNotNull);
            // The same state object goes to every mode panel, and the visibility flag decides
            // which panel shows.
            this.forYouServerView.setState(state);
            ViewBindingAdapter.setVisibleOrGone(this.forYouServerView.getRoot(), stateVisibleForYouServer);
            ViewBindingAdapter.setVisibleOrGone(this.internetSettingButton, stateNetworkVisible);
            ViewBindingAdapter.setVisibleOrGone(this.loading, stateVisibleLoading);
            this.mainView.setState(state);
            ViewBindingAdapter.setVisibleOrGone(this.mainView.getRoot(), stateVisibleList);
            this.mboundView01.setState(state);
            ViewBindingAdapter.setVisibleOrGone(this.mboundView01.getRoot(), stateVisibleInitial);
            this.mboundView02.setState(state);
            ViewBindingAdapter.setVisibleOrGone(this.mboundView02.getRoot(), stateVisibleApp);
            // messageView and errorMessage show the same message, but only errorMessage has its
            // visibility tied to error mode here.
            ViewBindingAdapter.setText(this.messageView, stateMessage);
            this.productView.setState(state);
            ViewBindingAdapter.setVisibleOrGone(this.productView.getRoot(), stateVisibleProduct);
            this.secondProgress.setProgress(stateSecondProgress);
            ViewBindingAdapter.setVisibleOrInvisible(this.secondProgress.getRoot(), stateSecondProgressNotNull);
            // The title is passed as an int, so a null state passes 0.
            ViewBindingAdapter.setText(this.title, stateTitle);
        }
        // Example: setModel alone gives 0x20, and 0x20 & 0x120 is nonzero, so the model reaches
        // these five includes. The two progress includes never receive it.
        if ((dirtyFlags & 0x120L) != 0) {
            this.forYouServerView.setModel(model);
            this.mainView.setModel(model);
            this.mboundView01.setModel(model);
            this.mboundView02.setModel(model);
            this.productView.setModel(model);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // Input is forwarded to the initial include only.
            this.mboundView01.setInput(input);
        }
        // Runs each include's pending bindings now, so the values pushed above take effect in this
        // same pass.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
        executeBindingsOn(mainView);
        executeBindingsOn(forYouServerView);
        executeBindingsOn(productView);
        executeBindingsOn(firstProgress);
        executeBindingsOn(secondProgress);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the number each OnClickListener was built with: 1 for the back button, 2 for
        // the internet-setting button.
        switch(sourceId) {
            case 1: {
                boolean modelJavaLangObjectNull = false;
                UpdateViewModel model = mModel;

                // mModel is read once into a local, and a click made while no model is set does
                // nothing.
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.finish();
                }
                break;
            }
            case 2: {
                UpdateViewModel model = mModel;
                boolean modelJavaLangObjectNull = false;

                // Same null guard: a click before setModel is ignored.
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.internetSetting();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
