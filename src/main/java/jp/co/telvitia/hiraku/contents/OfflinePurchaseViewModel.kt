/*
 * Builds the offline-purchase screen state from a list of contents. load turns the items into
 * purchase rows and gathers reward coupons. It has OfflinePurchaseStore save and encode the
 * purchase into a QR payload, sends that payload through the BLE runner and draws it as a QR
 * bitmap. From construction, the runner's state flow is watched: permission and enable problems
 * become events, and other states are reported. Disabling coupons reads the shared
 * DisableCouponInput and then refreshes the coupon fields in state. startSend can only resend once
 * load has stored a payload in state.
 */
package jp.co.telvitia.hiraku.contents

import android.app.Application

import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder

import jp.co.telvitia.SubetewoHiraku.Utility
import jp.co.telvitia.SubetewoHiraku.util.RewardCouponUtil
import jp.co.telvitia.hiraku.CoroutineProvider
import jp.co.telvitia.hiraku.EventAndroidViewModel
import jp.co.telvitia.hiraku.menu.state.DisableCouponInput
import jp.co.telvitia.hiraku.menu.vm.DisableCouponViewModel
import jp.co.telvitia.tool.common.ActionCounter
import jp.co.telvitia.tool.common.RepeatActionChecker
import jp.co.telvitia.tool.common.report.ErrorReportWorker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class OfflinePurchaseViewModel @JvmOverloads constructor(
    application: Application,
    coroutineProvider: CoroutineProvider? = null
) : EventAndroidViewModel<OfflinePurchaseEvent, OfflinePurchaseState>(
    application,
    coroutineProvider,
    OfflinePurchaseState()
), DisableCouponViewModel {
    /**
     * Holds the count the user enters on the coupon-disable screen; disableCoupon reads its
     * disableCount.
     */
    val disableCouponInput: DisableCouponInput = DisableCouponInput(inputScope)

    /**
     * Created with viewModelScope, so its work is tied to this view model's lifetime; onCleared
     * also stops its scan.
     */
    private val bleCentralRunner = BleCentralRunner(application, viewModelScope)

    init {
        viewModelScope.launch {
            // collectLatest cancels handling of the previous state when a new one arrives, so only
            // the newest BLE state is acted on.
            bleCentralRunner.state.collectLatest {
                when (it) {
                    BleState.PermissionError -> {
                        launchPublishEvent(RequestBluetoothPermission)
                    }
                    BleState.NotEnabled -> {
                        launchPublishEvent(RequestBluetoothEnable)
                    }
                    else -> {
                        // Any state other than the two that produce events is only reported as a
                        // single error with the state's text; the UI gets no event.
                        ErrorReportWorker.sendSingle(getApplication(), "OfflinePurchase", "BleState $it")
                    }
                }
            }
        }
    }

    /**
     * Returns the Job so a caller can wait for or cancel the load; state shows loading from the
     * first update until the final one.
     */
    fun load(contentsList: List<ContentsListItem>): Job {
        return viewModelScope.launch(Dispatchers.Default) {
            updateState {
                copy(
                    loading = true
                )
            }
            // Contents without a product get shelfId -1; each price is multiplied by 1000, so a
            // price of 2 becomes 2000, and totalPrice is the sum of these scaled values.
            val items = contentsList.map { contents ->
                PurchaseItem(
                    shelfId = contents.product?.shelfId ?: -1,
                    displayName = contents.displayName,
                    price = (contents.price * 1000)
                )
            }
            val price = items.sumOf { item -> item.price }
            val transactionNumber = "A" + Utility.getSerialNumber(getApplication())
            val shelfIds = items.map { it.shelfId }
            val rewardCoupons = RewardCouponUtil.getCouponList(getApplication())
            val format = android.text.format.DateFormat.getLongDateFormat(getApplication())
            // One formatted string per coupon, in list order, using the device's long date format.
            val expirationDates =
                rewardCoupons.map { format.format(it.mExpirationDate) }
            val disabledCouponCount = RewardCouponUtil.getDisabledRewardCouponCount(getApplication())
            // The same string is sent over BLE, drawn as a 400 by 400 QR code and kept in state
            // for startSend, so every channel carries identical data.
            val qrData = OfflinePurchaseStore.saveAndEncode(
                context = getApplication(),
                tabletNumber = transactionNumber,
                shelfIds = shelfIds,
                coupons = rewardCoupons
            )
            bleCentralRunner.send(qrData)
            val qrBitmap = BarcodeEncoder().encodeBitmap(qrData, BarcodeFormat.QR_CODE, 400, 400)

            updateState {
                copy(
                    loading = false,
                    tabletNumber = transactionNumber,
                    purchaseList = items,
                    totalPrice = price,
                    rewardCouponList = expirationDates,
                    disabledCouponCount = disabledCouponCount,
                    qrData = qrData,
                    qrCode = qrBitmap
                )
            }
        }
    }

    override fun onCleared() {
        bleCentralRunner.stopScan()
    }

    override fun disableCoupon() {
        // Rapid repeat taps are dropped; the count is read before launching so the value entered
        // at tap time is the one used.
        if (RepeatActionChecker.repeated()) {
            return
        }
        val input = disableCouponInput.disableCount
        viewModelScope.launch(defaultDispatcher) {
            RewardCouponUtil.disableRewardCoupon(getApplication(), input)
            // The parent is asked to reload right after the coupons are disabled, before this
            // screen re-reads its own coupon list and count.
            publishEvent(RequestReloadParent)
            val rewardCoupons = RewardCouponUtil.getCouponList(getApplication())
            val format = android.text.format.DateFormat.getLongDateFormat(getApplication())
            val expirationDates =
                rewardCoupons.map { format.format(it.mExpirationDate) }
            val disabledCouponCount = RewardCouponUtil.getDisabledRewardCouponCount(getApplication())
            updateState {
                copy(
                    rewardCouponList = expirationDates,
                    disabledCouponCount = disabledCouponCount
                )
            }
        }
    }

    fun openDisableCoupon() {
        // The event is published only when ActionCounter.fired returns true for this key with 3;
        // otherwise the call does nothing.
        if (ActionCounter.fired("HistorySummaryViewModel.openDisableCoupon", 3)) {
            launchPublishEvent(OpenDisableCoupon)
        }
    }

    fun startSend() {
        // Returns without sending while qrData is still null, which is the case until load has
        // finished.
        val qrData = state.value.qrData ?: return
        bleCentralRunner.send(qrData)
    }
}
