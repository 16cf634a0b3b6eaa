/*
 * Shows a title-less dialog with a message that the user can scroll with up and down buttons, and
 * closes it through a close button or back press. Callers go through the companion show, which
 * builds a new instance each time; the layout id goes to the base class and its views are bound in
 * onViewCreated.
 */
package jp.co.telvitia.hiraku.menu.view

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.fragment.app.FragmentManager
import jp.co.telvitia.hiraku.BaseDialogFragment
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.databinding.FragmentHistoryPointDescriptionDialogBinding
import jp.co.telvitia.tool.common.setListScroller

class HistoryPointDescriptionDialogFragment :
    BaseDialogFragment(R.layout.fragment_history_point_description_dialog) {
    companion object {
        /**
         * The tag is passed straight to DialogFragment.show, so callers can later look the dialog
         * up in the manager by it.
         */
        fun show(manager: FragmentManager, tag: String) {
            HistoryPointDescriptionDialogFragment().show(manager, tag)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d = super.onCreateDialog(savedInstanceState)
        // This runs on the dialog before its content is set, which requestWindowFeature requires.
        d.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return d
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentHistoryPointDescriptionDialogBinding.bind(view)
        // Setting this lets the back key cancel the dialog as well as the close button.
        isCancelable = true
        binding.closeButton.setOnClickListener { onCloseClick(it) }

        binding.message.setListScroller(
            binding.scrollUpButton,
            binding.scrollDownButton
        )
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }
}
