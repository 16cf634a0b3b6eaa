/*
 * Shows PointHistoryItem rows by handing each item to its data-bound layout, with
 * HistoryPointDiffCallback deciding which rows change on submitList.
 */
package jp.co.telvitia.hiraku.menu.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.co.telvitia.hiraku.databinding.ItemHistoryPointBinding
import jp.co.telvitia.hiraku.menu.state.PointHistoryItem

class HistoryPointBreakdownAdapter : ListAdapter<PointHistoryItem, HistoryPointBreakdownAdapter.ViewHolder>(HistoryPointDiffCallback) {

    inner class ViewHolder(private val binding: ItemHistoryPointBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PointHistoryItem) {
            binding.item = item
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself; parent is still
        // passed so layout params follow it.
        val binding = ItemHistoryPointBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
