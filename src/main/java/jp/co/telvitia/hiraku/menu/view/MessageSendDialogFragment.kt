/*
 * Shows a dialog that cannot be cancelled, listing the receivers from MessageSendViewModel state
 * in a RecyclerView and closing only through its close button. The parent fragment's
 * MessageListViewModel supplies a MessageState, and the selected message's fullPath is passed to
 * this dialog's view model through setFilePath. Each state that view model emits is sent to the
 * list adapter and the layout binding. The view model is started in onViewCreated and stopped in
 * onDestroyView, so each start is paired with a stop on every view lifecycle.
 */
package jp.co.telvitia.hiraku.menu.view

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.telvitia.hiraku.BaseDialogFragment
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.collectOnLifecycle
import jp.co.telvitia.hiraku.databinding.FragmentMessageSendDialogBinding
import jp.co.telvitia.hiraku.menu.state.MessageState
import jp.co.telvitia.hiraku.menu.vm.MessageListViewModel
import jp.co.telvitia.hiraku.menu.vm.MessageSendViewModel
import kotlinx.coroutines.launch

class MessageSendDialogFragment : BaseDialogFragment(R.layout.fragment_message_send_dialog){

    companion object {
        fun show(manager: FragmentManager, tag: String) {
            MessageSendDialogFragment().show(manager, tag)
        }
    }

    /**
     * Scoped to the parent fragment, so the FragmentManager given to show must be a fragment's
     * child manager, or requireParentFragment throws.
     */
    private val parentViewModel: MessageListViewModel by viewModels(ownerProducer = { requireParentFragment() })
    internal val viewModel: MessageSendViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the start in onViewCreated, so a recreated view starts the view model again.
        viewModel.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.start()
        val binding = view.bindViews()
        bindViewModels(binding)
    }

    private fun View.bindViews(): FragmentMessageSendDialogBinding =
        FragmentMessageSendDialogBinding.bind(this).also { binding ->
            binding.lifecycleOwner = viewLifecycleOwner
            binding.model = viewModel
            // Back presses and outside touches do not dismiss, leaving onCloseClicked as the exit
            // path.
            isCancelable = false
            binding.closeButton.setOnClickListener(::onCloseClicked)
            binding.list.apply {
                val manager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
                layoutManager = manager
                // With no animator, a newly submitted list redraws without item change animations.
                itemAnimator = null
                adapter = MessageSendListAdapter(viewModel)
                addItemDecoration(
                    DividerItemDecoration(requireActivity(), manager.orientation)
                )
            }
        }

    private fun bindViewModels(binding: FragmentMessageSendDialogBinding) {
        collectOnLifecycle(parentViewModel, this, ::onSelectedMessageChanged)
        viewLifecycleOwner.lifecycleScope.launch {
            // Uses the fragment's lifecycle, so collection is cancelled on pause and restarts on
            // resume inside the view-scoped coroutine.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    // The safe cast skips submitting when the adapter is not a
                    // MessageSendListAdapter; the binding still receives the state.
                    viewModel.state.collect { state ->
                        (binding.list.adapter as? MessageSendListAdapter)?.submitList(
                            state.receiverList
                        )
                        binding.state = state
                    }
                }
            }
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onSelectedMessageChanged(messageState: MessageState) {
        viewModel.setFilePath(messageState.selectedMessage.fullPath)
    }

}
