/*
 * Binds a month screen's buttons, character image, message text, trophy image and no-data text to
 * a CheckListState for display, and to a CheckListViewModel for clicks. Each setter records which
 * variable changed as a bit in mDirtyFlags (0x1 model, 0x2 state, 0x4 everything) and requests a
 * rebind. executeBindings later takes and clears those bits. When 0x2 or 0x4 is set, it pushes the
 * state's values into the views; only on 0x4 does it attach seven click listeners. Each listener
 * carries a number from 1 to 7, and _internalCallbackOnClick switches on that number to call the
 * matching view-model action, reading mModel at click time.
 */
package jp.co.telvitia.hiraku.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.checklist.CheckListState;
import jp.co.telvitia.hiraku.checklist.CheckListViewModel;
import jp.co.telvitia.hiraku.generated.callback.OnClickListener;
import jp.co.telvitia.tool.common.ViewBindingAdapter;

@SuppressWarnings("unchecked")
public class ActivityCheckListBindingLandImpl extends ActivityCheckListBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings only walks this layout's own views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 11 to 34 of the bindings array, the views that never receive a value
     * here; slots 0 to 10 are the root and the ten views that executeBindings updates.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkListTitleTextView, 11);
        sViewsWithIds.put(R.id.guideline, 12);
        sViewsWithIds.put(R.id.calendarTop, 13);
        sViewsWithIds.put(R.id.calendarLeft, 14);
        sViewsWithIds.put(R.id.calendarRight, 15);
        sViewsWithIds.put(R.id.calendarBottom, 16);
        sViewsWithIds.put(R.id.monday, 17);
        sViewsWithIds.put(R.id.delimiter1, 18);
        sViewsWithIds.put(R.id.tuesday, 19);
        sViewsWithIds.put(R.id.delimiter2, 20);
        sViewsWithIds.put(R.id.wednesday, 21);
        sViewsWithIds.put(R.id.delimiter3, 22);
        sViewsWithIds.put(R.id.thursday, 23);
        sViewsWithIds.put(R.id.delimiter4, 24);
        sViewsWithIds.put(R.id.friday, 25);
        sViewsWithIds.put(R.id.delimiter5, 26);
        sViewsWithIds.put(R.id.saturday, 27);
        sViewsWithIds.put(R.id.delimiter6, 28);
        sViewsWithIds.put(R.id.sunday, 29);
        sViewsWithIds.put(R.id.calendarGridTop, 30);
        sViewsWithIds.put(R.id.calendarGridView, 31);
        sViewsWithIds.put(R.id.guidelineTrophyStart, 32);
        sViewsWithIds.put(R.id.guidelineTrophyEnd, 33);
        sViewsWithIds.put(R.id.popupBackground, 34);
    }

    private final android.view.View.OnClickListener mCallback319;
    private final android.view.View.OnClickListener mCallback320;
    private final android.view.View.OnClickListener mCallback321;
    private final android.view.View.OnClickListener mCallback322;
    private final android.view.View.OnClickListener mCallback323;
    private final android.view.View.OnClickListener mCallback324;
    private final android.view.View.OnClickListener mCallback325;

    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x4; every later
     * read or write happens inside synchronized (this).
     */
    private long mDirtyFlags = -1L;

    /**
     * Each cast picks one slot of the bindings array; the order must match the superclass
     * constructor's parameters, and the slot numbers must stay within the 35 that mapBindings
     * collects.
     */
    private ActivityCheckListBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[16]
                , (android.view.View) bindings[30]
                , (jp.co.telvitia.hiraku.checklist.AdapterFlowView) bindings[31]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[15]
                , (android.view.View) bindings[13]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[11]
                , (android.widget.Button) bindings[8]
                , (android.view.View) bindings[18]
                , (android.view.View) bindings[20]
                , (android.view.View) bindings[22]
                , (android.view.View) bindings[24]
                , (android.view.View) bindings[26]
                , (android.view.View) bindings[28]
                , (android.widget.Button) bindings[4]
                , (android.widget.TextView) bindings[25]
                , (androidx.constraintlayout.widget.Guideline) bindings[12]
                , (androidx.constraintlayout.widget.Guideline) bindings[33]
                , (androidx.constraintlayout.widget.Guideline) bindings[32]
                , (android.widget.TextView) bindings[17]
                , (android.widget.Button) bindings[3]
                , (android.widget.TextView) bindings[9]
                , (android.widget.Button) bindings[2]
                , (android.view.View) bindings[34]
                , (android.widget.Button) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[27]
                , (android.widget.Button) bindings[5]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[23]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[21]
        );
        // Clears the tag on the root and on the ten views that executeBindings fills with values
        // or listeners.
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
        setRootTag(root);
        // listeners
        mCallback322 = new OnClickListener(this, 4);
        mCallback323 = new OnClickListener(this, 5);
        mCallback319 = new OnClickListener(this, 1);
        mCallback324 = new OnClickListener(this, 6);
        mCallback320 = new OnClickListener(this, 2);
        mCallback325 = new OnClickListener(this, 7);
        mCallback321 = new OnClickListener(this, 3);
        // Leaves the flags at 0x4, so the first executeBindings both fills the views from the
        // state and attaches every listener.
        invalidateAll();
    }

    public ActivityCheckListBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root, puts 35 views into array slots, and hands the array
        // to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 or 0x2 is dropped; this is harmless
            // because 0x4 alone makes both branches of executeBindings run.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including 0x1 alone, even though a change to the model only
            // updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(jp.co.telvitia.hiraku.checklist.CheckListViewModel Model) {
        // The model is read only when a button is clicked, so its bit 0x1 causes a rebind that
        // changes nothing on screen.
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 9 is the id that setVariable routes to setModel.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setState(jp.co.telvitia.hiraku.checklist.CheckListState State) {
        // Bit 0x2 falls inside the 0x6 mask, so the next executeBindings rewrites every view that
        // depends on the state.
        this.mState = State;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id other than 9 (model) or 16 (state); an object of the wrong type
        // for a known id fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (9 == variableId) {
            setModel((jp.co.telvitia.hiraku.checklist.CheckListViewModel) variable);
        }
        else if (16 == variableId) {
            setState((jp.co.telvitia.hiraku.checklist.CheckListState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass gets a local field count of 0, so no observable field is watched and no
        // field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are read and zeroed in one locked step, so a setter running during this pass
        // leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mState is read once, so the whole pass works from one state object.
        CheckListState state = mState;
        String monthMessage = null;
        int characterImageResId = 0;
        boolean existMonthData = false;
        String monthText = null;
        Bitmap trophyImage = null;
        // Runs when the state changed (0x2) or on full invalidation (0x4); for example, after
        // setState the flags are 0x2, 0x2 & 0x6 is nonzero, and this branch runs while the
        // listener branch does not.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null state the defaults apply: image resource 0, null texts and bitmap, and
            // existMonthData false, which hides the character views and shows noDataTextView.
            if (state != null) {
                monthMessage = state.getMonthMessage();
                characterImageResId = state.getCharacterImageResId();
                existMonthData = state.getExistMonthData();
                monthText = state.getMonthText();
                trophyImage = state.getTrophyImage();
            }
            this.charaImageView.setImageResource(characterImageResId);
            // The character image and message are shown only when month data exists, and
            // noDataTextView gets the opposite value, so exactly one of the two appears.
            ViewBindingAdapter.setVisibleOrGone(this.charaImageView, existMonthData);
            TextViewBindingAdapter.setText(this.charaMessageTextView, monthMessage);
            ViewBindingAdapter.setVisibleOrGone(this.charaMessageTextView, existMonthData);
            ViewBindingAdapter.setVisibleOrGone(this.noDataTextView, !existMonthData);
            // The current-month button also serves as the label that shows monthText.
            TextViewBindingAdapter.setText(this.nowMonthButton, monthText);
            this.trophyImageView.setImageBitmap(trophyImage);
        }
        // Listeners are attached only on full invalidation; they never need to change, because
        // each one looks up mModel when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.closeButton.setOnClickListener(mCallback324);
            this.descriptionButton.setOnClickListener(mCallback322);
            this.nextMonthButton.setOnClickListener(mCallback321);
            this.nowMonthButton.setOnClickListener(mCallback320);
            this.prevMonthButton.setOnClickListener(mCallback319);
            this.settingButton.setOnClickListener(mCallback323);
            this.trophyImageView.setOnClickListener(mCallback325);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, android.view.View callbackArg_1) {
        // Each case reads mModel at click time and does nothing while no model is set; an id
        // outside 1 to 7 has no effect.
        switch(callbackArg_0) {
            case 1: {
                CheckListViewModel state = mModel;
                if (state != null) {
                    state.prevMonth();
                }
                break;
            }
            case 2: {
                CheckListViewModel state = mModel;
                if (state != null) {
                    state.selectMonth();
                }
                break;
            }
            case 3: {
                CheckListViewModel state = mModel;
                if (state != null) {
                    state.nextMonth();
                }
                break;
            }
            case 4: {
                CheckListViewModel state = mModel;
                if (state != null) {
                    state.showDescription();
                }
                break;
            }
            case 5: {
                CheckListViewModel state = mModel;
                if (state != null) {
                    state.openSetting();
                }
                break;
            }
            case 6: {
                CheckListViewModel state = mModel;
                if (state != null) {
                    state.finish();
                }
                break;
            }
            case 7: {
                CheckListViewModel state = mModel;
                if (state != null) {
                    state.toggleTrophy();
                }
                break;
            }
        }
    }
}
