/*
 * Shows, as an untitled and cancellable dialog, the coupon expiration list held by the parent
 * fragment's HistorySummaryViewModel. Because the view model comes from requireParentFragment(),
 * show must be given a fragment's child FragmentManager; with no parent fragment, the first access
 * throws. onViewCreated binds the view model to the layout and sets up the list and its scroll
 * buttons. Then, for each state from the view model, it stores the state in the binding and
 * submits its couponExpirationEntries to the adapter.
 */
package jp.co.telvitia.hiraku.menu.view

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.telvitia.hiraku.BaseDialogFragment
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.collectOnLifecycle
import jp.co.telvitia.hiraku.databinding.FragmentHistoryCouponDescriptionDialogBinding
import jp.co.telvitia.hiraku.menu.vm.HistorySummaryViewModel
import jp.co.telvitia.tool.common.setListScroller

class HistoryCouponDescriptionDialogFragment :
    BaseDialogFragment(R.layout.fragment_history_coupon_description_dialog) {

    private val viewModel: HistorySummaryViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // The title feature is dropped on the freshly created dialog, before any content is
            // set on it.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isCancelable = true

        val binding = FragmentHistoryCouponDescriptionDialogBinding.bind(view).apply {
            model = viewModel
            closeButton.setOnClickListener {
                dismiss()
            }
            expirationList.apply {
                adapter = HistoryCouponListAdapter()
                layoutManager = LinearLayoutManager(context)
            }
            setListScroller(expirationList, scrollUpButton, scrollDownButton)
        }
        viewModel.collectOnLifecycle(this) {
            with(binding) {
                // The cast relies on the adapter set earlier in this same method.
                state = it
                (expirationList.adapter as HistoryCouponListAdapter).submitList(it.couponExpirationEntries)
            }
        }
    }

    companion object {
        fun show(manager: FragmentManager, tag: String) {
            HistoryCouponDescriptionDialogFragment().show(manager, tag)
        }
    }
}
