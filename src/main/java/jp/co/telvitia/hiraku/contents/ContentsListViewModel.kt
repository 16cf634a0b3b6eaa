/*
 * Drives a screen that lists contents for deletion or for purchase with coupons, turning user
 * actions into state copies and one-off events. loadData builds the list on the default dispatcher
 * and restores saved check marks; loadPurchaseList then merges server purchase data, the network
 * and app-update flags and reward coupons into the state. Dialogs are raised as events keyed by
 * string resource ids, and the view reports the chosen button back through onPositive, onNegative,
 * onNeutral or onDismiss with that same id. requestPurchase validates the checked items in a fixed
 * order before doPurchase spends coupons.
 */
package jp.co.telvitia.hiraku.contents

import android.app.Application
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import jp.co.telvitia.SubetewoHiraku.Utility
import jp.co.telvitia.SubetewoHiraku.browser.GktBrowserChecker
import jp.co.telvitia.SubetewoHiraku.database.ContentSummaryModel
import jp.co.telvitia.SubetewoHiraku.database.HistorySummaryModel
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager
import jp.co.telvitia.SubetewoHiraku.online.ConnectionException
import jp.co.telvitia.SubetewoHiraku.online.DataPurchaseContents
import jp.co.telvitia.SubetewoHiraku.online.PurchasingProcess
import jp.co.telvitia.SubetewoHiraku.time.TimeManager
import jp.co.telvitia.SubetewoHiraku.util.RewardCouponUtil
import jp.co.telvitia.hiraku.CoroutineProvider
import jp.co.telvitia.hiraku.EventAndroidViewModel
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.tool.common.report.ErrorReportWorker
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds one ContentsListState; every method reads state.value and writes through copy(), so each
 * update replaces the whole state object rather than mutating it.
 */
