/*
 * Runs the history summary screen: binds the layout to HistorySummaryViewModel, draws each state
 * it emits and turns each event into a dialog, a navigation step or another activity.
 * onViewCreated starts collection tied to the fragment's lifecycle, and onResume asks the view
 * model to load again. Events of type MenuEvent are not handled here and are passed to the
 * activity-wide MenuViewModel. Every other event opens a child dialog, navigates within the graph,
 * or starts an activity.
 */
package jp.co.telvitia.hiraku.menu.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import jp.co.telvitia.SubetewoHiraku.util.AppUtil
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.collectOnLifecycle
import jp.co.telvitia.hiraku.contents.ContentsListActivity
import jp.co.telvitia.hiraku.databinding.FragmentHistorySummaryBinding
import jp.co.telvitia.hiraku.menu.state.HistorySummaryState
import jp.co.telvitia.hiraku.menu.state.MenuEvent
import jp.co.telvitia.hiraku.menu.state.OpenCouponDescription
import jp.co.telvitia.hiraku.menu.state.OpenDisableCoupon
import jp.co.telvitia.hiraku.menu.state.OpenHistoryCount
import jp.co.telvitia.hiraku.menu.state.OpenHistoryDetail
import jp.co.telvitia.hiraku.menu.state.OpenPickUpTrophyDetail
import jp.co.telvitia.hiraku.menu.state.OpenPointDescription
import jp.co.telvitia.hiraku.menu.state.OpenPointHistory
import jp.co.telvitia.hiraku.menu.state.ShowAchievementMessage
import jp.co.telvitia.hiraku.menu.state.ToContentsList
import jp.co.telvitia.hiraku.menu.state.ToTrophy
import jp.co.telvitia.hiraku.menu.vm.HistorySummaryViewModel
import jp.co.telvitia.hiraku.menu.vm.MenuViewModel
import jp.co.telvitia.hiraku.trophy.TrophyActivity
import jp.co.telvitia.tool.common.safeNavigate

class HistorySummaryFragment : Fragment(R.layout.fragment_history_summary) {
    /**
     * Scoped to the host activity, so the same instance is shared with other fragments in that
     * activity and can receive events that belong to the whole menu.
     */
    private val menuViewModel: MenuViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so it lasts through configuration changes but not past this
     * fragment's removal.
     */
    private val viewModel: HistorySummaryViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first one, so the summary is reloaded each time the
        // user comes back from another activity such as the contents list or trophies.
        viewModel.load()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The Fragment constructor already inflated the layout, so bind only attaches the
        // generated binding to the existing view.
        val binding = FragmentHistorySummaryBinding.bind(view)
        binding.model = viewModel
        // The first lambda receives each state and the trailing lambda receives each event, and
        // both are tied to this fragment's lifecycle.
        viewModel.collectOnLifecycle(this, { renderState(binding, it) }) { event ->
            when (event) {
                is MenuEvent -> menuViewModel.publishEvent(event)
                // Dialogs go through childFragmentManager so they belong to this fragment, and
                // each tag names its dialog within that manager.
                OpenCouponDescription -> {
                    HistoryCouponDescriptionDialogFragment.show(childFragmentManager, "CouponDescription")
                }
                OpenDisableCoupon -> {
                    HistoryDisableCouponDialogFragment.show(childFragmentManager, "DisableCoupon")
                }
                OpenHistoryCount -> {
                    // The directions object supplies the action id from the navigation graph, and
                    // the move goes through safeNavigate rather than a plain navigate call.
                    findNavController().safeNavigate(
                        HistorySummaryFragmentDirections.actionHistorySummaryFragmentToHistoryCountFragment(),
                    )
                }
                OpenHistoryDetail -> {
                    findNavController().safeNavigate(
                        HistorySummaryFragmentDirections.actionHistorySummaryFragmentToHistoryDetailFragment(),
                    )
                }
                OpenPointDescription -> {
                    HistoryPointDescriptionDialogFragment.show(childFragmentManager, "PointDescription")
                }
                OpenPointHistory -> {
                    HistoryPointDialogFragment.show(childFragmentManager, "PointHistory")
                }
                OpenPickUpTrophyDetail -> {
                    HistoryTrophyDialogFragment.show(childFragmentManager, "Trophy")
                }
                ShowAchievementMessage -> {
                    HistoryAchievementDialogFragment.show(childFragmentManager, "Achievement")
                }
                ToContentsList -> {
                    AppUtil.startActivity(
                        requireActivity(),
                        Intent(requireContext(), ContentsListActivity::class.java),
                    )
                }
                ToTrophy -> {
                    // The trophy screen is a separate activity started through its own start
                    // helper, not a destination in this graph.
                    TrophyActivity.start(requireActivity())
                }
            }
        }
    }

    /**
     * Setting the state on the binding lets the layout's bound expressions redraw; no other view
     * work is done here.
     */
    private fun renderState(binding: FragmentHistorySummaryBinding, state: HistorySummaryState) {
        binding.state = state
    }
}
