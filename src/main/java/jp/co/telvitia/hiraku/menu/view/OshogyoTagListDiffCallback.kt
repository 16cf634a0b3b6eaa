/*
 * Rows count as the same tag when their ids match, so a tag that keeps its id but is no longer
 * equal is rebound rather than removed and reinserted.
 */
package jp.co.telvitia.hiraku.menu.view

import androidx.recyclerview.widget.DiffUtil
import jp.co.telvitia.hiraku.menu.state.OshogyoTag

internal object OshogyoTagListDiffCallback : DiffUtil.ItemCallback<OshogyoTag>() {
    override fun areItemsTheSame(
        oldItem: OshogyoTag,
        newItem: OshogyoTag
    ): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(
        oldItem: OshogyoTag,
        newItem: OshogyoTag
    ): Boolean = oldItem == newItem
}
