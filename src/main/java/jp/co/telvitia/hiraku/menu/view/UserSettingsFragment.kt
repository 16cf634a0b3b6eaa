/*
 * Shows the user settings screen and routes its events. The fragment binds state from its own view
 * model to the layout through data binding. It turns each one-off event from that view model into
 * a navigation, an activity launch, a dialog, or a forward to the shared menu view model. Answers
 * from those dialogs come back through the activity-scoped dialog view model and are mapped to
 * view-model actions by the dialog's message id. While the view is resumed it also listens for
 * volume-change broadcasts so the view model can refresh the volume it shows.
 */
package jp.co.telvitia.hiraku.menu.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import jp.co.telvitia.SubetewoHiraku.util.MovieListLoader
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.collectOnLifecycle
import jp.co.telvitia.hiraku.common.MessageDialogViewModel
import jp.co.telvitia.hiraku.databinding.FragmentUserSettingsBinding
import jp.co.telvitia.hiraku.menu.state.MenuEvent
import jp.co.telvitia.hiraku.menu.state.OpenConfirmAdvancedSettings
import jp.co.telvitia.hiraku.menu.state.OpenConfirmBrightnessError
import jp.co.telvitia.hiraku.menu.state.OpenConfirmEasyMode
import jp.co.telvitia.hiraku.menu.state.ShowMessage
import jp.co.telvitia.hiraku.menu.state.ToAdvancedSettings
import jp.co.telvitia.hiraku.menu.state.ToClock
import jp.co.telvitia.hiraku.menu.state.ToEasyMode
import jp.co.telvitia.hiraku.menu.state.ToWallpaper
import jp.co.telvitia.hiraku.menu.state.UserSettingsState
import jp.co.telvitia.hiraku.menu.vm.MenuViewModel
import jp.co.telvitia.hiraku.menu.vm.UserSettingsViewModel
import jp.co.telvitia.hiraku.wallpaper.WallpaperActivity
import jp.co.telvitia.tool.common.safeNavigate
import kotlinx.coroutines.launch

class UserSettingsFragment : Fragment(R.layout.fragment_user_settings) {
    /**
     * The menu and dialog view models are scoped to the activity, so other fragments of that
     * activity share them; the user settings view model belongs to this fragment alone.
     */
    private val menuViewModel: MenuViewModel by activityViewModels()
    private val viewModel: UserSettingsViewModel by viewModels()
    private val dialogViewModel: MessageDialogViewModel by activityViewModels()

    private fun bindState(binding: FragmentUserSettingsBinding, state: UserSettingsState) {
        binding.state = state
    }

    /**
     * Must run after the view exists, since it uses viewLifecycleOwner. Registering on every
     * resume and unregistering on every pause keeps the two calls paired, so the receiver is
     * active only while the screen is resumed.
     */
    private fun prepareVolumeReceiver() {
        val volumeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                viewModel.updateVolume()
            }
        }
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                requireActivity().unregisterReceiver(volumeReceiver)
            }

            override fun onResume(owner: LifecycleOwner) {
                // Each broadcast with this action triggers updateVolume in the view model, which
                // rereads the volume.
                requireActivity().registerReceiver(
                    volumeReceiver,
                    IntentFilter("android.media.VOLUME_CHANGED_ACTION")
                )
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The layout gets both the view model, for its bindings, and the view lifecycle owner, so
        // bound values follow the view's lifecycle.
        val binding = FragmentUserSettingsBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
            model = viewModel
        }

        // The third argument pushes each new state into the binding; the trailing block handles
        // the one-off events.
        collectOnLifecycle(viewModel, this, { bindState(binding, it) }) {
            when (it) {
                is MenuEvent -> {
                    menuViewModel.publishEvent(it)
                }
                is ShowMessage -> {
                    dialogViewModel.show(childFragmentManager, it.message, *it.formatArgs)
                }
                ToAdvancedSettings -> {
                    findNavController().safeNavigate(UserSettingsFragmentDirections.actionUserSettingsFragmentToAdvancedSettingsFragment())
                }
                ToEasyMode -> {
                    MovieListLoader.loadEasyMode(requireActivity())
                }
                ToWallpaper -> {
                    WallpaperActivity.show(requireActivity())
                }
                ToClock -> {
                    findNavController().safeNavigate(UserSettingsFragmentDirections.actionUserSettingsFragmentToClockFragment())
                }
                // The message resource passed here is also the key the result collector below
                // matches on. Changing it in one place without the other leaves the answer
                // unhandled.
                OpenConfirmAdvancedSettings -> {
                    dialogViewModel.showConfirm(
                        childFragmentManager,
                        R.string.user_settings_advanced_settings_info,
                        R.string.user_settings_advanced_settings_open,
                        R.string.user_settings_advanced_settings_cancel
                    )
                }
                OpenConfirmEasyMode -> {
                    dialogViewModel.showConfirm(
                        childFragmentManager,
                        R.string.user_settings_easy_mode_info,
                        R.string.user_settings_easy_mode_set,
                        R.string.user_settings_easy_mode_cancel
                    )
                }
                OpenConfirmBrightnessError -> {
                    dialogViewModel.showOkCancel(
                        childFragmentManager,
                        R.string.user_settings_brightness_error
                    )
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The block restarts each time the view reaches RESUMED, so init runs again on every
            // return to the screen. The dialog-result collector is cancelled when the view drops
            // below RESUMED and is started again on the next resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.init()
                launch {
                    // Dialog results are told apart by the dialog's message resource id
                    dialogViewModel.collectEvents({ _, id ->
                        when (id) {
                            R.string.user_settings_advanced_settings_info -> viewModel.toAdvancedSettings()
                            R.string.user_settings_easy_mode_info -> viewModel.activateEasyMode()
                            // Confirming the brightness error leads to the system setting screen
                            // through the view model.
                            R.string.user_settings_brightness_error -> viewModel.toManageWriteSettings()
                        }
                    })
                }
            }
        }

        // The observer is attached to this view's lifecycle, so every newly created view gets its
        // own receiver.
        prepareVolumeReceiver()
    }

    companion object
}
