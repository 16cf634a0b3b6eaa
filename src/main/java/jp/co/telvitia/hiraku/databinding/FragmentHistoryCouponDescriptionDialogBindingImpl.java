/*
 * Binds the coupon description dialog to a HistorySummaryState and a HistorySummaryViewModel. The
 * setters set bits in mDirtyFlags and request a rebind. executeBindings takes those bits, reads
 * synced and couponExists from the state, and sets the visibility of the no-coupon text, the
 * expiration list and title, and the contents-list button. The model is never read while binding;
 * it is used only by the single click callback on that button.
 */
package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.generated.callback.OnClickListener;
import jp.co.telvitia.tool.common.ViewBindingAdapter;

public class FragmentHistoryCouponDescriptionDialogBindingImpl extends FragmentHistoryCouponDescriptionDialogBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Nine views with ids but no expressions take indices 5 to
        // 13.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.scrollUpButton, 6);
        sViewsWithIds.put(R.id.scrollDownButton, 7);
        sViewsWithIds.put(R.id.couponListBottom, 8);
        sViewsWithIds.put(R.id.bullet1, 9);
        sViewsWithIds.put(R.id.description1, 10);
        sViewsWithIds.put(R.id.description2, 11);
        sViewsWithIds.put(R.id.description3, 12);
        sViewsWithIds.put(R.id.closeButton, 13);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback287;

    public FragmentHistoryCouponDescriptionDialogBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // Fourteen slots: 0 for the root, 1 to 4 for views with expressions, and 5 to 13 from the
        // map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentHistoryCouponDescriptionDialogBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[13]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[4]
            );
        // Only views with expressions carry binding tags, and these are reset to null once they
        // are mapped.
        this.couponNotExists.setTag(null);
        this.expirationList.setTag(null);
        this.expirationTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toContentsListButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback287 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone passes both the 0x6 and the 0x4 tests below, so the first pass
                // sets every visibility and the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setModel(jp.co.telvitia.hiraku.menu.vm.HistorySummaryViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Sets only the model bit 0x1. executeBindings tests just 0x6 and 0x4, so a model change
        // by itself updates no view; the new model is simply used on the next click.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setState(jp.co.telvitia.hiraku.menu.state.HistorySummaryState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 9 goes to setModel and 16 to setState. An object of another type throws
        // ClassCastException, null is stored, and any other id returns false.
        if (9 == variableId) {
            setModel((jp.co.telvitia.hiraku.menu.vm.HistorySummaryViewModel) variable);
        }
        else if (16 == variableId) {
            setState((jp.co.telvitia.hiraku.menu.state.HistorySummaryState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered in the constructor, so nothing is observed and no
        // change is reported.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Because the flags are cleared under the lock, a setter running during the update sets
        // new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.telvitia.hiraku.menu.state.HistorySummaryState state = mState;

        boolean stateCouponExists = false;
        boolean stateSynced = false;
        boolean stateCouponExists1 = false;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null state leaves synced and couponExists false, so the no-coupon text gets
                // true and the other three views get false.
                if (state != null) {
                    // read state.synced
                    stateSynced = state.getSynced();
                    // read state.couponExists
                    stateCouponExists = state.getCouponExists();
                }


                // read !state.couponExists
                stateCouponExists1 = !stateCouponExists;
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // Exactly one of two groups gets true: the no-coupon text, or the expiration list with
            // its title, since one flag is the negation of the other. The button follows synced on
            // its own.
            ViewBindingAdapter.setVisibleOrGone(this.couponNotExists, stateCouponExists1);
            ViewBindingAdapter.setVisibleOrGone(this.expirationList, stateCouponExists);
            ViewBindingAdapter.setVisibleOrGone(this.expirationTitle, stateCouponExists);
            ViewBindingAdapter.setVisibleOrGone(this.toContentsListButton, stateSynced);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.toContentsListButton.setOnClickListener(mCallback287);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        jp.co.telvitia.hiraku.menu.vm.HistorySummaryViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // The model is read at click time, so a click before any setModel, or after
        // setModel(null), does nothing.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            model.openContentsList();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): state
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
