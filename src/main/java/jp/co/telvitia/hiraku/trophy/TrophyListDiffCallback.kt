/*
 * Tells DiffUtil that two entries are the same when sameTo matches, and unchanged only when they
 * are fully equal under data-class equals.
 */
package jp.co.telvitia.hiraku.trophy

import androidx.recyclerview.widget.DiffUtil

internal object TrophyListDiffCallback : DiffUtil.ItemCallback<TrophyListItem>() {

    override fun areItemsTheSame(oldItem: TrophyListItem, newItem: TrophyListItem): Boolean {
        return oldItem.sameTo(newItem)
    }

    override fun areContentsTheSame(oldItem: TrophyListItem, newItem: TrophyListItem): Boolean {
        return oldItem == newItem
    }
}
