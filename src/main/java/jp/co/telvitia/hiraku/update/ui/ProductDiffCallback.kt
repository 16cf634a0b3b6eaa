/*
 * Diffs UpdateProduct lists: a row keeps its identity while shelfId matches, and is rebound
 * whenever == reports any other difference.
 */
package jp.co.telvitia.hiraku.update.ui

import androidx.recyclerview.widget.DiffUtil

import jp.co.telvitia.hiraku.update.common.UpdateProduct

internal object ProductDiffCallback : DiffUtil.ItemCallback<UpdateProduct>() {
    override fun areItemsTheSame(oldItem: UpdateProduct, newItem: UpdateProduct): Boolean {
        return oldItem.shelfId == newItem.shelfId
    }

    override fun areContentsTheSame(oldItem: UpdateProduct, newItem: UpdateProduct): Boolean {
        return oldItem == newItem
    }
}
