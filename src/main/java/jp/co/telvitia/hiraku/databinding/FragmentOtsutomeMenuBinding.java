/*
 * Declares typed references to the views of the fragment_otsutome_menu layout and two variable
 * slots, a view model and a state. The constructor stores each view it is handed, the getters
 * return whatever model and state were last stored, and subclasses must implement setModel and
 * setState. The static bind methods attach a binding to a view that has already been inflated, so
 * no new views are created.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.menu.state.OtsutomeState;
import jp.co.telvitia.hiraku.menu.vm.OtsutomeViewModel;

public abstract class FragmentOtsutomeMenuBinding extends ViewDataBinding {
    @NonNull
    public final View bottomAnchor;
    @NonNull
    public final Button daily;
    @NonNull
    public final Barrier horizontalBarrier;
    @NonNull
    public final Guideline horizontalGuideline;
    @NonNull
    public final Button individual;
    @NonNull
    public final Barrier leftHorizontalBarrier;
    @NonNull
    public final View mainArea;
    @NonNull
    public final Button okotae;
    @NonNull
    public final Button ondokusan;
    @NonNull
    public final TextView otsutomeTitle;
    @NonNull
    public final TextView readingLabel;
    @NonNull
    public final RadioButton readingNo;
    @NonNull
    public final RadioButton readingYes;
    @NonNull
    public final Barrier rightHorizontalBarrier;
    @NonNull
    public final Button seisokuJoukun;
    @NonNull
    public final Button speed1;
    @NonNull
    public final Button speed2;
    @NonNull
    public final Button speed3;
    @NonNull
    public final Button speed4;
    @NonNull
    public final Flow speedButtons;
    @NonNull
    public final Barrier verticalBarrier;
    @NonNull
    public final Flow verticalFlow1;
    @NonNull
    public final Flow verticalFlow2;
    @NonNull
    public final Guideline verticalGuideline;
    @NonNull
    public final View wrapper;
    /**
     * Protected so a subclass's setModel and setState can write them. Both stay null until set,
     * and the getters return null until then.
     */
    protected OtsutomeViewModel mModel;
    protected OtsutomeState mState;

    /**
     * The views are stored in the same order the parameters are declared. A caller that swaps two
     * arguments of the same type, such as two Barriers, would bind them to the wrong fields
     * without any error. _localFieldCount goes straight to ViewDataBinding.
     */
    public FragmentOtsutomeMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, View bottomAnchor,
            Button daily, Barrier horizontalBarrier, Guideline horizontalGuideline, Button individual,
            Barrier leftHorizontalBarrier, View mainArea, Button okotae, Button ondokusan,
            TextView otsutomeTitle, TextView readingLabel, RadioButton readingNo, RadioButton readingYes,
            Barrier rightHorizontalBarrier, Button seisokuJoukun, Button speed1, Button speed2,
            Button speed3, Button speed4, Flow speedButtons, Barrier verticalBarrier, Flow verticalFlow1,
            Flow verticalFlow2, Guideline verticalGuideline, View wrapper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomAnchor = bottomAnchor;
        this.daily = daily;
        this.horizontalBarrier = horizontalBarrier;
        this.horizontalGuideline = horizontalGuideline;
        this.individual = individual;
        this.leftHorizontalBarrier = leftHorizontalBarrier;
        this.mainArea = mainArea;
        this.okotae = okotae;
        this.ondokusan = ondokusan;
        this.otsutomeTitle = otsutomeTitle;
        this.readingLabel = readingLabel;
        this.readingNo = readingNo;
        this.readingYes = readingYes;
        this.rightHorizontalBarrier = rightHorizontalBarrier;
        this.seisokuJoukun = seisokuJoukun;
        this.speed1 = speed1;
        this.speed2 = speed2;
        this.speed3 = speed3;
        this.speed4 = speed4;
        this.speedButtons = speedButtons;
        this.verticalBarrier = verticalBarrier;
        this.verticalFlow1 = verticalFlow1;
        this.verticalFlow2 = verticalFlow2;
        this.verticalGuideline = verticalGuideline;
        this.wrapper = wrapper;
    }

    /**
     * Abstract, so the subclass decides how a new model is stored and when a rebind happens.
     */
    public abstract void setModel(@Nullable OtsutomeViewModel model);

    public OtsutomeViewModel getModel() {
        return mModel;
    }

    public abstract void setState(@Nullable OtsutomeState state);

    public OtsutomeState getState() {
        return mState;
    }

    /**
     * Uses the app-wide default DataBindingComponent, so callers do not need to pass one in.
     */
    public static FragmentOtsutomeMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds against the fragment_otsutome_menu layout id. The cast assumes the binding that comes
     * back belongs to this class.
     */
    @Deprecated
    public static FragmentOtsutomeMenuBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentOtsutomeMenuBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_otsutome_menu);
    }
}
