/*
 * Draws one history-count content row and sends play taps to the model. Each setter sets its own
 * bit in mDirtyFlags and requests a rebind. executeBindings splits the work into two groups. Item
 * changes refresh the name, last access, progress bar, count view, play button text and rate text,
 * while even changes refresh only the background color. A full rebind does both and also attaches
 * the play button listener. Tapping play calls model.open with the current item when a model is
 * set.
 */
package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.generated.callback.OnClickListener;

@SuppressWarnings("unused")
public class ItemHistoryCountContentBindingImpl extends ItemHistoryCountContentBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The progress bar at index 5 and the count view at index 6 have no public fields and are
     * reached only from this class.
     */
    private final android.widget.ProgressBar mboundView5;
    private final jp.co.telvitia.hiraku.menu.view.HistoryCountView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback318;

    public ItemHistoryCountContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven views are collected: the root at 0, then name 1, last access 2, rate text 3, play
        // button 4, progress bar 5 and count view 6. The super call passes the button before the
        // rate text to match the base constructor's order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemHistoryCountContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.Button) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.displayName.setTag(null);
        this.lastAccess.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (jp.co.telvitia.hiraku.menu.view.HistoryCountView) bindings[6];
        this.mboundView6.setTag(null);
        this.playButton.setTag(null);
        this.rateText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback318 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 is full rebind, which drives both groups and the listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(jp.co.telvitia.hiraku.menu.vm.HistoryCountViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The model bit 0x1 is in no mask, so a model change alone triggers a pass that draws
            // nothing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setEven(boolean Even) {
        this.mEven = Even;
        synchronized(this) {
            // The even bit 0x4 is only in mask 0xc, so toggling even redraws only the background.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setItem(jp.co.telvitia.hiraku.menu.state.HistoryCountItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setModel((jp.co.telvitia.hiraku.menu.vm.HistoryCountViewModel) variable);
        }
        else if (4 == variableId) {
            // The Boolean is unboxed, so passing null for id 4 throws NullPointerException; a
            // value of the wrong type throws ClassCastException.
            setEven((Boolean) variable);
        }
        else if (8 == variableId) {
            setItem((jp.co.telvitia.hiraku.menu.state.HistoryCountItem) variable);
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemRate = 0;
        int itemCompleteCount = 0;
        java.lang.String itemDisplayName = null;
        jp.co.telvitia.tool.common.Text itemLastAccessText = null;
        boolean itemInProgress = false;
        boolean boolItemCompleteCount0 = false;
        jp.co.telvitia.tool.common.Text itemRateText = null;
        boolean boolItemRateText0 = false;
        int itemOpenText = 0;
        int mboundView0AndroidColor = 0;
        // Both variables are captured once, before the masks are tested, so one pass uses a single
        // snapshot of each.
        boolean even = mEven;
        jp.co.telvitia.hiraku.menu.state.HistoryCountItem item = mItem;

        // Mask 0xa covers item (0x2) and full rebind (0x8). With a null item every value keeps its
        // default: rate 0, count 0, null texts, openText 0 and inProgress false.
        if ((dirtyFlags & 0xaL) != 0) {

                if (item != null) {
                    // read item.rate
                    itemRate = item.getRate();
                    // read item.completeCount
                    itemCompleteCount = item.getCompleteCount();
                    // read item.displayName
                    itemDisplayName = item.getDisplayName();
                    // read item.lastAccessText
                    itemLastAccessText = item.getLastAccessText();
                    // read item.inProgress
                    itemInProgress = item.getInProgress();
                    // read item.rateText
                    itemRateText = item.getRateText();
                    // read item.openText
                    itemOpenText = item.getOpenText();
                }


                // read item.completeCount > 0
                boolItemCompleteCount0 = (itemCompleteCount) > (0);
                // read item.rateText != null
                boolItemRateText0 = (itemRateText) != (null);
        }
        // Mask 0xc covers even (0x4) and full rebind (0x8); true selects the even background color
        // and false the odd one.
        if ((dirtyFlags & 0xcL) != 0) {
            if((dirtyFlags & 0xcL) != 0) {
                if(even) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read even ? @color/history_count_list_background_even : @color/history_count_list_background_odd
                mboundView0AndroidColor = even ? getColorFromResource(mboundView0, R.color.history_count_list_background_even) : getColorFromResource(mboundView0, R.color.history_count_list_background_odd);
        }
        // For example, a completeCount of 3 sets the count view to 3 and shows it, while 0 hides
        // it. A null rateText hides the rate text, and the progress bar shows only while
        // inProgress is true, with rate as its progress.
        if ((dirtyFlags & 0xaL) != 0) {

            jp.co.telvitia.hiraku.menu.util.DisplayNameBindingAdapter.setDisplayName(this.displayName, itemDisplayName);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setText(this.lastAccess, itemLastAccessText);
            this.mboundView5.setProgress(itemRate);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView5, itemInProgress);
            this.mboundView6.setCount(itemCompleteCount);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView6, boolItemCompleteCount0);
            // The button text comes from the int openText, passed through the same helper used for
            // the Text values.
            jp.co.telvitia.tool.common.ViewBindingAdapter.setText(this.playButton, itemOpenText);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setText(this.rateText, itemRateText);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.rateText, boolItemRateText0);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView0AndroidColor));
        }
        // The listener is attached only on a full rebind; it reads mItem and mModel when tapped,
        // so it never needs to be set again.
        if ((dirtyFlags & 0x8L) != 0) {

            this.playButton.setOnClickListener(mCallback318);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        jp.co.telvitia.hiraku.menu.state.HistoryCountItem item = mItem;
        boolean modelJavaLangObjectNull = false;
        jp.co.telvitia.hiraku.menu.vm.HistoryCountViewModel model = mModel;

        // For example, with a null model a tap does nothing, and a null item is passed to open as
        // it is.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

            model.open(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): item
        flag 2 (0x4L): even
        flag 3 (0x8L): null
        flag 4 (0x10L): even is false
        flag 5 (0x20L): even is true
    flag mapping end*/
}
