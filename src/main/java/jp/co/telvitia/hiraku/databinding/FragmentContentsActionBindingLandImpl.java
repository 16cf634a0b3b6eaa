/*
 * Binds the landscape fragment_contents_action layout to a ContentsListState for display and to a
 * ContentsListViewModel for actions. Property setters OR a bit into mDirtyFlags and request a
 * rebind. executeBindings then consumes the bits, reads every state value in one go, and sets
 * text, enabled state and visibility on the views. Four numbered click callbacks route to
 * _internalCallbackOnClick, which looks up mModel only when a click arrives.
 */
package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.contents.ContentsListState;
import jp.co.telvitia.hiraku.contents.ContentsListViewModel;
import jp.co.telvitia.hiraku.generated.callback.OnClickListener;
import jp.co.telvitia.tool.common.ViewBindingAdapter;

/**
 * An implementation of the landscape fragment_contents_action layout binding.
 *
 * @see FragmentContentsActionBinding
 * @see FragmentContentsActionBindingImpl
 */
public class FragmentContentsActionBindingLandImpl extends FragmentContentsActionBinding implements OnClickListener.Listener {

    /**
     * Null: this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null: no view is located through its id alone.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Root ConstraintLayout, from bindings index 0.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bindings index 6, held privately; it is flagged visible only while state.running is true,
     * and its click callback is source 4, which has no action.
     */
    @NonNull
    private final TextView mboundView6;
    /**
     * Each listener wraps a fixed source id that _internalCallbackOnClick maps to an action: 1
     * online update, 2 purchase, 3 close, 4 none.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback4;

    /**
     * Pending-change bits: 0x1 model, 0x2 state, 0x4 everything including listeners. The initial
     * -1L is overwritten with 0x4 by invalidateAll in the constructor. All access is under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * A constructor called mainly from the binding factory.
     */
    public FragmentContentsActionBindingLandImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Collects seven bound views, root included, into an indexed array for the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentContentsActionBindingLandImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root, @NonNull Object[] bindings) {
        // Index map is 1 toOnlineUpdate, 2 couponCount, 3 totalPrice, 4 purchase and 5 close.
        // Passing 0 local fields means nothing observable is registered.
        super(bindingComponent, root, 0, (Button) bindings[5], (TextView) bindings[2],
                (Button) bindings[4], (Button) bindings[1], (TextView) bindings[3]);
        // The view tags that mapBindings relied on are cleared now that fields hold the views.
        this.close.setTag(null);
        this.couponCount.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.purchase.setTag(null);
        this.toOnlineUpdate.setTag(null);
        this.totalPrice.setTag(null);
        // Ties the root view to this binding object.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 4);
        // Queues the first pass with only 0x4 set, which both wires the listeners and fills in
        // state values.
        invalidateAll();
    }

    /** {@inheritDoc} */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the bits with 0x4, which still covers state updates because
            // executeBindings checks the mask 0x6.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /** {@inheritDoc} */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 alone, which updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /** {@inheritDoc} */
    @Override
    public void setState(@Nullable ContentsListState Variable) {
        this.mState = Variable;
        synchronized(this) {
            // 0x2 is the bit that makes the next pass re-read the state.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers using id 16, which setVariable also maps to state.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /** {@inheritDoc} */
    @Override
    public void setModel(@Nullable ContentsListViewModel Variable) {
        this.mModel = Variable;
        synchronized(this) {
            // No view depends on 0x1; the model matters only inside click handling.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /** {@inheritDoc} */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids yield false with no side effect. A value of the wrong class for id 16 or 9
        // throws a ClassCastException at the cast.
        if (16 == variableId) {
            setState((ContentsListState) variable);
        }
        else if (9 == variableId) {
            setModel((ContentsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Always false, because no observable fields are tracked.
        return false;
    }

    /** {@inheritDoc} */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // source 4 (mboundView6) has no action
        switch (sourceId) {
            // Every case fetches mModel when the click happens and skips the call if it is null.
            // So clicks before setModel do nothing, and a later setModel takes effect immediately.
            case 1: {
                // action click to online update
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                ContentsListViewModel modelJavaLangObject = mModel;

                modelJavaLangObjectNull = (modelJavaLangObject) != (null);
                if (modelJavaLangObjectNull) {
                    modelJavaLangObject.toOnlineUpdate();
                }
                break;
            }
            case 2: {
                // action purchase
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                ContentsListViewModel modelJavaLangObject = mModel;

                modelJavaLangObjectNull = (modelJavaLangObject) != (null);
                if (modelJavaLangObjectNull) {
                    modelJavaLangObject.requestPurchase();
                }
                break;
            }
            case 3: {
                // action close
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                ContentsListViewModel modelJavaLangObject = mModel;

                modelJavaLangObjectNull = (modelJavaLangObject) != (null);
                if (modelJavaLangObjectNull) {
                    modelJavaLangObject.finish();
                }
                break;
            }
        }
    }

    /** {@inheritDoc} */
    @Override
    public void executeBindings() {
        // Taking and zeroing the flags under the lock means bits set during this pass survive for
        // the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // If state is null these stay as 0 and false, so both buttons end up enabled, mboundView6
        // and toOnlineUpdate are flagged hidden, and the other views are flagged shown.
        boolean stateOnlineUpdateVisible = false;
        java.lang.String totalPriceResourcesGetStringDeleteContentTotalPriceStateTotalPriceJavaLangString = null;
        boolean notStateDeleteMode = false;
        boolean notStateRunning = false;
        int stateTotalPrice = 0;
        boolean stateRunning = false;
        boolean stateDeleteMode = false;
        java.lang.String couponCountResourcesGetStringContentsActionCouponCountStateCouponCountJavaLangString = null;
        int stateCouponCount = 0;
        // field access
        ContentsListState state = mState;

        // Entered when 0x2 or 0x4 is set. For example, dirtyFlags 0x5 qualifies through 0x4, while
        // 0x1 alone does not.
        if ((dirtyFlags & 0x6L) != 0) {

                    // The null check guards only the getters; formatting below still runs,
                    // yielding strings with 0 in them.
                    if (state != null) {
                        // read state.totalPrice
                        stateTotalPrice = state.getTotalPrice();
                        // read state.onlineUpdateVisible
                        stateOnlineUpdateVisible = state.getOnlineUpdateVisible();
                        // read state.deleteMode
                        stateDeleteMode = state.getDeleteMode();
                        // read state.running
                        stateRunning = state.getRunning();
                        // read state.couponCount
                        stateCouponCount = state.getCouponCount();
                    }

                    // read @string/delete_content_total_price with state.totalPrice
                    totalPriceResourcesGetStringDeleteContentTotalPriceStateTotalPriceJavaLangString = totalPrice.getResources().getString(R.string.delete_content_total_price, Integer.valueOf(stateTotalPrice));
                    // read !state.running
                    notStateRunning = !stateRunning;
                    // read @string/contents_action_coupon_count with state.couponCount
                    couponCountResourcesGetStringContentsActionCouponCountStateCouponCountJavaLangString = couponCount.getResources().getString(R.string.contents_action_coupon_count, Integer.valueOf(stateCouponCount));
                    // read !state.deleteMode
                    notStateDeleteMode = !stateDeleteMode;
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // Entered only on a 0x4 pass, because the callbacks are fixed for the life of the
            // binding.
            this.close.setOnClickListener(mCallback3);
            this.mboundView6.setOnClickListener(mCallback4);
            this.purchase.setOnClickListener(mCallback2);
            this.toOnlineUpdate.setOnClickListener(mCallback1);
        }
        // Same mask as the read branch, so the values computed above are always fresh when used
        // here.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.couponCount, couponCountResourcesGetStringContentsActionCouponCountStateCouponCountJavaLangString);
            ViewBindingAdapter.setVisibleOrGone(this.couponCount, notStateDeleteMode);
            ViewBindingAdapter.setVisibleOrGone(this.mboundView6, stateRunning);
            // Example: with running true and deleteMode true, purchase and toOnlineUpdate are
            // disabled, mboundView6 is flagged visible, and couponCount, purchase and totalPrice
            // are flagged hidden.
            this.purchase.setEnabled(notStateRunning);
            ViewBindingAdapter.setVisibleOrGone(this.purchase, notStateDeleteMode);
            this.toOnlineUpdate.setEnabled(notStateRunning);
            ViewBindingAdapter.setVisibleOrGone(this.toOnlineUpdate, stateOnlineUpdateVisible);
            TextViewBindingAdapter.setText(this.totalPrice, totalPriceResourcesGetStringDeleteContentTotalPriceStateTotalPriceJavaLangString);
            ViewBindingAdapter.setVisibleOrGone(this.totalPrice, notStateDeleteMode);
        }
    }
}
