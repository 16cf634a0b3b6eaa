/*
 * Binds the landscape update screen: a root ConstraintLayout with seven included sub-layouts,
 * title and message texts, a loading view and two buttons, all driven by a view model, an input
 * object and a state object. Each setter stores its variable, sets a dirty bit and requests a
 * rebind. executeBindings later takes and clears the bits under the lock and pushes only the
 * values whose bits were set. The state's view mode picks which included panel is visible, and two
 * click listeners send button taps back to the view model. Invalidation, pending checks and the
 * lifecycle owner are forwarded to every include.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.generated.callback.OnClickListener;
import jp.co.telvitia.tool.common.BindingText;
import jp.co.telvitia.tool.common.ViewBindingAdapter;

public class ActivityUpdateBindingLandImpl extends ActivityUpdateBinding implements OnClickListener.Listener {

  /**
   * Tells mapBindings that the root in slot 0 contains seven includes, placed in binding slots 7
   * to 13 in the order listed. The progress layout appears twice, once for each progress bar. The
   * size 16 matches the slot count passed to mapBindings.
   */
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  static {
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(0,
        new String[]{"include_update_initial", "include_update_app", "include_update_list", "include_update_foryou_server", "include_update_product", "include_update_progress", "include_update_progress"},
        new int[]{7, 8, 9, 10, 11, 12, 13},
        new int[]{R.layout.include_update_initial, R.layout.include_update_app, R.layout.include_update_list, R.layout.include_update_foryou_server, R.layout.include_update_product, R.layout.include_update_progress, R.layout.include_update_progress});
  }
  /**
   * Views that have ids but no bound expressions get slots 14 and 15, so the constructor can hand
   * them to the base class.
   */
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.headerBottom, 14);
    sViewsWithIds.put(R.id.footerTop, 15);
  }
  /**
   * Dirty bits: 0x1 to 0x10 are the five observed includes (local field ids 0 to 4), 0x20 is the
   * model, 0x40 the input, 0x80 the state and 0x100 a full rebind. Starting at -1L sets every bit,
   * so the first pass binds everything.
   */
  private long mDirtyFlags = -1L;
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  private final IncludeUpdateInitialBinding mboundView01;
  private final IncludeUpdateAppBinding mboundView02;

  public ActivityUpdateBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the view tree once and fills a 16-slot array indexed as declared in
    // sIncludes and sViewsWithIds. The private constructor then casts each slot to its view or
    // include type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ActivityUpdateBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 5 is the number of locally observed fields, and it matches the five cases handled in
    // onFieldChange.
    super(bindingComponent, root, 5
      , (android.widget.Button) bindings[2]
      , (android.widget.TextView) bindings[5]
      , (jp.co.telvitia.hiraku.databinding.IncludeUpdateProgressBinding) bindings[12]
      , (androidx.constraintlayout.widget.Barrier) bindings[15]
      , (jp.co.telvitia.hiraku.databinding.IncludeUpdateForyouServerBinding) bindings[10]
      , (android.view.View) bindings[14]
      , (android.widget.Button) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (jp.co.telvitia.hiraku.databinding.IncludeUpdateListBinding) bindings[9]
      , (android.widget.TextView) bindings[6]
      , (jp.co.telvitia.hiraku.databinding.IncludeUpdateProductBinding) bindings[11]
      , (jp.co.telvitia.hiraku.databinding.IncludeUpdateProgressBinding) bindings[13]
      , (android.widget.TextView) bindings[1]
      );
    // Removes the layout tags that mapBindings used to locate these views, which leaves each
    // view's tag free afterwards.
    this.backButton.setTag(null);
    this.errorMessage.setTag(null);
    // Registers each include as contained in this binding, so it binds as part of this binding's
    // pass.
    setContainedBinding(this.firstProgress);
    setContainedBinding(this.forYouServerView);
    this.internetSettingButton.setTag(null);
    this.loading.setTag(null);
    setContainedBinding(this.mainView);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView01 = (jp.co.telvitia.hiraku.databinding.IncludeUpdateInitialBinding) bindings[7];
    setContainedBinding(this.mboundView01);
    this.mboundView02 = (jp.co.telvitia.hiraku.databinding.IncludeUpdateAppBinding) bindings[8];
    setContainedBinding(this.mboundView02);
    this.messageView.setTag(null);
    setContainedBinding(this.productView);
    setContainedBinding(this.secondProgress);
    this.title.setTag(null);
    setRootTag(root);
    // listeners
    mCallback316 = new OnClickListener(this, 1);
    mCallback317 = new OnClickListener(this, 2);
    // All fields above must be assigned before this call, because invalidateAll touches every
    // include.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning instead of OR-ing drops any pending partial bits. 0x100 alone is enough, because
      // every mask tested in executeBindings includes it.
      mDirtyFlags = 0x100L;
    }
    // Each include is invalidated as well, since its own bindings run from this binding's
    // executeBindings.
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
      // The binding counts as pending if its own bits or any include still has unexecuted changes,
      // and the first hit returns.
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

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Maps numeric variable ids to setters: 9 is the model, 6 the input and 16 the state. Any
    // other id returns false, so the caller learns that this layout has no such variable. A value
    // of the wrong type fails on the cast.
    if (9 == variableId) {
      setModel((jp.co.telvitia.hiraku.update.ui.UpdateViewModel) variable);
    }
    else if (6 == variableId) {
      setInput((jp.co.telvitia.hiraku.update.ui.UpdateInput) variable);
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
    // localFieldId is the include's index among the five observed fields. Each handler sets the
    // matching bit only for fieldId 0 and returns true to report a change. Unknown ids and other
    // fieldIds return false.
    switch (localFieldId) {
      case 0 :
        return onChangeForYouServerView((jp.co.telvitia.hiraku.databinding.IncludeUpdateForyouServerBinding) object, fieldId);
      case 1 :
        return onChangeMainView((jp.co.telvitia.hiraku.databinding.IncludeUpdateListBinding) object, fieldId);
      case 2 :
        return onChangeFirstProgress((jp.co.telvitia.hiraku.databinding.IncludeUpdateProgressBinding) object, fieldId);
      case 3 :
        return onChangeProductView((jp.co.telvitia.hiraku.databinding.IncludeUpdateProductBinding) object, fieldId);
      case 4 :
        return onChangeSecondProgress((jp.co.telvitia.hiraku.databinding.IncludeUpdateProgressBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeForYouServerView(jp.co.telvitia.hiraku.databinding.IncludeUpdateForyouServerBinding ForYouServerView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMainView(jp.co.telvitia.hiraku.databinding.IncludeUpdateListBinding MainView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFirstProgress(jp.co.telvitia.hiraku.databinding.IncludeUpdateProgressBinding FirstProgress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeProductView(jp.co.telvitia.hiraku.databinding.IncludeUpdateProductBinding ProductView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSecondProgress(jp.co.telvitia.hiraku.databinding.IncludeUpdateProgressBinding SecondProgress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Passes the owner to every include, so each one observes under the same lifecycle as this
    // binding.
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
  public void setModel(jp.co.telvitia.hiraku.update.ui.UpdateViewModel Model) {
    // The model is stored before bit 0x20 is set, so a pass that sees the bit reads the new value.
    // notifyPropertyChanged(9) informs listeners of this binding's own property.
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  @Override
  public void setInput(jp.co.telvitia.hiraku.update.ui.UpdateInput Input) {
    // Same pattern as setModel, with bit 0x40 and id 6.
    this.mInput = Input;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  @Override
  public void setState(jp.co.telvitia.hiraku.update.ui.UpdateState State) {
    // Same pattern again, with bit 0x80 and id 16.
    this.mState = State;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the bits in one locked step means changes that arrive during this
      // pass set fresh bits and schedule another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The fields are read once into locals, so the whole pass works from one consistent set of
    // values.
    jp.co.telvitia.hiraku.update.ui.UpdateViewModel model = mModel;
    jp.co.telvitia.hiraku.update.ui.UpdateInput input = mInput;
    jp.co.telvitia.hiraku.update.ui.UpdateState state = mState;
    jp.co.telvitia.hiraku.update.ui.UpdateViewMode stateViewMode = null;
    boolean stateProgressSecondProgressIsVisible = false;
    BindingText stateMessage = null;
    int stateTitle = 0;
    jp.co.telvitia.hiraku.update.ui.UpdateProgress stateFirstProgress = null;
    boolean stateNetworkSettingVisible = false;
    jp.co.telvitia.hiraku.update.ui.UpdateProgress stateProgressSecondProgress = null;
    boolean stateProgressFirstProgressIsVisible = false;
    boolean stateViewModeEqualsUpdateViewModeINITIAL = false;
    boolean stateViewModeEqualsUpdateViewModeERROR = false;
    boolean stateViewModeEqualsUpdateViewModeLIST = false;
    boolean stateViewModeEqualsUpdateViewModePRODUCT = false;
    boolean stateViewModeEqualsUpdateViewModeAPP = false;
    boolean stateViewModeEqualsUpdateViewModeLOADING = false;
    boolean stateViewModeEqualsUpdateViewModeFORYOU_SERVER = false;

    // 0x180 covers a state change or a full rebind. With a null state every read keeps its
    // default: no view mode matches, so every mode panel is hidden, both progress flags are false,
    // the message is null and the title is 0.
    if ((dirtyFlags & 0x180L) != 0) {
      if (state != null) {
        // read state.viewMode
        stateViewMode = state.getViewMode();
        // read state.message
        stateMessage = state.getMessage();
        // read state.title
        stateTitle = state.getTitle();
        // read state.firstProgress
        stateFirstProgress = state.getFirstProgress();
        // read state.networkVisible
        stateNetworkSettingVisible = state.getNetworkVisible();
        // read state.secondProgress
        stateProgressSecondProgress = state.getSecondProgress();
      }

      // a progress bar is shown only while its progress exists
      stateProgressSecondProgressIsVisible = (stateProgressSecondProgress) != (null);
      stateProgressFirstProgressIsVisible = (stateFirstProgress) != (null);
      // read state.viewMode == UpdateViewMode.INITIAL
      stateViewModeEqualsUpdateViewModeINITIAL = (stateViewMode) == (jp.co.telvitia.hiraku.update.ui.UpdateViewMode.INITIAL);
      // read state.viewMode == UpdateViewMode.ERROR
      stateViewModeEqualsUpdateViewModeERROR = (stateViewMode) == (jp.co.telvitia.hiraku.update.ui.UpdateViewMode.ERROR);
      // read state.viewMode == UpdateViewMode.LIST
      stateViewModeEqualsUpdateViewModeLIST = (stateViewMode) == (jp.co.telvitia.hiraku.update.ui.UpdateViewMode.LIST);
      // read state.viewMode == UpdateViewMode.PRODUCT
      stateViewModeEqualsUpdateViewModePRODUCT = (stateViewMode) == (jp.co.telvitia.hiraku.update.ui.UpdateViewMode.PRODUCT);
      // read state.viewMode == UpdateViewMode.APP
      stateViewModeEqualsUpdateViewModeAPP = (stateViewMode) == (jp.co.telvitia.hiraku.update.ui.UpdateViewMode.APP);
      // read state.viewMode == UpdateViewMode.LOADING
      stateViewModeEqualsUpdateViewModeLOADING = (stateViewMode) == (jp.co.telvitia.hiraku.update.ui.UpdateViewMode.LOADING);
      // read state.viewMode == UpdateViewMode.FORYOU_SERVER
      stateViewModeEqualsUpdateViewModeFORYOU_SERVER = (stateViewMode) == (jp.co.telvitia.hiraku.update.ui.UpdateViewMode.FORYOU_SERVER);
    }
    // The listeners are final and never change, so they are attached only on a full rebind.
    if ((dirtyFlags & 0x100L) != 0) {
      this.backButton.setOnClickListener(mCallback316);
      this.internetSettingButton.setOnClickListener(mCallback317);
    }
    // Example: with viewMode LIST, only the LIST flag is true, so mainView is shown, while the
    // initial, app, server and product panels, the loading view and the error message are all
    // hidden.
    if ((dirtyFlags & 0x180L) != 0) {
      // errorMessage and messageView both receive the same message, but only errorMessage has its
      // visibility tied to the ERROR mode.
      ViewBindingAdapter.setText(this.errorMessage, stateMessage);
      ViewBindingAdapter.setVisibleOrGone(this.errorMessage, stateViewModeEqualsUpdateViewModeERROR);
      // Each progress include gets its own progress object. A null object is passed through as is,
      // and its visibility flag is then false.
      this.firstProgress.setProgress(stateFirstProgress);
      ViewBindingAdapter.setVisibleOrInvisible(this.firstProgress.getRoot(), stateProgressFirstProgressIsVisible);
      // Each mode panel receives the whole state even while hidden, so it is already current when
      // its mode is shown.
      this.forYouServerView.setState(state);
      ViewBindingAdapter.setVisibleOrGone(this.forYouServerView.getRoot(), stateViewModeEqualsUpdateViewModeFORYOU_SERVER);
      ViewBindingAdapter.setVisibleOrGone(this.internetSettingButton, stateNetworkSettingVisible);
      ViewBindingAdapter.setVisibleOrGone(this.loading, stateViewModeEqualsUpdateViewModeLOADING);
      this.mainView.setState(state);
      ViewBindingAdapter.setVisibleOrGone(this.mainView.getRoot(), stateViewModeEqualsUpdateViewModeLIST);
      this.mboundView01.setState(state);
      ViewBindingAdapter.setVisibleOrGone(this.mboundView01.getRoot(), stateViewModeEqualsUpdateViewModeINITIAL);
      this.mboundView02.setState(state);
      ViewBindingAdapter.setVisibleOrGone(this.mboundView02.getRoot(), stateViewModeEqualsUpdateViewModeAPP);
      ViewBindingAdapter.setText(this.messageView, stateMessage);
      this.productView.setState(state);
      ViewBindingAdapter.setVisibleOrGone(this.productView.getRoot(), stateViewModeEqualsUpdateViewModePRODUCT);
      this.secondProgress.setProgress(stateProgressSecondProgress);
      ViewBindingAdapter.setVisibleOrInvisible(this.secondProgress.getRoot(), stateProgressSecondProgressIsVisible);
      ViewBindingAdapter.setText(this.title, stateTitle);
    }
    // 0x120 means a model change or a full rebind, and the progress includes get no model.
    // Example: after only setModel, dirtyFlags is 0x20, so 0x20 & 0x180 is 0 and 0x20 & 0x140 is
    // 0, and this is the only branch that pushes values.
    if ((dirtyFlags & 0x120L) != 0) {
      this.forYouServerView.setModel(model);
      this.mainView.setModel(model);
      this.mboundView01.setModel(model);
      this.mboundView02.setModel(model);
      this.productView.setModel(model);
    }
    // Only the initial panel receives the input object.
    if ((dirtyFlags & 0x140L) != 0) {
      this.mboundView01.setInput(input);
    }
    // Runs each include's pending bindings after the values above have been pushed into it, so the
    // whole screen updates in this one pass.
    executeBindingsOn(mboundView01);
    executeBindingsOn(mboundView02);
    executeBindingsOn(mainView);
    executeBindingsOn(forYouServerView);
    executeBindingsOn(productView);
    executeBindingsOn(firstProgress);
    executeBindingsOn(secondProgress);
  }
  private final View.OnClickListener mCallback316;
  private final View.OnClickListener mCallback317;
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        jp.co.telvitia.hiraku.update.ui.UpdateViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

          model.finish();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        jp.co.telvitia.hiraku.update.ui.UpdateViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

          model.internetSetting();
        }
        break;
      }
    }
  }
}
