/*
 * Binds one trophy row and loads its images in the lifecycle owner's coroutine scope. When the
 * holder is reused for a different row, the previous load is cancelled.
 */
package jp.co.telvitia.hiraku.trophy

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import jp.co.telvitia.hiraku.databinding.ItemTrophyRowBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class TrophyRowViewHolder(
    val binding: ItemTrophyRowBinding
) : RecyclerView.ViewHolder(binding.root) {

    private var job: Job? = null

    fun bind(item: TrophyRow, model: TrophyViewModel, lifecycleOwner: LifecycleOwner) {
        // Here binding.item still holds the previous row. Images reload only when the row's
        // identity changes, so rebinding the same row keeps its loaded bitmaps.
        if (binding.item?.sameTo(item) != true) {
            job?.cancel()
            binding.images = TrophyRowImageHolder()

            job = lifecycleOwner.lifecycleScope.launch {
                // Loads the image for each item in order and publishes them together once all have
                // finished.
                val images = item.items.map { model.loadImage(it) }
                binding.images = TrophyRowImageHolder(images)
                setJob(null)
            }
        }
        binding.model = model
        binding.item = item
    }

    fun setJob(value: Job?) {
        job = value
    }

    companion object {
        fun create(parent: ViewGroup): TrophyRowViewHolder {
            val binding = ItemTrophyRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TrophyRowViewHolder(binding)
        }
    }
}
