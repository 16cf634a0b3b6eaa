/*
 * Binds a TrophyState and a TrophyViewModel to a layout with the same view ids and slots as
 * ActivityTrophyBindingImpl, and behaves the same way: the selected item's name and description go
 * to title and description, and the back button's click calls finish on the model. Setters mark a
 * bit in mDirtyFlags and request a rebind; executeBindings consumes the bits.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.trophy.TrophyItem;

public class ActivityTrophyBindingLandImpl extends ActivityTrophyBinding implements jp.co.telvitia.hiraku.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six views located by resource id at slots 4–9; the other four slots, 0–3, are the root
     * container, backButton, title and description.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.centerGuide, 4);
        sViewsWithIds.put(R.id.itemList, 5);
        sViewsWithIds.put(R.id.scrollUpButton, 6);
        sViewsWithIds.put(R.id.scrollDownButton, 7);
        sViewsWithIds.put(R.id.detailBoard, 8);
        sViewsWithIds.put(R.id.pin, 9);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback341;

    public ActivityTrophyBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills ten slots, matching index 9, the highest one cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityTrophyBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base class's parameters: container comes third although it is slot 0.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.backButton.setTag(null);
        this.container.setTag(null);
        this.description.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback341 = new jp.co.telvitia.hiraku.generated.callback.OnClickListener(this, 1);
        // Starts with the full-rebind bit 0x4 so the back listener is attached on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Non-zero flags mean a pass is pending; the -1 set at construction counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unknown variable ids return false and are otherwise ignored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setModel((jp.co.telvitia.hiraku.trophy.TrophyViewModel) variable);
        }
        else if (16 == variableId) {
            setState((jp.co.telvitia.hiraku.trophy.TrophyState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only bit 0x1 is set; with flags 0x1, both 0x1 & 0x6 and 0x1 & 0x4 are 0, so no view changes.
     */
    @Override
    public void setModel(jp.co.telvitia.hiraku.trophy.TrophyViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Bit 0x2 makes 0x2 & 0x6 non-zero, so the selected item is read again on the next pass; a
     * null state clears both texts to null.
     */
    @Override
    public void setState(jp.co.telvitia.hiraku.trophy.TrophyState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are read and zeroed in one locked step, so a setter called mid-pass is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The state is read once into a local so the whole pass sees one object.
        jp.co.telvitia.hiraku.trophy.TrophyState state = mState;
        java.lang.String stateSelectedItemName = null;
        java.lang.String stateSelectedItemDescription = null;
        if ((dirtyFlags & 0x6L) != 0) {
            TrophyItem stateSelectedItem = null;

            if (state != null) {
                // read state.selectedItem
                stateSelectedItem = state.getSelectedItem();
            }
            if (stateSelectedItem != null) {
                // read state.selectedItem.name
                stateSelectedItemName = stateSelectedItem.getName();
                // read state.selectedItem.description
                stateSelectedItemDescription = stateSelectedItem.getDescription();
            }
        }
        // The listener is attached only when 0x4 is set; it is the same object on every pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.backButton.setOnClickListener(mCallback341);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, stateSelectedItemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, stateSelectedItemName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        jp.co.telvitia.hiraku.trophy.TrophyViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;

        // The model is read when the click fires; with no model set the click is ignored, and
        // sourceId is not consulted since only one listener exists.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.finish();
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
