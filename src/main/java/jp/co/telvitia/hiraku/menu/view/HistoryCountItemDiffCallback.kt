/*
 * Lets DiffUtil match HistoryCountItem rows between an old and a new list.
 */
package jp.co.telvitia.hiraku.menu.view

import androidx.recyclerview.widget.DiffUtil

import jp.co.telvitia.hiraku.menu.state.HistoryCountItem

internal object HistoryCountItemDiffCallback : DiffUtil.ItemCallback<HistoryCountItem>() {
    /**
     * Rows with the same code count as one row. An item whose other fields change is rebound in
     * place rather than removed and inserted.
     */
    override fun areItemsTheSame(oldItem: HistoryCountItem, newItem: HistoryCountItem): Boolean =
        oldItem.code == newItem.code

    override fun areContentsTheSame(oldItem: HistoryCountItem, newItem: HistoryCountItem): Boolean =
        oldItem == newItem
}
