/*
 * Lets DiffUtil match NoticeItem rows by id and redraw a row only when the old and new items are
 * not equal.
 */
package jp.co.telvitia.hiraku.menu.view

import androidx.recyclerview.widget.DiffUtil
import jp.co.telvitia.hiraku.menu.state.NoticeItem

internal object NoticeListDiffCallback : DiffUtil.ItemCallback<NoticeItem>() {

  override fun areContentsTheSame(oldItem: NoticeItem, newItem: NoticeItem): Boolean =
      oldItem == newItem

  override fun areItemsTheSame(oldItem: NoticeItem, newItem: NoticeItem): Boolean =
      oldItem.id == newItem.id
}
