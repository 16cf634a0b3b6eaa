/*
 * Shows MessageInfo items in a RecyclerView and diffs list updates with MessageDiffCallback. Each
 * ViewHolder binds the view model and item into its layout. It loads the item's thumbnail in a
 * coroutine on the given lifecycle owner's scope, so the load stops when that lifecycle ends.
 */
package jp.co.telvitia.hiraku.menu.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.co.telvitia.hiraku.databinding.ItemMessageListBinding
import jp.co.telvitia.hiraku.menu.state.MessageInfo
import jp.co.telvitia.hiraku.menu.vm.MessageListViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class MessageListAdapter(
    private val model: MessageListViewModel,
    private val lifecycleOwner: LifecycleOwner,
) : ListAdapter<MessageInfo, MessageListAdapter.ViewHolder>(MessageDiffCallback) {
    inner class ViewHolder(
        val binding: ItemMessageListBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The thumbnail load still pending for this holder, or null when none is running.
         */
        private var job: Job? = null

        fun bind(
            item: MessageInfo,
            model: MessageListViewModel,
            lifecycleOwner: LifecycleOwner
        ) {
            // Reload the thumbnail only when the holder shows a different message
            if (binding.item?.sameTo(item) != true) {
                // Cancel the old load so a late bitmap from the previous message cannot overwrite
                // this one. Clear the image while the new one loads.
                job?.cancel()
                binding.thumbnailBitmap = null
                job = lifecycleOwner.lifecycleScope.launch {
                    val bitmap = model.loadThumbnail(item)
                    binding.thumbnailBitmap = bitmap
                    job = null
                }
            }
            binding.model = model
            // The item is set after the check above, so the next bind compares against this
            // message.
            binding.item = item
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMessageListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), model, lifecycleOwner)
    }
}
