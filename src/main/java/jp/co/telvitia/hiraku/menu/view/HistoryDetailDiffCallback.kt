/*
 * Lets the list adapter's differ match history detail items by id and treat them as unchanged only
 * when == (equals) holds for the whole item.
 */
package jp.co.telvitia.hiraku.menu.view

import androidx.recyclerview.widget.DiffUtil
import jp.co.telvitia.hiraku.menu.state.HistoryDetailItem

internal object HistoryDetailDiffCallback : DiffUtil.ItemCallback<HistoryDetailItem>() {
    override fun areItemsTheSame(oldItem: HistoryDetailItem, newItem: HistoryDetailItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: HistoryDetailItem, newItem: HistoryDetailItem): Boolean {
        return oldItem == newItem
    }
}
