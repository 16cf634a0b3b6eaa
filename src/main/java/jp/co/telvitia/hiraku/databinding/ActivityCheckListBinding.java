/*
 * Declares the binding for the monthly check list screen. It keeps every view of the layout as a
 * final field: the calendar frame and grid, the weekday labels, the month and action buttons, and
 * the character, trophy and popup views. It holds a CheckListViewModel that receives clicks and a
 * CheckListState that supplies the displayed values. A subclass implements the two setters, stores
 * the objects in mModel and mState, and refreshes the views.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.checklist.AdapterFlowView;
import jp.co.telvitia.hiraku.checklist.CheckListState;
import jp.co.telvitia.hiraku.checklist.CheckListViewModel;

public abstract class ActivityCheckListBinding extends ViewDataBinding {
  /**
   * The calendar frame, delimiters, guidelines, weekday labels, title, grid and popup background
   * are only exposed here; the implementation binds no value or listener to them.
   */
  public final View calendarBottom;

  public final View calendarGridTop;

  public final AdapterFlowView calendarGridView;

  public final View calendarLeft;

  public final View calendarRight;

  public final View calendarTop;

  /**
   * The implementation loads the state's character image resource here and flags the view visible
   * only when the month has data.
   */
  public final ImageView charaImageView;

  public final TextView charaMessageTextView;

  public final TextView checkListTitleTextView;

  public final Button closeButton;

  public final View delimiter1;

  public final View delimiter2;

  public final View delimiter3;

  public final View delimiter4;

  public final View delimiter5;

  public final View delimiter6;

  public final Button descriptionButton;

  public final TextView friday;

  public final Guideline guideline;

  public final Guideline guidelineTrophyEnd;

  public final Guideline guidelineTrophyStart;

  public final TextView monday;

  public final Button nextMonthButton;

  /**
   * Flagged visible exactly when the character image and message views are not.
   */
  public final TextView noDataTextView;

  /**
   * Shows the state's month text, and a click calls selectMonth on the model.
   */
  public final Button nowMonthButton;

  public final View popupBackground;

  public final Button prevMonthButton;

  public final ConstraintLayout root;

  public final TextView saturday;

  public final Button settingButton;

  public final TextView sunday;

  public final TextView thursday;

  /**
   * Shows the state's trophy bitmap, and a click calls toggleTrophy on the model.
   */
  public final ImageView trophyImageView;

  public final TextView tuesday;

  public final TextView wednesday;

  /**
   * Target of every click handler; while it is null, clicks are ignored.
   */
  protected CheckListViewModel mModel;

  /**
   * Source of every displayed value. Its getters are not observed, so the views change only when a
   * state is set again.
   */
  protected CheckListState mState;

  /**
   * Parameters follow the alphabetical order of the fields, not the layout order; the
   * implementation takes each one from its own slot in the mapped view array.
   */
  public ActivityCheckListBinding(Object bindingComponent, View view, int localFieldCount, View calendarBottom, View calendarGridTop, AdapterFlowView calendarGridView, View calendarLeft, View calendarRight, View calendarTop, ImageView charaImageView, TextView charaMessageTextView, TextView checkListTitleTextView, Button closeButton, View delimiter1, View delimiter2, View delimiter3, View delimiter4, View delimiter5, View delimiter6, Button descriptionButton, TextView friday, Guideline guideline, Guideline guidelineTrophyEnd, Guideline guidelineTrophyStart, TextView monday, Button nextMonthButton, TextView noDataTextView, Button nowMonthButton, View popupBackground, Button prevMonthButton, ConstraintLayout root, TextView saturday, Button settingButton, TextView sunday, TextView thursday, ImageView trophyImageView, TextView tuesday, TextView wednesday) {
    super(bindingComponent, view, localFieldCount);
    this.calendarBottom = calendarBottom;
    this.calendarGridTop = calendarGridTop;
    this.calendarGridView = calendarGridView;
    this.calendarLeft = calendarLeft;
    this.calendarRight = calendarRight;
    this.calendarTop = calendarTop;
    this.charaImageView = charaImageView;
    this.charaMessageTextView = charaMessageTextView;
    this.checkListTitleTextView = checkListTitleTextView;
    this.closeButton = closeButton;
    this.delimiter1 = delimiter1;
    this.delimiter2 = delimiter2;
    this.delimiter3 = delimiter3;
    this.delimiter4 = delimiter4;
    this.delimiter5 = delimiter5;
    this.delimiter6 = delimiter6;
    this.descriptionButton = descriptionButton;
    this.friday = friday;
    this.guideline = guideline;
    this.guidelineTrophyEnd = guidelineTrophyEnd;
    this.guidelineTrophyStart = guidelineTrophyStart;
    this.monday = monday;
    this.nextMonthButton = nextMonthButton;
    this.noDataTextView = noDataTextView;
    this.nowMonthButton = nowMonthButton;
    this.popupBackground = popupBackground;
    this.prevMonthButton = prevMonthButton;
    this.root = root;
    this.saturday = saturday;
    this.settingButton = settingButton;
    this.sunday = sunday;
    this.thursday = thursday;
    this.trophyImageView = trophyImageView;
    this.tuesday = tuesday;
    this.wednesday = wednesday;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind; setState does the
   * same with its own bit.
   */
  public abstract void setModel(CheckListViewModel checkListViewModel);

  public CheckListViewModel getModel() {
      return mModel;
  }

  public abstract void setState(CheckListState checkListState);

  public CheckListState getState() {
      return mState;
  }
}
