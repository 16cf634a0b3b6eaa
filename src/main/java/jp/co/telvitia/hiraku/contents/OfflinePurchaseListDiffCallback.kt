package jp.co.telvitia.hiraku.contents

import androidx.recyclerview.widget.DiffUtil

/**
 * Diff rules for purchase rows: shelfId says whether two entries are the same row, and full
 * equality says whether that row needs to rebind.
 */
internal object OfflinePurchaseListDiffCallback : DiffUtil.ItemCallback<PurchaseItem>() {
    override fun areItemsTheSame(oldItem: PurchaseItem, newItem: PurchaseItem): Boolean {
        return oldItem.shelfId == newItem.shelfId
    }

    override fun areContentsTheSame(oldItem: PurchaseItem, newItem: PurchaseItem): Boolean {
        return oldItem == newItem
    }
}
