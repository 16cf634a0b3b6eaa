/*
 * Shows a cancelable, untitled dialog about disabled coupons. It shares the parent fragment's view
 * model, so its input and count text follow the same screen state that the parent uses.
 */
package jp.co.telvitia.hiraku.contents

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.fragment.app.viewModels
import jp.co.telvitia.hiraku.BaseDialogFragment
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.collectOnLifecycle
import jp.co.telvitia.hiraku.databinding.FragmentHistoryDisableCouponDialogBinding

class OfflinePurchaseDisableCouponDialogFragment : BaseDialogFragment(R.layout.fragment_history_disable_coupon_dialog) {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The title feature has to be requested before the dialog's content is set, which is why
        // this happens here and not in onViewCreated.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    /**
     * This is scoped to the parent fragment, so the dialog must be shown as a child fragment;
     * otherwise requireParentFragment throws.
     */
    private val viewModel: OfflinePurchaseViewModel by viewModels(ownerProducer = {
        requireParentFragment()
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isCancelable = true

        val binding = FragmentHistoryDisableCouponDialogBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.model = viewModel
        binding.input = viewModel.disableCouponInput
        binding.closeButton.setOnClickListener { dismiss() }

        // Each emitted state refreshes the count text on the binding for the view's lifecycle.
        viewModel.collectOnLifecycle(this) { state ->
            binding.disabledCouponCountText = state.disabledCouponCountText
        }
    }
}
