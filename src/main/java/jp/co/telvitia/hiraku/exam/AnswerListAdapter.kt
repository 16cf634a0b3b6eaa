/*
 * Lists exam answers in a RecyclerView, where each row inflates ItemExamAnswerBinding and receives
 * the ExamItem at its position through the binding's item variable.
 */
package jp.co.telvitia.hiraku.exam

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.telvitia.hiraku.databinding.ItemExamAnswerBinding

class AnswerListAdapter : ExamListAdapter<AnswerListAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemExamAnswerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ExamItem) {
            binding.item = item
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return ViewHolder(
            ItemExamAnswerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The !! throws if getItem yields null for this position.
        holder.bind(getItem(position)!!)
    }
}
