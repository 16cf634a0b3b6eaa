/*
 * Suspending pass-through that returns RewardCouponUtil.getCouponList's result for the Application
 * unchanged, with no filtering, sorting or caching.
 */
package jp.co.telvitia.hiraku.contents

import android.app.Application

import jp.co.telvitia.SubetewoHiraku.database.RewardCouponModel
import jp.co.telvitia.SubetewoHiraku.util.RewardCouponUtil

/**
 * リワードクーポン一覧を取得するんだよ。
 */
suspend fun loadRewardCouponList(context: Application): List<RewardCouponModel> {
	return RewardCouponUtil.getCouponList(context)
}
