/*
 * Declares the trophy layout's view fields and its two variables, a TrophyViewModel and a
 * TrophyState, for ActivityTrophyBindingImpl and ActivityTrophyBindingLandImpl to fill. Subclasses
 * pass every view to the constructor in its fixed parameter order and implement setModel and
 * setState, which store into mModel and mState; the getters here only return those fields.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.trophy.TrophyState;
import jp.co.telvitia.hiraku.trophy.TrophyViewModel;

public abstract class ActivityTrophyBinding extends ViewDataBinding {

    /**
     * These fields are final, so a binding keeps the same views for its lifetime; the subclasses
     * hand each one over from its slot in the bindings array.
     */
    public final android.widget.Button backButton;
    public final androidx.constraintlayout.widget.Guideline centerGuide;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final android.widget.TextView description;
    public final android.widget.ImageView detailBoard;
    public final androidx.recyclerview.widget.RecyclerView itemList;
    public final android.widget.ImageView pin;
    public final android.widget.ImageView scrollDownButton;
    public final android.widget.ImageView scrollUpButton;
    public final android.widget.TextView title;

    protected TrophyViewModel mModel;
    protected TrophyState mState;

    public ActivityTrophyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button backButton
        , androidx.constraintlayout.widget.Guideline centerGuide
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.TextView description
        , android.widget.ImageView detailBoard
        , androidx.recyclerview.widget.RecyclerView itemList
        , android.widget.ImageView pin
        , android.widget.ImageView scrollDownButton
        , android.widget.ImageView scrollUpButton
        , android.widget.TextView title
    ) {
        // _localFieldCount is the number of observable fields the subclass tracks; both subclasses
        // pass 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.centerGuide = centerGuide;
        this.container = container;
        this.description = description;
        this.detailBoard = detailBoard;
        this.itemList = itemList;
        this.pin = pin;
        this.scrollDownButton = scrollDownButton;
        this.scrollUpButton = scrollUpButton;
        this.title = title;
    }

    public abstract void setModel(jp.co.telvitia.hiraku.trophy.TrophyViewModel model);

    public TrophyViewModel getModel() {
        return mModel;
    }
    public abstract void setState(jp.co.telvitia.hiraku.trophy.TrophyState state);

    public TrophyState getState() {
        return mState;
    }

}
