/*
 * Lets DiffUtil treat ContentItems with the same code as the same row. It rebinds that row only
 * when the items differ under equals.
 */
package jp.co.telvitia.hiraku.menu.view

import androidx.recyclerview.widget.DiffUtil
import jp.co.telvitia.hiraku.menu.state.ContentItem

internal object ContentsListDiffCallback : DiffUtil.ItemCallback<ContentItem>() {
    override fun areItemsTheSame(oldItem: ContentItem, newItem: ContentItem): Boolean =
        oldItem.code == newItem.code

    override fun areContentsTheSame(oldItem: ContentItem, newItem: ContentItem): Boolean =
        oldItem == newItem
}
