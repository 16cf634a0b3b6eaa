/*
 * Shows a selected trophy: the image from the state goes into the image view, and the selected
 * item's name becomes the view's content description. setState stores the state, sets bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the flags,
 * then reads the state if either bit is set. A null state or a null selected item leaves the
 * values null, which clears both the image and the description.
 */
package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;

public class FragmentTrophyDialogBindingImpl extends FragmentTrophyDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The close button takes slot 2; the root and the image come from slots 0 and 1 through
        // their layout tags.
        sViewsWithIds.put(R.id.closeButton, 2);
    }
    /**
     * All bits are set at first, so a rebind is pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTrophyDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: root, image and close button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentTrophyDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public void setState(jp.co.telvitia.hiraku.trophy.TrophyState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 16 is the same id that setVariable routes to setState.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setState((jp.co.telvitia.hiraku.trophy.TrophyState) variable);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // state
        jp.co.telvitia.hiraku.trophy.TrophyState state = mState;
        // state.selectedItem != null
        boolean stateSelectedItemJavaLangObjectNull = false;
        // state != null
        boolean stateJavaLangObjectNull = false;
        // state.selectedItem
        jp.co.telvitia.hiraku.trophy.TrophyItem stateSelectedItem = null;
        // state.selectedImage
        android.graphics.Bitmap stateSelectedImage = null;
        // state.selectedItem.name
        java.lang.String stateSelectedItemName = null;

        // Mask 0x3 covers both bits; for example, flags of 0x1 after setState give 0x1 & 0x3 = 1,
        // so the image is refreshed, and the same happens for 0x2 after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            stateJavaLangObjectNull = (state) != (null);
            if (stateJavaLangObjectNull) {
                stateSelectedItem = state.getSelectedItem();
                stateSelectedImage = state.getSelectedImage();
            }
            // This is checked on its own because a non-null state may have no selected item; when
            // the state is null, the item stays null too, so the name is skipped.
            stateSelectedItemJavaLangObjectNull = (stateSelectedItem) != (null);
            if (stateSelectedItemJavaLangObjectNull) {
                stateSelectedItemName = stateSelectedItem.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Content descriptions are set only when the SDK level reported by getBuildSdkInt is 4
            // or higher; the bitmap is set on every level.
            if (getBuildSdkInt() >= 4) {
                this.image.setContentDescription(stateSelectedItemName);
            }
            this.image.setImageBitmap(stateSelectedImage);
        }
    }
}
