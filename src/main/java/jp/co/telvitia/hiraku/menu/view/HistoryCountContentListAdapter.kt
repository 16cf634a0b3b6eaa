package jp.co.telvitia.hiraku.menu.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.co.telvitia.hiraku.databinding.ItemHistoryCountContentBinding
import jp.co.telvitia.hiraku.menu.state.HistoryCountItem
import jp.co.telvitia.hiraku.menu.vm.HistoryCountViewModel

class HistoryCountContentListAdapter(
    private val model: HistoryCountViewModel,
) : ListAdapter<HistoryCountItem, HistoryCountContentListAdapter.ViewHolder>(HistoryCountItemDiffCallback) {

    inner class ViewHolder(private val binding: ItemHistoryCountContentBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: HistoryCountItem, position: Int, model: HistoryCountViewModel) {
            binding.model = model
            binding.item = item
            // Parity comes from the adapter position. Row 0 is even, so rows 0, 2, 4 get the even
            // style.
            binding.even = (position % 2 == 0)
        }
    }

    /**
     * A row that only moved is not bound again by the list's diff, so every row is bound again
     * once the new list is in, for the stripe of its new position.
     */
    override fun submitList(list: List<HistoryCountItem>?) {
        super.submitList(list) { notifyItemRangeChanged(0, itemCount, STRIPE) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemHistoryCountContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // The position is passed through because the row's striping depends on where it sits, not
        // on the item itself.
        holder.bind(item, position, model)
    }

    private companion object {
        /** A payload, so rows are bound again in place without a change animation. */
        const val STRIPE = "stripe"
    }
}
