/*
 * Binds a dialog layout with four lock views, where a click on each one asks the model to release
 * one supporter lock. The constructor maps seven views from the root and clears the tags on the
 * four lock views and the root. It then creates four click callbacks with source ids 1 to 4 and
 * marks everything dirty. executeBindings attaches the callbacks only when the full-invalidation
 * bit 0x4 is set. Because the model is read at click time in _internalCallbackOnClick, a setModel
 * call needs no view update.
 */
package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.generated.callback.OnClickListener;

public class FragmentTopMenuSupporterDialogBindingImpl extends FragmentTopMenuSupporterDialogBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps description and closeButton to slots 5 and 6 of the bindings array; the root and the
     * four lock views fill slots 0 to 4 through their layout tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.closeButton, 6);
    }
    /**
     * Starts at -1, with all bits set, so hasPendingBindings is true before invalidateAll runs;
     * bit 0x1 marks a model change and bit 0x4 a full invalidation.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private final android.view.View.OnClickListener mCallback302;
    private final android.view.View.OnClickListener mCallback300;
    private final android.view.View.OnClickListener mCallback301;
    private final android.view.View.OnClickListener mCallback299;

    public FragmentTopMenuSupporterDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots are requested because the highest index used below is 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentTopMenuSupporterDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.lock0.setTag(null);
        this.lock1.setTag(null);
        this.lock2.setTag(null);
        this.lock3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback302 = new OnClickListener(this, 4);
        mCallback300 = new OnClickListener(this, 2);
        mCallback301 = new OnClickListener(this, 3);
        mCallback299 = new OnClickListener(this, 1);
        // Sets bit 0x4 so that the next executeBindings attaches the four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(jp.co.telvitia.hiraku.menu.vm.TopMenuViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 9 is the same id that setVariable routes to setModel.
        notifyPropertyChanged(9);
        // The rebind only clears bit 0x1, since executeBindings acts on 0x4 alone; the new model
        // takes effect on the next click because the callbacks read mModel each time.
        super.requestRebind();
    }
    @Override
    public void setState(jp.co.telvitia.hiraku.menu.state.TopMenuState State) {
        // Only stores the value: it sets no dirty bit and requests no rebind, so a new state never
        // refreshes any view here.
        this.mState = State;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setModel((jp.co.telvitia.hiraku.menu.vm.TopMenuViewModel) variable);
        }
        else if (16 == variableId) {
            setState((jp.co.telvitia.hiraku.menu.state.TopMenuState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setModel that runs concurrently
        // sets its bit after the reset, so that bit is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only after invalidateAll, not after setModel.
        if ((dirtyFlags & 0x4L) != 0) {
            this.lock0.setOnClickListener(mCallback299);
            this.lock1.setOnClickListener(mCallback300);
            this.lock2.setOnClickListener(mCallback301);
            this.lock3.setOnClickListener(mCallback302);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        jp.co.telvitia.hiraku.menu.vm.TopMenuViewModel model = mModel;

        // The model is copied into a local once, so a concurrent setModel cannot replace it
        // between the null check and the call; with a null model a click does nothing.
        switch(sourceId) {
            case 1: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.releaseSupporterLock(0);
                }
                break;
            }
            case 2: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.releaseSupporterLock(1);
                }
                break;
            }
            case 3: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.releaseSupporterLock(2);
                }
                break;
            }
            case 4: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.releaseSupporterLock(3);
                }
                break;
            }
        }
    }
}
