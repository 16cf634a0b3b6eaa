/*
 * Tells DiffUtil how to compare MessageInfo rows. sameTo decides whether two items are the same
 * message, and full equality decides whether the row's shown contents changed.
 */
package jp.co.telvitia.hiraku.menu.view

import androidx.recyclerview.widget.DiffUtil
import jp.co.telvitia.hiraku.menu.state.MessageInfo

internal object MessageDiffCallback : DiffUtil.ItemCallback<MessageInfo>() {
    override fun areItemsTheSame(oldItem: MessageInfo, newItem: MessageInfo): Boolean {
        return oldItem.sameTo(newItem)
    }

    override fun areContentsTheSame(oldItem: MessageInfo, newItem: MessageInfo): Boolean {
        return oldItem == newItem
    }
}
