/*
 * Builds the expiry text and the paid-status text for one group of coupons that share an
 * expiration.
 */
package jp.co.telvitia.hiraku.menu.state

import jp.co.telvitia.hiraku.R
import jp.co.telvitia.tool.common.Text

data class CouponExpirationEntry(
    val expirationString: String = "",
    val count: Int = 0,
    val paidCount: Int = 0,
) {
    val expiration: Text
        get() = if (expirationString.isEmpty()) {
            Text(R.string.history_summary_coupon_description_expiration_count_rest, count)
        } else {
            Text(R.string.history_summary_coupon_description_expiration_count, expirationString, count)
        }

    val paidInfo: Text
        get() = if (paidCount == 0) {
            Text("")
        } else if (paidCount == count) {
            Text(R.string.history_summary_coupon_description_expiration_paid_all)
        } else {
            Text(R.string.history_summary_coupon_description_expiration_paid_count, paidCount)
        }
}
