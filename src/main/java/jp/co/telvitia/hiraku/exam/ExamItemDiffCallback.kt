/*
 * Treats items with the same number as the same row, and redraws that row when any data-class
 * field differs.
 */
package jp.co.telvitia.hiraku.exam

import androidx.recyclerview.widget.DiffUtil

internal object ExamItemDiffCallback : DiffUtil.ItemCallback<ExamItem>() {
    override fun areItemsTheSame(oldItem: ExamItem, newItem: ExamItem): Boolean {
        return oldItem.number == newItem.number
    }

    override fun areContentsTheSame(oldItem: ExamItem, newItem: ExamItem): Boolean {
        return oldItem == newItem
    }
}
