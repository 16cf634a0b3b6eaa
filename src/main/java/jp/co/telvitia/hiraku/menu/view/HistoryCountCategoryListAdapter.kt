/*
 * Displays HistoryCountCategory entries in a RecyclerView and diffs each new list through
 * HistoryCountCategoryDiffCallback, so only added, removed, moved or changed rows are redrawn.
 * Each row receives its category and the same HistoryCountViewModel given to the constructor, for
 * its data-binding layout.
 */
package jp.co.telvitia.hiraku.menu.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.co.telvitia.hiraku.databinding.ItemHistoryCountCategoryBinding
import jp.co.telvitia.hiraku.menu.state.HistoryCountCategory
import jp.co.telvitia.hiraku.menu.vm.HistoryCountViewModel

class HistoryCountCategoryListAdapter(
    private val model: HistoryCountViewModel,
) : ListAdapter<HistoryCountCategory, HistoryCountCategoryListAdapter.ViewHolder>(HistoryCountCategoryDiffCallback) {

    inner class ViewHolder(private val binding: ItemHistoryCountCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: HistoryCountCategory, model: HistoryCountViewModel) {
            binding.model = model
            binding.item = item
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The parent only supplies layout parameters; attachToParent stays false because
        // RecyclerView adds the row itself.
        val binding = ItemHistoryCountCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, model)
    }
}
