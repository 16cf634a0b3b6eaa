/*
 * Pushes a stamp card's state into its views: colors and a header image that depend only on the
 * state, plus text, image and visibility for the ten stamp slots of the current page. setState and
 * setPage store their value, set a dirty bit and request a rebind. setModel only stores the model
 * because no view reads it. executeBindings snapshots the bits, reads the stale values from the
 * state with the page as argument, and writes the views in two groups keyed on different masks, so
 * a page change skips the color work.
 */
package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentStampCardBindingImpl extends FragmentStampCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The Flow has an id but no bound expression, so it is found by id and placed in slot 24
        // rather than found through a mapping tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.co.telvitia.hiraku.R.id.frames, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView23;
    // dirty bits: 0x1 model, 0x2 state, 0x4 page, 0x8 full rebind
    private long mDirtyFlags = -1L;
    public FragmentStampCardBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 25 slots: one for each bound view plus the Flow.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 25, sIncludes, sViewsWithIds));
    }
    private FragmentStampCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot map: 0 root, 1 header, 2 to 11 frame1 to frame10, 12 to 21 stamp1 to stamp10, 22
        // description, 23 page text, 24 Flow. No observable fields are tracked, so the local field
        // count is 0.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[24]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            );
        // Clears the mapping tag on each bound view; the Flow is skipped because it was located by
        // id.
        this.description.setTag(null);
        this.frame1.setTag(null);
        this.frame10.setTag(null);
        this.frame2.setTag(null);
        this.frame3.setTag(null);
        this.frame4.setTag(null);
        this.frame5.setTag(null);
        this.frame6.setTag(null);
        this.frame7.setTag(null);
        this.frame8.setTag(null);
        this.frame9.setTag(null);
        this.header.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.stamp1.setTag(null);
        this.stamp10.setTag(null);
        this.stamp2.setTag(null);
        this.stamp3.setTag(null);
        this.stamp4.setTag(null);
        this.stamp5.setTag(null);
        this.stamp6.setTag(null);
        this.stamp7.setTag(null);
        this.stamp8.setTag(null);
        this.stamp9.setTag(null);
        setRootTag(root);
        // Requests the first pass, which computes every view because 0x8 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone forces both view groups, since both masks, 0xa and 0xe, contain it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(@Nullable jp.co.telvitia.hiraku.menu.vm.StampCardViewModel Model) {
        // Only stored: no dirty bit, notification or rebind follows, which matches executeBindings
        // reading no model value.
        this.mModel = Model;
    }
    @Override
    public void setState(@Nullable jp.co.telvitia.hiraku.menu.state.StampCardState State) {
        this.mState = State;
        synchronized(this) {
            // 0x2 is in both masks, so a new state refreshes the colors, the header and every
            // slot.
            mDirtyFlags |= 0x2L;
        }
        // 16 is the state's variable id, the same id setVariable matches.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setPage(int Page) {
        this.mPage = Page;
        synchronized(this) {
            // 0x4 is in 0xe but not in 0xa, so a page change re-reads the ten slots and the page
            // text and leaves the colors and header as they are.
            mDirtyFlags |= 0x4L;
        }
        // 10 is the page's variable id.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setModel((jp.co.telvitia.hiraku.menu.vm.StampCardViewModel) variable);
        }
        else if (16 == variableId) {
            setState((jp.co.telvitia.hiraku.menu.state.StampCardState) variable);
        }
        else if (10 == variableId) {
            // The cast unboxes an Integer, so the value must be a non-null Integer; null throws
            // NullPointerException.
            setPage((Integer) variable);
        }
        else {
            // Any id other than 9, 16 or 10 returns false so the caller learns the variable does
            // not belong to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter called during this pass sets a new bit
        // and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep the whole pass on one state and one page even if a setter runs
        // meanwhile.
        jp.co.telvitia.hiraku.menu.state.StampCardState state = mState;
        int page = mPage;
        // These defaults apply wherever state is null: colors 0, bitmaps and strings null, and
        // every exists flag false.
        int frameFrameColor = 0;
        int descriptionOnBackgroundColor = 0;
        android.graphics.Bitmap headerHeaderImage = null;
        int mboundView0BackgroundColor = 0;
        int frameOnFrameColor = 0;
        // Each name pairs a target view with a slot: frame1StampTextPageStamp0 holds
        // stampText(page, 0) for frame1, so view N always uses slot N-1.
        java.lang.String page1 = null;
        java.lang.String frame1StampTextPageStamp0 = null;
        java.lang.String frame2StampTextPageStamp1 = null;
        java.lang.String frame3StampTextPageStamp2 = null;
        java.lang.String frame4StampTextPageStamp3 = null;
        java.lang.String frame5StampTextPageStamp4 = null;
        java.lang.String frame6StampTextPageStamp5 = null;
        java.lang.String frame7StampTextPageStamp6 = null;
        java.lang.String frame8StampTextPageStamp7 = null;
        java.lang.String frame9StampTextPageStamp8 = null;
        java.lang.String frame10StampTextPageStamp9 = null;
        android.graphics.Bitmap stamp1StampImagePageStamp0 = null;
        android.graphics.Bitmap stamp2StampImagePageStamp1 = null;
        android.graphics.Bitmap stamp3StampImagePageStamp2 = null;
        android.graphics.Bitmap stamp4StampImagePageStamp3 = null;
        android.graphics.Bitmap stamp5StampImagePageStamp4 = null;
        android.graphics.Bitmap stamp6StampImagePageStamp5 = null;
        android.graphics.Bitmap stamp7StampImagePageStamp6 = null;
        android.graphics.Bitmap stamp8StampImagePageStamp7 = null;
        android.graphics.Bitmap stamp9StampImagePageStamp8 = null;
        android.graphics.Bitmap stamp10StampImagePageStamp9 = null;
        boolean stamp1StampExistsPageStamp0 = false;
        boolean stamp2StampExistsPageStamp1 = false;
        boolean stamp3StampExistsPageStamp2 = false;
        boolean stamp4StampExistsPageStamp3 = false;
        boolean stamp5StampExistsPageStamp4 = false;
        boolean stamp6StampExistsPageStamp5 = false;
        boolean stamp7StampExistsPageStamp6 = false;
        boolean stamp8StampExistsPageStamp7 = false;
        boolean stamp9StampExistsPageStamp8 = false;
        boolean stamp10StampExistsPageStamp9 = false;

        // 0xe means a state change (0x2), a page change (0x4) or a full rebind (0x8).
        if ((dirtyFlags & 0xeL) != 0) {
            // 0xa means a state change or a full rebind; these values take no page argument, so a
            // page-only change skips them.
            if((dirtyFlags & 0xaL) != 0) {
                // Each getter has its own null guard; with a null state all five values keep their
                // zero or null defaults.
                if(state != null) {
                    // read state.frameColor
                    frameFrameColor = state.getFrameColor();
                }
                if(state != null) {
                    // read state.onBackgroundColor
                    descriptionOnBackgroundColor = state.getOnBackgroundColor();
                }
                if(state != null) {
                    // read state.headerImage
                    headerHeaderImage = state.getHeaderImage();
                }
                if(state != null) {
                    // read state.backgroundColor
                    mboundView0BackgroundColor = state.getBackgroundColor();
                }
                if(state != null) {
                    // read state.onFrameColor
                    frameOnFrameColor = state.getOnFrameColor();
                }
            }
            // Makes 31 page-dependent reads: text, image and exists flag for each of slots 0 to 9,
            // plus the page text. Example: after setPage(2) the flags are 0x4, so this block runs
            // stampText(2, 0) through stampText(2, 9) while the state-only block above is skipped.
            if(state != null) {
                // read state.stampImage(page, 5)
                stamp6StampImagePageStamp5 = state.stampImage(page, 5);
                // read state.stampImage(page, 4)
                stamp5StampImagePageStamp4 = state.stampImage(page, 4);
                // read state.stampText(page, 5)
                frame6StampTextPageStamp5 = state.stampText(page, 5);
                // read state.stampExists(page, 5)
                stamp6StampExistsPageStamp5 = state.stampExists(page, 5);
                // read state.stampText(page, 6)
                frame7StampTextPageStamp6 = state.stampText(page, 6);
                // read state.stampImage(page, 3)
                stamp4StampImagePageStamp3 = state.stampImage(page, 3);
                // read state.stampExists(page, 4)
                stamp5StampExistsPageStamp4 = state.stampExists(page, 4);
                // read state.stampText(page, 3)
                frame4StampTextPageStamp3 = state.stampText(page, 3);
                // read state.stampExists(page, 8)
                stamp9StampExistsPageStamp8 = state.stampExists(page, 8);
                // read state.stampImage(page, 7)
                stamp8StampImagePageStamp7 = state.stampImage(page, 7);
                // read state.stampExists(page, 7)
                stamp8StampExistsPageStamp7 = state.stampExists(page, 7);
                // read state.stampImage(page, 6)
                stamp7StampImagePageStamp6 = state.stampImage(page, 6);
                // read state.stampText(page, 4)
                frame5StampTextPageStamp4 = state.stampText(page, 4);
                // read state.stampExists(page, 6)
                stamp7StampExistsPageStamp6 = state.stampExists(page, 6);
                // read state.stampExists(page, 1)
                stamp2StampExistsPageStamp1 = state.stampExists(page, 1);
                // read state.pageText(page)
                page1 = state.pageText(page);
                // read state.stampText(page, 0)
                frame1StampTextPageStamp0 = state.stampText(page, 0);
                // read state.stampText(page, 1)
                frame2StampTextPageStamp1 = state.stampText(page, 1);
                // read state.stampImage(page, 9)
                stamp10StampImagePageStamp9 = state.stampImage(page, 9);
                // read state.stampImage(page, 0)
                stamp1StampImagePageStamp0 = state.stampImage(page, 0);
                // read state.stampText(page, 9)
                frame10StampTextPageStamp9 = state.stampText(page, 9);
                // read state.stampText(page, 2)
                frame3StampTextPageStamp2 = state.stampText(page, 2);
                // read state.stampImage(page, 8)
                stamp9StampImagePageStamp8 = state.stampImage(page, 8);
                // read state.stampExists(page, 0)
                stamp1StampExistsPageStamp0 = state.stampExists(page, 0);
                // read state.stampExists(page, 9)
                stamp10StampExistsPageStamp9 = state.stampExists(page, 9);
                // read state.stampExists(page, 3)
                stamp4StampExistsPageStamp3 = state.stampExists(page, 3);
                // read state.stampImage(page, 2)
                stamp3StampImagePageStamp2 = state.stampImage(page, 2);
                // read state.stampText(page, 7)
                frame8StampTextPageStamp7 = state.stampText(page, 7);
                // read state.stampExists(page, 2)
                stamp3StampExistsPageStamp2 = state.stampExists(page, 2);
                // read state.stampImage(page, 1)
                stamp2StampImagePageStamp1 = state.stampImage(page, 1);
                // read state.stampText(page, 8)
                frame9StampTextPageStamp8 = state.stampText(page, 8);
            }
        }
        // Written only when the state-only values were computed; on a page-only pass the locals
        // still hold their defaults, and writing them would set every color to 0 and clear the
        // header.
        if ((dirtyFlags & 0xaL) != 0) {
            // The description and the page text view both use onBackgroundColor; every frame gets
            // frameColor as its background and onFrameColor as its text color.
            this.description.setTextColor(descriptionOnBackgroundColor);
            this.frame1.setBackgroundColor(frameFrameColor);
            this.frame1.setTextColor(frameOnFrameColor);
            this.frame10.setBackgroundColor(frameFrameColor);
            this.frame10.setTextColor(frameOnFrameColor);
            this.frame2.setBackgroundColor(frameFrameColor);
            this.frame2.setTextColor(frameOnFrameColor);
            this.frame3.setBackgroundColor(frameFrameColor);
            this.frame3.setTextColor(frameOnFrameColor);
            this.frame4.setBackgroundColor(frameFrameColor);
            this.frame4.setTextColor(frameOnFrameColor);
            this.frame5.setBackgroundColor(frameFrameColor);
            this.frame5.setTextColor(frameOnFrameColor);
            this.frame6.setBackgroundColor(frameFrameColor);
            this.frame6.setTextColor(frameOnFrameColor);
            this.frame7.setBackgroundColor(frameFrameColor);
            this.frame7.setTextColor(frameOnFrameColor);
            this.frame8.setBackgroundColor(frameFrameColor);
            this.frame8.setTextColor(frameOnFrameColor);
            this.frame9.setBackgroundColor(frameFrameColor);
            this.frame9.setTextColor(frameOnFrameColor);
            // With a null state the header bitmap is null, which clears the image.
            this.header.setImageBitmap(headerHeaderImage);
            // The root layout takes the state's backgroundColor.
            this.mboundView0.setBackgroundColor(mboundView0BackgroundColor);
            this.mboundView23.setTextColor(descriptionOnBackgroundColor);
        }
        // A frame and its stamp read the same exists flag, so for any slot both are shown or both
        // are not.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frame1, frame1StampTextPageStamp0);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrInvisible(this.frame1, stamp1StampExistsPageStamp0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frame10, frame10StampTextPageStamp9);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrInvisible(this.frame10, stamp10StampExistsPageStamp9);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frame2, frame2StampTextPageStamp1);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrInvisible(this.frame2, stamp2StampExistsPageStamp1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frame3, frame3StampTextPageStamp2);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrInvisible(this.frame3, stamp3StampExistsPageStamp2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frame4, frame4StampTextPageStamp3);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrInvisible(this.frame4, stamp4StampExistsPageStamp3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frame5, frame5StampTextPageStamp4);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrInvisible(this.frame5, stamp5StampExistsPageStamp4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frame6, frame6StampTextPageStamp5);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrInvisible(this.frame6, stamp6StampExistsPageStamp5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frame7, frame7StampTextPageStamp6);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrInvisible(this.frame7, stamp7StampExistsPageStamp6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frame8, frame8StampTextPageStamp7);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrInvisible(this.frame8, stamp8StampExistsPageStamp7);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.frame9, frame9StampTextPageStamp8);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrInvisible(this.frame9, stamp9StampExistsPageStamp8);
            // The page text from state.pageText(page) goes to the text view in slot 23.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, page1);
            // Example: with a null state every stamp gets a null bitmap and a false visibility
            // flag, and so does every frame.
            this.stamp1.setImageBitmap(stamp1StampImagePageStamp0);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrInvisible(this.stamp1, stamp1StampExistsPageStamp0);
            this.stamp10.setImageBitmap(stamp10StampImagePageStamp9);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrInvisible(this.stamp10, stamp10StampExistsPageStamp9);
            this.stamp2.setImageBitmap(stamp2StampImagePageStamp1);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrInvisible(this.stamp2, stamp2StampExistsPageStamp1);
            this.stamp3.setImageBitmap(stamp3StampImagePageStamp2);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrInvisible(this.stamp3, stamp3StampExistsPageStamp2);
            this.stamp4.setImageBitmap(stamp4StampImagePageStamp3);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrInvisible(this.stamp4, stamp4StampExistsPageStamp3);
            this.stamp5.setImageBitmap(stamp5StampImagePageStamp4);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrInvisible(this.stamp5, stamp5StampExistsPageStamp4);
            this.stamp6.setImageBitmap(stamp6StampImagePageStamp5);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrInvisible(this.stamp6, stamp6StampExistsPageStamp5);
            this.stamp7.setImageBitmap(stamp7StampImagePageStamp6);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrInvisible(this.stamp7, stamp7StampExistsPageStamp6);
            this.stamp8.setImageBitmap(stamp8StampImagePageStamp7);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrInvisible(this.stamp8, stamp8StampExistsPageStamp7);
            this.stamp9.setImageBitmap(stamp9StampImagePageStamp8);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrInvisible(this.stamp9, stamp9StampExistsPageStamp8);
            // Content descriptions are set only when getBuildSdkInt() is at least 4.
            if (getBuildSdkInt() >= 4) {
                // Each stamp is described by the text shown in its frame, so stamp1 and frame1
                // both use stampText(page, 0).
                this.stamp1.setContentDescription(frame1StampTextPageStamp0);
                this.stamp10.setContentDescription(frame10StampTextPageStamp9);
                this.stamp2.setContentDescription(frame2StampTextPageStamp1);
                this.stamp3.setContentDescription(frame3StampTextPageStamp2);
                this.stamp4.setContentDescription(frame4StampTextPageStamp3);
                this.stamp5.setContentDescription(frame5StampTextPageStamp4);
                this.stamp6.setContentDescription(frame6StampTextPageStamp5);
                this.stamp7.setContentDescription(frame7StampTextPageStamp6);
                this.stamp8.setContentDescription(frame8StampTextPageStamp7);
                this.stamp9.setContentDescription(frame9StampTextPageStamp8);
            }
        }
    }
}
