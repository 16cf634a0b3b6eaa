/*
 * Shows MessageReceiver items in a RecyclerView and diffs submitted lists with
 * MessageReceiverDiffCallback. Each row's data-binding layout receives the shared
 * MessageSendViewModel and its own item.
 */
package jp.co.telvitia.hiraku.menu.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.co.telvitia.hiraku.databinding.ItemMessageSendBinding
import jp.co.telvitia.hiraku.menu.state.MessageReceiver
import jp.co.telvitia.hiraku.menu.vm.MessageSendViewModel

internal class MessageSendListAdapter(private val model: MessageSendViewModel) :
    ListAdapter<MessageReceiver, MessageSendListAdapter.ViewHolder>(MessageReceiverDiffCallback) {

  inner class ViewHolder(private val binding: ItemMessageSendBinding) :
      RecyclerView.ViewHolder(binding.root) {
    /**
     * Both binding variables are set on every bind, so a recycled holder shows the item at its
     * current position and not the one it held before.
     */
    fun bind(item: MessageReceiver, model: MessageSendViewModel) {
      binding.model = model
      binding.item = item
    }
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bind(getItem(position), model)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    // attachToRoot is false because RecyclerView adds the row view to the list itself.
    val binding = ItemMessageSendBinding.inflate(inflater, parent, false)
    return ViewHolder(binding)
  }
}
