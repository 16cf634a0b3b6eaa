/*
 * Shows a history detail list and forwards the screen's events to the activity. When the view is
 * created, the fragment binds its own view model to the layout and builds a RecyclerView. It then
 * collects state and event flows: each new state goes to the layout and its list to the adapter.
 * Menu events go to the activity-scoped menu view model, and message events become a dialog.
 * Dialog events are collected only while the fragment is resumed.
 */
package jp.co.telvitia.hiraku.menu.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.collectOnLifecycle
import jp.co.telvitia.hiraku.common.MessageDialogViewModel
import jp.co.telvitia.hiraku.databinding.FragmentHistoryDetailBinding
import jp.co.telvitia.hiraku.menu.state.MenuEvent
import jp.co.telvitia.hiraku.menu.state.ShowMessage
import jp.co.telvitia.hiraku.menu.vm.HistoryDetailViewModel
import jp.co.telvitia.hiraku.menu.vm.MenuViewModel
import jp.co.telvitia.tool.common.setListScroller
import kotlinx.coroutines.launch

class HistoryDetailFragment : Fragment(R.layout.fragment_history_detail) {

    //region properties

    // activity スコープ: メニューへのイベント伝達用
    private val menuViewModel: MenuViewModel by activityViewModels()

    // fragment スコープ: ヒストリーページ個別の viewModel
    private val viewModel: HistoryDetailViewModel by viewModels()

    // activity スコープ: ダイアログ表示用
    private val dialogViewModel: MessageDialogViewModel by activityViewModels()

    //endregion

    //region public methods

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Runs on every view creation, including when the view is rebuilt from the back stack,
        // while the fragment-scoped view model keeps its data between those rebuilds.
        viewModel.init()

        // 画面要素のリンクを行う
        val binding = FragmentHistoryDetailBinding.bind(view)
        // Ties data-binding observation to the view's lifecycle rather than the fragment's, so
        // updates stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.model = viewModel

        // リスト構築
        binding.list.run {
            // Kept in a local variable so the divider below uses the same vertical orientation as
            // the list.
            val manager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
            layoutManager = manager
            // Without an item animator, rows swapped by submitList update in place instead of
            // animating.
            itemAnimator = null
            // The adapter is created once per view; the state collector casts it back to submit
            // each new list.
            adapter = HistoryDetailListAdapter(viewModel)
            addItemDecoration(DividerItemDecoration(requireActivity(), manager.orientation))
            setListScroller(binding.scrollUpButton, binding.scrollDownButton)
        }

        // view state と event のバインド
        viewModel.collectOnLifecycle(
            fragment = this,
            collectState = {
                binding.state = it
                (binding.list.adapter as? HistoryDetailListAdapter)?.submitList(it.list)
            },
            collectEvent = { event ->
                when (event) {
                    is MenuEvent -> menuViewModel.publishEvent(event)
                    is ShowMessage -> dialogViewModel.show(
                        manager = childFragmentManager,
                        resId = event.message,
                        formatArgs = *event.formatArgs
                    )
                }
            }
        )

        // MessageDialog の表示に関するパイプラインを構築
        viewLifecycleOwner.lifecycleScope.launch {
            // The block starts on every resume and is cancelled on pause, so dialog events are
            // handled only while the screen is in front.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch { dialogViewModel.collectEvents() }
            }
        }
    }

    //endregion


}
