/*
 * Shows the top menu screen: state from TopMenuViewModel is bound into the layout, and its
 * one-shot events become navigation, dialogs or app launches. Page moves use a child NavController
 * hosted inside the layout, while whole-screen changes use this fragment's own NavController.
 * Dialogs are shown in the child fragment manager under fixed tags so later events can find them
 * again. MenuEvent values are forwarded to an activity-scoped MenuViewModel. Each time the
 * fragment reaches RESUMED, the view model is asked to load with a count that depends on
 * orientation.
 */
package jp.co.telvitia.hiraku.menu.view

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import jp.co.telvitia.SubetewoHiraku.album.AlbumPlugin
import jp.co.telvitia.SubetewoHiraku.event.EventActivity
import jp.co.telvitia.SubetewoHiraku.util.AppUtil
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.collectOnLifecycle
import jp.co.telvitia.hiraku.databinding.FragmentTopMenuBinding
import jp.co.telvitia.hiraku.menu.state.ConfirmSupporterSettings
import jp.co.telvitia.hiraku.menu.state.FirstPage
import jp.co.telvitia.hiraku.menu.state.MenuEvent
import jp.co.telvitia.hiraku.menu.state.NextPage
import jp.co.telvitia.hiraku.menu.state.OpenNotice
import jp.co.telvitia.hiraku.menu.state.OpenQrCode
import jp.co.telvitia.hiraku.menu.state.PrevPage
import jp.co.telvitia.hiraku.menu.state.ToAlbumList
import jp.co.telvitia.hiraku.menu.state.ToCategory
import jp.co.telvitia.hiraku.menu.state.ToHistory
import jp.co.telvitia.hiraku.menu.state.ToKaruta
import jp.co.telvitia.hiraku.menu.state.ToMessage
import jp.co.telvitia.hiraku.menu.state.ToOshogyo
import jp.co.telvitia.hiraku.menu.state.ToOtsutome
import jp.co.telvitia.hiraku.menu.state.ToQrRead
import jp.co.telvitia.hiraku.menu.state.ToSupporterSettings
import jp.co.telvitia.hiraku.menu.state.ToUserSettings
import jp.co.telvitia.hiraku.menu.state.TopMenuState
import jp.co.telvitia.hiraku.menu.util.DisplayNameUtil
import jp.co.telvitia.hiraku.menu.vm.MenuViewModel
import jp.co.telvitia.hiraku.menu.vm.TopMenuViewModel
import jp.co.telvitia.tool.common.report.ErrorReportWorker
import jp.co.telvitia.tool.common.safeNavigate
import kotlinx.coroutines.launch

class TopMenuFragment : Fragment(R.layout.fragment_top_menu) {
    /**
     * Obtained through activityViewModels, so this instance is the one other fragments of the same
     * activity get when they ask for MenuViewModel the same way.
     */
    private val menuViewModel: MenuViewModel by activityViewModels()
    /**
     * Scoped to this fragment, and internal rather than private.
     */
    internal val viewModel: TopMenuViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation, before the binding and the state collection below are set
        // up.
        DisplayNameUtil.reload(requireContext())
        val binding = FragmentTopMenuBinding.bind(view)
        binding.model = viewModel

        // The double bang throws if the layout has no fragment with id nav_host_fragment. Paging
        // events depend on this child controller, which is separate from parentNavController.
        val childNavController =
            childFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
                .findNavController()
        val parentNavController = findNavController()

