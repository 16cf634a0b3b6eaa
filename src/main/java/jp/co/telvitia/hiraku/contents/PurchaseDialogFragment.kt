/*
 * Shows a purchase dialog that back press and outside taps cannot close, driven by the
 * activity-scoped ContentsListViewModel shared with its host. onViewCreated wires the data
 * binding, the coupon list and both buttons, then collects the model's state for the view
 * lifecycle and hands each state to renderState. Cancel only dismisses, while purchase calls
 * doPurchase before dismissing.
 */
package jp.co.telvitia.hiraku.contents

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.telvitia.hiraku.BaseDialogFragment
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.collectOnLifecycle
import jp.co.telvitia.hiraku.databinding.FragmentPurchaseDialogBinding

class PurchaseDialogFragment : BaseDialogFragment(R.layout.fragment_purchase_dialog) {

    private val viewModel: ContentsListViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            // The title bar is removed here, before the dialog's content is set, because window
            // features cannot be requested after that.
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isCancelable = false

        val binding = FragmentPurchaseDialogBinding.bind(view)

        // Scopes binding observers to the view lifecycle so bound values refresh only while this
        // view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.model = viewModel
        binding.input = viewModel.couponInput

        binding.couponList.also {
            val layoutManager = LinearLayoutManager(it.context)
            it.layoutManager = layoutManager
            it.adapter = PurchaseCouponListAdapter(viewModel)
            it.addItemDecoration(DividerItemDecoration(it.context, layoutManager.orientation))
        }

        binding.cancelButton.setOnClickListener(::onCancelClick)
        binding.purchaseButton.setOnClickListener(::onPurchaseClick)

        viewModel.collectOnLifecycle(this) {
            renderState(binding, it)
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onPurchaseClick(view: View) {
        // The model is activity-scoped, so it stays alive after dismiss closes this dialog.
        viewModel.doPurchase()
        dismiss()
    }

    companion object {
        private fun renderState(
            binding: FragmentPurchaseDialogBinding,
            state: ContentsListState,
        ) {
            binding.state = state

            val listAdapter = binding.couponList.adapter as PurchaseCouponListAdapter
            // This is computed before submitList because the adapter's count changes once the new
            // list is applied. For example, with 2 rows shown and couponCount 3, this is true and
            // the callback scrolls to position 2.
            val couponAdded = listAdapter.itemCount < state.couponCount
            listAdapter.submitList(state.couponList) {
                if (couponAdded) {
                    binding.couponList.scrollToPosition(state.couponCount - 1)
                }
            }
        }
    }
}
