/*
 * Shows NoticeItem rows in a RecyclerView and compares list updates with NoticeListDiffCallback.
 * Each row's layout is bound to its item and to the shared TopMenuViewModel, so the row can reach
 * the view model directly.
 */
package jp.co.telvitia.hiraku.menu.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.co.telvitia.hiraku.databinding.ItemTopMenuNoticeBinding
import jp.co.telvitia.hiraku.menu.state.NoticeItem
import jp.co.telvitia.hiraku.menu.vm.TopMenuViewModel

class TopMenuNoticeListAdapter(private val model: TopMenuViewModel)
    :ListAdapter<NoticeItem, TopMenuNoticeListAdapter.ViewHolder>(NoticeListDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTopMenuNoticeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The non-null assertion throws if the submitted list holds a null entry.
        val item = getItem(position)!!
        holder.bind(item, model)
    }

    inner class ViewHolder(private val binding: ItemTopMenuNoticeBinding)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * Both layout variables are set on every bind, so a recycled holder never keeps the
         * previous row's item.
         */
        fun bind(item: NoticeItem, model: TopMenuViewModel) {
            binding.model = model
            binding.item = item
        }
    }
}
