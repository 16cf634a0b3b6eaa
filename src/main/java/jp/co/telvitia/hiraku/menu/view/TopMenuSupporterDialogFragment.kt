/*
 * Shows a title-less, non-cancelable dialog that reads the parent fragment's view model. The
 * layout binding gets both the model itself and each state the model emits. The close button only
 * dismisses the dialog and tells the model nothing.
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
import jp.co.telvitia.hiraku.databinding.FragmentTopMenuSupporterDialogBinding
import jp.co.telvitia.hiraku.menu.state.TopMenuState
import jp.co.telvitia.hiraku.menu.vm.TopMenuViewModel

class TopMenuSupporterDialogFragment : BaseDialogFragment(R.layout.fragment_top_menu_supporter_dialog) {
    /**
     * This is the same view model instance the parent fragment holds, so both see the same state.
     */
    private val viewModel: TopMenuViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = FragmentTopMenuSupporterDialogBinding.bind(view).apply {
            // With a lifecycle owner set, binding expressions that read observable data on the
            // model update only while the dialog's view is alive.
            lifecycleOwner = viewLifecycleOwner
            model = viewModel
        }

        isCancelable = false

        binding.closeButton.setOnClickListener(::onCloseClick)

        collectOnLifecycle(viewModel, this) { renderState(binding, it) }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun renderState(binding: FragmentTopMenuSupporterDialogBinding, state: TopMenuState) {
        binding.state = state
    }

    companion object {
        fun show(manager: FragmentManager, tag: String) {
            val dialog = TopMenuSupporterDialogFragment()
            dialog.show(manager, tag)
        }
    }
}
