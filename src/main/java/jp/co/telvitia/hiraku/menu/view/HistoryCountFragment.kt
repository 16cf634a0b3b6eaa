/*
 * Shows a category list and a content list side by side, both fed from HistoryCountViewModel
 * state. Data is reloaded on every resume. Each emitted state rebinds the layout, resubmits both
 * lists and scrolls the selected category into view. Events from the view model are forwarded to
 * the activity-scoped MenuViewModel.
 */
package jp.co.telvitia.hiraku.menu.view

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.collectOnLifecycle
import jp.co.telvitia.hiraku.databinding.FragmentHistoryCountBinding
import jp.co.telvitia.hiraku.menu.vm.HistoryCountViewModel
import jp.co.telvitia.hiraku.menu.vm.MenuViewModel
import jp.co.telvitia.tool.common.setListScroller

class HistoryCountFragment : Fragment(R.layout.fragment_history_count) {
    /**
     * Activity-scoped, so this is the instance the host activity holds. Here it only receives the
     * forwarded events.
     */
    private val menuViewModel by activityViewModels<MenuViewModel>()
    private val viewModel by viewModels<HistoryCountViewModel>()

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not just the first, so counts are fetched again whenever the
        // screen comes back.
        viewModel.load()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentHistoryCountBinding.bind(view)
        binding.model = viewModel
        val categoryList = binding.categoryList
        categoryList.layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false).apply {
                // With no item animator, rows changed by a resubmitted list redraw at once instead
                // of animating.
                categoryList.itemAnimator = null
            }
        categoryList.adapter = HistoryCountCategoryListAdapter(viewModel)
        categoryList.addItemDecoration(
            DividerItemDecoration(
                requireActivity(),
                RecyclerView.VERTICAL
            )
        )
        val categoryScrollUpButton = binding.categoryScrollUpButton
        val categoryScrollDownButton = binding.categoryScrollDownButton
        categoryList.setListScroller(categoryScrollUpButton, categoryScrollDownButton)

        val hirakuList = binding.contentList
        hirakuList.layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        hirakuList.adapter = HistoryCountContentListAdapter(viewModel)
        hirakuList.addItemDecoration(
            DividerItemDecoration(
                requireActivity(),
                RecyclerView.VERTICAL
            )
        )
        val scrollUpButton = binding.scrollUpButton
        val scrollDownButton = binding.scrollDownButton
        hirakuList.setListScroller(scrollUpButton, scrollDownButton)

        // The first lambda gets every state and the second every event. Events are not handled
        // here but passed on to the menu view model.
        viewModel.collectOnLifecycle(this, { state ->
            binding.state = state
            (categoryList.adapter as? HistoryCountCategoryListAdapter)
                ?.submitList(state.categories)
            ((categoryList.layoutManager) as? LinearLayoutManager)?.run {
                // A negative index skips scrolling. With rows 3 to 8 fully visible, index 1 or 10
                // scrolls and index 5 does not, so the list stays put while the selection is
                // already in view.
                state.selectedCategoryIndex.let { index ->
                    // Scroll only when the selected category is not fully visible
                    if (index >= 0
                        && (index < findFirstCompletelyVisibleItemPosition()
                                || index > findLastCompletelyVisibleItemPosition())
                    ) {
                        categoryList.scrollToPosition(index)
                    }
                }
            }
            (hirakuList.adapter as? HistoryCountContentListAdapter)
                ?.submitList(state.displayContents)
        }) { event ->
            menuViewModel.publishEvent(event)
        }
    }
}
