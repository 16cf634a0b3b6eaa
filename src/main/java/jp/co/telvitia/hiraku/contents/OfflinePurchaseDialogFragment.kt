/*
 * Shows a dialog listing reward coupons and offline purchase items, and walks the user through
 * Bluetooth permission and enable prompts before sending. onViewCreated wires both lists, seeds a
 * fragment-scoped view model with the host activity's offline purchase list, then collects its
 * states and events. Each state is pushed into the two list adapters. Events open a sub-dialog,
 * reload the parent list or launch a system prompt, and only a successful prompt result calls
 * startSend.
 */
package jp.co.telvitia.hiraku.contents

import android.app.Activity
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.telvitia.hiraku.BaseDialogFragment
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.collectOnLifecycle
import jp.co.telvitia.hiraku.databinding.FragmentOfflinePurchaseDialogBinding
import jp.co.telvitia.hiraku.update.ui.SimpleListAdapter
import jp.co.telvitia.tool.common.report.ErrorReportWorker

class OfflinePurchaseDialogFragment :
    BaseDialogFragment(R.layout.fragment_offline_purchase_dialog) {

    /**
     * Shared with the host activity, so a reload requested here refreshes the list behind the
     * dialog.
     */
    private val parentViewModel: ContentsListViewModel by activityViewModels()
    private val viewModel: OfflinePurchaseViewModel by viewModels()

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun bindState(binding: FragmentOfflinePurchaseDialogBinding, state: OfflinePurchaseState) {
        binding.also {
            it.state = state
            // The type checks skip submission unless onViewCreated has already installed the
            // expected adapter; it does so before collection starts.
            val adapter1 = it.couponList.adapter
            if (adapter1 is SimpleListAdapter) {
                adapter1.submitList(state.rewardCouponList)
            }
            val adapter2 = it.productList.adapter
            if (adapter2 is OfflinePurchaseListAdapter) {
                adapter2.submitList(state.purchaseList)
            }
        }
    }

    /**
     * Launchers are registered as property initializers because the Activity Result API requires
     * registration before the fragment is created.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { isGranted ->
            onPermissionsResult(isGranted)
        }

    private val requestBluetoothEnabledLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            onBluetoothEnableResult(activityResult)
        }

    // An empty result counts as granted.
    private fun onPermissionsResult(isGranted: Map<String, Boolean>) {
        // If any single permission is denied, sending does not start and no further prompt comes
        // from here.
        if (isGranted.all { it.value }) {
            viewModel.startSend()
        }
    }

    private fun onBluetoothEnableResult(activityResult: ActivityResult) {
        // Declining the enable prompt, for example with RESULT_CANCELED, leaves sending unstarted.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            viewModel.startSend()
        }
    }

    private fun tryRequestBluetoothPermission() {
        try {
            requestPermissionLauncher.launch(bluetoothPermissions)
        } catch (e: Exception) {
            // A failed launch is reported instead of crashing the dialog.
            ErrorReportWorker.sendSingle(requireContext(), "OfflinePurchase", "RequestBluetoothPermission Failed", e)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps no longer dismiss the dialog, which leaves the close
        // button as the exit offered here.
        isCancelable = false

        val binding = FragmentOfflinePurchaseDialogBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.model = viewModel

        binding.couponList.also {
            LinearLayoutManager(it.context).also { layoutManager ->
                it.layoutManager = layoutManager
                it.adapter = SimpleListAdapter(textSize = R.dimen.text_size_medium_fixed)
                it.addItemDecoration(
                    DividerItemDecoration(
                        it.context,
                        layoutManager.orientation
                    )
                )
            }
        }

        binding.productList.also {
            LinearLayoutManager(it.context).also { layoutManager ->
                it.layoutManager = layoutManager
                it.adapter = OfflinePurchaseListAdapter()
                it.addItemDecoration(
                    DividerItemDecoration(
                        it.context,
                        layoutManager.orientation
                    )
                )
            }
        }

        binding.closeButton.setOnClickListener {
            onCloseClicked(it)
        }


        // Seeds the view model once per view creation from the parent's current state snapshot;
        // the cast throws if that value is not a ContentsListState.
        viewModel.load((parentViewModel.state.value as ContentsListState).offlinePurchaseList)
        collectOnLifecycle(viewModel, this, { state ->
            bindState(binding, state)
        }, { event ->
            when (event) {
                OpenDisableCoupon -> {
                    // Using the child manager ties the sub-dialog's lifetime to this dialog.
                    OfflinePurchaseDisableCouponDialogFragment().show(childFragmentManager, null)
                }
                RequestReloadParent -> {
                    parentViewModel.loadData()
                }
                RequestBluetoothPermission -> {
                    tryRequestBluetoothPermission()
                }
                RequestBluetoothEnable -> {
                    // On Android 12 and later this launch can throw SecurityException without the
                    // Bluetooth connect permission. That case falls back to the permission
                    // request, whose grant then starts sending directly.
                    try {
                        requestBluetoothEnabledLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                    } catch (e: SecurityException) {
                        tryRequestBluetoothPermission()
                    } catch (e: Exception) {
                        ErrorReportWorker.sendSingle(requireContext(), "OfflinePurchase", "RequestBluetoothEnable Failed", e)
                    }
                }
            }
        })
    }
}
