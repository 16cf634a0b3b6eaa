/*
 * Holds the history summary screen's state and turns its lists into fixed display slots. Points,
 * coupons, achievements, recent contents and trophies arrive as constructor values. The slot
 * getters pick items by index and fall back to a default-constructed item when a list is too
 * short. At six coupons or more, slots 2–5 go blank and slot 1 becomes a single summary item. The
 * two lazy values are built once per instance by the companion helpers, which read the state's own
 * coupon list.
 */
package jp.co.telvitia.hiraku.menu.state

import android.graphics.Bitmap
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.tool.common.Text

data class HistorySummaryState(
    val pointLoading: Boolean = true,
    val totalPoint: Int = 0,
    val rewardPoint: Int = 0,
    val pointSummaries: List<PointHistoryItem> = listOf(),
    val coupons: List<CouponItem> = listOf(),
    val disabledCouponCount: Int = 0,
    val newAchievements: List<NewAchievementItem> = listOf(),
    val recentContents: List<LastHistoryContent> = listOf(),
    val pickUpTrophies: List<TrophyItem> = listOf(),
    val selectedTrophyItem: TrophyItem? = null,
    val selectedTrophyImage: Bitmap? = null,
    val synced: Boolean = false,
): MenuHeaderStateImpl(
    R.string.history_summary_title,
    MenuAction(
        Text(R.string.menu_trophy),
        R.drawable.menu_icon_trophy_layered,
    ),
) {
    /**
     * This is computed once at construction, not on each read. Six or more coupons switch the
     * coupon slots to summary mode.
     */
    val hasManyCoupon: Boolean = coupons.size >= 6
    val totalPointString: String get() = totalPoint.toString()
    val rewardPointString: String get() = rewardPoint.toString()
    val rewardPointExists: Boolean get() = rewardPoint > 0
    val needsPointBreakdown: Boolean get() = pointSummaries.size >= 2
    val couponExists: Boolean get() = coupons.isNotEmpty()
    val couponCount: Int get() = coupons.size
    /**
     * This is built on first use. With 3 coupons it is coupons[0]; with 7 it is one merged item.
     */
    val coupon1: CouponItem by lazy {
        getSoonestExpiringCoupon(this)
    }

    // 同じ有効期限のクーポンを1行にまとめた要素（CouponExpirationEntry）
    //
    // 期限順に並んだCouponExpirationEntryの列
    val couponExpirationEntries: List<CouponExpirationEntry> by lazy {
        groupCouponsByExpiration(this)
    }
    val manyCouponText: Text = Text(
        R.string.history_summary_coupon_many,
        couponCount
    )
    /**
     * Slots 2–5 are blank in summary mode. For example, 3 coupons put coupons[1] here, while 8
     * coupons leave an empty CouponItem.
     */
    val coupon2: CouponItem
        get() = if (hasManyCoupon) CouponItem()
        else if (coupons.size > 1) coupons[1]
        else CouponItem()
    val coupon3: CouponItem
        get() = if (hasManyCoupon) CouponItem()
        else if (coupons.size > 2) coupons[2]
        else CouponItem()
    val coupon4: CouponItem
        get() = if (hasManyCoupon) CouponItem()
        else if (coupons.size > 3) coupons[3]
        else CouponItem()
    val coupon5: CouponItem
        get() = if (hasManyCoupon) CouponItem()
        else if (coupons.size > 4) coupons[4]
        else CouponItem()
    val disabledCouponCountText: Text get() = Text(R.string.history_summary_disable_coupon_count, disabledCouponCount)
    val displayAchievementItem: NewAchievementItem get() = newAchievements.firstOrNull() ?: NewAchievementItem()
    val recentContents1: LastHistoryContent
        get() = if (recentContents.isNotEmpty()) recentContents[0]
        else LastHistoryContent()
    val recentContents2: LastHistoryContent
        get() = if (recentContents.size > 1) recentContents[1]
        else LastHistoryContent()
    val recentContents3: LastHistoryContent
        get() = if (recentContents.size > 2) recentContents[2]
        else LastHistoryContent()
    /**
     * Each trophy slot falls back to a default TrophyItem, so a 2-trophy list leaves slots 3 and 4
     * empty.
     */
    val pickUpTrophies1: TrophyItem
        get() = if (pickUpTrophies.isNotEmpty()) pickUpTrophies[0]
        else TrophyItem()
    val pickUpTrophies2: TrophyItem
        get() = if (pickUpTrophies.size > 1) pickUpTrophies[1]
        else TrophyItem()
    val pickUpTrophies3: TrophyItem
        get() = if (pickUpTrophies.size > 2) pickUpTrophies[2]
        else TrophyItem()
    val pickUpTrophies4: TrophyItem
        get() = if (pickUpTrophies.size > 3) pickUpTrophies[3]
        else TrophyItem()
    val selectedTrophy: TrophyItem get() = selectedTrophyItem ?: TrophyItem()

    companion object {
        private fun getSoonestExpiringCoupon(state: HistorySummaryState): CouponItem {
            if (state.hasManyCoupon) {
                // With many coupons, a single summary item stands for all of them
                val soonestDays = state.coupons.minOf { it.restDays }
                // The summary is marked paid if any single coupon is paid.
                val includePaid = state.coupons.any { it.paid }
                return CouponItem(
                    "x",
                    soonestDays,
                    paid = includePaid,
                )
            } else {
                // With zero coupons, an empty CouponItem fills the slot.
                return if (state.coupons.isNotEmpty()) {
                    state.coupons[0]
                } else {
                    CouponItem()
                }
            }
        }

        private fun groupCouponsByExpiration(state: HistorySummaryState): List<CouponExpirationEntry> {
            // Coupons that share an expiration string merge into one entry holding the group size
            // and the paid count. Each group is ordered by its first coupon's timestamp. For
            // example, two coupons on one date, one of them paid, give an entry with count 2 and
            // paid count 1.
            return state.coupons.groupBy {
                it.expirationString
            }.map { (expirationString, coupons) ->
                coupons.first().expirationTimestamp to CouponExpirationEntry(
                    expirationString,
                    coupons.size,
                    coupons.count { it.paid },
                )
            }.sortedBy { it.first }.map { it.second }
        }
    }
}
