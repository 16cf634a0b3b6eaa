/*
 * Shows point-history rows in a RecyclerView from paged data, using HistoryPointDiffCallback to
 * compare items; each holder keeps one inflated row binding and only swaps the item it displays.
 */
package jp.co.telvitia.hiraku.menu.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.co.telvitia.hiraku.databinding.ItemHistoryPointBinding
import jp.co.telvitia.hiraku.menu.state.PointHistoryItem

class HistoryPointListAdapter : PagingDataAdapter<PointHistoryItem, HistoryPointListAdapter.ViewHolder>(
    HistoryPointDiffCallback
) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The paging library can return null for a placeholder that is not loaded yet, and such a
        // row is left unbound until real data arrives.
        getItem(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The row is not attached to the parent here because RecyclerView adds and removes holder
        // views itself.
        val binding = ItemHistoryPointBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemHistoryPointBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PointHistoryItem) {
            binding.item = item
        }
    }
}
