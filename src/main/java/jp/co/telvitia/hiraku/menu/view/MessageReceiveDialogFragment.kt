/*
 * Shows a non-cancelable dialog that lists senders from a receive view model. That model is
 * started when the view is created and stopped when the view is destroyed, and the parent
 * fragment's list model is then told to reload. State flows from viewModel.state into both the
 * list adapter and the data binding, but only while the view is resumed. The dialog must be hosted
 * inside a parent fragment, because the parent model is looked up from requireParentFragment().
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
import androidx.recyclerview.widget.RecyclerView
import jp.co.telvitia.hiraku.BaseDialogFragment
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.databinding.FragmentMessageReceiveDialogBinding
import jp.co.telvitia.hiraku.menu.vm.MessageListViewModel
import jp.co.telvitia.hiraku.menu.vm.MessageReceiveViewModel
import kotlinx.coroutines.launch

class MessageReceiveDialogFragment : BaseDialogFragment(R.layout.fragment_message_receive_dialog) {
    /**
     * Scoped to the parent fragment, so this reuses the parent's model instance; if no parent
     * fragment exists, the first access throws.
     */
    private val parentViewModel: MessageListViewModel by viewModels(ownerProducer = {
        requireParentFragment()
    })
    internal val viewModel: MessageReceiveViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view teardown, including configuration changes, so the parent list reloads
        // then too, not only on dismiss.
        viewModel.stop()
        parentViewModel.load()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.start()
        val binding = FragmentMessageReceiveDialogBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        // Back presses and outside taps no longer dismiss the dialog, which leaves closeButton as
        // the way out.
        isCancelable = false
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        binding.list.apply {
            val layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            this.layoutManager = layoutManager
            itemAnimator = null
            adapter = MessageReceiveListAdapter()
            addItemDecoration(DividerItemDecoration(requireActivity(), layoutManager.orientation))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled whenever the view drops below RESUMED and starts again on
            // each resume.
            lifecycle.repeatOnLifecycle(state = Lifecycle.State.RESUMED) {
                launch {
                    // The safe cast skips submitList if the adapter is not a
                    // MessageReceiveListAdapter, but the binding state is still updated.
                    viewModel.state.collect {
                        (binding.list.adapter as? MessageReceiveListAdapter)?.submitList(it.senderList)
                        binding.state = it
                    }
                }
            }
        }
    }

    companion object {
        fun show(manager: FragmentManager, tag: String) {
            MessageReceiveDialogFragment().show(manager, tag)
        }
    }
}
