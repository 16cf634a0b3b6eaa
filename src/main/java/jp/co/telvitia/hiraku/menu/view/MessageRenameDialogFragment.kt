/*
 * Shows a title-less rename dialog bound to the parent fragment's MessageListViewModel, its rename
 * input and each state the view model emits. Back and outside taps do not close it; only the
 * cancel button dismisses it here.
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
import jp.co.telvitia.hiraku.databinding.FragmentMessageRenameDialogBinding
import jp.co.telvitia.hiraku.menu.vm.MessageListViewModel

class MessageRenameDialogFragment : BaseDialogFragment(R.layout.fragment_message_rename_dialog) {
    companion object {
        /**
         * Pass a fragment's childFragmentManager, because requireParentFragment throws when the
         * dialog has no parent fragment.
         */
        fun show(manager: FragmentManager, tag: String) =
            MessageRenameDialogFragment().show(manager, tag)
    }

    // Shared with the parent fragment
    private val viewModel: MessageListViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also { it.requestWindowFeature(Window.FEATURE_NO_TITLE) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = FragmentMessageRenameDialogBinding.bind(view).apply {
            // The view's lifecycle owner stops layout observers when the dialog view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            model = viewModel
            input = viewModel.messageRenameInput
        }
        isCancelable = false

        binding.cancelButton.setOnClickListener { dismiss() }

        viewModel.collectOnLifecycle(this) { binding.state = it }
    }
}
