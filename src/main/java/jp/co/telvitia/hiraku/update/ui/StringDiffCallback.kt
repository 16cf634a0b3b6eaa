/*
 * Diffs string lists by value, so strings count as the same item with unchanged content only when
 * equal.
 */
package jp.co.telvitia.hiraku.update.ui

import androidx.recyclerview.widget.DiffUtil

internal object StringDiffCallback : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }
}
