/*
 * Lets a ListAdapter's diff treat category entries with the same code as one row, redrawing that
 * row only when any of its fields differ.
 */
package jp.co.telvitia.hiraku.menu.view

import androidx.recyclerview.widget.DiffUtil
import jp.co.telvitia.hiraku.menu.state.HistoryCountCategory

internal object HistoryCountCategoryDiffCallback : DiffUtil.ItemCallback<HistoryCountCategory>() {
    override fun areContentsTheSame(
        oldItem: HistoryCountCategory,
        newItem: HistoryCountCategory
    ): Boolean =
        oldItem == newItem

    override fun areItemsTheSame(oldItem: HistoryCountCategory, newItem: HistoryCountCategory): Boolean =
        oldItem.code == newItem.code
}