class ContentsListViewModel @JvmOverloads constructor(
    application: Application,
    coroutineProvider: CoroutineProvider? = null
) : EventAndroidViewModel<ContentsListEvent, ContentsListState>(application, coroutineProvider, ContentsListState()) {
    /**
     * Holds the coupon code being typed; inputCoupon reads its formattedCode into the state's
     * inputCoupon list and then clears its code.
     */
    val couponInput = CouponInput(inputScope)

    fun finish() {
        launchPublishEvent(ContentsListEvent.Finish)
    }

    /**
     * deleteMode decides whether loadData keeps items without a product and what doItemAction
     * offers; fromOnlineUpdate makes toOnlineUpdate close the screen instead of opening the online
     * update.
     */
    fun setMode(deleteMode: Boolean, fromOnlineUpdate: Boolean) {
        updateStateImmediate {
            copy(
                deleteMode = deleteMode,
                fromOnlineUpdate = fromOnlineUpdate
            )
        }
    }

    /**
     * Must run after setMode, because the filter below reads deleteMode from the state. Returns
     * the Job so callers can join the full load, including the purchase merge.
     */
    fun loadData() : Job {
        return viewModelScope.launch(defaultDispatcher) {
            val loader = ContentsLoader(requireCoroutineProvider)
            val contents = loader.loadData(getApplication())
            // A null result means the listing is not supported; onDismiss closes the screen when
            // this message is dismissed.
            if (contents == null) {
                // サポート外
                launchPublishEvent(ContentsListEvent.ShowMessage(R.string.delete_content_not_supported))
                return@launch
            }
            // Delete mode lists every content, while purchase mode keeps only items that have a
            // product.
            val items = if (state.value.deleteMode) {
                contents
            } else {
                contents.filter { it.product != null }
            }
            updateState { copy(contentsList = items) }
            // The order matters: checks are restored onto the freshly set list before the purchase
            // merge, which also reads the same preference key for items that exist only on the
            // server.
            restoreCheckedList()
            loadPurchaseList()
        }
    }

    /**
     * Reapplies the saved set of checked content names. When nothing was ever saved, the list is
     * left exactly as loaded.
     */
    private suspend fun restoreCheckedList() {
        withContext(defaultDispatcher) {
            val pref = PreferenceManager.getDefaultSharedPreferences(getApplication())
            val checkedSet = pref.getStringSet("DeleteContentActivity.CHECKED_LIST", null)
            if (checkedSet != null) {
                val items = state.value.contentsList.map { it.updateChecked(checkedSet.contains(it.contentName)) }
                updateState { copy(contentsList = items) }
            }
        }
    }

    fun toOnlineUpdate() {
        if (state.value.fromOnlineUpdate) {
            launchPublishEvent(ContentsListEvent.Finish)
        } else {
            launchPublishEvent(ContentsListEvent.ToOnlineUpdate)
        }
    }

    /**
     * The target is stored first because the dialog's positive button later acts on
     * state.targetItem rather than on this argument.
     */
    fun doItemAction(item: ContentsListItem) {
        launchUpdateState {copy(targetItem = item)}
        if (state.value.deleteMode) {
            // Only installed items can be deleted, so tapping an uninstalled item in delete mode
            // does nothing.
            if (item.installed) {
                launchPublishEvent(ContentsListEvent.ShowMessage(R.string.delete_content_confirm, item.displayName))
            }
        } else {
            // The positive answer to this confirm is routed to openCatalogOfTargetItem by
            // onPositive.
            if (item.product != null) {
                launchPublishEvent(ContentsListEvent.ShowConfirm(R.string.delete_content_open))
            }
        }
    }

    /**
     * Returns null when no target is set; otherwise removes the ContentSummaryModel rows whose
     * Code equals the item's contentId, then reloads.
     */
    private fun deleteTargetItem() : Job? {
        val item = state.value.targetItem ?: return null
        return viewModelScope.launch(defaultDispatcher) {
            // 登録削除
            MyDatabaseManager(getApplication()).delete(
                ContentSummaryModel(),
                "Code = ?",
                *arrayOf(item.contentId)
            )
            deleteTargetItemAndReload(item)
        }
    }

    private fun openCatalogOfTargetItem() {
        val targetItem = state.value.targetItem
        if (targetItem != null) {
            launchPublishEvent(ContentsListEvent.OpenCatalog(targetItem))
        }
    }

    fun onDismiss(messageId: Int?) {
        if (messageId == R.string.delete_content_not_supported) {
            finish()
        }
    }

    /**
     * Maps the dialog's message id to its action. It returns the Job of a deletion or purchase so
     * the caller can join it, and null for every other id, including unknown ones.
     */
    fun onPositive(messageId: Int?) : Job? {
        return when (messageId) {
            R.string.delete_content_confirm -> {
                deleteTargetItem()
            }
            R.string.delete_content_open -> {
                openCatalogOfTargetItem()
                null
            }
            R.string.contents_action_purchase_confirm,
            R.string.contents_action_purchase_confirm_free -> {
                doPurchase()
            }
            R.string.contents_action_purchase_finished,
            R.string.contents_action_purchase_direct_purchase_finished,
            R.string.contents_action_purchase_need_app_update -> {
                toOnlineUpdate()
                null
            }
            // Every shortage-type dialog leads here. If a card purchase was recorded within the
            // last 3600000 time units, which the comment below calls one hour, the user is asked
            // again before charging. A negative diff, or no stored time (0 with a current clock),
            // goes straight to toChargeCoupon.
            R.string.contents_action_purchase_not_enough,
            R.string.contents_action_purchase_paid_not_enough,
            R.string.contents_action_purchase_not_enough_after_purchase,
            R.string.contents_action_purchase_direct_purchase -> {
                val pref = PreferenceManager.getDefaultSharedPreferences(getApplication())
                val lastPurchased = pref.getLong("ContentsList.LAST_PURCHASE_TIME", 0)
                val now = TimeManager.initInstance(getApplication()).time
                val diff = now - lastPurchased
                // 前回のクレカ決済から1時間以内
                if ((0 <= diff) && (diff <= 3600000L)) {
                    launchPublishEvent(ContentsListEvent.ShowConfirm(R.string.contents_action_purchase_not_enough_after_purchase_confirm))
                } else {
                    toChargeCoupon()
                }
                null
            }
            R.string.contents_action_purchase_not_enough_after_purchase_confirm -> {
                toChargeCoupon()
                null
            }

            else -> {
                null
            }
        }
    }

    /**
     * Only the no-network dialog's negative button has an action, opening the internet settings.
     */
    fun onNegative(messageId: Int?) {
        if (messageId == R.string.contents_action_purchase_no_network) {
            launchPublishEvent(ContentsListEvent.ToInternetSettings)
        }
    }

    /**
     * The neutral button of the three shortage dialogs opens the purchase dialog, where coupon
     * codes can be entered.
     */
    fun onNeutral(messageId: Int?) {
        when (messageId) {
            R.string.contents_action_purchase_not_enough,
            R.string.contents_action_purchase_paid_not_enough,
            R.string.contents_action_purchase_not_enough_after_purchase -> {
                launchPublishEvent(ContentsListEvent.OpenPurchaseDialog)
            }
        }
    }

    /**
     * Matches items with isSame and flips only that item's check. The new list is computed from
     * the current state before the coroutine starts.
     */
    fun toggleChecked(item: ContentsListItem) {
        val items = state.value.contentsList.map {
            if (it.isSame(item)) {
                it.updateChecked(!it.checked)
            } else {
                it
            }
        }

        viewModelScope.launch {
            updateState { copy(contentsList = items) }
            // Runs after updateState so the saved set reflects the toggle just made.
            saveCheckedList()
        }
    }

    /**
     * Skips saving while the list is empty, so an unloaded screen never overwrites the stored
     * checks with an empty set.
     */
    private suspend fun saveCheckedList() {
        withContext(defaultDispatcher) {
            if (state.value.contentsList.isNotEmpty()) {
                val checkedSet = state.value.checkedList.map { it.contentName }.toSet()
                val pref = PreferenceManager.getDefaultSharedPreferences(getApplication())
                pref.edit {
                    putStringSet("DeleteContentActivity.CHECKED_LIST", checkedSet)
                }
            }
        }
    }

    /**
     * Checks run in a fixed order and the first failing one shows its dialog and returns: network,
     * app update, empty selection, permission errors, unpurchasable items, direct-purchase items,
     * coupon shortage, pending typed coupons. Only when all of them pass is the final purchase
     * confirmation shown.
     */
    fun requestPurchase() {
        val totalPrice = state.value.totalPrice
        val permissionErrors = getPermissionErrors(state.value.checkedList)
        if (!state.value.networkEnabled) {
            // オンライン確認
            launchPublishEvent(ContentsListEvent.ShowConfirm(R.string.contents_action_purchase_no_network,  R.string.for_you_close, R.string.contents_action_internet))
            return
        } else if (state.value.appUpdateNeeded) {
            // アプリアップデートが必要
            launchPublishEvent(ContentsListEvent.ShowConfirm(R.string.contents_action_purchase_need_app_update,  R.string.contents_action_online_update_short, R.string.contents_action_later))
            return
        } else if (state.value.checkedList.isEmpty()) {
            // アイテムが選択されていない
            if (state.value.creditPurchaseOpened) {
                // クレカ決済後
                launchPublishEvent(ContentsListEvent.ShowConfirm(R.string.contents_action_purchase_direct_purchase_finished,  R.string.contents_action_online_update_short, R.string.contents_action_later))
            } else {
                launchPublishEvent(ContentsListEvent.ShowMessage(R.string.contents_action_purchase_not_selected))
            }
            return
        } else if (permissionErrors.isNotEmpty()) {
            launchPublishEvent(ContentsListEvent.ShowMessage(R.string.contents_action_purchase_permission_error, permissionErrorsToString(permissionErrors, state.value.contentsList)))
            return
        } else if (state.value.cannotPurchaseList.isNotEmpty()) {
            // 購入できない商品が選択に含まれている
            val names = state.value.cannotPurchaseList.joinToString("\n") {
                it.displayName
            }
            launchPublishEvent(ContentsListEvent.ShowMessage(R.string.contents_action_purchase_cannot_purchase, names))
            return
        }
        else if (state.value.directPurchaseList.isNotEmpty()) {
            // 直接購入が必要
            val directPurchaseList = state.value.directPurchaseList
            // A direct purchase is allowed only when it is the sole checked item. For example, two
            // checked items with one of them direct still get the single_only message.
            if (state.value.checkedList.size < 2) {
                val targetItem = directPurchaseList.first()
                val params = mapOf("shelfId" to targetItem.purchaseState!!.shelfId.toString())
                // The site check runs in the background and only sets creditPurchasePrepared; the
                // confirm dialog is published at once without waiting, and toChargeCoupon later
                // reads the flag.
                viewModelScope.launch(ioDispatcher) {
                    val result = GktBrowserChecker.checkSiteEnabled(getApplication(), "charge_coupon", params, false)
                    updateState { copy(creditPurchasePrepared = result) }
                }
                launchPublishEvent(
                    ContentsListEvent.ShowConfirm(
                        R.string.contents_action_purchase_direct_purchase, formatArgs = *arrayOf(directPurchaseList.first().displayName))
                )
                return
            } else {
                val names = directPurchaseList.joinToString("\n") {
                    it.displayName
                }
                launchPublishEvent(ContentsListEvent.ShowMessage(R.string.contents_action_purchase_single_only, names))
                return
            }
        } else if ((totalPrice > state.value.couponCount) || (state.value.paidOnlyPrice > state.value.paidCouponCount)) {
            // クーポンが不足している
            val params = hashMapOf<String, String>()
            val shortage = state.value.shortageCouponCount.toString()
            params["chargeCount"] = shortage
            viewModelScope.launch(ioDispatcher) {
                val result = GktBrowserChecker.checkSiteEnabled(getApplication(), "charge_coupon", params, false)
                updateState { copy(creditPurchasePrepared = result) }
            }
            var args = arrayOf(shortage)
            // After a card payment the current time is stored, and onPositive compares against it
            // to ask for confirmation before charging again.
            val message = if (state.value.creditPurchaseOpened) {
                // クレカ決済後(クーポンがまだチャージ出来ていない)
                val pref = PreferenceManager.getDefaultSharedPreferences(getApplication())
                pref.edit {
                    putLong("ContentsList.LAST_PURCHASE_TIME", TimeManager.initInstance(getApplication()).time)
                }
                R.string.contents_action_purchase_not_enough_after_purchase
            } else if (state.value.paidOnlyPrice > 0) {
                // 有料指定商品あり
                val names = state.value.checkedList.filter { it.paidOnly }.joinToString("\n") {
                    it.displayName
                }
                args = arrayOf(shortage, names)
                R.string.contents_action_purchase_paid_not_enough
            } else {
                R.string.contents_action_purchase_not_enough
            }
            launchPublishEvent(
                ContentsListEvent.ShowSelection(
                    message,
                    R.string.for_you_purchase_charge_by_card,
                    android.R.string.cancel, R.string.contents_purchase_charge_by_code,
                    *args
                )
            )
            return
        }
        // Coupons typed but not yet confirmed send the user back to the purchase dialog instead of
        // the final confirmation.
        if (state.value.inputCoupon.isNotEmpty()) {
            launchPublishEvent(ContentsListEvent.OpenPurchaseDialog)
            return
        }

        val messageId = if (totalPrice == 0) {
            R.string.contents_action_purchase_confirm_free
        } else {
            R.string.contents_action_purchase_confirm
        }
        val nameList = state.value.checkedList.joinToString("\n") {
            it.displayName
        }
        launchPublishEvent(ContentsListEvent.ShowConfirm(messageId, formatArgs = *arrayOf(nameList)))
    }

    /**
     * The shortage is checked again because state may have changed since requestPurchase. A
     * positive shortage throws into the catch, which shows the generic failure and reports it.
     */
    fun doPurchase() : Job {
        return viewModelScope.launch(defaultDispatcher) {
            updateState { copy(running = true) }
            try {
                if (state.value.shortageCouponCount > 0) throw RuntimeException()


                // Paid-only items come first so they take the first coupons from the list below,
                // which starts with the paid ones.
                val checkedList = state.value.checkedList.sortedWith { item1, item2 ->
                    if (item1.paidOnly == item2.paidOnly) {
                        item1.compareTo(item2)
                    } else {
                        if (item1.paidOnly) -1 else 1
                    }
                }
                // Coupons are ordered paid first, then by earlier expirationDate, then by code.
                val couponList = state.value.couponList.sortedWith { coupon1, coupon2 ->
                    if (coupon1.paid == coupon2.paid) {
                        if (coupon1.expirationDate == coupon2.expirationDate) {
                            coupon1.code.compareTo(coupon2.code)
                        } else {
                            if (coupon1.expirationDate < coupon2.expirationDate) -1 else 1
                        }
                    } else {
                        if (coupon1.paid) -1 else 1
                    }
                }

                var couponCodeList = couponList.map { it.code }

                // Each item takes the next item.price codes from the front. For example, paid-only
                // A priced 2 and B priced 1 with sorted codes [p1, p2, f1] give A [p1, p2] and B
                // [f1]. A price of 0 takes an empty list.
                checkedList.forEach { item ->
                    val codeList = couponCodeList.subList(0, item.price)
                    couponCodeList = couponCodeList.subList(item.price, couponCodeList.size)
                    PurchasingProcess.doPurchaseContents(getApplication(), item.contentId, codeList)
                }

                updateState { copy(running = false, inputCoupon = emptyList()) }

                // Reloads purchase state so the bought items show as purchased before the finished
                // dialog appears.
                loadPurchaseList()

                launchPublishEvent(
                    ContentsListEvent.ShowConfirm(
                        R.string.contents_action_purchase_finished,
                        R.string.contents_action_online_update_short, R.string.contents_action_later)
                )


                // The stored card-purchase time is cleared only after success, so the one-hour
                // confirmation no longer applies.
                val pref = PreferenceManager.getDefaultSharedPreferences(getApplication())
                pref.edit {
                    remove("ContentsList.LAST_PURCHASE_TIME")
                }

            } catch (e: Throwable) {
                updateState { copy(running = false) }
                // A server message is shown verbatim when present. An empty or missing message, or
                // any other exception, falls through to the generic failure text; both paths send
                // an error report.
                if (e is ConnectionException) {
                    val message = e.mResponse?.getString("msg")
                    if (!message.isNullOrEmpty()) {
                        launchPublishEvent(
                            ContentsListEvent.ShowMessageString(e.mResponse.getString("msg"))
                        )
                        ErrorReportWorker.sendSingle(getApplication(), TAG, "doPurchase", e)
                        return@launch
                    }
                }
                launchPublishEvent(
                    ContentsListEvent.ShowMessage(R.string.contents_action_purchase_failed)
                )
                ErrorReportWorker.sendSingle(getApplication(), TAG, "doPurchase", e)
            }
        }
    }

    /**
     * Appends the formatted code even if it is already in the list, then clears the raw input
     * field.
     */
    fun inputCoupon() {
        val code = couponInput.formattedCode.value
        launchUpdateState {
            copy(inputCoupon = this.inputCoupon + code)
        }
        couponInput.code.value = ""
    }

    fun setDisplayAvailable(value: Boolean) {
        viewModelScope.launch {
            updateState { copy(displayAvailable = value) }
        }
    }

    /**
     * Reports permission errors first, then items without a product. Only when both checks pass is
     * the checked list copied to offlinePurchaseList before the dialog opens.
     */
    fun openOfflinePurchase() {
        viewModelScope.launch {
            val checkedList = state.value.checkedList
            val permissionErrors = getPermissionErrors(checkedList)
            if(permissionErrors.isNotEmpty()) {
                publishEvent(ContentsListEvent.ShowMessage(R.string.contents_action_purchase_permission_error, permissionErrorsToString(permissionErrors, state.value.contentsList)))
                return@launch
            }
            val cannotPurchase = checkedList.filter { it.product == null }
            if (cannotPurchase.isNotEmpty()) {
                publishEvent(ContentsListEvent.ShowMessage(R.string.contents_offline_purchase_cannot_purchase,
                    cannotPurchase.joinToString("\n") { it.displayName }))
                return@launch
            }
            updateState { copy(offlinePurchaseList = checkedList) }
            publishEventNoRepeat(ContentsListEvent.OpenOfflinePurchaseDialog)
        }


    }

    /**
     * Only typed coupons can be removed. List minus an element drops just its first occurrence, so
     * a duplicated code needs one call per copy.
     */
    fun deleteCoupon(coupon: Coupon) {
        if (coupon.input) {
            launchUpdateState { copy(inputCoupon = this.inputCoupon - coupon.code) }
        }
    }

    /**
     * Network state and locally held reward coupons are published first. When offline it returns
     * before setting running, so the server steps below are skipped.
     */
    private suspend fun loadPurchaseList() {
        val app = getApplication<Application>()
        val networkActive = Utility.isInternetActive(app)
        val coupons = RewardCouponUtil.getCouponList(app)
        updateState { copy(rewardCouponList = coupons, networkEnabled = networkActive) }
        if (!networkActive) {
            return
        }
        updateState { copy(running = true) }
        val errorReport = TAG to "loadPurchaseList"
        try {
            // The server steps run one after another on the IO dispatcher, and any exception from
            // them lands in the catch below.
            withContext(ioDispatcher) {
                syncPoints(app)
            }

            val updateRequired = withContext(ioDispatcher) {
                checkAppUpdate(app)
            }
            updateState { copy(appUpdateNeeded = updateRequired) }

            val rewards = withContext(ioDispatcher) {
                loadRewardCouponList(app)
            }
            updateState { copy(rewardCouponList = rewards) }

            val pref = PreferenceManager.getDefaultSharedPreferences(getApplication())
            val checkList = pref.getStringSet("DeleteContentActivity.CHECKED_LIST", null) ?: setOf()
            val currentList = state.value.contentsList
            if (currentList.isNotEmpty()) {
                // Server entries are keyed by contentName and matched against each item's
                // productName. Matches are removed from the map, so only server-only entries
                // remain for appending.
                val purchaseMap = withContext(ioDispatcher) { loadPurchaseMap(app) }.associate { data: DataPurchaseContents ->
                    data.contentName to ContentsListItemPurchaseState(
                        data.contentName,
                        data.purchased,
                        data.contentId,
                        data.shelfId,
                        data.paidOnly,
                        data.coupon,
                        data.description ?: "",
                        data.blocked,
                        data.directPurchase
                    )
                }.toMutableMap()
                // サーバーにのみある商品の並び順
                var nextSortIndex = 20000
                val contentsList = currentList.map { item ->
                    val data = purchaseMap.remove(item.productName)
                    if (data != null) {
                        item.updatePurchaseState(data)
                    } else {
                        item
                    }
                }.toMutableList()
                // Server-only entries become LicenseListItem rows sorted after everything else,
                // 20000, 20001 and so on in map order, with their saved check mark restored.
                val appendList = purchaseMap.values.map {
                    LicenseListItem(
                        contentName = it.contentName,
                        sort = nextSortIndex++,
                        purchaseState = it)
                        .updateChecked(checkList.contains(it.contentName))
                }
                contentsList.addAll(appendList)
                updateState { copy(contentsList = contentsList) }
            }
            updateState { copy(running = false) }

            // After a card purchase the validation is rerun on the main dispatcher with the
            // refreshed data, and the flag is cleared only afterwards.
            if (state.value.creditPurchaseOpened) {
                withContext(mainDispatcher) {
                    requestPurchase()
                }
                updateState { copy(creditPurchaseOpened = false) }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            updateState { copy(networkEnabled = false, running = false) }
            ErrorReportWorker.sendSingle(getApplication(), errorReport.first, errorReport.second, t)
        }
    }

    /**
     * Returns the items the user may not buy. A blocked item always fails; an item without a
     * permission always passes; and an unknown permission type also passes.
     */
    private fun getPermissionErrors(contentsList: List<ContentsListItem>) : List<ContentsListItem> {
        val result = mutableListOf<ContentsListItem>()
        contentsList.forEach { item ->
            if (item.purchaseState?.blocked == true) {
                result.add(item)
                return@forEach
            }
            // For contentsOrTypeA, passing as type A skips the history check. Otherwise every
            // listed code needs a history row with a nonzero mCompleteCount, and an empty contents
            // list passes because all() is true on empty.
            val permission = item.product?.permission ?: return@forEach
            when(permission.type) {
                "contentsOrTypeA" -> {
                    if (ContentsSettingsUtil.isMaybeTypeA(getApplication())) {
                        return@forEach
                    }
                    // 指定コンテンツがすべてクリア済みか
                    val completed = permission.contents.all { code ->
                        val row = MyDatabaseManager(getApplication()).select(HistorySummaryModel(),
                            "Code = ?", *arrayOf(code)
                        )
                        row.any { it.mCompleteCount != 0 }
                    }
                    if (!completed) {
                        result.add(item)
                    }
                }
                "product" -> {
                    // For product, the required shelf is met if the selection itself includes it,
                    // or if any listed item with that shelf is installed or purchased. It fails
                    // only when neither holds.
                    if ((contentsList.none { it.product?.shelfId == permission.requiredShelfId }) &&
                        (state.value.contentsList.none { (it.installed || (it.purchased == true)) && (it.product?.shelfId == permission.requiredShelfId) } )) {
                        result.add(item)
                    }
                }
            }
        }
        return result
    }

    private fun permissionErrorsToString(permissionErrors: List<ContentsListItem>, contents: List<ContentsListItem>) : String {
        return permissionErrors.joinToString("\n") { item ->
            val product = item.product
            permissionErrorToString(product?.permission, item.displayName, contents)
        }
    }
    /**
     * The product message names the first listed content with the required shelf, or an empty
     * string when none is listed. Types other than the two known ones get the generic text.
     */
    private fun permissionErrorToString(permission: ProductPermission?, displayName: String, contents: List<ContentsListItem>) : String {
        return when(permission?.type) {
            "contentsOrTypeA" -> {
                getApplication<Application>().getString(R.string.contents_action_purchase_permission_error_content, displayName)
            }
            "product" -> {
                getApplication<Application>().getString(R.string.contents_action_purchase_permission_error_product,
                    displayName, contents.firstOrNull { it.product?.shelfId == permission.requiredShelfId }?.displayName ?: "")
            }
            else -> {
                getApplication<Application>().getString(R.string.contents_action_purchase_permission_error_other, displayName)
            }
        }
    }

    /**
     * Charging needs creditPurchasePrepared from the background site check. When it is set,
     * creditPurchaseOpened is also set so the next loadPurchaseList reruns requestPurchase.
     */
    private fun toChargeCoupon() {
        if (state.value.creditPurchasePrepared) {
            launchUpdateState { copy(creditPurchaseOpened = true) }
            launchPublishEvent(ContentsListEvent.ToChargeCoupon)
        } else {
            launchPublishEvent(ContentsListEvent.ShowMessage(R.string.contents_action_purchase_failed))

        }
    }

    companion object {
        private const val TAG = "ContentsList"
    }
}