        // Each state goes to bindState, and each event is dispatched by its type in the when
        // below.
        collectOnLifecycle(viewModel, this, {
            bindState(binding, it)
        }) { event ->
            when (event) {
                is MenuEvent -> menuViewModel.publishEvent(event)
                is NextPage -> childNavController.safeNavigate(
                    TopMenuPageFragmentDirections
                        .actionTopMenuPageFragmentSelf(event.page)
                )
                // Each page is pushed by navigating from the page fragment to itself, so PrevPage
                // pops one entry. FirstPage pops event.page entries; for example, page 2 pops
                // twice.
                PrevPage -> childNavController.popBackStack()
                is FirstPage -> repeat(event.page) { childNavController.popBackStack() }
                is ToCategory -> if (event.listOnly) {
                    // With listOnly set, the content list for the category opens directly.
                    // Otherwise the category menu opens with includeAll and forceGrouping passed
                    // through.
                    parentNavController.safeNavigate(
                        TopMenuFragmentDirections
                            .actionTopMenuFragmentToContentMenuFragment(event.categoryCode)
                    )
                } else {
                    parentNavController.safeNavigate(
                        TopMenuFragmentDirections
                            .actionTopMenuFragmentToCategoryMenuFragment(event.categoryCode, event.includeAll, event.forceGrouping)
                    )
                }
                OpenNotice -> {
                    childFragmentManager.findFragmentByTag("Notice")?.also {
                        // An attached Notice dialog already exists, so this event is dropped to
                        // avoid stacking a second copy. The labelled return leaves only this
                        // event's handling, not the collection.
                        if (!it.isDetached) return@collectOnLifecycle
                    }
                    TopMenuNoticeDialogFragment.show(childFragmentManager, "Notice")
                }
                // Unlike Notice, no check for an existing "QR" dialog is made here.
                OpenQrCode -> TopMenuQrDialogFragment.show(childFragmentManager, "QR")
                // Leaves this navigation graph by starting a separate activity.
                ToQrRead -> EventActivity.start(requireActivity())
                ToHistory -> parentNavController.safeNavigate(
                    TopMenuFragmentDirections.actionTopMenuFragmentToHistorySummaryFragment()
                )
                ConfirmSupporterSettings -> TopMenuSupporterDialogFragment.show(childFragmentManager, "Supporter")
                // The confirm dialog shown under the "Supporter" tag is dismissed first so it does
                // not remain over the settings screen. The safe cast skips the dismissal when no
                // such dialog exists.
                ToSupporterSettings -> {
                    (childFragmentManager.findFragmentByTag("Supporter") as? DialogFragment)
                        ?.dismiss()
                    parentNavController.safeNavigate(
                        TopMenuFragmentDirections.actionTopMenuFragmentToSupporterSettingsFragment()
                    )
                }
                ToUserSettings -> parentNavController.safeNavigate(
                    TopMenuFragmentDirections.actionTopMenuFragmentToUserSettingsFragment()
                )
                ToMessage -> parentNavController.safeNavigate(
                    TopMenuFragmentDirections.actionTopMenuFragmentToMessageListFragment()
                )
                ToOshogyo -> parentNavController.safeNavigate(
                    TopMenuFragmentDirections.actionTopMenuFragmentToOshogyoMenuFragment()
                )
                ToOtsutome -> parentNavController.safeNavigate(
                    TopMenuFragmentDirections.actionTopMenuFragmentToOtsutomeMenuFragment()
                )
                ToAlbumList -> {
                    AlbumPlugin.openAlbumList(requireActivity())
                }
                ToKaruta -> {
                    // Any exception from runExtraApp is caught here, so it does not escape into
                    // the event collector, and it is then reported instead.
                    runCatching {
                        AppUtil.runExtraApp(
                            requireContext(),
                            "jp.co.telvitia.karuta",
                            bundleOf(
                                "EXTRA_PASSWORD_URI" to "content://jp.co.telvitia.subetewohiraku.pdfpasswordprovider/oshogyo/顕正かるた"
                            )
                        )
                    }.exceptionOrNull()?.also {
                        // The report carries the "OpenApp" label and the target package name along
                        // with the exception.
                        ErrorReportWorker.sendSingle(requireContext(), "OpenApp", "jp.co.telvitia.karuta", it)
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The block re-runs each time RESUMED is reached, so returning to this screen reloads
            // using the current orientation.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                val orientation = resources.configuration.orientation
                // Landscape gives 3; portrait and any other orientation value give 4.
                val count = if (orientation == Configuration.ORIENTATION_LANDSCAPE) 3 else 4
                viewModel.load(count)
            }
        }
    }

    private fun bindState(binding: FragmentTopMenuBinding, state: TopMenuState) {
        // Data binding then refreshes the layout from the new state.
        binding.state = state
    }
}
