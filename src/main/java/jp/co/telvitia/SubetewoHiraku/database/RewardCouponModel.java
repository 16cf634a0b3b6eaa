/*
 * Holds one reward coupon per code, with its type, notified and paid flags, and an expiry.
 * Equality and hashing go by code alone, so hash-based collections keep one object per code.
 */
package jp.co.telvitia.SubetewoHiraku.database;

import java.util.Date;

import jp.co.telvitia.tool.database.TableModel;

public class RewardCouponModel extends TableModel {
    @PrimaryKey
    public String mCode;
    public String mType;
    public boolean mNotified;
    public Date mExpirationDate;
    public boolean mPaid;

    @Override
    public String toString() {
        return "RewardCouponModel{" +
                "mCode=" + mCode +
                ", mType=" + mType +
                ", mNotified=" + mNotified +
                ", mExpirationDate=" + mExpirationDate +
                ", mPaid=" + mPaid +
                '}';
    }

    @Override
    public String getOrderBy(String name, String[] params) {
        // Rows with ExpirationDate 0 sort last and the rest earliest first: expiries 0, 200 and
        // 100 come back as 100, 200, 0.
        return "CASE WHEN ExpirationDate = 0 THEN 1 ELSE 0 END ASC, ExpirationDate ASC";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof RewardCouponModel) {
            RewardCouponModel codeModel = (RewardCouponModel) o;
            // mCode must be set before comparing or hashing, since both call methods on it.
            return this.mCode.equals(codeModel.mCode);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.mCode.hashCode();
    }
}
