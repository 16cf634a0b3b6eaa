/*
 * Shows a title-less, non-cancelable dialog that shares its view model with the parent fragment
 * and renders that model's state through data binding. The read button asks the model to start QR
 * reading, and the close button asks it to release the QR code. Both buttons then dismiss the
 * dialog.
 */
package jp.co.telvitia.hiraku.menu.view

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import jp.co.telvitia.hiraku.BaseDialogFragment
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.collectOnLifecycle
import jp.co.telvitia.hiraku.databinding.FragmentTopMenuQrDialogBinding
import jp.co.telvitia.hiraku.menu.state.TopMenuState
import jp.co.telvitia.hiraku.menu.vm.TopMenuViewModel

class TopMenuQrDialogFragment : BaseDialogFragment(R.layout.fragment_top_menu_qr_dialog) {
    /**
     * The model is scoped to the parent fragment, so requireParentFragment throws if the dialog is
     * shown without a parent fragment.
     */
    private val viewModel: TopMenuViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = FragmentTopMenuQrDialogBinding.bind(view)

        // Back presses and taps outside the dialog do not close it, so only the two buttons can
        // dismiss it.
        isCancelable = false

        binding.readButton.setOnClickListener(::onReadClick)
        binding.closeButton.setOnClickListener(::onCloseClick)

        // Each state the model emits is pushed into the binding, and the layout redraws from it.
        collectOnLifecycle(viewModel, this) { renderState(binding, it) }
    }

    private fun onReadClick(view: View) {
        viewModel.toQrRead()
        dismiss()
    }

    private fun onCloseClick(view: View) {
        viewModel.releaseQrCode()
        dismiss()
    }

    private fun renderState(binding: FragmentTopMenuQrDialogBinding, state: TopMenuState) {
        binding.state = state
    }

    companion object {
        fun show(manager: FragmentManager, tag: String) {
            val dialog = TopMenuQrDialogFragment()
            dialog.show(manager, tag)
        }
    }
}
