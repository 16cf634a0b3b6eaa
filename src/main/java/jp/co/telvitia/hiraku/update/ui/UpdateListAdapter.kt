/*
 * Shows UpdateListItem rows in a RecyclerView: the ListAdapter diffs each submitted list with
 * FileListDiffCallback, creates one holder per inflated row binding, and on bind hands that
 * binding both the shared view model and the item at its position.
 */
package jp.co.telvitia.hiraku.update.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.co.telvitia.hiraku.databinding.IncludeUpdateListItemBinding
import jp.co.telvitia.hiraku.update.common.UpdateListItem

class UpdateListAdapter(private val model: UpdateViewModel) : ListAdapter<UpdateListItem,
    UpdateListAdapter.ViewHolder>(FileListDiffCallback) {

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bind(getItem(position), model)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    // Passing false leaves the row view unattached, because the RecyclerView adds it to the parent
    // itself.
    return ViewHolder(IncludeUpdateListItemBinding.inflate(inflater, parent, false))
  }

  inner class ViewHolder(private val binding: IncludeUpdateListItemBinding) :
      RecyclerView.ViewHolder(binding.root) {
    fun bind(item: UpdateListItem, model: UpdateViewModel) {
      binding.let {
        it.model = model
        it.item = item
      }
    }
  }
}
