/*
 * Turns ContentsListItem lists into rows; ListAdapter diffs each submitted list with
 * ContentsListDiffCallback. Every row binding gets its item plus the one view model passed in.
 */
package jp.co.telvitia.hiraku.contents

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.co.telvitia.hiraku.databinding.ItemDeleteContentBinding
import java.util.Objects

class ContentsListAdapter(
    private val model: ContentsListViewModel,
) : ListAdapter<ContentsListItem, ContentsListAdapter.ViewHolder>(
    ContentsListDiffCallback,
) {
    /**
     * Holds one inflated row binding, reused by RecyclerView for different positions.
     */
    inner class ViewHolder(
        private val binding: ItemDeleteContentBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Both variables are set on every bind, because a recycled holder still holds the previous
         * item.
         */
        fun bind(item: ContentsListItem, model: ContentsListViewModel) {
            binding.model = model
            binding.item = item
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, model)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Throws NullPointerException if inflation returns null.
        val binding = Objects.requireNonNull(
            ItemDeleteContentBinding.inflate(
                layoutInflater, parent, false,
            ),
        )
        return ViewHolder(binding)
    }
}
