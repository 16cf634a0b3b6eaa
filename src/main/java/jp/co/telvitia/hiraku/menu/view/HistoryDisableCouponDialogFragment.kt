/*
 * Dialog that shows the disabled-coupon count and its input, sharing HistorySummaryViewModel with
 * the parent fragment. Because the view model comes from requireParentFragment(), show must be
 * given a fragment's child FragmentManager; otherwise the first access throws
 * IllegalStateException.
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
import jp.co.telvitia.hiraku.databinding.FragmentHistoryDisableCouponDialogBinding
import jp.co.telvitia.hiraku.menu.vm.HistorySummaryViewModel

class HistoryDisableCouponDialogFragment : BaseDialogFragment(R.layout.fragment_history_disable_coupon_dialog) {
    companion object {
        // ダイアログを開くためのメソッド。
        fun show(manager: FragmentManager, tag: String) {
            HistoryDisableCouponDialogFragment().apply {
                show(manager, tag)
            }
        }
    }

    private val viewModel by viewModels<HistorySummaryViewModel>(
        ownerProducer = { requireParentFragment() }
    )


    // ダイアログオブジェクトをオーバーライド
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        // Has to run before the dialog's content view is set, which happens after onCreateDialog
        // returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setCancelable(true)
        val binding = FragmentHistoryDisableCouponDialogBinding.bind(view)
        // Lets bound observable values in the layout update while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.model = viewModel
        binding.input = viewModel.disableCouponInput
        // Closing only dismisses; nothing is written back to the view model here.
        binding.closeButton.setOnClickListener {
            dismiss()
        }

        // Each emitted state refreshes the count text set on the binding.
        viewModel.collectOnLifecycle(this) { state ->
            binding.apply {
                disabledCouponCountText = state.disabledCouponCountText
            }
        }
    }
}
