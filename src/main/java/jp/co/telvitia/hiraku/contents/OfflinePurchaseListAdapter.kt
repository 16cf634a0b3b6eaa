/*
 * Shows purchase items in a RecyclerView. Each row inflates its own binding, and submitted lists
 * are diffed through the shelf-id callback so only changed rows rebind.
 */
package jp.co.telvitia.hiraku.contents

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.co.telvitia.hiraku.databinding.FragmentOfflinePurchaseItemBinding

class OfflinePurchaseListAdapter : ListAdapter<PurchaseItem, OfflinePurchaseListAdapter.ViewHolder>(
    OfflinePurchaseListDiffCallback,
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row view itself; attaching it here
        // would make that add fail.
        val binding = FragmentOfflinePurchaseItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ViewHolder(private val binding: FragmentOfflinePurchaseItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PurchaseItem) {
            binding.item = item
        }
    }
}
