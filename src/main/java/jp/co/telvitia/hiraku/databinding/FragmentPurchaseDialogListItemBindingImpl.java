/*
 * Binds one coupon row of a purchase dialog list: a text view shows the coupon's display text, and
 * a delete button is shown only when the coupon's input flag is true. Setters store the model or
 * coupon, mark a dirty bit and request a rebind. executeBindings later reads those bits and pushes
 * coupon values into the views. The model is never read while binding, only at click time, when
 * the delete button's callback passes the current coupon to model.deleteCoupon.
 */
package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing the callback Listener lets the shared OnClickListener send delete-button clicks
 * back to _internalCallbackOnClick with its source id.
 */
public class FragmentPurchaseDialogListItemBindingImpl extends FragmentPurchaseDialogListItemBinding implements jp.co.telvitia.hiraku.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private final android.view.View.OnClickListener clickCallback;
    // dirty bits: 0x1 model, 0x2 coupon, 0x4 full rebind
    private long mDirtyFlags = -1L;
    public FragmentPurchaseDialogListItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // Three slots are mapped: 0 is the root layout, 1 the text view and 2 the delete button.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }
    private FragmentPurchaseDialogListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched; the button from
        // slot 2 is handed to the base class.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            );
        // Clears the tag each view carried from the layout for mapping, now that the references
        // are held in fields.
        this.deleteButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass; its full-rebind bit attaches the click callback built just
        // above, whose source id 1 comes back as sourceId on each click.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already forces every branch in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a setter after the last pass, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(@Nullable jp.co.telvitia.hiraku.contents.ContentsListViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // executeBindings tests only 0x6 and 0x4, so a model change alone updates no view; the
            // new model is first used at the next click.
            mDirtyFlags |= 0x1L;
        }
        // 9 is the model's variable id, the same id setVariable matches.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setCoupon(@Nullable jp.co.telvitia.hiraku.contents.Coupon Coupon) {
        this.mCoupon = Coupon;
        synchronized(this) {
            // 0x2 makes the next pass recompute both the button visibility and the text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller learns this layout lacks that variable; a value
        // of the wrong type for a known id fails the cast with ClassCastException.
        if (9 == variableId) {
            setModel((jp.co.telvitia.hiraku.contents.ContentsListViewModel) variable);
        }
        else if (1 == variableId) {
            setCoupon((jp.co.telvitia.hiraku.contents.Coupon) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable fields are registered, so there is no field change to act
        // on.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so a setter called during this pass sets a
        // fresh bit that triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.telvitia.hiraku.contents.Coupon coupon = mCoupon;
        boolean couponInput = false;
        jp.co.telvitia.tool.common.Text couponDisplayText = null;

        // 0x6 covers a coupon change (0x2) and a full rebind (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null coupon the defaults stay, so the delete button is hidden and the
                // text is set to null.
                if (coupon != null) {
                    // read coupon.displayText
                    couponDisplayText = coupon.getDisplayText();
                    // read coupon.input
                    couponInput = coupon.getInput();
                }


                jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.deleteButton, couponInput);
                jp.co.telvitia.tool.common.ViewBindingAdapter.setText(this.mboundView1, couponDisplayText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener never changes after construction, so it is attached only on a full
            // rebind.
            this.deleteButton.setOnClickListener(clickCallback);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        jp.co.telvitia.hiraku.contents.ContentsListViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // Copying the fields into locals stops a setter on another thread from swapping them
        // between the null check and the call.
        jp.co.telvitia.hiraku.contents.Coupon coupon = mCoupon;



        modelJavaLangObjectNull = (model) != (null);
        // A click with no model does nothing; the coupon may still be null and is passed on as it
        // is.
        if (modelJavaLangObjectNull) {




            model.deleteCoupon(coupon);
        }
    }
}
