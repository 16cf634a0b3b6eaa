/*
 * Shows each ExamItem as one row of the exam result list. Each row inflates an
 * ItemExamResultBinding, and on bind the item is handed to that binding's item variable; diffing
 * comes from ExamListAdapter.
 */
package jp.co.telvitia.hiraku.exam

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.co.telvitia.hiraku.databinding.ItemExamResultBinding

class ResultListAdapter : ExamListAdapter<ResultListAdapter.ViewHolder>() {

    /**
     * RecyclerView に新規登録される ViewHolder です。
     */
    inner class ViewHolder(
        private val binding: ItemExamResultBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ExamItem) {
            binding.item = item
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return ViewHolder(ItemExamResultBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
