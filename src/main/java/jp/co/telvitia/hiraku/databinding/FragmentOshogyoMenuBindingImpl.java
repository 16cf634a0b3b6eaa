/*
 * Drives the oshogyo menu screen from an OshogyoState and an OshogyoViewModel. setModel and
 * setState set dirty bits 0x1 and 0x2 and request a rebind. executeBindings then copies the
 * state's name, tag text and enabled flags into the labels and button visibilities, and hands
 * state and model to the included menu header binding. On a full pass (bit 0x4) it also attaches
 * one click listener per button, and each listener carries a number that _internalCallbackOnClick
 * maps to a call on the model.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.telvitia.hiraku.generated.callback.OnClickListener;
import jp.co.telvitia.hiraku.menu.state.OshogyoState;
import jp.co.telvitia.hiraku.menu.vm.OshogyoViewModel;
import jp.co.telvitia.tool.common.ViewBindingAdapter;

public class FragmentOshogyoMenuBindingImpl extends FragmentOshogyoMenuBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots in all: the include_menu_header layout sits inside root slot 0 and takes
        // slot 9, and the list id below takes slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(
            0, new String[]{"include_menu_header"},
            new int[]{9},
            new int[]{jp.co.telvitia.hiraku.R.layout.include_menu_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.list, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    /**
     * Holds the header binding from the include in slot 9, despite the 0 in its name; the root
     * ConstraintLayout is mboundView01.
     */
    @Nullable
    private final jp.co.telvitia.hiraku.databinding.IncludeMenuHeaderBinding mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentOshogyoMenuBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentOshogyoMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields as 3 currentItemName, 4 firstButton, 8 lastButton, 10 list, 7
        // nextButton, 6 openButton, 5 prevButton and 1 tagButton; slot 2 is a label kept privately
        // as mboundView2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[1]
            );
        this.currentItemName.setTag(null);
        this.firstButton.setTag(null);
        this.lastButton.setTag(null);
        this.mboundView0 = (jp.co.telvitia.hiraku.databinding.IncludeMenuHeaderBinding) bindings[9];
        // Links the header binding to this one as its container.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.nextButton.setTag(null);
        this.openButton.setTag(null);
        this.prevButton.setTag(null);
        this.tagButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 5);
        // Each listener passes its number to _internalCallbackOnClick: 1 for tagButton, 2
        // firstButton, 3 prevButton, 4 openButton, 5 nextButton and 6 lastButton, per the wiring
        // in executeBindings.
        mCallback28 = new OnClickListener(this, 6);
        mCallback25 = new OnClickListener(this, 3);
        mCallback26 = new OnClickListener(this, 4);
        mCallback23 = new OnClickListener(this, 1);
        mCallback24 = new OnClickListener(this, 2);
        // Marks a full pass, which is the only kind that attaches these click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Also invalidates the header, so both redraw fully on the next pass.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts too, even when this binding's own flags are clear.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable OshogyoViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Ids 9 and 16 are the same ids that setVariable dispatches on for the model and the
        // state.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setState(@Nullable OshogyoState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setModel((OshogyoViewModel) variable);
        }
        else if (16 == variableId) {
            setState((OshogyoState) variable);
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
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter that runs during this pass
            // sets a new bit and triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.telvitia.hiraku.menu.vm.OshogyoViewModel model = mModel;
        jp.co.telvitia.hiraku.menu.state.OshogyoState state = mState;
        jp.co.telvitia.tool.common.Text stateDisplayTag = null;
        java.lang.String stateCurrentItemName = null;
        boolean stateNextEnabled = false;
        boolean stateSelectTagEnabled = false;
        boolean statePrevEnabled = false;
        boolean stateCurrentItemEnabled = false;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null state leaves the name and tag null and every enabled flag false, so each
                // visibility helper receives false.
                if (state != null) {
                    // read state.displayTag
                    stateDisplayTag = state.getDisplayTag();
                    // read state.currentItemName
                    stateCurrentItemName = state.getCurrentItemName();
                    // read state.nextEnabled
                    stateNextEnabled = state.getNextEnabled();
                    // read state.selectTagEnabled
                    stateSelectTagEnabled = state.getSelectTagEnabled();
                    // read state.prevEnabled
                    statePrevEnabled = state.getPrevEnabled();
                    // read state.currentItemEnabled
                    stateCurrentItemEnabled = state.getCurrentItemEnabled();
                }
        }

        // Runs when the state changed or on a full pass. firstButton follows prevEnabled and
        // lastButton follows nextEnabled, so each pair shares one flag; tagButton alone uses
        // setVisibleOrInvisible.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.currentItemName, stateCurrentItemName);
            ViewBindingAdapter.setVisibleOrGone(this.firstButton, statePrevEnabled);
            ViewBindingAdapter.setVisibleOrGone(this.lastButton, stateNextEnabled);
            this.mboundView0.setState(state);
            ViewBindingAdapter.setText(this.mboundView2, stateDisplayTag);
            ViewBindingAdapter.setVisibleOrGone(this.nextButton, stateNextEnabled);
            ViewBindingAdapter.setVisibleOrGone(this.openButton, stateCurrentItemEnabled);
            ViewBindingAdapter.setVisibleOrGone(this.prevButton, statePrevEnabled);
            ViewBindingAdapter.setVisibleOrInvisible(this.tagButton, stateSelectTagEnabled);
        }
        // Listeners are attached only on a full pass, since the callback fields are final and
        // never change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.firstButton.setOnClickListener(mCallback24);
            this.lastButton.setOnClickListener(mCallback28);
            this.nextButton.setOnClickListener(mCallback27);
            this.openButton.setOnClickListener(mCallback26);
            this.prevButton.setOnClickListener(mCallback25);
            this.tagButton.setOnClickListener(mCallback23);
        }
        // Mask 0x5 pushes the model to the header when setModel ran or on a full pass. Example: a
        // lone setState call leaves the flags at 0x2, so 0x6 matches while 0x4 and 0x5 do not, and
        // neither the listeners nor the model are touched.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView0.setModel(model);
        }
        // Runs the header's pending bindings now, after it has received the state and model above.
        executeBindingsOn(mboundView0);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A source id with no case does nothing. Each case reads mModel once into a local and
        // calls the model only when that local is non-null, so a click before setModel has no
        // effect.
        switch(sourceId) {
            // Source 5 comes from nextButton and calls next.
            case 5: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.OshogyoViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.next();
                }
                break;
            }
            // Source 6 comes from lastButton and calls last.
            case 6: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.OshogyoViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.last();
                }
                break;
            }
            // Source 3 comes from prevButton and calls prev.
            case 3: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.OshogyoViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.prev();
                }
                break;
            }
            // Source 4 comes from openButton and calls openCurrent.
            case 4: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.OshogyoViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.openCurrent();
                }
                break;
            }
            // Source 1 comes from tagButton and calls openSelectTagDialog.
            case 1: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.OshogyoViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.openSelectTagDialog();
                }
                break;
            }
            // Source 2 comes from firstButton and calls first.
            case 2: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                jp.co.telvitia.hiraku.menu.vm.OshogyoViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.first();
                }
                break;
            }
        }
    }
}
