/*
 * Lists Oshogyo items as thumbnails and loads each image in a coroutine on the given owner's
 * lifecycle scope, so the loads stop when that lifecycle ends. Each holder keeps its running load
 * job, so a rebind can cancel that job before the view shows a new item.
 */
package jp.co.telvitia.hiraku.menu.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.co.telvitia.hiraku.databinding.ItemOshogyoThumbnailBinding
import jp.co.telvitia.hiraku.menu.state.Oshogyo
import jp.co.telvitia.hiraku.menu.vm.OshogyoViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class OshogyoListAdapter(private val model: OshogyoViewModel, private val lifecycleOwner: LifecycleOwner) :
  ListAdapter<Oshogyo, OshogyoListAdapter.ViewHolder>(OshogyoListDiffCallback
  ) {

  inner class ViewHolder(private val binding: ItemOshogyoThumbnailBinding) : RecyclerView.ViewHolder(binding.root) {
    private var job: Job? = null

    fun bind(item: Oshogyo, model: OshogyoViewModel) {
      // Cancel a thumbnail load still running for a previously bound item.
      job?.cancel()
      binding.model = model
      binding.item = item
      // The image is cleared first, so a recycled row never shows the previous item's image while
      // the new one loads.
      binding.thumbnail = null

      job = lifecycleOwner.lifecycleScope.launch {
        val image = model.loadThumbnail(item.thumbnailPath)

        binding.thumbnail = image

        // Dropping the reference means the next bind has no finished job to cancel.
        job = null
      }
    }
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.bind(getItem(position), model)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val binding = ItemOshogyoThumbnailBinding.inflate(inflater, parent, false)
    return ViewHolder(binding)
  }
}
