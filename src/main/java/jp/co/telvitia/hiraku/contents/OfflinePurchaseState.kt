/*
 * Immutable snapshot of the offline purchase screen. A new copy stands for each change, and the
 * text values are derived from its numbers.
 */
package jp.co.telvitia.hiraku.contents

import android.graphics.Bitmap
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.tool.common.Text

data class OfflinePurchaseState(
    val loading: Boolean = true,

    // 共通情報
    val tabletNumber: String = "",
    val purchaseList: List<PurchaseItem> = emptyList(),

    // 購入合計金額
    val totalPrice: Int = 0,

    // 利用可能クーポン
    val rewardCouponList: List<String> = emptyList(),

    // 利用が無効になっているクーポンの枚数
    val disabledCouponCount: Int = 0,

    val qrData: String? = null,
    val qrCode: Bitmap? = null,
) {
    /**
     * Computed once at construction; for example, totalPrice 1500 gives "1500", with no
     * separators.
     */
    val totalPriceString: String = totalPrice.toString()

    /**
     * Built again on each read from the string resource and the count.
     */
    val disabledCouponCountText: Text
        get() = Text(R.string.history_summary_disable_coupon_count, disabledCouponCount)
}
