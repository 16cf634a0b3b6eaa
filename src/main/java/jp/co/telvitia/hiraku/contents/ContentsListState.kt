/*
 * Immutable state for a contents list screen that holds raw inputs (items, coupons, flags) and
 * derives display lists, checked-item lists, prices and coupon counts from them. Each derived
 * value is computed lazily at most once per instance from that instance's own fields, so a change
 * means creating a new state, for example with copy.
 */
package jp.co.telvitia.hiraku.contents

import jp.co.telvitia.SubetewoHiraku.database.RewardCouponModel

data class ContentsListState(
    val deleteMode: Boolean = false,
    val fromOnlineUpdate: Boolean = false,
    val contentsList: List<ContentsListItem> = emptyList(),
    val rewardCouponList: List<RewardCouponModel>? = null,
    val networkEnabled: Boolean = false,
    val running: Boolean = false,
    val creditPurchasePrepared: Boolean = false,
    val creditPurchaseOpened: Boolean = false,
    val appUpdateNeeded: Boolean = false,
    val targetItem: ContentsListItem? = null,
    val inputCoupon: List<String> = emptyList(),
    val displayAvailable: Boolean = true,
    val offlinePurchaseList: List<ContentsListItem> = emptyList(),
) {
    /**
     * In delete mode or when display is unavailable, every item is listed; otherwise items with
     * status 1 are left out.
     */
    private fun filterDisplayList(s: ContentsListState): List<ContentsListItem> =
        if (s.deleteMode || !s.displayAvailable) s.contentsList
        else s.contentsList.filter { it.status != 1 }
    val displayList: List<ContentsListItem> by lazy { filterDisplayList(this) }

    /**
     * Only items that are both checked and check-enabled feed the purchase lists and price sums
     * below.
     */
    private fun filterCheckedEnabled(s: ContentsListState): List<ContentsListItem> =
        s.contentsList.filter { it.checked && it.isCheckEnabled }
    val checkedList: List<ContentsListItem> by lazy { filterCheckedEnabled(this) }

    /**
     * An item counts as unpurchasable when it has no content id or its purchase state is blocked;
     * a null purchase state alone does not block it.
     */
    private fun filterCannotPurchase(s: ContentsListState): List<ContentsListItem> =
        s.checkedList.filter {
            it.contentId.isNullOrEmpty() || (it.purchaseState?.blocked == true)
        }
    val cannotPurchaseList: List<ContentsListItem> by lazy { filterCannotPurchase(this) }

    private fun filterDirectPurchase(s: ContentsListState): List<ContentsListItem> =
        s.checkedList.filter { it.purchaseState?.directPurchase == true }
    val directPurchaseList: List<ContentsListItem> by lazy { filterDirectPurchase(this) }

    private fun sumCheckedPrice(s: ContentsListState): Int =
        s.checkedList.sumOf { it.price }
    val totalPrice: Int by lazy { sumCheckedPrice(this) }

    private fun sumPaidOnlyPrice(s: ContentsListState): Int =
        s.checkedList.filter { it.paidOnly }.sumOf { it.price }
    val paidOnlyPrice: Int by lazy { sumPaidOnlyPrice(this) }

    private fun buildCouponList(s: ContentsListState): List<Coupon> {
        // A null reward list adds no coupons, and reward coupons come before typed-in ones.
        val rewardCoupons = s.rewardCouponList?.map { Coupon(it) } ?: emptyList()
        val inputCoupons = s.inputCoupon.map { Coupon(it) }
        return rewardCoupons + inputCoupons
    }
    val couponList: List<Coupon> by lazy { buildCouponList(this) }

    val couponCount get() = couponList.size

    private fun countPaidCoupons(s: ContentsListState): Int =
        s.couponList.count { it.paid }
    val paidCouponCount: Int by lazy { countPaidCoupons(this) }

    /**
     * True only when not running and items exist but the display filter hides all of them.
     */
    val noAvailableContents get() = !running && contentsList.isNotEmpty() && displayList.isEmpty()

    val onlineUpdateVisible get() = !deleteMode && networkEnabled && !fromOnlineUpdate

    /**
     * Takes the larger of two deficits. For example, total 5 with 3 coupons and paid-only 4 with 1
     * paid coupon gives max(2, 3) = 3. The result goes negative when coupons exceed both needs.
     */
    val shortageCouponCount get() = maxOf(totalPrice - couponCount, paidOnlyPrice - paidCouponCount)
}
