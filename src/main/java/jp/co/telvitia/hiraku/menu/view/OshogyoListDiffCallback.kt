/*
 * Matches Oshogyo rows by name, so two items with the same name count as the same row even if
 * their other fields differ.
 */
package jp.co.telvitia.hiraku.menu.view

import androidx.recyclerview.widget.DiffUtil
import jp.co.telvitia.hiraku.menu.state.Oshogyo

internal object OshogyoListDiffCallback : DiffUtil.ItemCallback<Oshogyo>() {

  override fun areContentsTheSame(oldItem: Oshogyo, newItem: Oshogyo): Boolean =
      oldItem == newItem

  override fun areItemsTheSame(oldItem: Oshogyo, newItem: Oshogyo): Boolean =
      oldItem.name == newItem.name
}
