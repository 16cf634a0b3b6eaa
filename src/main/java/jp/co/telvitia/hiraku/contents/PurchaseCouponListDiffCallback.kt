package jp.co.telvitia.hiraku.contents

import androidx.recyclerview.widget.DiffUtil

/**
 * Coupons with the same code count as one row, and its content changed when they differ by equals.
 */
internal object PurchaseCouponListDiffCallback : DiffUtil.ItemCallback<Coupon>() {
    /**
     * コードが一致していれば同じ要素
     */
    override fun areItemsTheSame(oldItem: Coupon, newItem: Coupon): Boolean {
        // A coupon with the same code is treated as the same row even if its other values changed.
        return oldItem.code == newItem.code
    }

    /**
     * すべて一致していれば同じ内容
     */
    override fun areContentsTheSame(oldItem: Coupon, newItem: Coupon): Boolean {
        // Any difference found by Coupon's equals causes the row to be rebound.
        return oldItem == newItem
    }
}
