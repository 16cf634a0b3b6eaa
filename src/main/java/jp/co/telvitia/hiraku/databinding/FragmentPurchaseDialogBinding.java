/*
 * Base binding for the purchase dialog layout. It exposes seven views as public final fields and
 * holds the state, model and coupon input variables, whose setters a subclass implements. The
 * static bind methods attach a binding to a view that was already inflated from
 * fragment_purchase_dialog.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentPurchaseDialogBinding extends ViewDataBinding {


	/**
	 * These fields are read by the subclass during binding; each getter returns the last value
	 * stored, which is null until its setter is called.
	 */
	protected jp.co.telvitia.hiraku.contents.ContentsListState mState;
	protected jp.co.telvitia.hiraku.contents.ContentsListViewModel mModel;
	protected jp.co.telvitia.hiraku.contents.CouponInput mInput;

    public final Button cancelButton;

    public final EditText couponInput;

    public final RecyclerView couponList;

    public final TextView description;

    public final Button inputButton;

    public final Button purchaseButton;

    public final TextView shortageCount;

    /**
     * The subclass passes in views it has already mapped; _localFieldCount tells the base class
     * how many observable slots to track.
     */
    public FragmentPurchaseDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button cancelButton
        , EditText couponInput
        , RecyclerView couponList
        , TextView description
        , Button inputButton
        , Button purchaseButton
        , TextView shortageCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.couponInput = couponInput;
        this.couponList = couponList;
        this.description = description;
        this.inputButton = inputButton;
        this.purchaseButton = purchaseButton;
        this.shortageCount = shortageCount;
    }

    public abstract void setState(@Nullable jp.co.telvitia.hiraku.contents.ContentsListState state);

    public jp.co.telvitia.hiraku.contents.ContentsListState getState() {
        return mState;
    }

    public abstract void setModel(@Nullable jp.co.telvitia.hiraku.contents.ContentsListViewModel model);

    public jp.co.telvitia.hiraku.contents.ContentsListViewModel getModel() {
        return mModel;
    }

    public abstract void setInput(@Nullable jp.co.telvitia.hiraku.contents.CouponInput input);

    public jp.co.telvitia.hiraku.contents.CouponInput getInput() {
        return mInput;
    }

    @NonNull
    public static FragmentPurchaseDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentPurchaseDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding by the fragment_purchase_dialog layout id and casts the result, so
        // the view must come from that layout; the deprecated overload takes the component
        // explicitly.
        return (FragmentPurchaseDialogBinding)ViewDataBinding.bind(component, view, jp.co.telvitia.hiraku.R.layout.fragment_purchase_dialog);
    }
}
