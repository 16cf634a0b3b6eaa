/*
 * Declares the trophy dialog binding, which exposes the close button and image view as fields and
 * keeps the state in mState for the concrete class to bind from. setState is left to the concrete
 * class. bind finds the binding for a view inflated from fragment_trophy_dialog, using the default
 * component when none is given.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.trophy.TrophyState;

public abstract class FragmentTrophyDialogBinding extends ViewDataBinding {
    public final Button closeButton;
    public final ImageView image;
    protected TrophyState mState;

    public FragmentTrophyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button closeButton, ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.image = image;
    }

    public abstract void setState(TrophyState state);

    public TrophyState getState() {
        return mState;
    }

    public static FragmentTrophyDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentTrophyDialogBinding bind(View view, Object component) {
        // The cast assumes the view was inflated from fragment_trophy_dialog.
        return (FragmentTrophyDialogBinding)ViewDataBinding.bind(component, view, R.layout.fragment_trophy_dialog);
    }
}
