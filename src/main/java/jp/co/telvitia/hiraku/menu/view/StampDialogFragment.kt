/*
 * Shows a stamp card dialog whose pages are child fragments inside its own nested navigation host.
 * When the view is created, it reads the category code from the parent fragment's ContentViewModel
 * and passes it to its own StampCardViewModel. It then collects that model's state into the data
 * binding and its events into the nested navigation. A next-page event pushes another stamp card
 * page, and a previous-page event pops one.
 */
package jp.co.telvitia.hiraku.menu.view

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import jp.co.telvitia.hiraku.BaseDialogFragment
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.collectOnLifecycle
import jp.co.telvitia.hiraku.databinding.FragmentStampDialogBinding
import jp.co.telvitia.hiraku.menu.state.NextStampCard
import jp.co.telvitia.hiraku.menu.state.PrevStampCard
import jp.co.telvitia.hiraku.menu.state.StampCardState
import jp.co.telvitia.hiraku.menu.vm.ContentViewModel
import jp.co.telvitia.hiraku.menu.vm.StampCardViewModel
import jp.co.telvitia.tool.common.safeNavigate

class StampDialogFragment: BaseDialogFragment(R.layout.fragment_stamp_dialog) {

    companion object {
        fun show(manager: FragmentManager, tag: String) {
            StampDialogFragment().show(manager, tag)
        }
    }

    private val viewModel: StampCardViewModel by viewModels()

    /**
     * Drops the title bar and makes the window background transparent, so only the layout's own
     * drawing shows; the title request is made here, before the dialog receives its content view.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // The category code is read once as a snapshot, so later changes in the shared model do
        // not reach this dialog's model.
        val categoryCode = contentViewModel.state.value.categoryCode
        viewModel.init(categoryCode)

        val binding = FragmentStampDialogBinding.bind(view)
        binding.model = viewModel
        binding.applyCloseButtonClick()
        // Lets the back key and touches outside the dialog dismiss it, in addition to the close
        // button.
        isCancelable = true

        val childNavHostFragment = childFragmentManager.findFragmentById(R.id.nav_host_fragment)
        // The layout must contain the nav_host_fragment child fragment; without it the non-null
        // assertion throws here.
        val nav = childNavHostFragment!!.findNavController()

        collectOnLifecycle(
            viewModel,
            this,
            { state -> binding.applyState(state) },
            { event ->
                when (event) {
                    is NextStampCard -> {
                        // Navigating from the stamp card page to itself stacks a new page, so the
                        // nested back stack grows by one for each step forward.
                        nav.safeNavigate(
                            StampCardFragmentDirections.actionStampCardFragmentSelf(event.stampPage)
                        )
                    }
                    PrevStampCard -> {
                        // Undoes one NextStampCard step by removing the top page from the nested
                        // back stack.
                        nav.popBackStack()
                    }
                }
            }
        )
    }

    private fun FragmentStampDialogBinding.applyState(state: StampCardState) {
        this.state = state
    }

    private fun FragmentStampDialogBinding.applyCloseButtonClick() {
        closeButton.setOnClickListener { dismiss() }
    }

    /**
     * requireParentFragment throws if this dialog was not added through a fragment's child
     * fragment manager, so callers of show must pass such a manager for contentViewModel to
     * resolve.
     */
    private fun StampDialogFragment.parentAsViewModelOwner(): ViewModelStoreOwner {
        return requireParentFragment()
    }

    // The content view model is shared with the parent fragment
    private val contentViewModel by viewModels<ContentViewModel>(
        ownerProducer = { parentAsViewModelOwner() }
    )
}
