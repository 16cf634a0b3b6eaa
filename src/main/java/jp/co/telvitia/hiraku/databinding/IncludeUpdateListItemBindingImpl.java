/*
 * Binds one update-list row. It copies an UpdateListItem's display name, state chip colour and
 * text, and optional error message into the row's views, and sends taps on the update button to
 * the view model's update call together with that item. Each setter stores its variable, sets a
 * dirty bit and requests a rebind. executeBindings later reads and clears the bits under the
 * object's lock and writes only views whose inputs changed. The model is read only when a tap
 * happens, so replacing it never re-renders the row.
 */
package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.generated.callback.OnClickListener;

public class IncludeUpdateListItemBindingImpl extends IncludeUpdateListItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;

    public IncludeUpdateListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills an array of 5 slots; both static tables
        // are null, so there are no included layouts and no id-only views to map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IncludeUpdateListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives 0 local observable fields; this is why onFieldChange below never
        // has anything to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[2]
            );
        // Clears the tags the layout used to mark bound views, so those markers are not left on
        // the views after they have been located.
        this.chip.setTag(null);
        this.errorMessage.setTag(null);
        // The root layout is not a superclass field, so it is kept here to clear its tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.updateButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new OnClickListener(this, 1);
        // Sets only the 0x4 bit, which falls inside the 0x6 mask, so the first pass writes every
        // view, using defaults when no item has been set yet.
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
            // Any nonzero bit, including the one-shot 0x4, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(@Nullable jp.co.telvitia.hiraku.update.ui.UpdateViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The 0x1 bit set above lies outside every mask that executeBindings tests, so setting a
        // new model alone redraws nothing.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable jp.co.telvitia.hiraku.update.common.UpdateListItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 9 and 8 match the notifyPropertyChanged ids used by setModel and setItem; any other
        // id returns false so the caller knows this layout lacks that variable.
        if (9 == variableId) {
            setModel((jp.co.telvitia.hiraku.update.ui.UpdateViewModel) variable);
        }
        else if (8 == variableId) {
            setItem((jp.co.telvitia.hiraku.update.common.UpdateListItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to, and false requests
        // no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a setter that runs after this point sets its bit
        // again and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemStateColor = 0;
        jp.co.telvitia.hiraku.update.common.UpdateListItem item = mItem;
        int androidxDatabindingViewDataBindingSafeUnboxItemStateText = 0;
        boolean stateErrorMessageNotNull = false;
        jp.co.telvitia.tool.common.BindingText itemDisplayName = null;
        jp.co.telvitia.tool.common.BindingText stateErrorMessage = null;
        jp.co.telvitia.hiraku.update.ui.UpdateListItemState itemState = null;

        // 0x6 is the item bit plus the first-pass bit.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null item, name and message stay null and the state-derived ints stay 0.
                if (item != null) {
                    // read item.displayName
                    itemDisplayName = item.getDisplayName();
                    // read item.state
                    itemState = item.getState();
                    // read item.errorMessage
                    stateErrorMessage = item.getErrorMessage();
                }


                if (itemState != null) {
                    // read item.state.color
                    itemStateColor = itemState.getColor();
                    // read item.state.text
                    androidxDatabindingViewDataBindingSafeUnboxItemStateText = itemState.getText();
                }


                // read item.errorMessage != null
                stateErrorMessageNotNull = stateErrorMessage != null;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A missing state leaves the colour at 0, and setBackgroundResource(0) removes the
            // background instead of failing.
            this.chip.setBackgroundResource(itemStateColor);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setText(this.chip, androidxDatabindingViewDataBindingSafeUnboxItemStateText);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setText(this.errorMessage, stateErrorMessage);
            // The error view receives true only when errorMessage is non-null; an item with no
            // message passes false here and null to setText above.
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.errorMessage, stateErrorMessageNotNull);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setText(this.name, itemDisplayName);
        }
        // The listener is attached once, on the first pass; later passes carry only the item or
        // model bits and leave it in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.updateButton.setOnClickListener(mCallback43);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        jp.co.telvitia.hiraku.update.ui.UpdateViewModel model = mModel;
        // item
        jp.co.telvitia.hiraku.update.common.UpdateListItem item = mItem;

        modelJavaLangObjectNull = (model) != (null);
        // With no model the tap is ignored; otherwise the item bound at tap time is passed on, and
        // it may be null.
        if (modelJavaLangObjectNull) {


            model.update(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): item
        flag 2 (0x4L): null
      flag mapping end*/
}
