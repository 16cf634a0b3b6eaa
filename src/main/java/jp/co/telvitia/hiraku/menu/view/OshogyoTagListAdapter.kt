/*
 * Lists OshogyoTag items through data binding and lets ListAdapter diff each submitted list with
 * OshogyoTagListDiffCallback. Each holder receives both its tag and the shared view model, so
 * every row binds to the same model instance.
 */
package jp.co.telvitia.hiraku.menu.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.co.telvitia.hiraku.databinding.ItemOshogyoTagBinding
import jp.co.telvitia.hiraku.menu.state.OshogyoTag
import jp.co.telvitia.hiraku.menu.vm.OshogyoViewModel

class OshogyoTagListAdapter(
    private val model: OshogyoViewModel
) : ListAdapter<OshogyoTag, OshogyoTagListAdapter.ViewHolder>(OshogyoTagListDiffCallback) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), model)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = ItemOshogyoTagBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(
        private val binding: ItemOshogyoTagBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: OshogyoTag,
            model: OshogyoViewModel
        ) {
            // Both variables are set again on every bind, since holders are recycled across
            // positions.
            binding.model = model
            binding.item = item
        }
    }
}
