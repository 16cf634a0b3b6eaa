/*
 * Binds one ExamState and one ExamViewModel to the exam screen's views. The state supplies every
 * displayed value: its four page flags (title, question, answer, result) choose which groups of
 * views setVisibleOrGone receives true for, and its current ExamItem supplies the question and
 * three selection texts. The model is used only on clicks, where five listeners route through
 * _internalCallbackOnClick to previous, next or selectAnswer. Setters record which input changed
 * as a bit in mDirtyFlags and request a rebind; executeBindings later reads and clears the bits
 * and writes the views.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.exam.ExamItem;
import jp.co.telvitia.hiraku.exam.ExamState;
import jp.co.telvitia.hiraku.exam.ExamViewModel;
import jp.co.telvitia.tool.common.Text;
import jp.co.telvitia.tool.common.ViewBindingAdapter;

/**
 * Implements the callback Listener so each OnClickListener built in the constructor hands its
 * numeric source id back to _internalCallbackOnClick.
 */
public class ActivityExamBindingImpl extends ActivityExamBinding implements jp.co.telvitia.hiraku.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id and placed in fixed slots of the bindings array: the four board
     * Guidelines at 18–21 and scoreUnderlineMargin at 22.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.boardStart, 18);
        sViewsWithIds.put(R.id.boardEnd, 19);
        sViewsWithIds.put(R.id.boardTop, 20);
        sViewsWithIds.put(R.id.boardBottom, 21);
        sViewsWithIds.put(R.id.scoreUnderlineMargin, 22);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Views without public fields, named by slot: 15 and 16 are the previous and next buttons, 17
     * shows the bottom message, 2 the max score text, and 7 is the third selection.
     */
    private final android.widget.Button mboundView15;
    private final android.widget.Button mboundView16;
    private final android.widget.TextView mboundView17;
    private final android.widget.TextView mboundView2;
    private final android.widget.RadioButton mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback221;
    /**
     * The number each listener is built with, not the field suffix, is the sourceId that
     * _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mCallback219;
    private final android.view.View.OnClickListener mCallback222;
    private final android.view.View.OnClickListener mCallback220;
    private final android.view.View.OnClickListener mCallback218;

    public ActivityExamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Resolves all 23 slots (0–22) from the inflated root first, so the private constructor
        // can cast each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityExamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; swapping two
        // indices binds the wrong view to a public field or fails the cast.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[22]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag mapBindings used to find each bound view.
        this.answerDescription.setTag(null);
        this.answerList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView15 = (android.widget.Button) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.Button) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.widget.RadioButton) bindings[7];
        this.mboundView7.setTag(null);
        this.questionNumber.setTag(null);
        this.questionText.setTag(null);
        this.resultList.setTag(null);
        this.resultTitle.setTag(null);
        this.scoreLabel.setTag(null);
        this.scoreText.setTag(null);
        this.scoreUnderline.setTag(null);
        this.selection1.setTag(null);
        this.selection2.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback221 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 4);
        // Ids 1–3 are the three selections, 4 is previous and 5 is next; the listeners exist
        // before invalidateAll so the first pass can attach them.
        mCallback219 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 2);
        mCallback222 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 5);
        mCallback220 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 3);
        mCallback218 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings attaches the listeners and writes
        // every view, even before a model or state is set.
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x4, the full-rebind bit: it passes both the 0x6 view mask and the
     * 0x4 listener mask in executeBindings, so any pending 0x1 or 0x2 bits are not needed.
     */
    @Override
    public void invalidateAll() {
        // Flag updates take the lock on this binding, the same lock executeBindings holds while it
        // reads and clears them.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, that is, from a setter or invalidateAll until the next
     * executeBindings; the field starts at -1, so this is also true before the constructor's
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter keyed by variable id: 9 goes to setModel and 16 to setState, and any other id
     * is ignored and returns false; a value of the wrong type throws ClassCastException at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setModel((jp.co.telvitia.hiraku.exam.ExamViewModel) variable);
        }
        else if (16 == variableId) {
            setState((jp.co.telvitia.hiraku.exam.ExamState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x1, which is in neither the 0x6 nor the 0x4 mask, so a new model alone
     * changes no view: flags 0x1 give 0x1 & 0x6 = 0. Clicks still see the new model because they
     * read mModel when they fire.
     */
    @Override
    public void setModel(jp.co.telvitia.hiraku.exam.ExamViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which is inside the 0x6 mask, so the next pass rereads every value from the
     * new state; a null state leaves all flags false and all texts null.
     */
    @Override
    public void setState(jp.co.telvitia.hiraku.exam.ExamState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * The constructor declared zero observed local fields, so no field change can reach here and
     * nothing is rebound.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a setter that runs during this pass marks
        // them again for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mState once so every value in this pass comes from the same state object, even if
        // setState runs meanwhile.
        jp.co.telvitia.hiraku.exam.ExamState state = mState;
        // All values start at null or false, which is what the views receive when the state or its
        // exam item is null.
        java.lang.String stateExamItemSelectedAnswer = null;
        boolean stateQuestionPage = false;
        boolean stateAnswerPage = false;
        boolean stateNextEnabled = false;
        boolean stateTitlePage = false;
        boolean stateResultPage = false;
        boolean statePreviousEnabled = false;
        java.lang.String stateExamItemQuestion = null;
        java.lang.String stateExamItemSelection1 = null;
        java.lang.String stateExamItemSelection2 = null;
        java.lang.String stateExamItemSelection3 = null;
        Text stateMaxScoreText = null;
        Text stateQuestionNumberText = null;
        Text stateNextText = null;
        Text stateResultTitleText = null;
        Text statePreviousText = null;
        Text stateTitleText = null;
        Text stateBottomMessage = null;
        java.lang.String stateScoreText = null;
        ExamItem stateExamItem = null;
        boolean stateExamItemSelection1Checked = false;
        boolean stateExamItemSelection2Checked = false;
        boolean stateExamItemSelection3Checked = false;

        // Runs on bit 0x2 (state) or 0x4 (full rebind); for example, flags 0x5 give 0x5 & 0x6 =
        // 0x4, so the state is read.
        if ((dirtyFlags & 0x6L) != 0) {
            if (state != null) {
                // read state.questionPage
                stateQuestionPage = state.getQuestionPage();
                // read state.maxScoreText
                stateMaxScoreText = state.getMaxScoreText();
                // read state.questionNumberText
                stateQuestionNumberText = state.getQuestionNumberText();
                // read state.nextText
                stateNextText = state.getNextText();
                // read state.answerPage
                stateAnswerPage = state.getAnswerPage();
                // read state.nextEnabled
                stateNextEnabled = state.getNextEnabled();
                // read state.titlePage
                stateTitlePage = state.getTitlePage();
                // read state.scoreText
                stateScoreText = state.getScoreText();
                // read state.resultPage
                stateResultPage = state.getResultPage();
                // read state.resultTitleText
                stateResultTitleText = state.getResultTitleText();
                // read state.previousText
                statePreviousText = state.getPreviousText();
                // read state.titleText
                stateTitleText = state.getTitleText();
                // read state.bottomMessage
                stateBottomMessage = state.getBottomMessage();
                // read state.examItem
                stateExamItem = state.getExamItem();
                // read state.previousEnabled
                statePreviousEnabled = state.getPreviousEnabled();
            }

            // stateExamItem stays null when state is null, so this block is skipped too and the
            // question and selection texts stay null.
            if (stateExamItem != null) {
                // read state.examItem.selectedAnswer
                stateExamItemSelectedAnswer = stateExamItem.getSelectedAnswer();
                // read state.examItem.question
                stateExamItemQuestion = stateExamItem.getQuestion();
                // read state.examItem.selection2
                stateExamItemSelection2 = stateExamItem.getSelection2();
                // read state.examItem.selection3
                stateExamItemSelection3 = stateExamItem.getSelection3();
                // read state.examItem.selection1
                stateExamItemSelection1 = stateExamItem.getSelection1();
            }

            // a selection is checked when it is the selected answer
            stateExamItemSelection2Checked = stateExamItemSelectedAnswer == stateExamItemSelection2;
            stateExamItemSelection3Checked = stateExamItemSelectedAnswer == stateExamItemSelection3;
            stateExamItemSelection1Checked = stateExamItemSelectedAnswer == stateExamItemSelection1;
        }
        // Uses the same mask as the read block, so views are written only in passes that just read
        // their values. Each page flag is passed to setVisibleOrGone for one group: the answer
        // page for answerDescription and answerList; the question page for questionNumber,
        // questionText and all three selections; the result page for resultList, resultTitle,
        // scoreLabel, scoreText and scoreUnderline; the title page for title and mboundView2.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.setVisibleOrGone(this.answerDescription, stateAnswerPage);
            ViewBindingAdapter.setVisibleOrGone(this.answerList, stateAnswerPage);
            ViewBindingAdapter.setText(this.mboundView15, statePreviousText);
            // The previous and next buttons receive their enabled flags through setVisibleOrGone,
            // not setEnabled.
            ViewBindingAdapter.setVisibleOrGone(this.mboundView15, statePreviousEnabled);
            ViewBindingAdapter.setText(this.mboundView16, stateNextText);
            ViewBindingAdapter.setVisibleOrGone(this.mboundView16, stateNextEnabled);
            ViewBindingAdapter.setText(this.mboundView17, stateBottomMessage);
            ViewBindingAdapter.setText(this.mboundView2, stateMaxScoreText);
            ViewBindingAdapter.setVisibleOrGone(this.mboundView2, stateTitlePage);
            // Each radio button gets its checked state, then its text, then the question-page
            // flag; the third selection is mboundView7, which has no public field.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView7, stateExamItemSelection3Checked);
            this.mboundView7.setText(stateExamItemSelection3);
            ViewBindingAdapter.setVisibleOrGone(this.mboundView7, stateQuestionPage);
            ViewBindingAdapter.setText(this.questionNumber, stateQuestionNumberText);
            ViewBindingAdapter.setVisibleOrGone(this.questionNumber, stateQuestionPage);
            this.questionText.setText(stateExamItemQuestion);
            ViewBindingAdapter.setVisibleOrGone(this.questionText, stateQuestionPage);
            ViewBindingAdapter.setVisibleOrGone(this.resultList, stateResultPage);
            ViewBindingAdapter.setText(this.resultTitle, stateResultTitleText);
            ViewBindingAdapter.setVisibleOrGone(this.resultTitle, stateResultPage);
            ViewBindingAdapter.setVisibleOrGone(this.scoreLabel, stateResultPage);
            this.scoreText.setText(stateScoreText);
            ViewBindingAdapter.setVisibleOrGone(this.scoreText, stateResultPage);
            ViewBindingAdapter.setVisibleOrGone(this.scoreUnderline, stateResultPage);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selection1, stateExamItemSelection1Checked);
            this.selection1.setText(stateExamItemSelection1);
            ViewBindingAdapter.setVisibleOrGone(this.selection1, stateQuestionPage);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selection2, stateExamItemSelection2Checked);
            this.selection2.setText(stateExamItemSelection2);
            ViewBindingAdapter.setVisibleOrGone(this.selection2, stateQuestionPage);
            ViewBindingAdapter.setText(this.title, stateTitleText);
            ViewBindingAdapter.setVisibleOrGone(this.title, stateTitlePage);
        }
        // Listeners are attached only on a full rebind; they never change, so later state or model
        // updates leave them in place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView15.setOnClickListener(mCallback221);
            this.mboundView16.setOnClickListener(mCallback222);
            this.mboundView7.setOnClickListener(mCallback220);
            this.selection1.setOnClickListener(mCallback218);
            this.selection2.setOnClickListener(mCallback219);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each listener was built with. mModel and mState are read when the
        // click fires, and a null model, state or exam item makes the click do nothing.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                ExamViewModel model = mModel;
                if (model != null) {
                    model.previous();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ExamViewModel model = mModel;
                ExamState state = mState;
                if (model != null && state != null) {
                    ExamItem stateExamItem = state.getExamItem();
                    if (stateExamItem != null) {
                        // Passes the second selection text that the state holds now, which can
                        // differ from the button text if the state changed since the last pass.
                        model.selectAnswer(stateExamItem.getSelection2());
                    }
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                ExamViewModel model = mModel;
                if (model != null) {
                    model.next();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                ExamViewModel model = mModel;
                ExamState state = mState;
                if (model != null && state != null) {
                    ExamItem stateExamItem = state.getExamItem();
                    if (stateExamItem != null) {
                        model.selectAnswer(stateExamItem.getSelection3());
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                ExamViewModel model = mModel;
                ExamState state = mState;
                if (model != null && state != null) {
                    ExamItem stateExamItem = state.getExamItem();
                    if (stateExamItem != null) {
                        model.selectAnswer(stateExamItem.getSelection1());
                    }
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = -1L;
}
