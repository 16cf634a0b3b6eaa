/*
 * Shows CouponExpirationEntry items in a RecyclerView, one data-bound row per entry. ListAdapter
 * takes each new list through submitList, diffs it with HistoryCouponDiffCallback off the main
 * thread and updates only the changed rows.
 */
package jp.co.telvitia.hiraku.menu.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.co.telvitia.hiraku.databinding.ItemHistoryCouponBinding
import jp.co.telvitia.hiraku.menu.state.CouponExpirationEntry

class HistoryCouponListAdapter : ListAdapter<CouponExpirationEntry, HistoryCouponListAdapter.ViewHolder>(
    HistoryCouponDiffCallback
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ItemHistoryCouponBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.let { item ->
            holder.bind(item)
        }
    }

    inner class ViewHolder(private val binding: ItemHistoryCouponBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CouponExpirationEntry) {
            // Setting the binding variable lets the row layout read the entry's fields; nothing
            // else is bound here.
            binding.item = item
        }
    }
}
