/*
 * Binds the QR dialog layout to a TopMenuState: the state's QR bitmap is shown in the qrCode image
 * view, and nothing else in the dialog is bound. setState stores the state and sets a dirty bit;
 * executeBindings takes and clears the bits under the instance lock and applies the bitmap when
 * the state bit or the full-invalidation bit is set.
 */
package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;

public class FragmentTopMenuQrDialogBindingImpl extends FragmentTopMenuQrDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // readButton, closeButton and description are found by id in slots 2, 3 and 4. qrCode
        // (slot 1) and the root (slot 0) are found through binding tags, which is why only those
        // two have their tags cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.readButton, 2);
        sViewsWithIds.put(R.id.closeButton, 3);
        sViewsWithIds.put(R.id.description, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentTopMenuQrDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: root, qrCode, readButton, closeButton, description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTopMenuQrDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.qrCode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 state, 0x2 full invalidation. Assigning 0x2 replaces the all-ones
                // start value, so the first pass still runs every step.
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
    public void setState(jp.co.telvitia.hiraku.menu.state.TopMenuState State) {
        this.mState = State;
        synchronized(this) {
            // Bit 0x1 leads to a new QR bitmap in the next pass. Variable id 16 is the same one
            // setVariable accepts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.telvitia.hiraku.menu.state.TopMenuState state = mState;
        boolean stateJavaLangObjectNull = false;
        android.graphics.Bitmap stateQrCodeImage = null;

        // Mask 0x3 covers both bits. Example: after construction the flags are 0x2, so the bitmap
        // is read if a state is already set.
        if ((dirtyFlags & 0x3L) != 0) {
            stateJavaLangObjectNull = (state) != (null);
            if (stateJavaLangObjectNull) {


                stateQrCodeImage = state.getQrCodeImage();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null state the bitmap stays null, and passing null clears the image shown.
            this.qrCode.setImageBitmap(stateQrCodeImage);
        }
    }
}
