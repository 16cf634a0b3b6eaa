/*
 * Runs the supporter settings screen. It binds the layout to a view model scoped to this screen
 * and copies each emitted state into the binding. Each emitted event becomes a dialog, a
 * navigation step, an activity launch, or a hand-off to the activity-wide menu view model.
 * Confirmation dialogs go through a shared dialog view model. While the screen is resumed, their
 * results are collected and matched by message resource to start history deletion or sync.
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
import androidx.navigation.fragment.findNavController
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.check.CheckActivity
import jp.co.telvitia.hiraku.collectOnLifecycle
import jp.co.telvitia.hiraku.common.MessageDialogViewModel
import jp.co.telvitia.hiraku.databinding.FragmentSupporterSettingsBinding
import jp.co.telvitia.hiraku.menu.state.ConfirmDeleteHistory
import jp.co.telvitia.hiraku.menu.state.ConfirmSyncHistory
import jp.co.telvitia.hiraku.menu.state.MenuEvent
import jp.co.telvitia.hiraku.menu.state.ShowMessage
import jp.co.telvitia.hiraku.menu.state.ToCheckTablet
import jp.co.telvitia.hiraku.menu.state.ToContentsSettings
import jp.co.telvitia.hiraku.menu.state.ToUsbUpdate
import jp.co.telvitia.hiraku.menu.vm.MenuViewModel
import jp.co.telvitia.hiraku.menu.vm.SupporterSettingsViewModel
import jp.co.telvitia.hiraku.update.ui.UpdateActivity
import jp.co.telvitia.tool.common.safeNavigate
import kotlinx.coroutines.launch

class SupporterSettingsFragment : Fragment(R.layout.fragment_supporter_settings) {

    /**
     * Activity-scoped, so menu events published here go to the menu model shared by the hosting
     * activity.
     */
    private val menuViewModel by activityViewModels<MenuViewModel>()
    /**
     * Scoped to this fragment alone, unlike the two activity-scoped models beside it.
     */
    private val viewModel by viewModels<SupporterSettingsViewModel>()
    private val dialogViewModel by activityViewModels<MessageDialogViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentSupporterSettingsBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
            model = viewModel
        }

        // State goes into the binding so layout expressions re-render; the trailing lambda handles
        // one-off events.
        viewModel.collectOnLifecycle(
            this,
            { state ->
                binding.state = state
            }
        ) { event ->
            when (event) {
                is MenuEvent -> menuViewModel.publishEvent(event)
                is ShowMessage -> dialogViewModel.show(childFragmentManager, event.message, *event.formatArgs)
                // This message resource is also the key the result collector below matches on, so
                // both places must use the same resource.
                ConfirmDeleteHistory -> dialogViewModel.showOkCancel(
                    childFragmentManager, R.string.supporter_settings_delete_history_description
                )
                ConfirmSyncHistory -> dialogViewModel.showOkCancel(
                    childFragmentManager, R.string.supporter_settings_sync_history_description
                )
                ToContentsSettings -> findNavController()
                    .safeNavigate(SupporterSettingsFragmentDirections.actionSupporterSettingsFragmentToContentsSettingsFragment())
                ToUsbUpdate -> UpdateActivity.startUsbUpdate(requireActivity())
                ToCheckTablet -> CheckActivity.start(requireActivity())
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Init and dialog collection restart on every return to RESUMED and are cancelled when
            // the screen leaves that state, so init runs on each resume.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.init()

                // A child launch, so collection runs alongside init's block and is cancelled with
                // it.
                launch {
                    // Dialog results are identified by the message resource that was shown.
                    dialogViewModel.collectEvents({ _, res ->
                        when (res) {
                            // Results for any other message resource do nothing.
                            R.string.supporter_settings_delete_history_description -> viewModel.deleteHistory()
                            R.string.supporter_settings_sync_history_description -> viewModel.syncHistory()
                        }
                    })
                }
            }
        }
    }
}
