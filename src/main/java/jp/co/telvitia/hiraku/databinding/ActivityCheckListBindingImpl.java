/*
 * Binds a CheckListViewModel and a CheckListState to the check list screen. setModel, setState and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then copies month
 * text, message, character image, trophy bitmap and visibility flags from the state into the
 * views. On a full rebind it also attaches seven click listeners. Each listener carries an id that
 * _internalCallbackOnClick turns into a model call, so clicks use whatever model is current.
 */
package jp.co.telvitia.hiraku.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.checklist.AdapterFlowView;
import jp.co.telvitia.hiraku.checklist.CheckListState;
import jp.co.telvitia.hiraku.checklist.CheckListViewModel;
import jp.co.telvitia.hiraku.generated.callback.OnClickListener;
import jp.co.telvitia.tool.common.ViewBindingAdapter;

public class ActivityCheckListBindingImpl extends ActivityCheckListBinding implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots 11 to 34 hold views that have IDs but no bound values. Slots 0 to 10 hold the root and
   * the ten views with bindings, all found by mapBindings among the 35 slots requested below.
   */
  private static final SparseIntArray sViewsWithIds;
  private final View.OnClickListener mCallback256;
  private final View.OnClickListener mCallback257;
  private final View.OnClickListener mCallback258;
  private final View.OnClickListener mCallback259;
  private final View.OnClickListener mCallback260;
  private final View.OnClickListener mCallback261;
  private final View.OnClickListener mCallback262;
  // bit 1: model changed, bit 2: state changed, bit 4: full rebind
  private long mDirtyFlags;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.checkListTitleTextView, 11);
    sparseIntArray.put(R.id.guideline, 12);
    sparseIntArray.put(R.id.calendarTop, 13);
    sparseIntArray.put(R.id.calendarLeft, 14);
    sparseIntArray.put(R.id.calendarRight, 15);
    sparseIntArray.put(R.id.calendarBottom, 16);
    sparseIntArray.put(R.id.monday, 17);
    sparseIntArray.put(R.id.delimiter1, 18);
    sparseIntArray.put(R.id.tuesday, 19);
    sparseIntArray.put(R.id.delimiter2, 20);
    sparseIntArray.put(R.id.wednesday, 21);
    sparseIntArray.put(R.id.delimiter3, 22);
    sparseIntArray.put(R.id.thursday, 23);
    sparseIntArray.put(R.id.delimiter4, 24);
    sparseIntArray.put(R.id.friday, 25);
    sparseIntArray.put(R.id.delimiter5, 26);
    sparseIntArray.put(R.id.saturday, 27);
    sparseIntArray.put(R.id.delimiter6, 28);
    sparseIntArray.put(R.id.sunday, 29);
    sparseIntArray.put(R.id.calendarGridTop, 30);
    sparseIntArray.put(R.id.calendarGridView, 31);
    sparseIntArray.put(R.id.guidelineTrophyStart, 32);
    sparseIntArray.put(R.id.guidelineTrophyEnd, 33);
    sparseIntArray.put(R.id.popupBackground, 34);
  }

  public ActivityCheckListBindingImpl(DataBindingComponent dataBindingComponent, View view) {
    this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 35, sIncludes, sViewsWithIds));
  }

  private ActivityCheckListBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
    // Bound slots: 1 previous month, 2 current month, 3 next month, 4 description, 5 setting, 6
    // character image, 7 character message, 8 close, 9 no-data text, 10 trophy image, 0 root.
    super(dataBindingComponent, view, 0, (View) bindings[16], (View) bindings[30], (AdapterFlowView) bindings[31], (View) bindings[14], (View) bindings[15], (View) bindings[13], (ImageView) bindings[6], (TextView) bindings[7], (TextView) bindings[11], (Button) bindings[8], (View) bindings[18], (View) bindings[20], (View) bindings[22], (View) bindings[24], (View) bindings[26], (View) bindings[28], (Button) bindings[4], (TextView) bindings[25], (Guideline) bindings[12], (Guideline) bindings[33], (Guideline) bindings[32], (TextView) bindings[17], (Button) bindings[3], (TextView) bindings[9], (Button) bindings[2], (View) bindings[34], (Button) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[27], (Button) bindings[5], (TextView) bindings[29], (TextView) bindings[23], (ImageView) bindings[10], (TextView) bindings[19], (TextView) bindings[21]);
    this.mDirtyFlags = -1L;
    this.charaImageView.setTag(null);
    this.charaMessageTextView.setTag(null);
    this.closeButton.setTag(null);
    this.descriptionButton.setTag(null);
    this.nextMonthButton.setTag(null);
    this.noDataTextView.setTag(null);
    this.nowMonthButton.setTag(null);
    this.prevMonthButton.setTag(null);
    this.root.setTag(null);
    this.settingButton.setTag(null);
    this.trophyImageView.setTag(null);
    setRootTag(view);
    // The id each listener carries decides its action, not the order of creation: 1 previous
    // month, 2 current month button, 3 next month, 4 description, 5 setting, 6 close, 7 trophy.
    // executeBindings attaches each one to the matching view.
    this.mCallback257 = new OnClickListener(this, 2);
    this.mCallback261 = new OnClickListener(this, 6);
    this.mCallback258 = new OnClickListener(this, 3);
    this.mCallback262 = new OnClickListener(this, 7);
    this.mCallback259 = new OnClickListener(this, 4);
    this.mCallback256 = new OnClickListener(this, 1);
    this.mCallback260 = new OnClickListener(this, 5);
    // Replaces the -1 set above with 4, so the first pass is a full rebind.
    invalidateAll();
  }

  @Override
  public final void _internalCallbackOnClick(int callbackId, View view) {
    // Each case reads mModel at click time and does nothing when no model is set; ids outside 1 to
    // 7 match no case.
    switch (callbackId) {
      case 1: {
        CheckListViewModel checkListViewModel = this.mModel;
        if (checkListViewModel != null) {
          checkListViewModel.prevMonth();
          break;
        }
        break;
      }
      case 2: {
        CheckListViewModel checkListViewModel = this.mModel;
        if (checkListViewModel != null) {
          checkListViewModel.selectMonth();
          break;
        }
        break;
      }
      case 3: {
        CheckListViewModel checkListViewModel = this.mModel;
        if (checkListViewModel != null) {
          checkListViewModel.nextMonth();
          break;
        }
        break;
      }
      case 4: {
        CheckListViewModel checkListViewModel = this.mModel;
        if (checkListViewModel != null) {
          checkListViewModel.showDescription();
          break;
        }
        break;
      }
      case 5: {
        CheckListViewModel checkListViewModel = this.mModel;
        if (checkListViewModel != null) {
          checkListViewModel.openSetting();
          break;
        }
        break;
      }
      case 6: {
        CheckListViewModel checkListViewModel = this.mModel;
        if (checkListViewModel != null) {
          checkListViewModel.finish();
          break;
        }
        break;
      }
      case 7: {
        CheckListViewModel checkListViewModel = this.mModel;
        if (checkListViewModel != null) {
          checkListViewModel.toggleTrophy();
          break;
        }
        break;
      }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    Bitmap bitmap;
    boolean existMonthData;
    String monthMessage;
    String monthText;
    boolean noDataVisible;
    boolean monthDataVisible;
    int characterImageResId;
    // The flags are read and cleared under the lock, so a setState that lands mid-pass sets its
    // bit again and schedules another pass.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    CheckListState checkListState = this.mState;
    // Stays null when the state is null, so the message view's text is cleared.
    String message = null;
    // Mask 6 means a state change or a full rebind. A model change alone (bit 1) updates no view,
    // because only the click handlers use the model.
    if ((dirtyFlags & 6) != 0) {
      if (checkListState != null) {
        monthMessage = checkListState.getMonthMessage();
        characterImageResId = checkListState.getCharacterImageResId();
        existMonthData = checkListState.getExistMonthData();
        monthText = checkListState.getMonthText();
        bitmap = checkListState.getTrophyImage();
        message = monthMessage;
      } else {
        bitmap = null;
        existMonthData = false;
        monthText = null;
        characterImageResId = 0;
      }
      // Same as !existMonthData. Example: a state without month data flags the no-data text
      // visible and the character image and message not. A null state takes the same path, with
      // image resource 0 and a null trophy bitmap.
      noDataVisible = existMonthData ^ true;
      monthDataVisible = existMonthData;
    } else {
      bitmap = null;
      monthText = null;
      noDataVisible = false;
      monthDataVisible = false;
      characterImageResId = 0;
    }
    if ((dirtyFlags & 6) != 0) {
      this.charaImageView.setImageResource(characterImageResId);
      ViewBindingAdapter.setVisibleOrGone(this.charaImageView, monthDataVisible);
      TextViewBindingAdapter.setText(this.charaMessageTextView, message);
      ViewBindingAdapter.setVisibleOrGone(this.charaMessageTextView, monthDataVisible);
      ViewBindingAdapter.setVisibleOrGone(this.noDataTextView, noDataVisible);
      TextViewBindingAdapter.setText(this.nowMonthButton, monthText);
      this.trophyImageView.setImageBitmap(bitmap);
    }
    // Listeners are attached only during a full rebind. They never need replacing, because each
    // click looks up mModel anew.
    if ((dirtyFlags & 4) != 0) {
      this.closeButton.setOnClickListener(this.mCallback261);
      this.descriptionButton.setOnClickListener(this.mCallback259);
      this.nextMonthButton.setOnClickListener(this.mCallback258);
      this.nowMonthButton.setOnClickListener(this.mCallback257);
      this.prevMonthButton.setOnClickListener(this.mCallback256);
      this.settingButton.setOnClickListener(this.mCallback260);
      this.trophyImageView.setOnClickListener(this.mCallback262);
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
      // Overwrites the flags instead of OR-ing; bit 4 alone still passes both masks in
      // executeBindings.
      this.mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 9 selects the model and 16 the state, the same ids the setters report through
    // notifyPropertyChanged; any other id returns false.
    if (9 == variableId) {
      setModel((CheckListViewModel) variable);
    }
    else if (16 == variableId) {
      setState((CheckListState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so edits inside a state object stay off screen until setState is
    // called again. Passing the same object works too: it sets bit 2, and every getter is read
    // again.
    return false;
  }

  @Override
  public void setModel(CheckListViewModel checkListViewModel) {
    this.mModel = checkListViewModel;
    synchronized (this) {
      this.mDirtyFlags |= 1;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void setState(CheckListState checkListState) {
    this.mState = checkListState;
    synchronized (this) {
      this.mDirtyFlags |= 2;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }
}
