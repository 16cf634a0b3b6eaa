/*
 * Shows the selected trophy from a HistorySummaryState in the trophy dialog. The constructor maps
 * the view tree into a seven-slot array, hands the views to the parent, and schedules a first
 * pass; each setState call marks the state dirty and requests another pass. executeBindings reads
 * the selected trophy's bitmap, name and description from the state and writes them to the image,
 * title and description views. It also uses the name as the image's content description. The model
 * is stored but not read.
 */
package jp.co.telvitia.hiraku.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;

public class FragmentHistoryTrophyDialogBindingImpl extends FragmentHistoryTrophyDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the three views with no bound values are found by id. The root at slot 0 and the
        // image, title and description at slots 1 to 3 are located by layout tag.
        sViewsWithIds.put(R.id.detailBoard, 4);
        sViewsWithIds.put(R.id.pin, 5);
        sViewsWithIds.put(R.id.topSpace, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentHistoryTrophyDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentHistoryTrophyDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order: description is slot 3, detailBoard 4,
        // image 1, pin 5, title 2 and topSpace 6.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Space) bindings[6]
            );
        // The tags on the bound views are cleared once mapping has found them.
        this.description.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 requests a full refresh and falls inside the 0x6 mask, so the first pass
                // runs even before any state is set.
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

    public void setState(@Nullable jp.co.telvitia.hiraku.menu.state.HistorySummaryState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // binding id of the state variable
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Stores the model only; it sets no dirty bit and requests no rebind.
     */
    public void setModel(@Nullable jp.co.telvitia.hiraku.menu.vm.HistorySummaryViewModel Model) {
        this.mModel = Model;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setState((jp.co.telvitia.hiraku.menu.state.HistorySummaryState) variable);
        }
        else if (9 == variableId) {
            setModel((jp.co.telvitia.hiraku.menu.vm.HistorySummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so changes that arrive during the
            // pass set new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.Bitmap stateSelectedTrophyImage = null;
        jp.co.telvitia.hiraku.menu.state.TrophyItem stateSelectedTrophy = null;
        jp.co.telvitia.hiraku.menu.state.HistorySummaryState State = mState;
        java.lang.String stateSelectedTrophyName = null;
        java.lang.String stateSelectedTrophyDescription = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // The null checks cascade: with no state, or a state with no selected trophy, the
                // name and description stay null. The bitmap comes straight from the state, so it
                // can be non-null while the name and description are null.
                if (State != null) {
                    // read state.selectedTrophyImage
                    stateSelectedTrophyImage = State.getSelectedTrophyImage();
                    // read state.selectedTrophy
                    stateSelectedTrophy = State.getSelectedTrophy();
                }


                if (stateSelectedTrophy != null) {
                    // read state.selectedTrophy.name
                    stateSelectedTrophyName = stateSelectedTrophy.getName();
                    // read state.selectedTrophy.description
                    stateSelectedTrophyDescription = stateSelectedTrophy.getDescription();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // All three views are written on every matching pass, so a null state pushes null into
            // each of them. For example, right after construction the flags are 0x4 and all three
            // views receive null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, stateSelectedTrophyDescription);
            this.image.setImageBitmap(stateSelectedTrophyImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, stateSelectedTrophyName);
            // setContentDescription is gated on build API level 4 or higher. The title text is
            // reused so that the image is described by the trophy name.
            if (getBuildSdkInt() >= 4) {
                this.image.setContentDescription(stateSelectedTrophyName);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
