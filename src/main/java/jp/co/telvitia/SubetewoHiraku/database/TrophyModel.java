/*
 * Holds one trophy per id, with category, caption, image and pick-up data. Reads come in Sort
 * order, and the pick-up selection is capped at four rows.
 */
package jp.co.telvitia.SubetewoHiraku.database;

import java.util.Date;

import jp.co.telvitia.tool.database.TableModel;

public class TrophyModel extends TableModel {
    @PrimaryKey
    public int mId;
    public int mSort;
    public String mCategoryName;
    public String mCaption;
    public String mDescription;
    public String mImageName;
    /**
     * Older databases gain Shared and PickUpUntil through the version 17 ALTERs, and ImageHash and
     * ImageSize through version 23.
     */
    public boolean mShared;
    public Date mPickUpUntil;
    public String mImageHash;
    public long mImageSize;

    @Override
    public String getLimit(String name, String[] target) {
        // The name checked is the selection text itself, so only a query whose selection is
        // exactly PickUpUntil > ? gets the four-row cap; any other name takes the base limit.
        if ("PickUpUntil > ?".equals(name)) {
            return "4";
        } else {
            return super.getLimit(name, target);
        }
    }

    @Override
    public String getOrderBy(String name, String[] target) {
        return "Sort Asc";
    }

    @Override
    public String toString() {
        return "TrophyModel{" +
                "mId=" + mId +
                ", mSort='" + mSort + '\'' +
                ", mCategoryName='" + mCategoryName + '\'' +
                ", mCaption='" + mCaption + '\'' +
                ", mDescription='" + mDescription + '\'' +
                ", mImageName='" + mImageName + '\'' +
                ", mShared='" + mShared + '\'' +
                ", mPickUpUntil='" + mPickUpUntil + '\'' +
                ", mImageHash='" + mImageHash + '\'' +
                ", mImageSize='" + mImageSize + '\'' +
                '}';
    }
}
