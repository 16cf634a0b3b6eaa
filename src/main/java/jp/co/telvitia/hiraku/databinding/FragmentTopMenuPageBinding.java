/*
 * Defines the binding contract for a top-menu page. It holds six grid buttons and two guidelines
 * captured at construction, plus three bound variables: model, state and page. A subclass must
 * implement their setters, and the getters here only return the protected fields. The static bind
 * methods attach to an already inflated view of the fragment_top_menu_page layout and return the
 * binding that the data binding runtime creates for it.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.Guideline;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.menu.state.TopMenuState;
import jp.co.telvitia.hiraku.menu.vm.TopMenuViewModel;

public abstract class FragmentTopMenuPageBinding extends ViewDataBinding {
    public final Button gridButton0;
    public final Button gridButton1;
    public final Button gridButton2;
    public final Button gridButton3;
    public final Button gridButton4;
    public final Button gridButton5;
    public final Guideline menuCenter;
    public final Guideline menuTop;
    /**
     * Each field is written by the subclass setter of the same name and read back by the getter
     * below.
     */
    protected TopMenuViewModel mModel;
    protected int mPage;
    protected TopMenuState mState;
    public FragmentTopMenuPageBinding(Object _bindingComponent, View _root, int _localFieldCount, Button gridButton0, Button gridButton1, Button gridButton2, Button gridButton3, Button gridButton4, Button gridButton5, Guideline menuCenter, Guideline menuTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridButton0 = gridButton0;
        this.gridButton1 = gridButton1;
        this.gridButton2 = gridButton2;
        this.gridButton3 = gridButton3;
        this.gridButton4 = gridButton4;
        this.gridButton5 = gridButton5;
        this.menuCenter = menuCenter;
        this.menuTop = menuTop;
    }
    public abstract void setPage(int page);

    public int getPage() {
        return mPage;
    }
    public abstract void setState(TopMenuState state);

    public TopMenuState getState() {
        return mState;
    }
    public abstract void setModel(TopMenuViewModel model);

    public TopMenuViewModel getModel() {
        return mModel;
    }

    public static FragmentTopMenuPageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTopMenuPageBinding bind(View view, Object component) {
        // The layout id tells the data binding runtime which binding to build for this view, and
        // the result is cast to this contract type.
        return (FragmentTopMenuPageBinding) ViewDataBinding.bind(component, view, R.layout.fragment_top_menu_page);
    }
}
