/*
 * Tells DiffUtil how to compare rows: isSame decides whether two entries are the same row, and
 * equalTo decides whether that row needs rebinding.
 */
package jp.co.telvitia.hiraku.contents

import androidx.recyclerview.widget.DiffUtil

internal object ContentsListDiffCallback : DiffUtil.ItemCallback<ContentsListItem>() {
    override fun areItemsTheSame(
        oldItem: ContentsListItem,
        newItem: ContentsListItem,
    ): Boolean = oldItem.isSame(newItem)

    override fun areContentsTheSame(
        oldItem: ContentsListItem,
        newItem: ContentsListItem,
    ): Boolean = oldItem.equalTo(newItem)
}
