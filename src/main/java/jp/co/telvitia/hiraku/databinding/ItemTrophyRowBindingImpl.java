/*
 * Binds one trophy shelf row of three slots. Each slot image gets a bitmap from the image holder
 * and a content description from its item's name. Slots 2 and 3 also take a visibility from their
 * exists flag, and each slot has two marker views driven by its selected flag. A click on a slot
 * asks the model to select that slot's TrophyItem. setModel, setItem and setImages record bits
 * 0x1, 0x2 and 0x4 and request a rebind, while invalidateAll records 0x8. executeBindings
 * refreshes item data on 0xa, bitmaps on 0xc and listeners on 0x8, so the model bit alone changes
 * no view.
 */
package jp.co.telvitia.hiraku.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.generated.callback.OnClickListener;

public class ItemTrophyRowBindingImpl extends ItemTrophyRowBinding implements jp.co.telvitia.hiraku.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The shelf and its base are looked up by view ID into slots 10 and 11; nothing in
     * executeBindings writes to them.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shelf, 10);
        sViewsWithIds.put(R.id.shelfBase, 11);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The marker views come in pairs: 1 and 3 follow item1's selected flag, 4 and 6 item2's, and 7
     * and 9 item3's.
     */
    private final android.widget.ImageView mboundView1;
    private final android.widget.ImageView mboundView3;
    private final android.widget.ImageView mboundView4;
    private final android.widget.ImageView mboundView6;
    private final android.widget.ImageView mboundView7;
    private final android.widget.ImageView mboundView9;
    /**
     * Callback ids route clicks: 1 is item1, 2 is item2 and 3 is item3, matching the cases in
     * _internalCallbackOnClick.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private final android.view.View.OnClickListener mCallback168;
    @SuppressWarnings("FieldCanBeLocal")
    private final android.view.View.OnClickListener mCallback166;
    @SuppressWarnings("FieldCanBeLocal")
    private final android.view.View.OnClickListener mCallback167;
    private long mDirtyFlags = -0x1L;

    public ItemTrophyRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: root 0, markers 1, 3, 4, 6, 7 and 9, slot images 2, 5 and 8, shelf 10 and
        // shelf base 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemTrophyRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[11]
            );
        this.item1.setTag(null);
        this.item2.setTag(null);
        this.item3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback168 = new OnClickListener(this, 3);
        mCallback166 = new OnClickListener(this, 1);
        mCallback167 = new OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Only 0x8 is set; because 0xa, 0xc and 0x8 all contain it, a single pass writes names,
     * visibility, bitmaps and listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public void setModel(jp.co.telvitia.hiraku.trophy.TrophyViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setItem(jp.co.telvitia.hiraku.trophy.TrophyRow Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bitmaps are tracked apart from the row, so replacing images with bit 0x4 reloads the three
     * bitmaps without re-reading names or flags.
     */
    @Override
    public void setImages(jp.co.telvitia.hiraku.trophy.TrophyRowImageHolder Images) {
        this.mImages = Images;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Maps id 9 to model, 8 to item and 5 to images; other ids return false and leave the state
     * unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setModel((jp.co.telvitia.hiraku.trophy.TrophyViewModel) variable);
        }
        else if (8 == variableId) {
            setItem((jp.co.telvitia.hiraku.trophy.TrophyRow) variable);
        }
        else if (5 == variableId) {
            setImages((jp.co.telvitia.hiraku.trophy.TrophyRowImageHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * With no observable fields registered, this never asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared in one locked step so that a setter called mid-pass
        // schedules another pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.telvitia.hiraku.trophy.TrophyRow item = mItem;
        boolean itemItem2Exists = false;
        jp.co.telvitia.hiraku.trophy.TrophyRowImageHolder images = mImages;
        boolean itemItem2Selected = false;
        jp.co.telvitia.hiraku.trophy.TrophyItem itemItem2 = null;
        java.lang.String itemItem1Name = null;
        jp.co.telvitia.hiraku.trophy.TrophyItem itemItem1 = null;
        java.lang.String itemItem3Name = null;
        java.lang.String itemItem2Name = null;
        boolean itemItem1Selected = false;
        android.graphics.Bitmap imagesImage1 = null;
        jp.co.telvitia.hiraku.trophy.TrophyItem itemItem3 = null;
        boolean itemItem3Exists = false;
        boolean itemItem3Selected = false;
        android.graphics.Bitmap imagesImage2 = null;
        android.graphics.Bitmap imagesImage3 = null;

        // 0xa is item plus full refresh; a null row leaves all three TrophyItems null, and each
        // null TrophyItem leaves its name null and its flags false.
        if ((dirtyFlags & 0xaL) != 0) {
            if (item != null) {
                // read item.item2
                itemItem2 = item.getItem2();
                // read item.item1
                itemItem1 = item.getItem1();
                // read item.item3
                itemItem3 = item.getItem3();
            }


            if (itemItem2 != null) {
                // read item.item2.name
                itemItem2Name = itemItem2.getName();
                // read item.item2.selected
                itemItem2Selected = itemItem2.getSelected();
                // read item.item2.exists
                itemItem2Exists = itemItem2.getExists();
            }
            // item1 has no exists read, so its visibility is never changed here, unlike item2 and
            // item3.
            if (itemItem1 != null) {
                // read item.item1.name
                itemItem1Name = itemItem1.getName();
                // read item.item1.selected
                itemItem1Selected = itemItem1.getSelected();
            }
            if (itemItem3 != null) {
                // read item.item3.exists
                itemItem3Exists = itemItem3.getExists();
                // read item.item3.selected
                itemItem3Selected = itemItem3.getSelected();
                // read item.item3.name
                itemItem3Name = itemItem3.getName();
            }
        }
        // 0xc is images plus full refresh; a null holder leaves all three bitmaps null, which
        // clears the slot images below.
        if ((dirtyFlags & 0xcL) != 0) {
            if (images != null) {
                // read images.image3
                imagesImage3 = images.getImage3();
                // read images.image2
                imagesImage2 = images.getImage2();
                // read images.image1
                imagesImage1 = images.getImage1();
            }
        }
        // Content descriptions are gated on getBuildSdkInt() of at least 4; the visibility calls
        // that follow run regardless.
        if ((dirtyFlags & 0xaL) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.item1.setContentDescription(itemItem1Name);
                this.item2.setContentDescription(itemItem2Name);
                this.item3.setContentDescription(itemItem3Name);
            }
            // Worked case: for a row whose item3 is null, false is passed for item3's exists flag
            // and for its two markers, while item1 and item2 follow their own flags.
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrInvisible(this.item2, itemItem2Exists);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrInvisible(this.item3, itemItem3Exists);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView1, itemItem1Selected);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView3, itemItem1Selected);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView4, itemItem2Selected);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView6, itemItem2Selected);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView7, itemItem3Selected);
            jp.co.telvitia.tool.common.ViewBindingAdapter.setVisibleOrGone(this.mboundView9, itemItem3Selected);
        }
        // Listeners are attached only on the full-refresh pass, since the callback objects never
        // change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.item1.setOnClickListener(mCallback166);
            this.item2.setOnClickListener(mCallback167);
            this.item3.setOnClickListener(mCallback168);
        }
        // Bitmaps are written even to a slot whose exists flag is false.
        if ((dirtyFlags & 0xcL) != 0) {
            this.item1.setImageBitmap(imagesImage1);
            this.item2.setImageBitmap(imagesImage2);
            this.item3.setImageBitmap(imagesImage3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mModel and mItem at click time and calls selectItem only when both are
        // non-null; the TrophyItem passed may itself be null.
        switch(sourceId) {
            case 3: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // item != null
                boolean itemJavaLangObjectNull1 = false;
                // item
                jp.co.telvitia.hiraku.trophy.TrophyRow item = mItem;
                // model
                jp.co.telvitia.hiraku.trophy.TrophyViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {





                    // The model is checked first, so with a null model the row is never read.
                    itemJavaLangObjectNull1 = (item) != (null);
                    if (itemJavaLangObjectNull1) {


                        jp.co.telvitia.hiraku.trophy.TrophyItem itemItem3 = item.getItem3();

                        model.selectItem(itemItem3);
                    }
                }
                break;
            }
            case 1: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // item != null
                boolean itemJavaLangObjectNull1 = false;
                // item
                jp.co.telvitia.hiraku.trophy.TrophyRow item = mItem;
                // model
                jp.co.telvitia.hiraku.trophy.TrophyViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {





                    itemJavaLangObjectNull1 = (item) != (null);
                    if (itemJavaLangObjectNull1) {


                        // Case 1 stores getItem1() in the local named itemItem3, so clicking item1
                        // selects item1.
                        jp.co.telvitia.hiraku.trophy.TrophyItem itemItem3 = item.getItem1();

                        model.selectItem(itemItem3);
                    }
                }
                break;
            }
            case 2: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // item != null
                boolean itemJavaLangObjectNull1 = false;
                // item
                jp.co.telvitia.hiraku.trophy.TrophyRow item = mItem;
                // model
                jp.co.telvitia.hiraku.trophy.TrophyViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {





                    itemJavaLangObjectNull1 = (item) != (null);
                    if (itemJavaLangObjectNull1) {


                        // Likewise, case 2 passes getItem2() through that local.
                        jp.co.telvitia.hiraku.trophy.TrophyItem itemItem3 = item.getItem2();

                        model.selectItem(itemItem3);
                    }
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): item
        flag 2 (0x4L): images
        flag 3 (0x8L): null
    flag mapping end*/
}
