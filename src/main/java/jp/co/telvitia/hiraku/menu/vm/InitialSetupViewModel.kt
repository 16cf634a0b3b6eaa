/*
 * Runs the first-launch setup screen. On creation it checks runtime permissions and then whether a
 * serial number is stored: if one is stored it initializes and moves on, and if not it opens the
 * registration form. All screen state changes are copies passed through updateState, while
 * navigation and dialogs go out as published events. Registration checks the password online or
 * offline, saves the serial, and then runs the same initialization. Initialization ends by showing
 * nonzero info codes one dialog at a time, and onCloseDialog pops each code until none remain and
 * ToTopMenu is published.
 */
package jp.co.telvitia.hiraku.menu.vm

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import jp.co.telvitia.SubetewoHiraku.FileUtil
import jp.co.telvitia.SubetewoHiraku.Utility
import jp.co.telvitia.SubetewoHiraku.point.SynchronizePointRunner
import jp.co.telvitia.SubetewoHiraku.update.Updater
import jp.co.telvitia.SubetewoHiraku.util.InitialPasswordChecker
import jp.co.telvitia.SubetewoHiraku.util.NetworkConfig
import jp.co.telvitia.SubetewoHiraku.util.StorageChecker
import jp.co.telvitia.hiraku.CoroutineProvider
import jp.co.telvitia.hiraku.EventAndroidViewModel
import jp.co.telvitia.hiraku.menu.state.InitialSetupEvent
import jp.co.telvitia.hiraku.menu.state.InitialSetupInput
import jp.co.telvitia.hiraku.menu.state.InitialSetupState
import jp.co.telvitia.hiraku.menu.state.ShowMessage
import jp.co.telvitia.hiraku.menu.state.TabletType
import jp.co.telvitia.hiraku.menu.state.ToInternetSettings
import jp.co.telvitia.hiraku.menu.state.ToPermissionSettings
import jp.co.telvitia.hiraku.menu.state.ToTopMenu
import jp.co.telvitia.tool.common.RepeatActionChecker
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InitialSetupViewModel @JvmOverloads constructor(
    application: Application,
    coroutineProvider: CoroutineProvider? = null
) : EventAndroidViewModel<InitialSetupEvent, InitialSetupState>(
    application, coroutineProvider, InitialSetupState()
), MenuHeaderViewModel {

    // input
    val input = InitialSetupInput(inputScope)

    /**
     * Runs once, in the background dispatcher. A permission failure sets needSetup to false so the
     * form stays hidden, then returns before the serial check; this event passes false where
     * toPermissionSettings passes true.
     */
    init {
        viewModelScope.launch(defaultDispatcher) {
            // permission確認
            val permissionError = getRequiredPermissions()
            if (permissionError.isEmpty()) {
                updateState { it.copy(permissionError = false) }
            } else {
                updateState { it.copy(permissionError = true, needSetup = false) }
                publishEvent(ToPermissionSettings(permissionError, false))
                return@launch
            }

            // その他の確認
            val serialNumber = Utility.getSerialNumber(getApplication())
            if (serialNumber.isEmpty()) {
                // 初期設定未設定なので必要なものが満たせたら登録できるように
                val internetActive = Utility.isInternetActive(getApplication())
                // Online registering is only allowed while onlineValid is true, which follows the
                // internet state.
                updateState { it.copy(needSetup = true, internetActive = internetActive) }
            } else {
                initializeAndToTopMenu()
            }
        }
    }

    // タブレット種別を選択
    fun selectTypeA() = launchUpdateState { it.withTypeA() }
    fun selectTypeB() = launchUpdateState { it.withTypeB() }
    /**
     * Each extension only swaps tabletType, and register later reads its typeStr for both the
     * password check and the saved serial.
     */
    private fun InitialSetupState.withTypeA() = copy(tabletType = TabletType.TypeA)
    private fun InitialSetupState.withTypeB() = copy(tabletType = TabletType.TypeB)

    /** 情報がある場合はメッセージダイアログを表示し、なければトップメニューへ遷移 */
    private suspend fun displayInfoOrToTopMenu(infoCodes: List<Int>) {
        // Example with pending codes [a, b]: state stores [a, b] and a is shown. Closing a calls
        // this with [b], so b is shown. Closing b calls it with [], so ToTopMenu is published.
        if (infoCodes.isEmpty()) {
            publishEvent(ToTopMenu)
        } else {
            updateState { it.withInfoMessage(infoCodes) }
            // メッセージは同時ではなく個別で表示
            publishEvent(ShowMessage(infoCodes[0]))
        }
    }

    private fun InitialSetupState.withInfoMessage(infoCodes: List<Int>) = copy(infoMessage = infoCodes)

    fun onCloseDialog(stringRes: Int) {
        // Ids that are not pending, such as a password error shown by register, are ignored here.
        // List minus removes only the first matching element.
        if (state.value.infoMessage.contains(stringRes)) {
            viewModelScope.launch {
                displayInfoOrToTopMenu(state.value.infoMessage - stringRes)
            }
        }
    }

    private fun InitialSetupState.markRunning() = copy(running = true)
    private fun InitialSetupState.markIdle() = copy(running = false)

    /** @return 未許可の権限一覧（なければEmptyList） */
    private fun getRequiredPermissions(): List<String> {
        // WRITE_EXTERNAL_STORAGE is requested only below API 33.
        val permissions = mutableListOf<String>().apply {
            add(Manifest.permission.CAMERA)
            add(Manifest.permission.RECORD_AUDIO)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
        // Keeps only the permissions that are not granted, so an empty result means all are
        // granted.
        return permissions.filter {
            ContextCompat.checkSelfPermission(getApplication(), it) != PackageManager.PERMISSION_GRANTED
        }.ifEmpty {
            emptyList()
        }
    }

    /** 初期化処理を行い、トップメニュー画面へ遷移 */
    private suspend fun initializeAndToTopMenu() {
        // Setting running to true makes register refuse to start while initialization is in
        // progress.
        updateState { it.markRunning() }

        // SDカードが入るまで最大10秒待ち
        var count = 0
        // Polls up to 10 times at one-second intervals. It continues even if no SD card path
        // appears.
        while (count < 10 && FileUtil.getSdCardPath(getApplication()) == null) {
            count++
            delay(1000)
        }

        // check update
        Updater(getApplication()).checkAndDoUpdate()

        // Both checks return 0 when normal, so for example [0, X] filters down to [X].
        val infoCodes = listOf(
            NetworkConfig.check(),
            StorageChecker().checkStorage(getApplication())
        ).filterNot {
            it == 0 // 正常時は0
        }

        // synchronize points
        SynchronizePointRunner(getApplication()).syncBackground()

        // Returns to idle before dialogs or navigation are triggered.
        updateState { it.markIdle() }
        displayInfoOrToTopMenu(infoCodes)
    }

    // ---- register section----
    override fun doAction() {
        publishEventNoRepeat(ToInternetSettings)
    }

    fun registerOnline() = register(true)

    fun register() = register(false)

    /**
     * Returns null when the repeat guard trips, while running, or when state or input is invalid.
     * Otherwise it returns the launched Job so a caller can wait on it.
     */
    fun register(online: Boolean, checker: InitialPasswordChecker = InitialPasswordChecker()): Job? {
        if (RepeatActionChecker.repeated()) {
            return null
        }
        return if (!state.value.running && state.value.valid && input.checkValid()) {
            // Number, password and type are read before launching, so the coroutine works on this
            // snapshot of the input.
            val tabletNumber = input.tabletNumber.value as String
            val password = input.password.value as String
            val type = state.value.tabletType.typeStr
            viewModelScope.launch(defaultDispatcher) {
                updateState { it.markRunning() }

                val passwordError = if (online) {
                    // 通信してパスワードチェック
                    checker.checkOnline(getApplication(), tabletNumber, password, type)
                } else {
                    // 通信せず、パスワードチェック
                    checker.check(password)
                }

                // A nonzero code is an error. It is shown as a message and falls through to
                // markIdle so the user can retry.
                if (passwordError != 0) {
                    publishEvent(ShowMessage(passwordError))
                } else {
                    // needSetup is cleared before saving. The return skips markIdle because
                    // initializeAndToTopMenu clears running itself.
                    updateState { it.copy(needSetup = false) }

                    // 保存
                    Utility.saveSerialNumber(getApplication(), type, tabletNumber)

                    initializeAndToTopMenu()
                    return@launch
                }

                updateState { it.markIdle() }
            }
        } else {
            null
        }
    }

    /** 再読込 */
    fun reload() {
        // Permissions are rechecked only if they previously failed, and then the same serial
        // branch as init runs. The internet block runs afterwards, so it also fills internetActive
        // when that branch has just set needSetup.
        viewModelScope.launch(defaultDispatcher) {
            // permission fix
            if (state.value.permissionError && getRequiredPermissions().isEmpty()) {
                updateState { it.copy(permissionError = false) }

                // その他の確認
                val serialNumber = Utility.getSerialNumber(getApplication())
                if (serialNumber.isEmpty()) {
                    // 初期設定未設定なので必要なものが満たせたら登録できるように
                    updateState { it.copy(needSetup = true) }
                } else {
                    initializeAndToTopMenu()
                }
            }

            // internet fix
            if (state.value.needSetup) {
                val internetActive = Utility.isInternetActive(getApplication())
                updateState { it.copy(internetActive = internetActive) }
            }
        }
    }
    // ---- register section end----

    fun toPermissionSettings() {
        // Recomputes the missing permissions at call time rather than reusing the list from the
        // earlier check.
        launchPublishEvent(ToPermissionSettings(getRequiredPermissions(), true))
    }
}
