/*
 * Drives a first-run setup screen that checks which permissions are still missing and then routes
 * the user onward. The fragment-scoped view model publishes both state and one-off events. Each
 * state is written into the data binding. Each event is dispatched to the shared menu view model,
 * the message dialog, navigation or a permission flow. Every time the screen resumes, the view
 * model reloads, so grants made in dialogs or system settings are seen on return.
 */
package jp.co.telvitia.hiraku.menu.view

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import jp.co.telvitia.SubetewoHiraku.EasyMode
import jp.co.telvitia.SubetewoHiraku.util.startActivityWithStopLock
import jp.co.telvitia.hiraku.NavMenuDirections
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.collectOnLifecycle
import jp.co.telvitia.hiraku.common.MessageDialogViewModel
import jp.co.telvitia.hiraku.databinding.FragmentInitialSetupBinding
import jp.co.telvitia.hiraku.menu.state.InitialSetupState
import jp.co.telvitia.hiraku.menu.state.MenuEvent
import jp.co.telvitia.hiraku.menu.state.ShowMessage
import jp.co.telvitia.hiraku.menu.state.ToPermissionSettings
import jp.co.telvitia.hiraku.menu.state.ToTopMenu
import jp.co.telvitia.hiraku.menu.vm.InitialSetupViewModel
import jp.co.telvitia.hiraku.menu.vm.MenuViewModel
import jp.co.telvitia.hiraku.update.ui.UpdateActivity
import kotlinx.coroutines.launch

class InitialSetupFragment : Fragment(R.layout.fragment_initial_setup) {

    /**
     * Activity-scoped, so menu events published here reach the same instance that other menu
     * screens observe.
     */
    private val menuViewModel by activityViewModels<MenuViewModel>()
    internal val viewModel by viewModels<InitialSetupViewModel>()
    internal val dialogViewModel by activityViewModels<MessageDialogViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentInitialSetupBinding.bind(view).apply {
            // Without a lifecycle owner the binding would not refresh when observable values in
            // the view model change.
            lifecycleOwner = viewLifecycleOwner
            model = viewModel
            input = viewModel.input
        }
        // The third argument receives each state, and the trailing lambda receives each event.
        collectOnLifecycle(viewModel, this, { binding.bindState(it) }) { event ->
            when (event) {
                is MenuEvent -> menuViewModel.publishEvent(event)
                is ShowMessage -> dialogViewModel.show(childFragmentManager, event.message, *event.formatArgs)
                ToTopMenu -> findNavController().run {
                    // Popping first keeps this setup screen out of the back stack under the top
                    // menu.
                    popBackStack()
                    navigate(NavMenuDirections.actionGlobalTopMenuFragment())
                    // A USB update takes precedence, and easy mode is launched only when no update
                    // was started.
                    if (!UpdateActivity.startUsbUpdateWhenNeeded(requireActivity())) {
                        EasyMode.launchWhenNeeded(requireActivity())
                    }
                }
                is ToPermissionSettings -> requireActivity().run {
                    // No permissions left to grant, so reload lets the view model recompute its
                    // state and move on.
                    if (event.permissions.isEmpty()) {
                        viewModel.reload()
                    } else if (event.canOpenSetting &&
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                        event.permissions.contains(Manifest.permission.WRITE_SETTINGS)
                    ) {
                        // WRITE_SETTINGS cannot be granted through the runtime request dialog and
                        // needs its own system screen, which exists from API 23.
                        startActivityWithStopLock(
                            Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS).apply {
                                // The package URI makes the settings screen open for this app
                                // rather than a general list.
                                data = Uri.parse("package:$packageName")
                            }
                        )
                    } else {
                        // The dialog is requested if every permission still allows a rationale
                        // or no settings screen may be opened. Otherwise one permission that
                        // returns false sends the whole set to the settings branch.
                        val shouldShowRationale = event.permissions.all { p ->
                            ActivityCompat.shouldShowRequestPermissionRationale(this, p)
                        }
                        // Without canOpenSetting, the request dialog is always tried.
                        if (shouldShowRationale || !event.canOpenSetting) {
                            // The result is picked up indirectly, because closing the system
                            // dialog resumes the screen and triggers a reload.
                            ActivityCompat.requestPermissions(
                                this,
                                event.permissions.toTypedArray(),
                                0,
                            )
                        } else if (event.canOpenSetting) {
                            // The system no longer shows the request dialog, so open the app settings instead
                            startActivityWithStopLock(
                                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                    data = Uri.parse("package:$packageName")
                                }
                            )
                        }
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The block is cancelled on pause and restarted on each resume, so reload runs again
            // after returning from settings or a dialog.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.reload()
                launch {
                    // Dismiss and negative are treated the same, and a null result becomes 0
                    // before reaching the view model.
                    dialogViewModel.collectEvents(onDismiss = { _, result ->
                        viewModel.onCloseDialog(result ?: 0)
                    }, onNegative = { _, result ->
                        viewModel.onCloseDialog(result ?: 0)
                    })
                }
            }
        }
    }

    companion object {

        /**
         * Kept as an extension so the binding's generated state variable is set in one place.
         */
        private fun FragmentInitialSetupBinding.bindState(state: InitialSetupState) {
            this.state = state
        }
    }
}
