/*
 * Shows HistoryDetailItem rows through data binding, with HistoryDetailDiffCallback deciding which
 * rows change when a new list is submitted. Each bind hands the row its item and the shared view
 * model; rows whose withOthersStatus is NOW also play an entrance animation and report themselves
 * to the model.
 */
package jp.co.telvitia.hiraku.menu.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.co.telvitia.hiraku.databinding.ItemHistoryDetailBinding
import jp.co.telvitia.hiraku.menu.state.HistoryDetailItem
import jp.co.telvitia.hiraku.menu.state.WithOthersStatus
import jp.co.telvitia.hiraku.menu.vm.HistoryDetailViewModel

class HistoryDetailListAdapter(
    private val model: HistoryDetailViewModel
) : ListAdapter<HistoryDetailItem, HistoryDetailListAdapter.ViewHolder>(HistoryDetailDiffCallback) {

    inner class ViewHolder(private val binding: ItemHistoryDetailBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: HistoryDetailItem, model: HistoryDetailViewModel) {
            binding.model = model
            binding.item = item
            // Starts the mark spun a full turn, four times larger and half transparent, then eases
            // it to rest over 1000 ms; the animator starts on its own without start().
            if (item.withOthersStatus == WithOthersStatus.NOW) {
                binding.withOthersMark.run {
                    rotation = 360.0f
                    scaleX = 4.0f
                    scaleY = 4.0f
                    alpha = 0.5f
                    animate().apply {
                        rotation(0.0f)
                        scaleX(1.0f)
                        scaleY(1.0f)
                        alpha(1.0f)
                        duration = 1000
                        interpolator = DecelerateInterpolator()
                    }
                }
                // Called on every bind of a NOW item, so rebinding the same row repeats both the
                // animation and this call.
                model.withOthersPerformed(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemHistoryDetailBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, model)
    }
}
