/*
 * Shows a title-less, cancelable dialog bound to the same OtsutomeViewModel instance its parent
 * fragment uses. Once the view exists, the binding gets the view model, and each state the view
 * model emits is written into the binding. The close button only dismisses the dialog. It must be
 * added through a parent fragment's child fragment manager, which is how OtsutomeMenuFragment
 * shows it.
 */
package jp.co.telvitia.hiraku.menu.view

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import jp.co.telvitia.hiraku.BaseDialogFragment
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.collectOnLifecycle
import jp.co.telvitia.hiraku.databinding.FragmentOtsutomeDialogBinding
import jp.co.telvitia.hiraku.menu.state.OtsutomeState
import jp.co.telvitia.hiraku.menu.vm.OtsutomeViewModel

class OtsutomeDialogFragment : BaseDialogFragment(R.layout.fragment_otsutome_dialog) {

    // Scoped to the parent fragment so the dialog shares its view model
    private val otsutomeViewModel: OtsutomeViewModel by viewModels({ parentViewModelStoreOwner(this) })

    companion object {
        fun show(manager: FragmentManager, tag: String) {
            OtsutomeDialogFragment().show(manager, tag)
        }

        // requireParentFragment throws IllegalStateException when the dialog was not added as a
        // child fragment, so the lazy view model lookup fails on its first access in
        // onViewCreated.
        private fun parentViewModelStoreOwner(fragment: OtsutomeDialogFragment): ViewModelStoreOwner = fragment.requireParentFragment()

        private fun applyState(binding: FragmentOtsutomeDialogBinding, state: OtsutomeState) {
            binding.state = state
        }

        private fun onCloseClicked(fragment: OtsutomeDialogFragment, @Suppress("UNUSED_PARAMETER") view: View) {
            fragment.dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // requestWindowFeature must run before the dialog's content is set, so it is applied
            // right after the base class builds the dialog.
            this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentOtsutomeDialogBinding.bind(view).apply {
            this.model = otsutomeViewModel
        }
        isCancelable = true
        binding.closeButton.setOnClickListener { onCloseClicked(this, it) }

        // Only a state handler is passed here, so the dialog handles no one-off events from the
        // view model.
        collectOnLifecycle(otsutomeViewModel, this, { applyState(binding, it) })
    }
}
