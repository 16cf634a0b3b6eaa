/*
 * Tells DiffUtil how to compare MessageSender rows: sameTo decides whether they are the same row,
 * and equals decides whether its content changed.
 */
package jp.co.telvitia.hiraku.menu.view

import androidx.recyclerview.widget.DiffUtil
import jp.co.telvitia.hiraku.menu.state.MessageSender

internal object MessageSenderDiffCallback : DiffUtil.ItemCallback<MessageSender>() {

  override fun areContentsTheSame(oldItem: MessageSender, newItem: MessageSender): Boolean =
      oldItem == newItem

  /**
   * DiffUtil calls this first, and only pairs it accepts go on to the equality check.
   */
  override fun areItemsTheSame(oldItem: MessageSender, newItem: MessageSender): Boolean =
      oldItem.sameTo(newItem)
}
