/*
 * Shows UpdateProduct rows in a RecyclerView through data binding. Each row inflates
 * IncludeUpdateProductItemBinding and receives both the shared UpdateViewModel and its own
 * product, so the layout's binding expressions can use either. New lists arrive through submitList
 * and are diffed with ProductDiffCallback.
 */
package jp.co.telvitia.hiraku.update.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import jp.co.telvitia.hiraku.databinding.IncludeUpdateProductItemBinding
import jp.co.telvitia.hiraku.update.common.UpdateProduct

class ProductListAdapter(
    private val model: UpdateViewModel,
) : ListAdapter<UpdateProduct, ProductListAdapter.ViewHolder>(
    ProductDiffCallback
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row view itself.
        val binding: IncludeUpdateProductItemBinding =
            IncludeUpdateProductItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), model)
    }

    inner class ViewHolder(
        private val binding: IncludeUpdateProductItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: UpdateProduct, model: UpdateViewModel) {
            binding.model = model
            binding.item = item
        }
    }
}
