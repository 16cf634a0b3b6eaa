/*
 * Tells the coupon list's DiffUtil how to compare entries, using equality for both checks.
 */
package jp.co.telvitia.hiraku.menu.view

import androidx.recyclerview.widget.DiffUtil
import jp.co.telvitia.hiraku.menu.state.CouponExpirationEntry

internal object HistoryCouponDiffCallback : DiffUtil.ItemCallback<CouponExpirationEntry>() {
    /**
     * Because identity here is full equality, an entry whose fields changed counts as removed and
     * inserted; areContentsTheSame is only asked after a match, so it then always returns true.
     */
    override fun areItemsTheSame(
        oldItem: CouponExpirationEntry,
        newItem: CouponExpirationEntry
    ): Boolean = oldItem == newItem

    override fun areContentsTheSame(
        oldItem: CouponExpirationEntry,
        newItem: CouponExpirationEntry
    ): Boolean = oldItem == newItem
}
