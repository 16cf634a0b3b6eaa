/*
 * Base binding type for the offline purchase dialog. It exposes ten views, including the lists,
 * the QR image and the price and tablet labels, and holds an OfflinePurchaseState and an
 * OfflinePurchaseViewModel that subclasses store through the abstract setters. bind resolves the
 * binding for a view already inflated from fragment_offline_purchase_dialog, using the default
 * component when none is given.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.contents.OfflinePurchaseState;
import jp.co.telvitia.hiraku.contents.OfflinePurchaseViewModel;

public abstract class FragmentOfflinePurchaseDialogBinding extends ViewDataBinding {
    public final Button closeButton;

    public final TextView couponLabel;

    public final RecyclerView couponList;

    public final TextView description;

    public final TextView productLabel;

    public final RecyclerView productList;

    public final ImageView qrCode;

    public final TextView tabletNumber;

    public final TextView totalPrice;

    public final TextView totalPriceUnit;

    protected OfflinePurchaseState mState;

    protected OfflinePurchaseViewModel mModel;

    /**
     * Each view argument is stored in the public final field of the same name. _localFieldCount
     * goes to ViewDataBinding as the number of observed fields.
     */
    public FragmentOfflinePurchaseDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button closeButton, TextView couponLabel, RecyclerView couponList, TextView description,
            TextView productLabel, RecyclerView productList, ImageView qrCode, TextView tabletNumber,
            TextView totalPrice, TextView totalPriceUnit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.couponLabel = couponLabel;
        this.couponList = couponList;
        this.description = description;
        this.productLabel = productLabel;
        this.productList = productList;
        this.qrCode = qrCode;
        this.tabletNumber = tabletNumber;
        this.totalPrice = totalPrice;
        this.totalPriceUnit = totalPriceUnit;
    }

    /**
     * Implementations must keep the value in mState, since getState returns that field.
     */
    public abstract void setState(OfflinePurchaseState state);

    public OfflinePurchaseState getState() {
        return mState;
    }

    /**
     * Implementations must keep the value in mModel, since getModel returns that field.
     */
    public abstract void setModel(OfflinePurchaseViewModel model);

    public OfflinePurchaseViewModel getModel() {
        return mModel;
    }

    /**
     * Uses DataBindingUtil's default component, which may be null when none has been installed.
     */
    public static FragmentOfflinePurchaseDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOfflinePurchaseDialogBinding bind(View view,
            Object component) {
        // The cast holds only if the view was inflated from fragment_offline_purchase_dialog.
        return (FragmentOfflinePurchaseDialogBinding)bind(component, view, R.layout.fragment_offline_purchase_dialog);
    }
}
