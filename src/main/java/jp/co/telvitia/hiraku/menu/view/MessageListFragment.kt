/*
 * Shows a vertical list of messages from a fragment-scoped list view model and reloads that list
 * on every resume. Each state the view model emits is bound to the layout and passed to the list
 * adapter. Each one-shot event becomes a navigation, a dialog, video playback or a scroll
 * correction. Menu-level events go to the activity-scoped menu view model. Confirm dialogs are
 * raised through an activity-scoped dialog view model, and their results are collected only while
 * the view is resumed, so that a delete confirmation runs the deletion.
 */
package jp.co.telvitia.hiraku.menu.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import jp.co.telvitia.SubetewoHiraku.message.CameraActivity
import jp.co.telvitia.SubetewoHiraku.util.AppUtil
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.collectOnLifecycle
import jp.co.telvitia.hiraku.common.MessageDialogViewModel
import jp.co.telvitia.hiraku.databinding.FragmentMessageListBinding
import jp.co.telvitia.hiraku.menu.state.AdjustScroll
import jp.co.telvitia.hiraku.menu.state.CloseMessageRenameDialog
import jp.co.telvitia.hiraku.menu.state.MenuEvent
import jp.co.telvitia.hiraku.menu.state.MessageEvent
import jp.co.telvitia.hiraku.menu.state.MessageState
import jp.co.telvitia.hiraku.menu.state.OpenConfirmDelete
import jp.co.telvitia.hiraku.menu.state.OpenMessageRenameDialog
import jp.co.telvitia.hiraku.menu.state.PlayMessageMovie
import jp.co.telvitia.hiraku.menu.state.ShowMessage
import jp.co.telvitia.hiraku.menu.state.ToMessageReceive
import jp.co.telvitia.hiraku.menu.state.ToMessageSend
import jp.co.telvitia.hiraku.menu.state.ToTakeMessage
import jp.co.telvitia.hiraku.menu.vm.MenuViewModel
import jp.co.telvitia.hiraku.menu.vm.MessageListViewModel
import jp.co.telvitia.tool.common.setListScroller
import kotlinx.coroutines.launch

class MessageListFragment : Fragment(R.layout.fragment_message_list) {

    /**
     * Shared with the hosting activity, so events published here reach other observers of the
     * menu.
     */
    private val menuViewModel by activityViewModels<MenuViewModel>()

    /**
     * Scoped to this fragment; its states and events drive everything the screen shows.
     */
    internal val viewModel by viewModels<MessageListViewModel>()

    /**
     * The same activity-scoped instance shows dialogs and reports their results back through
     * collectEvents.
     */
    internal val dialogViewModel by activityViewModels<MessageDialogViewModel>()

    override fun onResume() {
        super.onResume()
        // Reloading on each resume picks up messages changed while another screen, such as the
        // camera activity, was in front.
        viewModel.load()
    }

    @SuppressLint("UnsafeImplicitIntentLaunch")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val binding = FragmentMessageListBinding.bind(view)
        // Lets the layout bindings call into the list view model directly.
        binding.model = viewModel

        binding.messageList.run {

            // レイアウトマネージャー
            val layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
            this.layoutManager = layoutManager
            // With no item animator, list updates are applied without change animations.
            this.itemAnimator = null

            // アダプター
            this.adapter = MessageListAdapter(viewModel, viewLifecycleOwner)

            // 区切り線
            this.addItemDecoration(DividerItemDecoration(requireActivity(), layoutManager.orientation))
        }

        // リストスクロールバー
        binding.messageList.setListScroller(binding.scrollUpButton, binding.scrollDownButton)

        // The first handler receives states and renders the screen; the second receives events,
        // each of which is acted on once.
        viewModel.collectOnLifecycle(this,
            { state: MessageState ->
                renderState(binding, state)
            },
            { event: MessageEvent ->
                when (event) {
                    is MenuEvent -> menuViewModel.publishEvent(event)
                    is ShowMessage -> dialogViewModel.show(childFragmentManager, event.message, *event.formatArgs)
                    ToTakeMessage -> AppUtil.startActivity(requireActivity(), Intent(requireActivity(), CameraActivity::class.java))
                    // The tags given here let childFragmentManager find a dialog again; "Rename"
                    // is looked up by that tag when the dialog is closed.
                    ToMessageReceive -> MessageReceiveDialogFragment.show(childFragmentManager, "receive")
                    is ToMessageSend -> MessageSendDialogFragment.show(childFragmentManager, "send")
                    is PlayMessageMovie -> {
                        val intent = Intent(Intent.ACTION_VIEW)
                        // This is an implicit view intent, so the system picks the player; the
                        // lint warning for that is suppressed on onViewCreated.
                        intent.setDataAndType(event.uri, "video/mp4")
                        AppUtil.startActivity(requireActivity(), intent)
                    }
                    OpenConfirmDelete -> {
                        // The string resource id also serves as the result code matched in the
                        // dialog-event collector below.
                        dialogViewModel.showConfirm(childFragmentManager, R.string.message_list_delete_confirm, R.string.ok, R.string.cancel)
                    }
                    OpenMessageRenameDialog -> MessageRenameDialogFragment.show(childFragmentManager, "Rename")
                    // Because of the cast with as? and the ?. call, nothing happens if no dialog
                    // with this tag is present.
                    CloseMessageRenameDialog -> (childFragmentManager.findFragmentByTag("Rename") as? DialogFragment)?.dismiss()
                    is AdjustScroll -> {
                        // A negative index means nothing is selected, so no scroll is attempted.
                        if (event.selectedIndex >= 0) {
                            val layoutManager = binding.messageList.layoutManager as LinearLayoutManager
                            val first = layoutManager.findFirstCompletelyVisibleItemPosition()
                            val last = layoutManager.findLastCompletelyVisibleItemPosition()
                            // Scrolls only when the selected row is outside the fully visible
                            // range. With rows 3 to 9 visible, index 12 scrolls and index 5 does
                            // not. If no row is fully visible, both positions are -1, so any
                            // selected index scrolls.
                            if (event.selectedIndex > last || first > event.selectedIndex) {
                                binding.messageList.scrollToPosition(event.selectedIndex)
                            }
                        }
                    }
                }
            }
        )

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches RESUMED and is cancelled when it leaves
            // that state, so dialog results are handled only while the fragment is in the
            // foreground.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // ダイアログイベントを受信
                launch {
                    dialogViewModel.collectEvents({ _, code ->
                        when (code) {
                            // Only the delete-confirmation code is matched; any other code falls
                            // through and is ignored.
                            R.string.message_list_delete_confirm -> viewModel.doDelete()
                        }
                    })
                }
            }
        }
    }

    private fun renderState(binding: FragmentMessageListBinding, state: MessageState) {
        // The state is bound first. The adapter then gets the display list; if the adapter is not
        // a MessageListAdapter, the list is not updated.
        binding.state = state
        (binding.messageList.adapter as? MessageListAdapter)?.submitList(state.displayMessageList)
    }
}
