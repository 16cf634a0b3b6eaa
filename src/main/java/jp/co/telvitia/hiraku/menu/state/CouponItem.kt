/*
 * Describes one coupon; an empty code means no coupon, and the default restDays of Int.MAX_VALUE
 * keeps expiring false.
 */
package jp.co.telvitia.hiraku.menu.state

data class CouponItem(
    val code: String = "",
    val restDays: Int = Int.MAX_VALUE,
    val expirationTimestamp: Long = 0,
    val expirationString: String = "",
    val paid: Boolean = false,
    val needsNotify: Boolean = false,
) {
    val exists: Boolean
        get() = code.isNotEmpty()
    val expiring: Boolean
        get() = restDays <= 30
}
