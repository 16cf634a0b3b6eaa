/*
 * Implements the top-menu page binding: it keeps the page, state and model in fields and records
 * which ones changed in a dirty bit mask. During executeBindings it copies the six entries that
 * the state returns for the current page onto six grid buttons, and shows or hides a progress bar
 * from the state's loading flag. Setters only record values and request a rebind; the view writes
 * happen later in executeBindings, which reads and clears the mask under the object lock. Button
 * clicks come back through _internalCallbackOnClick, which looks up the entry for the clicked slot
 * at click time and hands it to the model's select.
 */
package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.generated.callback.OnClickListener;
import jp.co.telvitia.hiraku.menu.state.TopMenuEntry;
import jp.co.telvitia.hiraku.menu.state.TopMenuState;
import jp.co.telvitia.hiraku.menu.vm.TopMenuViewModel;
import jp.co.telvitia.tool.common.Text;
import jp.co.telvitia.tool.common.ViewBindingAdapter;

public class FragmentTopMenuPageBindingImpl extends FragmentTopMenuPageBinding implements OnClickListener.Listener {
    /**
     * Both are null, so mapBindings returns only the 8 indexed views used by the private
     * constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The root (index 0) and the progress bar (index 7) have no public fields, so they are kept
     * here; the bar's visibility is set in executeBindings.
     */
    private final ConstraintLayout mboundView0;
    private final ProgressBar mboundView7;
    /**
     * Each listener carries a source id from 1 to 6, and id n selects slot n−1 (mCallback33 → id 1
     * → gridButton0 → slot 0). Field names don't follow id order, so match them by the id passed
     * in the constructor.
     */
    private final View.OnClickListener mCallback35;
    private final View.OnClickListener mCallback36;
    private final View.OnClickListener mCallback37;
    private final View.OnClickListener mCallback33;
    private final View.OnClickListener mCallback38;
    private final View.OnClickListener mCallback34;
    /**
     * Setters, executeBindings, hasPendingBindings and invalidateAll touch this mask only while
     * holding this object's lock.
     */
    private long mDirtyFlags;
    public FragmentTopMenuPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Requests 8 view slots: 0 is the root, 1–6 are the buttons and 7 is the progress bar,
        // matching the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentTopMenuPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, consistent with onFieldChange never reporting a change. The
        // two guidelines are passed as null, so menuCenter and menuTop are null in this
        // implementation.
        super(bindingComponent, root, 0, (Button) bindings[1], (Button) bindings[2], (Button) bindings[3], (Button) bindings[4], (Button) bindings[5], (Button) bindings[6], null, null);
        // This sets every bit, but invalidateAll at the end replaces the mask with 8, so the first
        // pass is a full rebind.
        this.mDirtyFlags = -1;
        this.gridButton0.setTag(null);
        this.gridButton1.setTag(null);
        this.gridButton2.setTag(null);
        this.gridButton3.setTag(null);
        this.gridButton4.setTag(null);
        this.gridButton5.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view so that later lookups of the binding from that view
        // return this instance.
        setRootTag(root);
        this.mCallback35 = new OnClickListener(this, 3);
        this.mCallback36 = new OnClickListener(this, 4);
        this.mCallback37 = new OnClickListener(this, 5);
        this.mCallback33 = new OnClickListener(this, 1);
        this.mCallback38 = new OnClickListener(this, 6);
        this.mCallback34 = new OnClickListener(this, 2);
        // Runs last, so the full rebind it schedules (bit 8) finds every listener field already
        // assigned.
        invalidateAll();
    }

    @Override
    public void setPage(int Page) {
        this.mPage = Page;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setState(TopMenuState State) {
        this.mState = State;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setModel(TopMenuViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing in one locked step means a setter that runs after this point
            // sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Reading the fields once means all six buttons are filled from the same state and page,
        // even if a setter runs during this pass.
        TopMenuState state = this.mState;
        int page = this.mPage;
        // dirty bits: 1 = model, 2 = state, 4 = page, 8 = full rebind
        long j = dirtyFlags & 14;
        // These defaults are what the views receive when the state or an entry is null: disabled,
        // no drawables, null text, size 0 and the visible flag false.
        boolean loading = false;
        TopMenuEntry item0 = null;
        TopMenuEntry item1 = null;
        TopMenuEntry item2 = null;
        TopMenuEntry item3 = null;
        TopMenuEntry item4 = null;
        TopMenuEntry item5 = null;
        boolean item0Enabled = false;
        Integer item0DrawableEnd = null;
        Integer item0DrawableStart = null;
        Text item0DisplayName = null;
        int item0TextSize = 0;
        boolean item0Visible = false;
        boolean item1Enabled = false;
        Integer item1DrawableEnd = null;
        Integer item1DrawableStart = null;
        Text item1DisplayName = null;
        int item1TextSize = 0;
        boolean item1Visible = false;
        boolean item2Enabled = false;
        Integer item2DrawableEnd = null;
        Integer item2DrawableStart = null;
        Text item2DisplayName = null;
        int item2TextSize = 0;
        boolean item2Visible = false;
        boolean item3Enabled = false;
        Integer item3DrawableEnd = null;
        Integer item3DrawableStart = null;
        Text item3DisplayName = null;
        int item3TextSize = 0;
        boolean item3Visible = false;
        boolean item4Enabled = false;
        Integer item4DrawableEnd = null;
        Integer item4DrawableStart = null;
        Text item4DisplayName = null;
        int item4TextSize = 0;
        boolean item4Visible = false;
        boolean item5Enabled = false;
        Integer item5DrawableEnd = null;
        Integer item5DrawableStart = null;
        Text item5DisplayName = null;
        int item5TextSize = 0;
        boolean item5Visible = false;
        // Buttons are rewritten for a change of state (2), a change of page (4) or a full rebind
        // (8). Example: a page-only change gives mask 4, so j = 4 and the buttons repaint, while
        // the listener block (needs 8) and the progress block (needs 2 or 8) are skipped.
        if (j != 0) {
            // Loading is read only when bit 2 or 8 is set; on a page-only pass it stays false but
            // is never applied, because the progress block below needs the same bits.
            if ((dirtyFlags & 10) != 0 && state != null) {
                loading = state.getLoading();
            }
            // Reads slots 0–5 of the current page, and entry i feeds gridButton i.
            if (state != null) {
                item2 = state.item(page, 2);
                item1 = state.item(page, 1);
                item0 = state.item(page, 0);
                item5 = state.item(page, 5);
                item4 = state.item(page, 4);
                item3 = state.item(page, 3);
            }
            // A null entry keeps that slot's defaults, so its button is written as disabled with
            // null text.
            if (item2 != null) {
                item2TextSize = item2.getTextSize();
                item2DrawableEnd = item2.getDrawableEnd();
                item2Visible = item2.getVisible();
                item2DisplayName = item2.getDisplayName();
                item2Enabled = item2.getEnabled();
                item2DrawableStart = item2.getDrawableStart();
            }
            if (item1 != null) {
                item1TextSize = item1.getTextSize();
                item1DisplayName = item1.getDisplayName();
                item1DrawableEnd = item1.getDrawableEnd();
                item1Enabled = item1.getEnabled();
                item1Visible = item1.getVisible();
                item1DrawableStart = item1.getDrawableStart();
            }
            if (item0 != null) {
                item0DrawableStart = item0.getDrawableStart();
                item0DisplayName = item0.getDisplayName();
                item0TextSize = item0.getTextSize();
                item0Enabled = item0.getEnabled();
                item0Visible = item0.getVisible();
                item0DrawableEnd = item0.getDrawableEnd();
            }
            if (item5 != null) {
                item5DrawableEnd = item5.getDrawableEnd();
                item5Visible = item5.getVisible();
                item5DrawableStart = item5.getDrawableStart();
                item5Enabled = item5.getEnabled();
                item5TextSize = item5.getTextSize();
                item5DisplayName = item5.getDisplayName();
            }
            if (item4 != null) {
                item4DrawableEnd = item4.getDrawableEnd();
                item4Enabled = item4.getEnabled();
                item4TextSize = item4.getTextSize();
                item4DrawableStart = item4.getDrawableStart();
                item4Visible = item4.getVisible();
                item4DisplayName = item4.getDisplayName();
            }
            if (item3 != null) {
                item3DrawableEnd = item3.getDrawableEnd();
                item3Enabled = item3.getEnabled();
                item3TextSize = item3.getTextSize();
                item3DisplayName = item3.getDisplayName();
                item3Visible = item3.getVisible();
                item3DrawableStart = item3.getDrawableStart();
            }
        }
        // Uses the same condition as the reads above, so a null state resets every button to the
        // defaults.
        if (j != 0) {
            this.gridButton0.setEnabled(item0Enabled);
            ViewBindingAdapter.setDrawableEnd(this.gridButton0, item0DrawableEnd);
            ViewBindingAdapter.setDrawableStart(this.gridButton0, item0DrawableStart);
            ViewBindingAdapter.setText(this.gridButton0, item0DisplayName);
            ViewBindingAdapter.setTextSize(this.gridButton0, item0TextSize);
            ViewBindingAdapter.setVisibleOrInvisible(this.gridButton0, item0Visible);
            this.gridButton1.setEnabled(item1Enabled);
            ViewBindingAdapter.setDrawableEnd(this.gridButton1, item1DrawableEnd);
            ViewBindingAdapter.setDrawableStart(this.gridButton1, item1DrawableStart);
            ViewBindingAdapter.setText(this.gridButton1, item1DisplayName);
            ViewBindingAdapter.setTextSize(this.gridButton1, item1TextSize);
            ViewBindingAdapter.setVisibleOrInvisible(this.gridButton1, item1Visible);
            this.gridButton2.setEnabled(item2Enabled);
            ViewBindingAdapter.setDrawableEnd(this.gridButton2, item2DrawableEnd);
            ViewBindingAdapter.setDrawableStart(this.gridButton2, item2DrawableStart);
            ViewBindingAdapter.setText(this.gridButton2, item2DisplayName);
            ViewBindingAdapter.setTextSize(this.gridButton2, item2TextSize);
            ViewBindingAdapter.setVisibleOrInvisible(this.gridButton2, item2Visible);
            this.gridButton3.setEnabled(item3Enabled);
            ViewBindingAdapter.setDrawableEnd(this.gridButton3, item3DrawableEnd);
            ViewBindingAdapter.setDrawableStart(this.gridButton3, item3DrawableStart);
            ViewBindingAdapter.setText(this.gridButton3, item3DisplayName);
            ViewBindingAdapter.setTextSize(this.gridButton3, item3TextSize);
            ViewBindingAdapter.setVisibleOrInvisible(this.gridButton3, item3Visible);
            this.gridButton4.setEnabled(item4Enabled);
            ViewBindingAdapter.setDrawableEnd(this.gridButton4, item4DrawableEnd);
            ViewBindingAdapter.setDrawableStart(this.gridButton4, item4DrawableStart);
            ViewBindingAdapter.setText(this.gridButton4, item4DisplayName);
            ViewBindingAdapter.setTextSize(this.gridButton4, item4TextSize);
            ViewBindingAdapter.setVisibleOrInvisible(this.gridButton4, item4Visible);
            this.gridButton5.setEnabled(item5Enabled);
            ViewBindingAdapter.setDrawableEnd(this.gridButton5, item5DrawableEnd);
            ViewBindingAdapter.setDrawableStart(this.gridButton5, item5DrawableStart);
            ViewBindingAdapter.setText(this.gridButton5, item5DisplayName);
            ViewBindingAdapter.setTextSize(this.gridButton5, item5TextSize);
            ViewBindingAdapter.setVisibleOrInvisible(this.gridButton5, item5Visible);
        }
        // The listeners are created once in the constructor and never replaced, so they are
        // attached only on a full rebind.
        if ((dirtyFlags & 8) != 0) {
            this.gridButton0.setOnClickListener(this.mCallback33);
            this.gridButton1.setOnClickListener(this.mCallback34);
            this.gridButton2.setOnClickListener(this.mCallback35);
            this.gridButton3.setOnClickListener(this.mCallback36);
            this.gridButton4.setOnClickListener(this.mCallback37);
            this.gridButton5.setOnClickListener(this.mCallback38);
        }
        // Example: after invalidateAll the mask is 8, so this runs; with a null state, loading
        // stays false and setVisibleOrGone receives false.
        if ((dirtyFlags & 10) != 0) {
            ViewBindingAdapter.setVisibleOrGone(this.mboundView7, loading);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1:
                TopMenuViewModel viewModel = this.mModel;
                int page = this.mPage;
                TopMenuState state = this.mState;
                if (viewModel != null) {
                    TopMenuEntry entry = state != null ? state.item(page, 0) : null;
                    if (state != null) {
                        viewModel.select(entry);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                TopMenuViewModel viewModel2 = this.mModel;
                int page2 = this.mPage;
                TopMenuState state2 = this.mState;
                if (viewModel2 != null) {
                    TopMenuEntry entry2 = state2 != null ? state2.item(page2, 1) : null;
                    if (state2 != null) {
                        viewModel2.select(entry2);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                TopMenuViewModel viewModel3 = this.mModel;
                int page3 = this.mPage;
                TopMenuState state3 = this.mState;
                if (viewModel3 != null) {
                    TopMenuEntry entry3 = state3 != null ? state3.item(page3, 2) : null;
                    if (state3 != null) {
                        viewModel3.select(entry3);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                TopMenuViewModel viewModel4 = this.mModel;
                int page4 = this.mPage;
                TopMenuState state4 = this.mState;
                if (viewModel4 != null) {
                    TopMenuEntry entry4 = state4 != null ? state4.item(page4, 3) : null;
                    if (state4 != null) {
                        viewModel4.select(entry4);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                TopMenuViewModel viewModel5 = this.mModel;
                int page5 = this.mPage;
                TopMenuState state5 = this.mState;
                if (viewModel5 != null) {
                    TopMenuEntry entry5 = state5 != null ? state5.item(page5, 4) : null;
                    if (state5 != null) {
                        viewModel5.select(entry5);
                        return;
                    }
                    return;
                }
                return;
            case 6:
                TopMenuViewModel viewModel6 = this.mModel;
                int page6 = this.mPage;
                TopMenuState state6 = this.mState;
                if (viewModel6 != null) {
                    TopMenuEntry entry6 = state6 != null ? state6.item(page6, 5) : null;
                    if (state6 != null) {
                        viewModel6.select(entry6);
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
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
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setPage((Integer) variable);
        }
        else if (16 == variableId) {
            setState((TopMenuState) variable);
        }
        else if (9 == variableId) {
            setModel((TopMenuViewModel) variable);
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
}
