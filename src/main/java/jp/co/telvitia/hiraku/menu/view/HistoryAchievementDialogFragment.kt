/*
 * Shows a cancelable, title-less dialog with the achievement item from a HistorySummaryViewModel
 * owned by the parent fragment. Each state the ViewModel emits rebinds that item, and every way of
 * closing reports back through achievementDisplayed.
 */
package jp.co.telvitia.hiraku.menu.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import jp.co.telvitia.hiraku.BaseDialogFragment
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.collectOnLifecycle
import jp.co.telvitia.hiraku.databinding.FragmentHistoryAchievementDialogBinding
import jp.co.telvitia.hiraku.menu.vm.HistorySummaryViewModel

class HistoryAchievementDialogFragment : BaseDialogFragment(R.layout.fragment_history_achievement_dialog) {

    // 親Fragmentと共有するViewModel
    private val viewModel: HistorySummaryViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * The no-title feature must be requested before the dialog gets content, so it is set as the
     * dialog is built.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState)
            .apply { requestWindowFeature(Window.FEATURE_NO_TITLE) }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Cancelling also reaches onDismiss, so the close button, back and outside taps all end
        // here.
        viewModel.achievementDisplayed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = true

        val binding = FragmentHistoryAchievementDialogBinding.bind(view)

        binding.closeButton.setOnClickListener { dismiss() }

        collectOnLifecycle(viewModel, this) {
            binding.item = it.displayAchievementItem
        }
    }

    companion object {
        /**
         * Pass a fragment's child manager: the ViewModel lookup calls requireParentFragment, which
         * throws without a parent fragment.
         */
        fun show(manager: FragmentManager, tag: String) {
            HistoryAchievementDialogFragment().show(manager, tag)
        }
    }
}
