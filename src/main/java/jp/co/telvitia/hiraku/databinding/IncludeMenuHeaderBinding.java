/*
 * Declares the menu header binding that two layout bindings in this package implement. It exposes
 * public view fields for the buttons, title, guide views and backdrop, plus two bound variables. A
 * MenuHeaderViewModel receives the button clicks, and a MenuHeaderState supplies the texts, icons
 * and visibility.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.menu.state.MenuHeaderState;
import jp.co.telvitia.hiraku.menu.vm.MenuHeaderViewModel;

public abstract class IncludeMenuHeaderBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final View header;
    @NonNull
    public final Barrier headerBottom;
    @NonNull
    public final Guideline headerGuide;
    @NonNull
    public final Button homeButton;
    @NonNull
    public final Button secondaryActionButton;
    @NonNull
    public final TextView title;
    /**
     * Only the subclasses' setters write these two fields. The getters return whatever was last
     * set, which is null until then.
     */
    protected MenuHeaderViewModel mModel;
    protected MenuHeaderState mState;

    /**
     * Each implementation passes its own views here. One passes null for headerGuide, and the
     * other passes null for headerBottom and title, so those fields can be null depending on which
     * binding is in use.
     */
    public IncludeMenuHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, View header, Barrier headerBottom, Guideline headerGuide, Button homeButton, Button secondaryActionButton, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.header = header;
        this.headerBottom = headerBottom;
        this.headerGuide = headerGuide;
        this.homeButton = homeButton;
        this.secondaryActionButton = secondaryActionButton;
        this.title = title;
    }
    public abstract void setModel(@Nullable MenuHeaderViewModel Model);

    public MenuHeaderViewModel getModel() {
        return mModel;
    }
    public abstract void setState(@Nullable MenuHeaderState State);

    public MenuHeaderState getState() {
        return mState;
    }
}
