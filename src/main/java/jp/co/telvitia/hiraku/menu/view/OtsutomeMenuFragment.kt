/*
 * Hosts the otsutome menu screen, binding its layout to a fragment-scoped OtsutomeViewModel and
 * writing each emitted state into the binding. Events from that view model are routed in one
 * place: menu-wide events go up to the activity-scoped MenuViewModel, and a dialog request opens
 * OtsutomeDialogFragment as a child. Two navigation events start the check list or daily
 * activities.
 */
package jp.co.telvitia.hiraku.menu.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import jp.co.telvitia.SubetewoHiraku.daily.DailyActivity
import jp.co.telvitia.SubetewoHiraku.util.AppUtil
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.checklist.CheckListActivity
import jp.co.telvitia.hiraku.collectOnLifecycle
import jp.co.telvitia.hiraku.databinding.FragmentOtsutomeMenuBinding
import jp.co.telvitia.hiraku.menu.state.MenuEvent
import jp.co.telvitia.hiraku.menu.state.OpenOtsutomeDialog
import jp.co.telvitia.hiraku.menu.state.OtsutomeState
import jp.co.telvitia.hiraku.menu.state.ToCheckList
import jp.co.telvitia.hiraku.menu.state.ToDaily
import jp.co.telvitia.hiraku.menu.vm.MenuViewModel
import jp.co.telvitia.hiraku.menu.vm.OtsutomeViewModel

class OtsutomeMenuFragment : Fragment(R.layout.fragment_otsutome_menu) {

    /**
     * Scoped to the activity, so one instance outlives this fragment and is shared with anything
     * else in that activity that uses activityViewModels.
     */
    private val viewModel: MenuViewModel by activityViewModels()

    /**
     * Scoped to this fragment, and OtsutomeDialogFragment reaches this same instance through its
     * parent fragment.
     */
    private val otsutomeViewModel: OtsutomeViewModel by viewModels()

    companion object {
        private fun applyState(binding: FragmentOtsutomeMenuBinding, state: OtsutomeState) {
            binding.state = state
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs on every view creation, so if the view is recreated while the fragment
        // survives, init is called again on the same view model instance.
        otsutomeViewModel.init()
        val binding = FragmentOtsutomeMenuBinding.bind(view).apply {
            this.model = otsutomeViewModel
        }

        collectOnLifecycle(otsutomeViewModel, this, { applyState(binding, it) }) {
            when (it) {
                is MenuEvent -> {
                    viewModel.publishEvent(it)
                }
                OpenOtsutomeDialog -> {
                    // childFragmentManager is required because the dialog resolves its view model
                    // through requireParentFragment, which needs this fragment as its parent.
                    OtsutomeDialogFragment.show(childFragmentManager, "Dialog")
                }
                ToCheckList -> {
                    AppUtil.startActivity(requireActivity(),
                            Intent(requireContext(), CheckListActivity::class.java))
                }
                ToDaily -> {
                    AppUtil.startActivity(requireActivity(),
                            Intent(requireContext(), DailyActivity::class.java))
                }
            }
        }
    }
}
