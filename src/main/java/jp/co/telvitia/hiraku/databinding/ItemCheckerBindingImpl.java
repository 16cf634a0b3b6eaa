/*
 * Binds one checker row: a CheckerListItem held as the model supplies the name, description,
 * enabled state, progress text and result text, and a CheckViewModel held as the parent receives
 * the row's taps. setModel and setParent store the value, set a dirty bit (0x1 for the model, 0x2
 * for the parent) and request a rebind. executeBindings later takes and clears those bits and
 * writes the views. The 0x4 bit, set by invalidateAll during construction, forces the value writes
 * and also attaches the two listeners. Either listener comes back through a callback method that
 * forwards the model's index to the parent only when both variables are non-null.
 */
package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.generated.callback.OnCheckedChangeListener;
import jp.co.telvitia.hiraku.generated.callback.OnClickListener;

/**
 * Implements both listener interfaces so the wrapper listeners built in the constructor can hand
 * their events back to this instance, each with a source id.
 */
public class ItemCheckerBindingImpl extends ItemCheckerBinding implements OnCheckedChangeListener.Listener, OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.TextView mboundView5;
    // listeners
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback142;
    private final android.view.View.OnClickListener mCallback141;

    /**
     * Bit 0x1 marks a new model, 0x2 a new parent and 0x4 a full invalidation; the -1 start is
     * replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemCheckerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the six bound views of the layout, indexes 0 to 5, into the array
        // that the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCheckerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2 is the name, 3 the description, 1 the enabled checkbox and 4 the progress text;
        // the root (0) and the result text (5) are kept only in this class.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.checkerName.setTag(null);
        this.description.setTag(null);
        this.enabled.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback142 = new jp.co.telvitia.hiraku.generated.callback.OnCheckedChangeListener(this, 2);
        mCallback141 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 1);
        // Called after the listeners exist, because the first executeBindings pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are dropped; 0x4 alone still passes
                // both the 0x5 value test and the 0x4 listener test, so the next pass rewrites
                // everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including a parent-only 0x2, even though that bit
            // alone leads to no view writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setParent(jp.co.telvitia.hiraku.check.CheckViewModel Parent) {
        // The parent feeds no view value and is read only when a listener fires, so the rebind
        // this requests writes nothing unless other bits are also set.
        this.mParent = Parent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setModel(jp.co.telvitia.hiraku.check.CheckerListItem Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Routes by variable id: 12 goes to setParent and 9 to setModel. Any other id is ignored
        // and reported with false, and a value of the wrong type fails the cast with
        // ClassCastException.
        if (12 == variableId) {
            setParent((jp.co.telvitia.hiraku.check.CheckViewModel) variable);
        }
        else if (9 == variableId) {
            setModel((jp.co.telvitia.hiraku.check.CheckerListItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so edits made inside an existing CheckerListItem
        // reach the views only when setModel or invalidateAll is called again.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter that runs during the
            // pass sets fresh bits for the next pass and its bits are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelEnabled = 0;
        java.lang.String modelResult = null;
        java.lang.String modelName = null;
        java.lang.String modelDescription = null;
        boolean modelSuccess = false;
        jp.co.telvitia.hiraku.check.CheckerListItem model = mModel;
        java.lang.String modelProgress = null;
        int modelResultViewVISIBLEViewGONE = 0;
        boolean modelProgressJavaLangObjectNullModelProgressIsEmpty = false;
        int modelProgressViewVISIBLEViewGONE = 0;
        boolean modelResultJavaLangObjectNullModelResultIsEmpty = false;
        int modelResultViewVISIBLEViewGONEModelResultColorInt = 0;



        // 0x5 is the model bit plus the invalidate bit; for example, flags of 0x2 after only
        // setParent skip this block and the view writes below.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model the defaults are bound: null texts, an unchecked box and the
                // error colour. A null progress or result string counts as not empty, so its view
                // stays VISIBLE with no text; only an empty string hides it.
                if (model != null) {
                    // read model.name
                    modelName = model.mName;
                    // read model.description
                    modelDescription = model.mDescription;
                    // read model.enabled
                    modelEnabled = ((model.mEnabled) ? (1) : (0));
                    // read model.progress
                    modelProgress = model.mProgress;
                    // read model.result
                    modelResult = model.mResult;
                    // read model.success
                    modelSuccess = model.mSuccess;
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(modelSuccess) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read model.progress != null ? model.progress.isEmpty() : false
                modelProgressJavaLangObjectNullModelProgressIsEmpty = ((modelProgress) != (null)) ? (modelProgress.isEmpty()) : (false);
                // read model.result != null ? model.result.isEmpty() : false
                modelResultJavaLangObjectNullModelResultIsEmpty = ((modelResult) != (null)) ? (modelResult.isEmpty()) : (false);
            if((dirtyFlags & 0x5L) != 0) {
                if(modelProgressJavaLangObjectNullModelProgressIsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(modelResultJavaLangObjectNullModelResultIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read model.success ? @color/check_result_success : @color/check_result_error
                modelResultViewVISIBLEViewGONEModelResultColorInt = ViewDataBinding.getColorFromResource(mboundView5, modelSuccess ? R.color.check_result_success : R.color.check_result_error);
                // read model.progress is empty ? View.GONE : View.VISIBLE
                modelProgressViewVISIBLEViewGONE = ((modelProgressJavaLangObjectNullModelProgressIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read model.result is empty ? View.GONE : View.VISIBLE
                modelResultViewVISIBLEViewGONE = ((modelResultJavaLangObjectNullModelResultIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkerName, modelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, modelDescription);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.enabled, modelEnabled != 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelResult);
            // The colour is resolved against the result view: check_result_success when
            // model.success is true, otherwise check_result_error.
            this.mboundView5.setTextColor(modelResultViewVISIBLEViewGONEModelResultColorInt);
            // The result view becomes GONE only for an empty result string, so it then takes no
            // space in the row; the progress view below follows the same rule.
            this.mboundView5.setVisibility(modelResultViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progress, modelProgress);
            this.progress.setVisibility(modelProgressViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full invalidation, so calls to setModel or setParent
        // never register them again.
        if ((dirtyFlags & 0x4L) != 0) {

            // No attribute-change listener is passed as the third argument, so a tap on the box is
            // not written back into the model; only parent.setEnabled receives the new state,
            // through mCallback142.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.enabled, mCallback142, null);
            // A tap anywhere on the row root goes to _internalCallbackOnClick and toggles the
            // enabled state through the parent.
            this.mboundView0.setOnClickListener(mCallback141);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // model
        jp.co.telvitia.hiraku.check.CheckerListItem model = mModel;
        // parent
        jp.co.telvitia.hiraku.check.CheckViewModel parent = mParent;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // Model and parent are read from the fields at event time, so the values from the latest
        // setter calls are used even before the next rebind.
        modelJavaLangObjectNull = (model) != (null);
        // If either variable is still null the event is dropped and nothing changes.
        if (parent != null && modelJavaLangObjectNull) {




            // Passes the row's index and the new checked state; for example, checking the box of
            // the item whose mIndex is 3 calls setEnabled(3, true).
            parent.setEnabled(model.mIndex, callbackArg_1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model
        jp.co.telvitia.hiraku.check.CheckerListItem model = mModel;
        // parent
        jp.co.telvitia.hiraku.check.CheckViewModel parent = mParent;
        // model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        // Follows the same null rule as the checked callback: without both a parent and a model
        // the click does nothing.
        if (parent != null && modelJavaLangObjectNull) {




            // The checkbox shows the toggled state only after the model is set again or
            // invalidateAll runs, because this binding observes no fields.
            parent.toggleEnabled(model.mIndex);
        }
    }
}
