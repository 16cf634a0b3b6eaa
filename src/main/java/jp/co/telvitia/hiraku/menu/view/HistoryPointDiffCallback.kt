/*
 * Tells DiffUtil how to match point history rows: the index field decides row identity, and full
 * equality decides whether the row's content changed.
 */
package jp.co.telvitia.hiraku.menu.view

import androidx.recyclerview.widget.DiffUtil
import jp.co.telvitia.hiraku.menu.state.PointHistoryItem

internal object HistoryPointDiffCallback : DiffUtil.ItemCallback<PointHistoryItem>() {

    override fun areContentsTheSame(oldItem: PointHistoryItem, newItem: PointHistoryItem): Boolean {
        return oldItem == newItem
    }

    /**
     * Items sharing an index count as the same row, so changed content rebinds that row instead of
     * removing and inserting it.
     */
    override fun areItemsTheSame(oldItem: PointHistoryItem, newItem: PointHistoryItem): Boolean {
        return oldItem.index == newItem.index
    }

}
