/*
 * Lets DiffUtil compare MessageReceiver entries: two entries are the same entry when sameTo holds,
 * and unchanged when equals matches.
 */
package jp.co.telvitia.hiraku.menu.view

import androidx.recyclerview.widget.DiffUtil
import jp.co.telvitia.hiraku.menu.state.MessageReceiver

internal object MessageReceiverDiffCallback : DiffUtil.ItemCallback<MessageReceiver>() {
    override fun areItemsTheSame(oldItem: MessageReceiver, newItem: MessageReceiver) =
        oldItem sameTo newItem

    override fun areContentsTheSame(oldItem: MessageReceiver, newItem: MessageReceiver) =
        oldItem == newItem
}
