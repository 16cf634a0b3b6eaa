/*
 * Shows a cancelable dialog without a title that lists tags for the oshogyo view model, which it
 * shares with its parent fragment. When the view is created, it binds the layout to the model and
 * sets up the list with an OshogyoTagListAdapter, dividers and scroll buttons. It then collects
 * the model's state for the fragment's lifecycle. Each OshogyoState is written to the binding, and
 * its tagList is submitted to the adapter.
 */
package jp.co.telvitia.hiraku.menu.view

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.telvitia.hiraku.BaseDialogFragment
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.collectOnLifecycle
import jp.co.telvitia.hiraku.databinding.FragmentOshogyoDialogBinding
import jp.co.telvitia.hiraku.menu.state.OshogyoState
import jp.co.telvitia.hiraku.menu.vm.OshogyoViewModel
import jp.co.telvitia.tool.common.setListScroller

internal class OshogyoDialogFragment :
    BaseDialogFragment(R.layout.fragment_oshogyo_dialog) {

  // Shares the view model with the parent fragment.
  private val oshogyoViewModel: OshogyoViewModel by viewModels(
      ownerProducer = { requireParentStoreOwner() })

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    // This is requested before the dialog's content is set, because Android rejects window
    // features that are requested later.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    return dialog
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val binding = FragmentOshogyoDialogBinding.bind(view)
    binding.model = oshogyoViewModel

    val lm = LinearLayoutManager(requireActivity())
    binding.list.layoutManager = lm
    // With no item animator, rows change in place when a new tag list is submitted.
    binding.list.itemAnimator = null
    binding.list.adapter = OshogyoTagListAdapter(oshogyoViewModel)
    binding.list.addItemDecoration(DividerItemDecoration(requireActivity(), lm.orientation))
    binding.list.setListScroller(binding.scrollUpButton, binding.scrollDownButton)

    isCancelable = true

    oshogyoViewModel.collectOnLifecycle(this) { state ->
      bindState(binding, state)
    }
  }

  /**
   * A parent fragment is required, so showing this dialog with an activity's FragmentManager makes
   * requireParentFragment throw.
   */
  private fun requireParentStoreOwner() = requireParentFragment()

  private fun bindState(
      binding: FragmentOshogyoDialogBinding,
      state: OshogyoState
  ) {
    binding.state = state

    (binding.list.adapter as? OshogyoTagListAdapter)?.let { adapter ->
      adapter.submitList(state.tagList)
    }
  }

  companion object {

    fun show(manager: FragmentManager, tag: String) {
      OshogyoDialogFragment().show(manager, tag)
    }
  }
}
