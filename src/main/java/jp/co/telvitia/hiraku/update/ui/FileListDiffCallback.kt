/*
 * Tells a RecyclerView ListAdapter how to diff UpdateListItem lists, delegating item identity to
 * isSame and content equality to equalTo.
 */
package jp.co.telvitia.hiraku.update.ui

import androidx.recyclerview.widget.DiffUtil

import jp.co.telvitia.hiraku.update.common.UpdateListItem

internal object FileListDiffCallback : DiffUtil.ItemCallback<UpdateListItem>() {
    override fun areItemsTheSame(oldItem: UpdateListItem, newItem: UpdateListItem): Boolean {
        return oldItem.isSame(newItem)
    }

    override fun areContentsTheSame(oldItem: UpdateListItem, newItem: UpdateListItem): Boolean {
        return oldItem.equalTo(newItem)
    }
}
