/*
 * Shows a cancelable, title-less dialog on a transparent window, with its layout bound to the
 * parent fragment's HistorySummaryViewModel. It is opened through the companion show, which sets
 * up the window in onCreateDialog. onViewCreated then binds the view, makes a tap anywhere on it
 * dismiss the dialog, and copies each collected state into the binding.
 */
package jp.co.telvitia.hiraku.menu.view

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import jp.co.telvitia.hiraku.BaseDialogFragment
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.collectOnLifecycle
import jp.co.telvitia.hiraku.databinding.FragmentHistoryTrophyDialogBinding
import jp.co.telvitia.hiraku.menu.vm.HistorySummaryViewModel

internal class HistoryTrophyDialogFragment :
    BaseDialogFragment(R.layout.fragment_history_trophy_dialog) {
    companion object {
        fun show(fragmentManager: FragmentManager, tag: String) {
            HistoryTrophyDialogFragment()
                .show(fragmentManager, tag)
        }
    }

    // Shared with the parent fragment so both see the same summary state
    private val viewModel by viewModels<HistorySummaryViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // With a transparent background, only the layout's own drawing shows, not the default
        // dialog frame.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = true
        val binding = FragmentHistoryTrophyDialogBinding.bind(view)
        binding.model = viewModel
        // A tap on the root view closes the dialog. Because isCancelable is true, the back key and
        // outside taps also close it.
        binding.root.setOnClickListener { dismiss() }
        viewModel.collectOnLifecycle(this) { state ->
            binding.state = state
        }
    }
}
