/*
 * Shows Coupon rows in a RecyclerView for the purchase dialog, using data binding. Every row is
 * given the same view model plus its own coupon, and the layout does the rest. Lists passed to
 * submitList are compared with PurchaseCouponListDiffCallback, so only changed rows are rebound.
 */
package jp.co.telvitia.hiraku.contents

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import jp.co.telvitia.hiraku.databinding.FragmentPurchaseDialogListItemBinding

internal class PurchaseCouponListAdapter(private val model: ContentsListViewModel) : ListAdapter<Coupon, PurchaseCouponListAdapter.ViewHolder>(
    PurchaseCouponListDiffCallback
) {
    /**
     * The row is inflated without attaching it to the parent, because the RecyclerView attaches it
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            FragmentPurchaseDialogListItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, model)
    }

    inner class ViewHolder(private val binding: FragmentPurchaseDialogListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The model is set on each bind because holders are reused for other positions.
         */
        fun bind(item: Coupon, model: ContentsListViewModel) {
            binding.let {
                it.model = model
                it.coupon = item
            }
        }
    }
}
