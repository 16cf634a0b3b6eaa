/*
 * Drives an update screen by keeping one UpdateState flow and handing the real work to a runner
 * chosen by feature: USB, online, or the ForYou variant of the online runner. The runner returns
 * file, license and trophy lists from initialize or requestList, and fileListToState checks each
 * item and shows either a plain list or a product view. The runner and the check steps write back
 * through updateState, which applies every change on the main dispatcher. UI events are appended
 * to the state's event list and removed again through eventPerformed. Only the feature ordinal
 * survives process death, and setFeature must run before any call that uses runner.
 */
package jp.co.telvitia.hiraku.update.ui

import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import jp.co.telvitia.SubetewoHiraku.Utility
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager
import jp.co.telvitia.SubetewoHiraku.history.AchievementChecker
import jp.co.telvitia.SubetewoHiraku.history.FileBackup
import jp.co.telvitia.SubetewoHiraku.history.HandWritePathWorker
import jp.co.telvitia.SubetewoHiraku.history.UploadHistoryWorker
import jp.co.telvitia.SubetewoHiraku.usb.UsbFileManager
import jp.co.telvitia.SubetewoHiraku.util.HashUtil
import jp.co.telvitia.SubetewoHiraku.util.PasswordCalculator
import jp.co.telvitia.SubetewoHiraku.util.StorageChecker
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.contents.OfflinePurchaseStore
import jp.co.telvitia.hiraku.update.common.License
import jp.co.telvitia.hiraku.update.common.MergedUpdateListItem
import jp.co.telvitia.hiraku.update.common.OnlineTrophy
import jp.co.telvitia.hiraku.update.common.TabletFile
import jp.co.telvitia.hiraku.update.common.UpdateListItem
import jp.co.telvitia.hiraku.update.common.UpdateProduct
import jp.co.telvitia.hiraku.update.online.OnlineUpdateRunner
import jp.co.telvitia.hiraku.update.online.initializeOnlineUpdate
import jp.co.telvitia.hiraku.update.usb.UsbUpdateRunner
import jp.co.telvitia.tool.common.BindingText
import jp.co.telvitia.tool.common.Text
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UpdateViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
) : AndroidViewModel(application) {

    /**
     * Set only in setFeature, so every method that delegates here needs setFeature to have run
     * first; otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    internal lateinit var runner: UpdateRunner

    /**
     * Written directly only by setFeature; all other changes go through updateState.
     */
    private val _state = MutableStateFlow(UpdateState())
    val state: StateFlow<UpdateState> = _state

    /**
     * Holds the tablet and code number fields that setNumber reads.
     */
    val input = UpdateInput(scope = this.viewModelScope)

    init {
        // Restores the feature saved by saveState. The default -1, or an ordinal outside the enum,
        // makes getOrNull return null, so no runner is created; a stored 1 maps to
        // UpdateFeature.entries[1].
        savedStateHandle.get<Bundle>(KEY_STATE)?.let {
            val feature = UpdateFeature.entries.getOrNull(it.getInt(KEY_MODE, -1))
            if (feature != null) {
                setFeature(feature)
            }
        }
        // Registers a provider so the current feature ordinal is written whenever the saved state
        // is collected.
        savedStateHandle.setSavedStateProvider(KEY_STATE) {
            saveState()
        }
    }

    /**
     * Clears the hash cache, starts the history upload, hand-write path and backup download jobs,
     * then lets the runner release its own resources.
     */
    override fun onCleared() {
        HashUtil.clearCache()
        UploadHistoryWorker.start(getApplication(), 0)
        HandWritePathWorker.requestImmediate(getApplication())
        FileBackup.requestDownload(getApplication())
        runner.onCleared()
    }

    /**
     * Dialog buttons are told apart by the string resource of the dialog's message; only the USB
     * close confirmation has a neutral action, which unmounts the stick.
     */
    fun onNeutral(idRes: Int) {
        when (idRes) {
            R.string.update_confirm_close_usb -> unmountUsb()
        }
    }

    /**
     * Each positive answer repeats the action that asked for confirmation, now with force set to
     * true.
     */
    fun onPositive(idRes: Int) {
        when (idRes) {
            R.string.update_foryou_server_confirm_stop -> stopForYouServer(force = true)
            R.string.update_confirm_close, R.string.update_confirm_close_usb -> finish(force = true)
            R.string.update_confirm_online_in_foryou -> update(state.value.updateTarget, force = true)
        }
    }

    /**
     * The feature is stored before the runner is built, and each call creates a new runner. Online
     * and ForYou both use OnlineUpdateRunner, differing only in its first flag.
     */
    fun setFeature(feature: UpdateFeature) {
        _state.value = state.value.copy(feature = feature)
        runner = when (feature) {
            UpdateFeature.Usb -> UsbUpdateRunner(viewModelScope, getApplication(), ::updateState)
            UpdateFeature.Online -> OnlineUpdateRunner(false, viewModelScope, getApplication(), ::updateState)
            UpdateFeature.ForYou -> OnlineUpdateRunner(true, viewModelScope, getApplication(), ::updateState)
        }
    }

    /**
     * Only the feature is persisted; the rest of the state is rebuilt by initialize after restore.
     */
    private fun saveState(): Bundle {
        return bundleOf(KEY_MODE to state.value.feature.ordinal)
    }

    fun onResume() {
        // In USB mode, the mount state is re-read on every resume. A stick removed while the list
        // was showing turns the screen into the unmounted error.
        if (state.value.usbUpdateMode) {
            // Read before launching, because the coroutine runs later and the state may have
            // changed by then.
            val wasList = state.value.viewMode == UpdateViewMode.LIST
            val mounted = UsbFileManager.getInstance().isMounted
            viewModelScope.launch {
                updateState { copy(usbMounted = mounted) }
                if (wasList && !mounted) {
                    updateError(R.string.usb_update_usb_unmounted)
                }
            }
        }
        // UNDEFINED and ERROR both lead to a reload, so resuming after an error retries, and
        // purchaseContents' reset to UNDEFINED reloads on return.
        if (state.value.viewMode == UpdateViewMode.UNDEFINED || state.value.viewMode == UpdateViewMode.ERROR) {
            Log.i("UpdateViewModel","call initialize")
            initialize()
        }
    }

    @JvmOverloads
    fun finish(force: Boolean = false) {
        viewModelScope.launch {
            finishAfterConfirm(force)
        }
    }

    fun internetSetting() {
        viewModelScope.launch { publishEvent(UpdateEvent.InternetSetting) }
    }

    /**
     * Stores the entered tablet and code numbers through initializeOnlineUpdate. On success it
     * hides the keyboard and reloads; on failure it only shows a message.
     */
    fun setNumber() {
        viewModelScope.launch {
            if (initializeOnlineUpdate(
                    context = getApplication(),
                    tabletNumber = input.tabletNumber.value,
                    codeNumber = input.codeNumber.value
                )
            ) {
                publishEvent(UpdateEvent.HideSoftInput)
                initialize()
            } else {
                publishEvent(UpdateEvent.ShowMessage(R.string.update_initial_setting_failed))
            }
        }
    }

    fun purchaseContents() {
        viewModelScope.launch {
            publishEvent(UpdateEvent.PurchaseContents)
            // Resetting to UNDEFINED makes the next onResume call initialize.
            updateState { copy(viewMode = UpdateViewMode.UNDEFINED) }
        }
    }

    @Suppress("UNUSED")
    fun toggleUseOnlineUpdate() {
        viewModelScope.launch {
            updateState { copy(useOnlineUpdate = !useOnlineUpdate) }
        }
    }

    fun setUsbLicense(target: String, result: String) {
        // Runs on IO; a failure is only printed, and the caller gets no result either way.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val databaseManager = MyDatabaseManager(getApplication())
                Utility.updatePdfLicense(getApplication(), databaseManager, target, result)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    @Suppress("UNUSED")
    fun checkAndSetUsbAchievement(input: String, result: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The achievement is added only when the entered string equals the password
                // computed from result.
                if (input == PasswordCalculator.getInstance().getPassword(getApplication(), result)) {
                    AchievementChecker.addAchievement(MyDatabaseManager(getApplication()), input)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun requestList() {
        viewModelScope.launch(Dispatchers.IO) {
            // A null result from the runner leaves the state unchanged.
            val list = runner.requestList() ?: return@launch
            fileListToState(list.first, list.second, list.third)
        }
    }

    fun updateProductChecked(product: UpdateProduct, checked: Boolean) {
        viewModelScope.launch {
            updateState {
                copy(
                    productState = productState.copy(
                        productList = productState.productList.map {
                            // Matches on shelfId, so every product sharing that id takes the new
                            // checked value.
                            if (it.shelfId == product.shelfId) it.copy(checked = checked) else it
                        }
                    )
                )
            }
        }
    }

    fun updateProduct() {
        val current = state.value
        val product = current.productState
        // Builds one unnamed merged item from the default files that are not Latest plus every
        // file of each checked product. For example, defaults A(Latest) and B with a checked
        // product holding C and D give B, C, D. A file in both lists appears twice.
        if (product.updateEnabled) {
            val itemList = product.defaultList.filter {
                it.state != UpdateListItemState.Latest
            } + product.checkedList.flatMap { it.items }
            val mergedItem = MergedUpdateListItem(name = Text(""), list = itemList)
            runner.update(current, force = false, target = mergedItem)
        }
    }

    /**
     * Returns true in every case, whether or not an update was started.
     */
    fun updateNoLimit(): Boolean {
        if (state.value.updateEnabled) {
            runner.update(state.value, force = true, noLimit = true)
            viewModelScope.launch {
                publishEvent(UpdateEvent.ShowMessage(R.string.update_update_no_limit))
            }
        }
        return true
    }

    @JvmOverloads
    fun update(target: UpdateListItem? = null, force: Boolean = false) {
        // Does nothing unless the state allows updating; target null is passed on unchanged.
        if (state.value.updateEnabled) {
            runner.update(state.value, force, target = target)
        }
    }

    fun toggleDisplayAll() {
        viewModelScope.launch {
            updateState { copy(displayAll = !displayAll) }
        }
    }

    fun toggleDisplayDetail() {
        viewModelScope.launch {
            updateState { copy(displayDetail = !displayDetail) }
        }
    }

    fun unmountUsb() {
        if (UsbFileManager.getInstance().unmount(getApplication())) {
            viewModelScope.launch {
                updateState { copy(usbMounted = false) }
                updateError(R.string.usb_update_usb_unmounted)
            }
        }
    }

    fun cancelUpdate() {
        viewModelScope.launch {
            runner.cancelUpdate()
            // Progress is cleared and canceled raised, then a second update lowers it again, so
            // canceled is true only briefly. updateState switches to Main even inside the IO
            // block.
            updateState { clearProgress().copy(canceled = true) }
            withContext(Dispatchers.IO) {
                updateState { copy(canceled = false) }
            }
        }
    }

    fun startForYouServer() {
        // Only TabletFile items are handed to the server; licenses and trophies are left out.
        runner.startForYouServer(state.value.itemList.filterIsInstance<TabletFile>())
    }

    @JvmOverloads
    fun stopForYouServer(force: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            stopForYouServerAfterConfirm(force)
        }
    }

    @Suppress("UNUSED")
    fun eventPerformed(event: UpdateEvent) {
        viewModelScope.launch {
            // List minus removes the first equal entry, so each handled event is dropped once.
            updateState { copy(events = events - event) }
        }
    }

    private fun initialize() {
        viewModelScope.launch(Dispatchers.IO) {
            // Same as requestList but uses the runner's initialize step.
            val list = runner.initialize() ?: return@launch
            fileListToState(list.first, list.second, list.third)
        }
    }

    internal suspend fun fileListToState(
        fileList: List<TabletFile>,
        licenseList: List<License>,
        trophyList: List<OnlineTrophy>
    ) {
        // Items are checked one at a time, and each step publishes progress first. With three
        // files the hash progress reads 0/3, 1/3, 2/3; licenses and trophies then restart from 0
        // with their own message. The results keep the order files, licenses, trophies.
        val itemList: List<UpdateListItem> = fileList.mapIndexed { index, item ->
            val progress = UpdateProgress(
                resId = R.string.update_progress_calculate_hash,
                current = index,
                max = fileList.size,
                target = item.displayName
            )
            updateFirstProgress(progress)
            item.check(getApplication<Application>())
        } + licenseList.mapIndexed { index, item ->
            val progress = UpdateProgress(
                resId = R.string.update_progress_check_license,
                current = index,
                max = licenseList.size,
                target = item.displayName
            )
            updateFirstProgress(progress)
            item.check(getApplication<Application>())
        } + trophyList.mapIndexed { index, item ->
            val progress = UpdateProgress(
                resId = R.string.update_progress_check_trophy,
                current = index,
                max = trophyList.size,
                target = item.displayName
            )
            updateFirstProgress(progress)
            item.check(getApplication<Application>())
        }
        itemList.filter { it.needUpdate }.forEach {
            Log.d("UpdateViewModel", it.toString())
        }
        // Without an SD card, nothing is shown except the storage error.
        if (StorageChecker().checkSdCardExists(getApplication())) {
            val products = runner.readProducts()
            val mergedItemList = mergeItemList(itemList)
            // With no product definition, the plain list is shown.
            if (products == null) {
                updateState {
                    copy(
                        viewMode = UpdateViewMode.LIST,
                        itemList = itemList,
                        mergedItemList = mergedItemList
                    ).clearProgress()
                }
                return
            } else {
                // Files are looked up by the last segment of their path
                val map = itemList.filterIsInstance<TabletFile>().associateBy {
                    // "dir/sub/a.pdf" becomes "a.pdf"; when two files share a last segment,
                    // associateBy keeps the later one.
                    it.path.substringAfterLast("/")
                }
                val purchased = OfflinePurchaseStore.loadShelfIds(getApplication())
                // Names with no matching file are dropped by mapNotNull, so a product can end up
                // with fewer items than it lists.
                val defaultList = products.defaults.mapNotNull { map[it] }
                val distributionList = products.products.map {
                    UpdateProduct(
                        shelfId = it.shelfId,
                        productName = it.productName,
                        price = it.price,
                        items = it.files.mapNotNull { f -> map[f] },
                        checked = purchased.contains(it.shelfId)
                    )
                }
                updateState {
                    copy(
                        viewMode = UpdateViewMode.PRODUCT,
                        itemList = itemList,
                        mergedItemList = mergedItemList,
                        productState = ProductState(defaultList, distributionList)
                    ).clearProgress()
                }
                return
            }
        } else {
            updateError(R.string.storage_sd_card_none)
        }
    }

    /**
     * Every state change runs on Main, so IO coroutines can call this, and the read-copy-write of
     * _state is not interleaved between callers.
     */
    internal suspend fun updateState(update: UpdateState.() -> UpdateState) {
        withContext(Dispatchers.Main) {
            _state.value = state.value.update()
        }
    }

    private suspend fun updateFirstProgress(progress: UpdateProgress) {
        updateState {
            copy(firstProgress = progress)
        }
    }

    /**
     * Switching to the error view also clears any progress shown.
     */
    private suspend fun updateError(message: BindingText) {
        updateState {
            copy(viewMode = UpdateViewMode.ERROR, message = message).clearProgress()
        }
    }

    private suspend fun updateError(@StringRes message: Int) {
        updateError(Text(message))
    }

    /**
     * Events pile up in the state until eventPerformed removes them.
     */
    internal suspend fun publishEvent(event: UpdateEvent) {
        updateState {
            copy(events = events + event)
        }
    }

    companion object {
        /**
         * KEY_MODE stores the feature ordinal inside the Bundle registered under KEY_STATE.
         */
        private const val KEY_MODE = "KEY_MODE"
        private const val KEY_STATE = "KEY_STATE"
    }
}
