/*
 * Binds the advanced settings screen to its view model and turns each event the view model emits
 * into a dialog, a forwarded menu event or a Play Store launch. Dialog answers come back through
 * the activity-scoped MessageDialogViewModel, tagged with the string resource that opened the
 * dialog, and are routed to the matching view model action. Those string ids are the keys linking
 * the two halves, so an id used to open a dialog only has an effect if the result handler also has
 * a branch for it.
 */
package jp.co.telvitia.hiraku.menu.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import jp.co.telvitia.SubetewoHiraku.util.startActivityWithStopLock
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.collectOnLifecycle
import jp.co.telvitia.hiraku.common.MessageDialogViewModel
import jp.co.telvitia.hiraku.databinding.FragmentAdvancedSettingsBinding
import jp.co.telvitia.hiraku.menu.state.MenuEvent
import jp.co.telvitia.hiraku.menu.state.OpenConfirmClearExam
import jp.co.telvitia.hiraku.menu.state.OpenConfirmSupport
import jp.co.telvitia.hiraku.menu.state.OpenConfirmSystemUpdate
import jp.co.telvitia.hiraku.menu.state.OpenConfirmWebViewUpdate
import jp.co.telvitia.hiraku.menu.state.OpenExplainSupport
import jp.co.telvitia.hiraku.menu.state.ShowMessage
import jp.co.telvitia.hiraku.menu.state.ToPlayStore
import jp.co.telvitia.hiraku.menu.vm.AdvancedSettingsViewModel
import jp.co.telvitia.hiraku.menu.vm.MenuViewModel
import kotlinx.coroutines.launch

class AdvancedSettingsFragment : Fragment(R.layout.fragment_advanced_settings) {

    /**
     * Activity-scoped, so menu events forwarded from this fragment reach the same model the
     * hosting activity and sibling screens use.
     */
    private val menuViewModel by activityViewModels<MenuViewModel>()

    internal val viewModel by viewModels<AdvancedSettingsViewModel>()

    /**
     * One activity-level instance both shows the dialogs and reports which dialog the user
     * answered.
     */
    internal val dialogViewModel by activityViewModels<MessageDialogViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        FragmentAdvancedSettingsBinding.bind(view).run {
            lifecycleOwner = viewLifecycleOwner
            model = viewModel
            // The first lambda copies each emitted state into the binding; the trailing lambda
            // handles one-shot events.
            viewModel.collectOnLifecycle(this@AdvancedSettingsFragment, { state -> this.state = state }) { event ->
                when (event) {
                    is MenuEvent -> {
                        menuViewModel.publishEvent(event)
                    }
                    is ShowMessage -> {
                        // Format arguments are spread into the vararg so the message string can be
                        // formatted with them.
                        dialogViewModel.show(childFragmentManager, event.message, *(event.formatArgs))
                    }
                    // The answer to this dialog comes back keyed by this same string id and
                    // triggers clearExam in the result handler below.
                    OpenConfirmClearExam -> {
                        dialogViewModel.showOkCancel(childFragmentManager, R.string.advanced_settings_clear_exam_confirm)
                    }
                    OpenConfirmSupport -> {
                        dialogViewModel.showOkCancel(childFragmentManager, R.string.advanced_settings_support_confirm)
                    }
                    // Second step of the support flow: a positive answer, keyed by the explain
                    // string, leads to toSupportSettings below.
                    OpenExplainSupport -> {
                        dialogViewModel.showConfirm(childFragmentManager,
                                R.string.advanced_settings_support_explain,
                                R.string.advanced_settings_support_change,
                                R.string.advanced_settings_support_cancel)
                    }
                    OpenConfirmSystemUpdate -> {
                        dialogViewModel.showConfirm(childFragmentManager,
                                R.string.advanced_settings_browser_check_system_update,
                                R.string.update_single_update_button,
                                R.string.cancel)
                    }
                    OpenConfirmWebViewUpdate -> {
                        dialogViewModel.showConfirm(childFragmentManager,
                                R.string.advanced_settings_browser_check_webview_update,
                                R.string.update_single_update_button,
                                R.string.cancel)
                    }
                    is ToPlayStore -> {
                        // Opens the store details page for the package named in the event.
                        Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse("https://play.google.com/store/apps/details?id=${event.packageName}")
                            // Restricts the intent to the Play Store app so no other handler of
                            // web links is chosen.
                            setPackage("com.android.vending")
                            requireActivity().startActivityWithStopLock(this)
                        }
                    }
                    else -> {
                        // Any event type not listed above is treated as an error and crashes
                        // rather than being silently dropped.
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
        }

        // Result collection is cancelled whenever the fragment drops below RESUMED and restarted
        // when it resumes, so answers are only acted on while the screen is in front.
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    // Only the second argument, the dialog's string id, is used; ids without a
                    // branch are ignored because the when has no else.
                    dialogViewModel.collectEvents({ _, resId ->
                        when (resId) {
                            R.string.advanced_settings_clear_exam_confirm -> {
                                viewModel.clearExam()
                            }
                            R.string.advanced_settings_support_confirm -> {
                                viewModel.explainSupport()
                            }
                            R.string.advanced_settings_support_explain -> {
                                viewModel.toSupportSettings()
                            }
                            R.string.advanced_settings_browser_check_webview_update -> {
                                viewModel.toWebViewUpdate()
                            }
                        }
                    })
                }
            }
        }
    }

}
