/*
 * Shows a dialog with a point breakdown list and a point history list, each backed by its own
 * RecyclerView adapter. Summary state comes from a view model shared with the parent fragment; the
 * history items come from the dialog's own view model. Each adapter must be set before its
 * collector starts, because the collectors reach the adapters only through safe casts.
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
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.telvitia.hiraku.BaseDialogFragment
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.collectOnLifecycle
import jp.co.telvitia.hiraku.databinding.FragmentHistoryPointDialogBinding
import jp.co.telvitia.hiraku.menu.vm.HistoryPointViewModel
import jp.co.telvitia.hiraku.menu.vm.HistorySummaryViewModel
import jp.co.telvitia.tool.common.setListScroller
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class HistoryPointDialogFragment : BaseDialogFragment(R.layout.fragment_history_point_dialog) {

    /**
     * Scoped to the parent fragment, so the dialog and its parent share one instance.
     * requireParentFragment throws unless the dialog is shown through a parent fragment's child
     * FragmentManager.
     */
    private val viewModel: HistorySummaryViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * Owned by this dialog alone, so its history data lives only as long as the dialog.
     */
    internal val pointViewModel: HistoryPointViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isCancelable = true

        with(FragmentHistoryPointDialogBinding.bind(view)) {
            model = viewModel
            closeButton.setOnClickListener { dismiss() }

            with(pointBreakdown) {
                // If the adapter were missing or of another type, the safe cast in the collector
                // would skip updates without any error.
                adapter = HistoryPointBreakdownAdapter()
                layoutManager = LinearLayoutManager(context)
            }

            with(pointHistory) {
                adapter = HistoryPointListAdapter()
                layoutManager = LinearLayoutManager(context)
            }

            setListScroller(
                listView = pointHistory,
                scrollUpButton = scrollUpButton,
                scrollDownButton = scrollDownButton
            )

            viewModel.collectOnLifecycle(this@HistoryPointDialogFragment) { state ->
                this@with.state = state
                // When this flag is false, the breakdown list keeps whatever it last showed rather
                // than being cleared.
                if (state.needsPointBreakdown) {
                    (pointBreakdown.adapter as? HistoryPointBreakdownAdapter)?.submitList(state.pointSummaries)
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                // Collection stops when the view drops below STARTED and restarts from the flow's
                // current value when it returns; collectLatest cancels any unfinished handling of
                // an older emission once a newer one arrives.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    pointViewModel.historyItems.collectLatest { items ->
                        (pointHistory.adapter as? HistoryPointListAdapter)?.submitData(items)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Each call builds a fresh instance with no arguments; the dialog gets its data only from
         * its view models.
         */
        fun show(manager: FragmentManager, tag: String) {
            HistoryPointDialogFragment().show(manager, tag)
        }
    }

}
