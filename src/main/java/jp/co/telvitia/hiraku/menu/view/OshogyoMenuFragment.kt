/*
 * Shows a horizontally scrolling, snapping list of OshogyoState.displayList items and turns
 * view-model events into UI actions. On view creation the fragment-scoped OshogyoViewModel is
 * initialised and the list is wired to a center-zoom layout manager and a snap helper, with
 * scrolling feeding the snapped center position back to the model. States and events are then
 * collected over the lifecycle. States rebind the layout and the adapter, while events open or
 * close the child dialog, launch an external app, scroll the list, or are forwarded to the
 * activity-wide MenuViewModel.
 */
package jp.co.telvitia.hiraku.menu.view

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import jp.co.telvitia.SubetewoHiraku.util.AppUtil
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.collectOnLifecycle
import jp.co.telvitia.hiraku.databinding.FragmentOshogyoMenuBinding
import jp.co.telvitia.hiraku.menu.state.CloseOshogyoDialog
import jp.co.telvitia.hiraku.menu.state.MenuEvent
import jp.co.telvitia.hiraku.menu.state.OpenOshogyoDialog
import jp.co.telvitia.hiraku.menu.state.OshogyoState
import jp.co.telvitia.hiraku.menu.state.ScrollTo
import jp.co.telvitia.hiraku.menu.state.ToOshogyoSearch
import jp.co.telvitia.hiraku.menu.util.CenterZoomLinearLayoutManager
import jp.co.telvitia.hiraku.menu.vm.MenuViewModel
import jp.co.telvitia.hiraku.menu.vm.OshogyoViewModel
import jp.co.telvitia.tool.common.Toaster
import jp.co.telvitia.tool.common.report.ErrorReportWorker
import kotlin.math.absoluteValue

class OshogyoMenuFragment : Fragment(R.layout.fragment_oshogyo_menu) {

    /**
     * Activity-scoped, unlike oshogyoViewModel, which lives and dies with this fragment.
     */
    private val viewModel: MenuViewModel by activityViewModels()
    internal val oshogyoViewModel: OshogyoViewModel by viewModels()

    private fun bindState(binding: FragmentOshogyoMenuBinding, state: OshogyoState) {
        binding.state = state
        (binding.list.adapter as? OshogyoListAdapter)?.submitList(state.displayList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        oshogyoViewModel.init()
        val binding = FragmentOshogyoMenuBinding.bind(view)
        val snapHelper = GravitySnapHelper(17).apply {
            setMaxFlingDistance(10)
            setScrollMsPerInch(50f)
        }
        CenterZoomLinearLayoutManager(requireActivity()).also { manager ->
            binding.list.layoutManager = manager
            binding.list.adapter = OshogyoListAdapter(oshogyoViewModel, viewLifecycleOwner)
            snapHelper.attachToRecyclerView(binding.list)
            binding.list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Starts far above the 50px threshold so the very first scroll callback reports a
                // center; after that dx accumulates, e.g. 20+20+15 = 55 triggers an update and
                // resets to 0.
                private var distance = 10000

                // Updates the center index only after the list has moved far enough horizontally
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    distance += dx
                    if (distance.absoluteValue > 50) {
                        distance = 0
                        val centerView = snapHelper.findSnapView(manager)
                        centerView?.let {
                            // RecyclerView.NO_POSITION (-1) is returned for a view being removed,
                            // and it is passed on unchanged.
                            val centerPosition = binding.list.getChildAdapterPosition(it)
                            oshogyoViewModel.changeCenterIndex(centerPosition)
                        }
                    }
                }
            })
        }

        // Pads by half the width so the first and last items can reach the center
        binding.list.addOnLayoutChangeListener { listView, left, _, right, _, _, _, _, _ ->
            val padding = (right - left) / 2
            // For a 1080px-wide list each side gets 540px, and the snap is then recomputed for the
            // new padding.
            listView.setPadding(padding, 0, padding, 0)
            snapHelper.updateSnap(false, false)
        }
        binding.model = oshogyoViewModel
        collectOnLifecycle(
            oshogyoViewModel,
            this,
            { bindState(binding, it) }
        ) {
            when (it) {
                is MenuEvent -> viewModel.publishEvent(it)
                OpenOshogyoDialog -> {
                    OshogyoDialogFragment.show(childFragmentManager, "Dialog")
                }

                // Looks the dialog up by the same "Dialog" tag used when showing it; allowing
                // state loss avoids an exception if the state was already saved.
                CloseOshogyoDialog -> (childFragmentManager.findFragmentByTag("Dialog") as? DialogFragment)?.dismissAllowingStateLoss()

                ToOshogyoSearch -> {
                    val pkg = "jp.co.telvitia.tool.pdfreader"
                    runCatching {
                        val ctx = requireActivity()
                        // The toast appears only when runExtraApp returns true; any exception
                        // thrown while launching is reported instead of crashing.
                        if (AppUtil.runExtraApp(ctx, pkg)) {
                            Toaster.show(requireActivity(), R.string.pdf_reader_debug, Toast.LENGTH_LONG)
                        }
                    }.onFailure { e ->
                        ErrorReportWorker.sendSingle(requireContext(), "OpenApp", pkg, e)
                    }
                }

                is ScrollTo -> {
                    if (it.immediate) {
                        snapHelper.scrollToPosition(it.position)
                    } else {
                        // The speed set here stays on the helper, so non-fast scrolls set it back
                        // to the 50 used at setup.
                        snapHelper.setScrollMsPerInch(if (it.fast) 5f else 50f)
                        snapHelper.smoothScrollToPosition(it.position)
                    }
                }
            }
        }
    }

    companion object
}
