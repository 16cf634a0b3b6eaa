/*
 * Holds a sync reply's total point, redeemable point and coupon list in final fields;
 * PointManager.applyRewardCoupon uses the latter two.
 */
package jp.co.telvitia.SubetewoHiraku.point;

import java.util.List;

import jp.co.telvitia.SubetewoHiraku.database.RewardCouponModel;

/**
 * ポイントと交換を行った結果のデータです.
 */
class PointRewardData {

    final int mTotalPoint;
    final int mRewardPoint;
    final List<RewardCouponModel> mRewardCoupon;

    public PointRewardData(int totalPoint, int rewardPoint, List<RewardCouponModel> rewardCoupons) {
        mTotalPoint = totalPoint;
        mRewardPoint = rewardPoint;
        mRewardCoupon = rewardCoupons;
    }
}
