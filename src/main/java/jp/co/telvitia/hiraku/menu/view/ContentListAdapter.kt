/*
 * Binds a list of ContentItem values to inflated ItemMenuContentBinding rows, giving each row its
 * item and the shared ContentViewModel through data binding. List updates are diffed by
 * ContentsListDiffCallback.
 */
package jp.co.telvitia.hiraku.menu.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.CycleInterpolator
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.co.telvitia.hiraku.databinding.ItemMenuContentBinding
import jp.co.telvitia.hiraku.menu.state.ContentItem
import jp.co.telvitia.hiraku.menu.vm.ContentViewModel

class ContentListAdapter(
    private val model: ContentViewModel,
) : ListAdapter<ContentItem, ContentListAdapter.ViewHolder>(ContentsListDiffCallback) {

    inner class ViewHolder(private val binding: ItemMenuContentBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ContentItem, model: ContentViewModel) {
            binding.apply {
                this.model = model
                this.item = item
                if (item.new) {
                    // A recycled row may hold a faded chip, so alpha is reset to 1 before
                    // animating.
                    newChip.alpha = 1f
                    newChip.animate().apply {
                        alpha(0f)
                        duration = 1_200_000L  // 20分
                        // 600 cycles over 1,200,000 ms makes one blink every 2 seconds for 20
                        // minutes.
                        interpolator = CycleInterpolator(600f)
                    }
                } else {
                    // Rows reused for items that are not new stop any blinking left over from a
                    // previous item.
                    newChip.animate().cancel()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMenuContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), model)
    }
}
