/*
 * Binds the advanced settings fragment: six buttons, a guideline and an included menu header, all
 * driven by a view model and a state object. Each setter sets a dirty bit and requests a rebind.
 * executeBindings takes and clears the bits, attaches the click listeners on a full rebind,
 * forwards the model and state to the header, and shows the support button only when the state
 * enables it. Each button click comes back through _internalCallbackOnClick, which calls the
 * matching view-model action only when a model is set.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.generated.callback.OnClickListener;
import jp.co.telvitia.tool.common.ViewBindingAdapter;

public class FragmentAdvancedSettingsBindingImpl extends FragmentAdvancedSettingsBinding implements OnClickListener.Listener {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  static {
    // The root in slot 0 holds one include, the menu header, placed in slot 7. The guideline takes
    // slot 8, for nine slots in all.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0,
        new String[]{"include_menu_header"},
        new int[]{7},
        new int[]{R.layout.include_menu_header});
  }
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.center, 8);
  }
  /**
   * Bits: 0x1 is the model, 0x2 the state and 0x4 a full rebind. -1L starts with every bit set, so
   * the first pass binds everything.
   */
  private long mDirtyFlags = -1L;
  /**
   * Here mboundView0 is the header include from slot 7, and mboundView01 is the root layout from
   * slot 0.
   */
  private final IncludeMenuHeaderBinding mboundView0;
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;

  public FragmentAdvancedSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentAdvancedSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // With zero observed fields, no child binding reports changes to this one, which is why
    // onFieldChange returns false.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.Guideline) bindings[8]
      , (android.widget.Button) bindings[3]
      , (android.widget.Button) bindings[2]
      , (android.widget.Button) bindings[6]
      , (android.widget.Button) bindings[1]
      , (android.widget.Button) bindings[5]
      , (android.widget.Button) bindings[4]
      );
    this.checkBrowser.setTag(null);
    this.clearExam.setTag(null);
    this.forYou.setTag(null);
    this.mboundView0 = (jp.co.telvitia.hiraku.databinding.IncludeMenuHeaderBinding) bindings[7];
    setContainedBinding(this.mboundView0);
    this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView01.setTag(null);
    this.onlineUpdate.setTag(null);
    this.support.setTag(null);
    this.systemSettings.setTag(null);
    setRootTag(root);
    // listeners
    mCallback139 = new OnClickListener(this, 6);
    mCallback137 = new OnClickListener(this, 4);
    mCallback138 = new OnClickListener(this, 5);
    mCallback135 = new OnClickListener(this, 2);
    mCallback136 = new OnClickListener(this, 3);
    mCallback134 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is part of every mask tested in executeBindings, so this bit alone triggers a complete
      // pass.
      mDirtyFlags = 0x4L;
    }
    mboundView0.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (mboundView0.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 9 is the model id and 16 the state id, the same ids that the setters pass to
    // notifyPropertyChanged. Any other id returns false.
    if (9 == variableId) {
      setModel((jp.co.telvitia.hiraku.menu.vm.AdvancedSettingsViewModel) variable);
    }
    else if (16 == variableId) {
      setState((jp.co.telvitia.hiraku.menu.state.AdvancedSettingsState) variable);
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
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView0.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setModel(jp.co.telvitia.hiraku.menu.vm.AdvancedSettingsViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  @Override
  public void setState(jp.co.telvitia.hiraku.menu.state.AdvancedSettingsState State) {
    this.mState = State;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the bits under the lock means bits set during this pass schedule
      // another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    jp.co.telvitia.hiraku.menu.vm.AdvancedSettingsViewModel model = mModel;
    jp.co.telvitia.hiraku.menu.state.AdvancedSettingsState state = mState;
    boolean stateSupportEnabled = false;

    // A null state leaves stateSupportEnabled false, so the support button is hidden.
    if ((dirtyFlags & 0x6L) != 0) {
      if (state != null) {
        // read state.supportEnabled
        stateSupportEnabled = state.getSupportEnabled();
      }
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.checkBrowser.setOnClickListener(mCallback136);
      this.clearExam.setOnClickListener(mCallback135);
      this.forYou.setOnClickListener(mCallback139);
      this.onlineUpdate.setOnClickListener(mCallback134);
      this.support.setOnClickListener(mCallback138);
      this.systemSettings.setOnClickListener(mCallback137);
    }
    // 0x5 means a model change or a full rebind. Example: after only setState, dirtyFlags is 0x2,
    // so this branch is skipped and only the 0x6 branch runs.
    if ((dirtyFlags & 0x5L) != 0) {
      this.mboundView0.setModel(model);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.mboundView0.setState(state);
      ViewBindingAdapter.setVisibleOrGone(this.support, stateSupportEnabled);
    }
    // The header's bindings run after it has received the model and state, so it updates in this
    // same pass.
    executeBindingsOn(mboundView0);
  }
  private final View.OnClickListener mCallback139;
  private final View.OnClickListener mCallback137;
  private final View.OnClickListener mCallback138;
  private final View.OnClickListener mCallback135;
  private final View.OnClickListener mCallback136;
  private final View.OnClickListener mCallback134;
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Each case reads mModel once into a local and calls nothing when it is null. A sourceId with
    // no case is ignored.
    switch(sourceId) {
      case 6: {
        // localize variables for thread safety
        jp.co.telvitia.hiraku.menu.vm.AdvancedSettingsViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

          model.toForYouUpdate();
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        jp.co.telvitia.hiraku.menu.vm.AdvancedSettingsViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

          model.toSystemSettings();
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        jp.co.telvitia.hiraku.menu.vm.AdvancedSettingsViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

          model.confirmSupport();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        jp.co.telvitia.hiraku.menu.vm.AdvancedSettingsViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

          model.confirmClearExam();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        jp.co.telvitia.hiraku.menu.vm.AdvancedSettingsViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

          model.checkBrowserApp();
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        jp.co.telvitia.hiraku.menu.vm.AdvancedSettingsViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

          model.toOnlineUpdate();
        }
        break;
      }
    }
  }
}
