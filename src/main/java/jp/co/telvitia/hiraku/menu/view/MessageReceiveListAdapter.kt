/*
 * Shows MessageSender items as RecyclerView rows. ListAdapter diffs each submitted list with
 * MessageSenderDiffCallback. onCreateViewHolder inflates one item binding per row, and
 * onBindViewHolder passes the item at that position to the holder, which sets it as the layout's
 * data-binding variable.
 */
package jp.co.telvitia.hiraku.menu.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.co.telvitia.hiraku.databinding.ItemMessageReceiveBinding
import jp.co.telvitia.hiraku.menu.state.MessageSender

internal class MessageReceiveListAdapter :
    ListAdapter<MessageSender, MessageReceiveListAdapter.ViewHolder>(MessageSenderDiffCallback) {
    inner class ViewHolder(
        private val binding: ItemMessageReceiveBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MessageSender) {
            binding.item = item
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemMessageReceiveBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem reads from the list last given to submitList.
        holder.bind(getItem(position))
    }
}
