/*
 * Binds a CheckViewModel to the check screen's three buttons. setModel and invalidateAll set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and sets
 * each button's enabled state from the model. On a full rebind it also attaches three click
 * listeners, whose ids _internalCallbackOnClick maps to model methods.
 */
package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.check.CheckViewModel;
import jp.co.telvitia.hiraku.generated.callback.OnClickListener;

public class ActivityCheckBindingImpl extends ActivityCheckBinding implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots 4 and 5 hold views that have IDs but no bound values; slot 0 is the root and slots 1 to
   * 3 are the bound buttons.
   */
  private static final SparseIntArray sViewsWithIds;
  private final View.OnClickListener mCallback75;
  private final View.OnClickListener mCallback76;
  private final View.OnClickListener mCallback77;
  // bit 1: model changed, bit 2: full rebind
  private long mDirtyFlags;
  private final ConstraintLayout mboundView0;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.description, 4);
    sparseIntArray.put(R.id.checkerList, 5);
  }

  public ActivityCheckBindingImpl(DataBindingComponent dataBindingComponent, View view) {
    this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
  }

  private ActivityCheckBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
    super(dataBindingComponent, view, 0, (RecyclerView) bindings[5], (Button) bindings[3], (TextView) bindings[4], (Button) bindings[1], (Button) bindings[2]);
    this.mDirtyFlags = -1L;
    this.close.setTag(null);
    ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
    this.mboundView0 = constraintLayout;
    constraintLayout.setTag(null);
    this.startChecker.setTag(null);
    this.stopChecker.setTag(null);
    setRootTag(view);
    this.mCallback76 = new OnClickListener(this, 2);
    this.mCallback77 = new OnClickListener(this, 3);
    this.mCallback75 = new OnClickListener(this, 1);
    // Replaces the -1 set above with 2, so the first pass is a full rebind.
    invalidateAll();
  }

  @Override
  public final void _internalCallbackOnClick(int callbackId, View view) {
    // Ids 1, 2 and 3 come from the start, stop and close buttons and call check, stop and finish.
    // With no model set, a click does nothing.
    if (callbackId != 1) {
      if (callbackId != 2) {
        if (callbackId == 3) {
          CheckViewModel checkViewModel = this.mModel;
          if (checkViewModel != null) {
            checkViewModel.finish();
          }
        }
      } else {
        CheckViewModel checkViewModel = this.mModel;
        if (checkViewModel != null) {
          checkViewModel.stop();
        }
      }
    } else {
      CheckViewModel checkViewModel = this.mModel;
      if (checkViewModel != null) {
        checkViewModel.check();
      }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    boolean enabled;
    boolean hasTask;
    // The flags are read and cleared under the lock, so a setModel that lands mid-pass sets its
    // bits again and triggers another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    CheckViewModel checkViewModel = this.mModel;
    long modelChanged = dirtyFlags & 3L;
    if (modelChanged != 0) {
      if (checkViewModel != null) {
        hasTask = checkViewModel.hasTask();
        enabled = checkViewModel.mRunning;
      } else {
        enabled = false;
        hasTask = false;
      }
      // Close and start are enabled only while the model is not running; a null model enables both
      // and disables stop. Example: mRunning true and hasTask true disables close and start and
      // enables stop.
      enabled = !enabled;
    } else {
      enabled = false;
      hasTask = false;
    }
    if (modelChanged != 0) {
      this.close.setEnabled(enabled);
      this.startChecker.setEnabled(enabled);
      this.stopChecker.setEnabled(hasTask);
    }
    // Listeners are attached only on a full rebind. They read mModel when clicked, so a new model
    // needs no new listeners.
    if ((dirtyFlags & 2) != 0) {
      this.close.setOnClickListener(this.mCallback77);
      this.startChecker.setOnClickListener(this.mCallback75);
      this.stopChecker.setOnClickListener(this.mCallback76);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (9 == variableId) {
      setModel((CheckViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so a change inside the model, such as mRunning, reaches the buttons
    // only after setModel or invalidateAll runs again.
    return false;
  }

  @Override
  public void setModel(CheckViewModel checkViewModel) {
    this.mModel = checkViewModel;
    synchronized (this) {
      this.mDirtyFlags |= 1;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }
}
