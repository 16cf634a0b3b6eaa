/*
 * Backs the supporter settings screen. `init` fills the state with device details and a list of
 * launchable supporter apps. Taps are turned into navigation or message events, and the contents
 * settings entry is gated by a password checked against the device serial. History sync and
 * deletion run on the IO dispatcher while `historyLoading` is raised in the shared state.
 */
package jp.co.telvitia.hiraku.menu.vm

import android.app.Application
import androidx.core.content.ContextCompat
import jp.co.telvitia.SubetewoHiraku.FileUtil
import jp.co.telvitia.SubetewoHiraku.Utility
import jp.co.telvitia.SubetewoHiraku.history.HistoryManager
import jp.co.telvitia.SubetewoHiraku.util.AppUtil
import jp.co.telvitia.hiraku.CoroutineProvider
import jp.co.telvitia.hiraku.EventAndroidViewModel
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.menu.state.BackToHome
import jp.co.telvitia.hiraku.menu.state.ConfirmDeleteHistory
import jp.co.telvitia.hiraku.menu.state.ConfirmSyncHistory
import jp.co.telvitia.hiraku.menu.state.OpenApp
import jp.co.telvitia.hiraku.menu.state.ShowMessage
import jp.co.telvitia.hiraku.menu.state.SupporterApp
import jp.co.telvitia.hiraku.menu.state.SupporterSettingsEvent
import jp.co.telvitia.hiraku.menu.state.SupporterSettingsState
import jp.co.telvitia.hiraku.menu.state.ToCheckTablet
import jp.co.telvitia.hiraku.menu.state.ToContentsSettings
import jp.co.telvitia.hiraku.menu.state.ToDirectAppDownload
import jp.co.telvitia.hiraku.menu.state.ToLockSettings
import jp.co.telvitia.hiraku.menu.state.ToStorageSettings
import jp.co.telvitia.hiraku.menu.state.ToSystemSettingsTop
import jp.co.telvitia.hiraku.menu.state.ToUsbUpdate
import jp.co.telvitia.hiraku.update.ContentsInfo
import jp.co.telvitia.tool.common.RepeatActionChecker
import jp.co.telvitia.tool.common.Text
import jp.co.telvitia.tool.common.report.ErrorReportWorker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SupporterSettingsViewModel @JvmOverloads constructor(
    application: Application,
    coroutineProvider: CoroutineProvider? = null
) : EventAndroidViewModel<SupporterSettingsEvent, SupporterSettingsState>(
    application,
    coroutineProvider,
    SupporterSettingsState()
), MenuHeaderViewModel {

    /**
     * Holds the password text typed for contents settings. `openContentsSettings` reads it, and it
     * is cleared only after a correct password.
     */
    val contentsSettingsInput = MutableStateFlow("")

    override fun backToHome() {
        launchPublishEvent(BackToHome)
    }

    /**
     * Device info is written to the state before the app list is loaded, so it shows even if app
     * loading fails. A failure is reported and leaves `supporterApps` at its previous value.
     */
    fun init() {
        viewModelScope.launch(defaultDispatcher) {
            // The displayed serial gets an "A" prefix, so serial 123 shows as "A123".
            val serial = "A" + Utility.getSerialNumber(getApplication())
            val versionName = AppUtil.getVersionName(getApplication(), null)
            val lastUpdate = ContentsInfo.getLastUpdate(FileUtil.getContentsXmlObject(getApplication()))
            updateState { it.withDeviceInfo(serial, versionName, lastUpdate) }

            val apps = try {
                loadSupporterApps()
            } catch (e: Throwable) {
                ErrorReportWorker.sendSingle(getApplication(), this@SupporterSettingsViewModel::class.simpleName
                    ?: "ViewModel", "", e)
                null
            }
            apps?.let { updateState { it.copy(supporterApps = apps) } }
        }
    }

    private fun loadSupporterApps(): List<SupporterApp> {
        val context = getApplication<Application>()
        val packageManager = context.packageManager

        // Each package that can't be resolved or loaded, such as one that isn't installed, throws
        // and is dropped by `mapNotNull`, so missing apps are simply left out.
        val apps = supporterAppPackages.mapNotNull { packageName ->
            try {
                val info = packageManager.getApplicationInfo(packageName, 0)
                val label = info.loadLabel(packageManager).toString()
                val icon = info.loadIcon(packageManager)
                SupporterApp(packageName, label, icon)
            } catch (e: Throwable) {
                // ignore
                null
            }
        }

        // A synthetic entry is always appended last, so a successful load never returns an empty
        // list. Its package name is the sentinel that `openApp` checks for.
        return apps + SupporterApp(
            "DIRECT_APP_DOWNLOAD",
            context.getString(R.string.direct_app_download),
            ContextCompat.getDrawable(context, R.drawable.icon)
        )
    }

    fun openApp(app: SupporterApp) {
        // The sentinel entry goes to the direct download screen instead of launching a package.
        publishEventNoRepeat(if (app.packageName == "DIRECT_APP_DOWNLOAD") ToDirectAppDownload else OpenApp(app.packageName))
    }

    fun toUsbUpdate() {
        publishEventNoRepeat(ToUsbUpdate)
    }

    fun toCheckTablet() {
        publishEventNoRepeat(ToCheckTablet)
    }

    fun toLockSettings() {
        publishEventNoRepeat(ToLockSettings)
    }

    fun toStorageSettings() {
        publishEventNoRepeat(ToStorageSettings)
    }

    fun openContentsSettings() {
        // Ignores the tap when `RepeatActionChecker` reports a repeated action, before any
        // coroutine is started.
        if (RepeatActionChecker.repeated()) return
        viewModelScope.launch(defaultDispatcher) {
            // Unlike the display value, the raw serial is parsed as a Long, with no prefix, for
            // the password check.
            val serial = Utility.getSerialNumber(getApplication()).toLong()
            if (Utility.isCorrectPassword(serial, contentsSettingsInput.value)) {
                publishEvent(ToContentsSettings)
                // The input is cleared only on success, so a wrong password stays in the field and
                // a message event is sent instead.
                contentsSettingsInput.value = ""
            } else {
                publishEvent(ShowMessage(R.string.supporter_settings_password_not_match))
            }
        }
    }

    fun toSystemSettings() {
        publishEventNoRepeat(ToSystemSettingsTop)
    }

    /**
     * Raises the loading flag, syncs on IO, then publishes a success or failure message. The catch
     * swallows every `Throwable`, so the flag is lowered on both paths.
     */
    fun syncHistory() {
        if (RepeatActionChecker.repeated()) return

        viewModelScope.launch(defaultDispatcher) {
            updateState {
                it.withLoading()
            }

            try {
                withContext(ioDispatcher) {
                    HistoryManager(getApplication()).sync(true)
                }
                publishEvent(ShowMessage(R.string.supporter_settings_sync_history_success))
            } catch (e: Throwable) {
                ErrorReportWorker.sendSingle(getApplication(), "SyncHistory", null, e)
                publishEvent(ShowMessage(R.string.supporter_settings_sync_history_failed))
            }

            updateState {
                it.withoutLoading()
            }
        }
    }

    /**
     * Only publishes the confirmation event; it does not sync.
     */
    fun confirmSyncHistory() {
        publishEventNoRepeat(ConfirmSyncHistory)
    }

    /**
     * Only publishes the confirmation event; it does not delete anything.
     */
    fun confirmDeleteHistory() {
        publishEventNoRepeat(ConfirmDeleteHistory)
    }

    /**
     * Follows the same steps as `syncHistory`, but calls `clear()` and reports under
     * "ClearHistory".
     */
    fun deleteHistory() {
        if (RepeatActionChecker.repeated()) return

        viewModelScope.launch(defaultDispatcher) {
            updateState {
                it.withLoading()
            }

            try {
                withContext(ioDispatcher) {
                    HistoryManager(getApplication()).clear()
                }
                publishEvent(ShowMessage(R.string.supporter_settings_delete_history_success))
            } catch (e: Throwable) {
                ErrorReportWorker.sendSingle(getApplication(), "ClearHistory", null, e)
                publishEvent(ShowMessage(R.string.supporter_settings_delete_history_failed))
            }

            updateState {
                it.withoutLoading()
            }
        }
    }

    /**
     * An empty last update string is shown as the "none" text instead of being formatted into the
     * value template.
     */
    private fun SupporterSettingsState.withDeviceInfo(
        serial: String,
        versionName: String,
        lastUpdate: String
    ): SupporterSettingsState {
        return copy(
            tabletNumber = Text(R.string.user_settings_tablet_info_value, serial),
            appVersion = Text(R.string.user_settings_tablet_info_value, versionName),
            lastUpdate = if (lastUpdate.isEmpty())
                Text(R.string.user_settings_last_update_none)
            else
                Text(R.string.user_settings_tablet_info_value, lastUpdate)
        )
    }

    /**
     * These are the only two writers of `historyLoading` shown here, and they are always paired
     * inside one coroutine.
     */
    private fun SupporterSettingsState.withLoading(): SupporterSettingsState = copy(historyLoading = true)
    private fun SupporterSettingsState.withoutLoading(): SupporterSettingsState = copy(historyLoading = false)

    companion object {
        // Packages offered as supporter apps. It currently holds one entry, and the direct
        // download entry is added separately.
        private val supporterAppPackages = listOf(
            "jp.co.telvitia.tool.eventreport"
        )
    }
}
