/*
 * Shows a trophy dialog whose content comes from a view model shared with the hosting activity.
 * Once the view exists, it binds the layout, makes the close button dismiss the dialog, and pushes
 * each collected state into the binding so the layout shows the latest state.
 */
package jp.co.telvitia.hiraku.trophy

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import jp.co.telvitia.hiraku.BaseDialogFragment
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.collectOnLifecycle
import jp.co.telvitia.hiraku.databinding.FragmentTrophyDialogBinding

class TrophyDialogFragment : BaseDialogFragment(R.layout.fragment_trophy_dialog) {

    /**
     * Scoped to the activity, so the dialog reads the same model instance as the activity.
     */
    private val viewModel: TrophyViewModel by activityViewModels()

    private fun onCloseClick(@Suppress("UNUSED_PARAMETER") view: View) {
        dismiss()
    }

    private fun bindState(binding: FragmentTrophyDialogBinding, state: TrophyState) {
        binding.state = state
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // A transparent window lets the layout draw its own background instead of the default
            // dialog frame.
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentTrophyDialogBinding.bind(view)
        isCancelable = true
        binding.closeButton.setOnClickListener { onCloseClick(it) }
        viewModel.collectOnLifecycle(this) { state ->
            bindState(binding, state)
        }
    }

    companion object {
        fun show(manager: FragmentManager, tag: String) {
            TrophyDialogFragment().show(manager, tag)
        }
    }
}
