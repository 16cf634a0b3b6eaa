/*
 * Holds the views and variables of the fragment_category_menu layout: two guidelines and nine grid
 * buttons, plus a CategoryViewModel and CategoryState that subclasses store through the abstract
 * setters. The static bind methods attach this binding type to a view already inflated from that
 * layout.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.menu.state.CategoryState;

public abstract class FragmentCategoryMenuBinding extends ViewDataBinding {
    @NonNull
    public final Guideline bottomGuide;
    @NonNull
    public final Button gridButton1;
    @NonNull
    public final Button gridButton2;
    @NonNull
    public final Button gridButton3;
    @NonNull
    public final Button gridButton4;
    @NonNull
    public final Button gridButton5;
    @NonNull
    public final Button gridButton6;
    @NonNull
    public final Button gridButton7;
    @NonNull
    public final Button gridButton8;
    @NonNull
    public final Button gridButton9;
    @NonNull
    public final Guideline topGuide;
    /**
     * Protected so the subclass setters can store values; the getters below return whatever was
     * last set, which may be null.
     */
    protected jp.co.telvitia.hiraku.menu.vm.CategoryViewModel mModel;
    protected CategoryState mState;

    public FragmentCategoryMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline bottomGuide
        , Button gridButton1
        , Button gridButton2
        , Button gridButton3
        , Button gridButton4
        , Button gridButton5
        , Button gridButton6
        , Button gridButton7
        , Button gridButton8
        , Button gridButton9
        , Guideline topGuide
    ) {
        // The view fields are final, so they stay fixed for the life of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomGuide = bottomGuide;
        this.gridButton1 = gridButton1;
        this.gridButton2 = gridButton2;
        this.gridButton3 = gridButton3;
        this.gridButton4 = gridButton4;
        this.gridButton5 = gridButton5;
        this.gridButton6 = gridButton6;
        this.gridButton7 = gridButton7;
        this.gridButton8 = gridButton8;
        this.gridButton9 = gridButton9;
        this.topGuide = topGuide;
    }
    public abstract void setModel(@Nullable jp.co.telvitia.hiraku.menu.vm.CategoryViewModel Model);

    public jp.co.telvitia.hiraku.menu.vm.CategoryViewModel getModel() {
        return mModel;
    }
    public abstract void setState(@Nullable CategoryState State);

    public CategoryState getState() {
        return mState;
    }
    /**
     * Uses the app-wide default binding component, which may be null.
     */
    public static FragmentCategoryMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCategoryMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // The looked-up binding is cast to this type, so the view must come from the
        // fragment_category_menu layout.
        return (FragmentCategoryMenuBinding)bind(component, view, jp.co.telvitia.hiraku.R.layout.fragment_category_menu);
    }
}
