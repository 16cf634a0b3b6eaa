/*
 * Declares the abstract binding for the update screen. It holds final references to the screen's
 * buttons, text views, barrier, header view and five included sub-bindings, all handed in once
 * through the constructor. The three bound variables (input, view model and state) sit in
 * protected fields that the getters read back. The setters are abstract, so a subclass decides how
 * assigning a variable marks the views for rebinding.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.update.ui.UpdateInput;
import jp.co.telvitia.hiraku.update.ui.UpdateState;
import jp.co.telvitia.hiraku.update.ui.UpdateViewModel;

public abstract class ActivityUpdateBinding extends ViewDataBinding {
    @NonNull
    public final Button backButton;

    @NonNull
    public final TextView errorMessage;

    @NonNull
    public final IncludeUpdateProgressBinding firstProgress;

    @NonNull
    public final Barrier footerTop;

    @NonNull
    public final IncludeUpdateForyouServerBinding forYouServerView;

    @NonNull
    public final View headerBottom;

    @NonNull
    public final Button internetSettingButton;

    @NonNull
    public final TextView loading;

    @NonNull
    public final IncludeUpdateListBinding mainView;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final IncludeUpdateProductBinding productView;

    @NonNull
    public final IncludeUpdateProgressBinding secondProgress;

    @NonNull
    public final TextView title;
    /**
     * Backing field returned by getInput and written by the subclass's setInput.
     */
    protected UpdateInput mInput;

    protected UpdateViewModel mModel;

    protected UpdateState mState;

    /**
     * The binding component, root view and local field count go straight to ViewDataBinding. Every
     * other argument is stored unchanged in the matching final field, so callers must pass
     * already-bound views in exactly this order.
     */
    public ActivityUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button backButton, TextView errorMessage, IncludeUpdateProgressBinding firstProgress
        , Barrier footerTop, IncludeUpdateForyouServerBinding forYouServerView, View headerBottom
        , Button internetSettingButton, TextView loading, IncludeUpdateListBinding mainView
        , TextView messageView, IncludeUpdateProductBinding productView
        , IncludeUpdateProgressBinding secondProgress, TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.errorMessage = errorMessage;
        this.firstProgress = firstProgress;
        this.footerTop = footerTop;
        this.forYouServerView = forYouServerView;
        this.headerBottom = headerBottom;
        this.internetSettingButton = internetSettingButton;
        this.loading = loading;
        this.mainView = mainView;
        this.messageView = messageView;
        this.productView = productView;
        this.secondProgress = secondProgress;
        this.title = title;
    }

    /**
     * Abstract, so the implementing class can store the value and schedule a rebind. Null is
     * allowed.
     */
    public abstract void setInput(@Nullable UpdateInput input);

    public UpdateInput getInput() {
        return mInput;
    }

    public abstract void setModel(@Nullable UpdateViewModel model);

    public UpdateViewModel getModel() {
        return mModel;
    }

    public abstract void setState(@Nullable UpdateState state);

    public UpdateState getState() {
        return mState;
    }
}
