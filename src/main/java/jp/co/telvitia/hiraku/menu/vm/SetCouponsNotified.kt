/*
 * Marks the given coupons' codes as notified through RewardCouponUtil, using the view model's
 * application context.
 */
package jp.co.telvitia.hiraku.menu.vm

import jp.co.telvitia.SubetewoHiraku.util.RewardCouponUtil
import jp.co.telvitia.hiraku.menu.state.CouponItem

internal fun setCouponsNotified(viewModel: HistorySummaryViewModel, coupons: List<CouponItem>) {
    RewardCouponUtil.setCodeNotified(viewModel.getApplication(), coupons.map { it.code })
}
