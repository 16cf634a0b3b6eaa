/*
 * Backs the user settings screen, keeping a UserSettingsState that is only ever replaced through
 * updateState with copy and sending one-off UI actions as UserSettingsEvent values. init fills the
 * state with the volume, brightness, easy mode flag and device and version info, then runs the
 * wallpaper and site checks. Each check's failure is reported and leaves its field at the default.
 * The volume and brightness setters write system settings and then read them back, so the state
 * shows what the device actually applied rather than what was requested. Easy mode is turned on in
 * two steps: setEasyMode asks for confirmation, and activateEasyMode saves the flag and navigates.
 */
package jp.co.telvitia.hiraku.menu.vm

import android.annotation.SuppressLint
import android.app.Application
import android.app.KeyguardManager
import android.media.AudioManager
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import jp.co.telvitia.SubetewoHiraku.EasyMode
import jp.co.telvitia.SubetewoHiraku.FileUtil
import jp.co.telvitia.SubetewoHiraku.Utility
import jp.co.telvitia.SubetewoHiraku.browser.GktBrowserChecker
import jp.co.telvitia.SubetewoHiraku.util.AppSettings
import jp.co.telvitia.SubetewoHiraku.util.AppUtil
import jp.co.telvitia.hiraku.App
import jp.co.telvitia.hiraku.CoroutineProvider
import jp.co.telvitia.hiraku.EventAndroidViewModel
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.menu.state.ApplyOrientationChangeable
import jp.co.telvitia.hiraku.menu.state.BackToHome
import jp.co.telvitia.hiraku.menu.state.BrightnessLevel
import jp.co.telvitia.hiraku.menu.state.OpenConfirmAdvancedSettings
import jp.co.telvitia.hiraku.menu.state.OpenConfirmBrightnessError
import jp.co.telvitia.hiraku.menu.state.OpenConfirmEasyMode
import jp.co.telvitia.hiraku.menu.state.ShowMessage
import jp.co.telvitia.hiraku.menu.state.ToAdvancedSettings
import jp.co.telvitia.hiraku.menu.state.ToClock
import jp.co.telvitia.hiraku.menu.state.ToDateSettings
import jp.co.telvitia.hiraku.menu.state.ToEasyMode
import jp.co.telvitia.hiraku.menu.state.ToGktSite
import jp.co.telvitia.hiraku.menu.state.ToManageWriteSettings
import jp.co.telvitia.hiraku.menu.state.ToWallpaper
import jp.co.telvitia.hiraku.menu.state.UserSettingsEvent
import jp.co.telvitia.hiraku.menu.state.UserSettingsState
import jp.co.telvitia.hiraku.menu.state.VolumeLevel
import jp.co.telvitia.hiraku.update.ContentsInfo
import jp.co.telvitia.tool.common.DeviceModel
import jp.co.telvitia.tool.common.RepeatActionChecker
import jp.co.telvitia.tool.common.Text
import jp.co.telvitia.tool.common.report.ErrorReportWorker
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserSettingsViewModel @JvmOverloads constructor(
    application: Application,
    coroutineProvider: CoroutineProvider? = null,
) : EventAndroidViewModel<UserSettingsEvent, UserSettingsState>(
    application,
    coroutineProvider,
    UserSettingsState(),
), MenuHeaderViewModel {

    /**
     * Must be called before the screen shows real values. It runs its steps one after another on
     * defaultDispatcher, with one combined state update for the static info followed by a separate
     * update for each check that succeeds.
     */
    fun init() {
        viewModelScope.launch(defaultDispatcher) {
            loadVolume()
            loadBrightness()
            val isEasyMode = EasyMode.isEasyMode(getApplication())
            val deviceModelText =
                Text(R.string.user_settings_device_name_prefix) +
                    Text(DeviceModel.displayName) +
                    Text(R.string.user_settings_device_name_value, Build.VERSION.SDK_INT)
            // The serial gets a fixed "A" prefix, so a serial of "123" is shown as "A123".
            val serialNumber = "A" + Utility.getSerialNumber(getApplication())
            val appVersion = AppUtil.getVersionName(getApplication(), null)
            val lastUpdate = ContentsInfo.getLastUpdate(
                FileUtil.getContentsXmlObject(getApplication()),
            )
            val orientationChangeable = getApplication<App>().isOrientationChangeable()
            updateState {
                it.copy(
                    easyMode = isEasyMode,
                    deviceName = deviceModelText,
                    tabletNumber = Text(R.string.user_settings_tablet_info_value, serialNumber),
                    appVersion = Text(R.string.user_settings_tablet_info_value, appVersion),
                    lastUpdate = if (lastUpdate.isEmpty()) {
                        Text(R.string.user_settings_last_update_none)
                    } else {
                        Text(R.string.user_settings_tablet_info_value, lastUpdate)
                    },
                    orientationChangeable = orientationChangeable,
                )
            }
            // A thrown exception is reported, getOrNull turns it into null, and the let block is
            // skipped, so wallpaperEnabled keeps its value from UserSettingsState().
            runCatching { checkWallpaperEnabled() }
                .onFailure { reportError(it) }
                .getOrNull()
                ?.let { wallpaperEnabled ->
                    updateState {
                        it.copy(
                            wallpaperEnabled = wallpaperEnabled,
                        )
                    }
                }
            // Same pattern as the wallpaper check: a failure is reported and leaves gktSiteEnabled
            // unchanged.
            runCatching { checkGktSiteEnabled() }
                .onFailure { reportError(it) }
                .getOrNull()
                ?.let { gktSiteEnabled ->
                    updateState {
                        it.copy(
                            gktSiteEnabled = gktSiteEnabled,
                        )
                    }
                }
        }
    }

    /**
     * Only re-reads the current music stream volume into state; the device volume is not changed.
     */
    fun updateVolume() {
        viewModelScope.launch(defaultDispatcher) {
            loadVolume()
        }
    }

    /**
     * 音量を変更する
     * @param level VolumeLevelの一覧上での位置
     */
    @SuppressLint("WrongConstant")
    fun setVolume(level: Int) {
        viewModelScope.launch(defaultDispatcher) {
            runCatching {
                // An index outside VolumeLevel.entries ends the coroutine silently, with no state
                // change and no event.
                val volumeLevel = VolumeLevel.entries.getOrNull(level)
                    ?: return@launch
                val audioManager =
                    ContextCompat.getSystemService(getApplication<Application>(), AudioManager::class.java)
                        ?: return@launch
                val maxLevel = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                // The target is derived from the chosen level and this device's maximum for the
                // music stream, so the same level maps to different raw volumes on different
                // devices.
                val targetVolume = volumeLevel.toSettingValue(maxLevel)
                // above50 is true on LOLLIPOP and later; it both adds the extra flag and skips the
                // mismatch check below.
                val above50 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                val flags =
                    // 音量変更時に音を鳴らす
                    AudioManager.FLAG_PLAY_SOUND or
                        // 5.0以上は非公開フラグ(1 shl 10)も付与
                        (if (above50) 1024 else 0)
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, targetVolume, flags)
                // Reading back before the comparison is what lets state.value.volume reflect the
                // level the system actually accepted.
                loadVolume()
                if (above50.not()) {
                    // 5.0未満で音量が指定どおりにならなかった場合はメッセージを流す
                    if (state.value.volume != volumeLevel) {
                        publishEvent(
                            ShowMessage(
                                R.string.user_settings_volume_info_kk,
                            ),
                        )
                    }
                }
            }.onFailure {
                // 想定外の例外は報告
                reportError(it)
            }
        }
    }

    fun setBrightness(level: Int) {
        viewModelScope.launch(defaultDispatcher) {
            runCatching {
                val brightnessLevel = BrightnessLevel.entries.getOrNull(level)
                    ?: return@launch
                val contentResolver = getApplication<Application>().contentResolver
                // Manual mode is written first so that the brightness value written next is the
                // one in effect, rather than automatic brightness.
                val modeManual =
                    Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL
                Settings.System.putInt(
                    contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS_MODE,
                    modeManual,
                )
                Settings.System.putInt(
                    contentResolver,
                    Settings.System.SCREEN_BRIGHTNESS,
                    brightnessLevel.value,
                )
                // 設定後の値を読み直して反映
                loadBrightness()
            }.onFailure {
                // Reloading brightness here resets the state to the unchanged device value, so the
                // UI does not keep showing a level that was never applied.
                if (it is SecurityException) {
                    // 書き込み権限がない場合は現在値を読み直して確認ダイアログを表示
                    loadBrightness()
                    publishEvent(OpenConfirmBrightnessError)
                } else {
                    // その他の例外は報告
                    ErrorReportWorker.sendSingle(
                        getApplication(),
                        "UserSettings",
                        "Set Brightness failed",
                        it,
                    )
                }
            }
        }
    }

    /**
     * 音量を取得して反映する
     */
    private suspend fun loadVolume() {
        val audioManager =
            ContextCompat.getSystemService(getApplication<Application>(), AudioManager::class.java) ?: return
        val maxLevel = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // The raw volume is mapped back to a VolumeLevel relative to the same maximum used when
        // setting it.
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        updateState {
            it.copy(
                volume = VolumeLevel.fromSettingValue(currentVolume, maxLevel),
            )
        }
    }

    /**
     * 明るさを取得して反映する
     */
    private suspend fun loadBrightness() {
        // getInt without a default throws Settings.SettingNotFoundException if the setting is
        // absent; inside setBrightness's runCatching that exception is caught like any other
        // failure.
        val level = Settings.System.getInt(
            getApplication<Application>().contentResolver,
            Settings.System.SCREEN_BRIGHTNESS,
        )
        updateState {
            it.copy(
                brightness = BrightnessLevel.fromSettingValue(level),
            )
        }
    }

    /**
     * Runs on ioDispatcher and returns the result to init, which reports any exception it throws.
     */
    private suspend fun checkWallpaperEnabled(): Boolean = withContext(ioDispatcher) {
        AppSettings.isCorrectTablet(getApplication())
    }

    private suspend fun checkGktSiteEnabled(): Boolean = withContext(ioDispatcher) {
        // The fixed key, empty map and false flag are passed as given; the Boolean result goes
        // straight into gktSiteEnabled.
        GktBrowserChecker.checkSiteEnabled(
            getApplication(),
            "gkt_site",
            emptyMap(),
            false,
        )
    }

    /**
     * Runs in this order: the App setting is saved, then the state is updated, then
     * ApplyOrientationChangeable is sent. An observer reacting to the event therefore already sees
     * the new flag.
     */
    fun setOrientationChangeable(orientationChangeable: Boolean) {
        viewModelScope.launch {
            getApplication<App>().setOrientationChangeable(orientationChangeable)
            updateState {
                it.copy(orientationChangeable = orientationChangeable)
            }
            publishEvent(ApplyOrientationChangeable)
        }
    }

    fun toWallpaper() {
        // Navigation events here use the no-repeat publish variant, while backToHome and the
        // advanced settings paths use launchPublishEvent.
        publishEventNoRepeat(ToWallpaper)
    }

    fun toGktSite() {
        publishEventNoRepeat(ToGktSite)
    }

    fun toClock() {
        publishEventNoRepeat(ToClock)
    }

    fun toDateSettings() {
        publishEventNoRepeat(ToDateSettings)
    }

    fun setEasyMode(enabled: Boolean) {
        // When RepeatActionChecker reports a repeat, the whole call is ignored and neither the
        // saved flag nor the state changes.
        if (RepeatActionChecker.repeated()) {
            return
        }

        // 保存されているEasyModeの状態と指定された状態が違う場合は切り替える
        if (EasyMode.isEasyMode(getApplication()) != enabled) {
            // Enabling only opens a confirmation. The flag is saved later in activateEasyMode, so
            // cancelling that confirmation leaves easy mode off.
            if (enabled) {
                launchPublishEvent(OpenConfirmEasyMode)
            } else {
                // Disabling needs no confirmation: the flag is saved and the state updated right
                // away.
                EasyMode.setEasyMode(getApplication(), false)
                launchUpdateState { it.copy(easyMode = false) }
            }
        } else {
            // The saved flag already matches the request, so only the state is resynced if it
            // differs. For example, with saved true, state false and enabled true, the state
            // becomes true.
            if (state.value.easyMode != enabled) {
                launchUpdateState { it.copy(easyMode = enabled) }
            }
        }
    }

    /**
     * Saves the flag before any coroutine starts, so easy mode stays saved as on even when the
     * device is locked and only a message is shown.
     */
    fun activateEasyMode() {
        EasyMode.setEasyMode(getApplication(), true)
        viewModelScope.launch(defaultDispatcher) {
            updateState { it.copy(easyMode = true) }
            val keyguardManager =
                ContextCompat.getSystemService(
                    getApplication<Application>(),
                    KeyguardManager::class.java,
                )
            // A missing KeyguardManager is treated as unlocked and goes straight to ToEasyMode; a
            // locked keyguard shows message_easy_mode_locked instead.
            when {
                keyguardManager == null ||
                    keyguardManager.isKeyguardLocked.not() -> {
                    publishEvent(ToEasyMode)
                }

                else -> {
                    publishEvent(ShowMessage(R.string.message_easy_mode_locked))
                }
            }
        }
    }

    /**
     * Implements the header action from MenuHeaderViewModel by sending BackToHome.
     */
    override fun backToHome() {
        launchPublishEvent(BackToHome)
    }

    fun toAdvancedSettings() {
        launchPublishEvent(ToAdvancedSettings)
    }

    fun toManageWriteSettings() {
        launchPublishEvent(ToManageWriteSettings)
    }

    fun confirmAdvancedSettings() {
        publishEventNoRepeat(OpenConfirmAdvancedSettings)
    }

    /**
     * The class's simple name is used as the tag, falling back to "ViewModel" when it is null; the
     * message is always empty.
     */
    private fun reportError(throwable: Throwable) {
        ErrorReportWorker.sendSingle(
            getApplication(),
            this::class.simpleName ?: "ViewModel",
            "",
            throwable,
        )
    }
}
