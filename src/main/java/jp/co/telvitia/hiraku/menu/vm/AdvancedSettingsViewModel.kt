/*
 * Backs the advanced settings screen by turning user actions into events for the UI to act on.
 * Most methods only publish a navigation or dialog event. checkBrowserApp and clearExam first run
 * work in coroutines, then choose a message or dialog from the result. The browser check and
 * toWebViewUpdate share webViewPackageName, so the store event carries the package found by the
 * latest check that asked for a WebView update.
 */
package jp.co.telvitia.hiraku.menu.vm

import android.app.Application
import jp.co.telvitia.SubetewoHiraku.Examination
import jp.co.telvitia.SubetewoHiraku.browser.BrowserAppChecker
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager
import jp.co.telvitia.hiraku.CoroutineProvider
import jp.co.telvitia.hiraku.EventAndroidViewModel
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.menu.state.AdvancedSettingsEvent
import jp.co.telvitia.hiraku.menu.state.AdvancedSettingsState
import jp.co.telvitia.hiraku.menu.state.Back
import jp.co.telvitia.hiraku.menu.state.BackToHome
import jp.co.telvitia.hiraku.menu.state.OpenConfirmClearExam
import jp.co.telvitia.hiraku.menu.state.OpenConfirmSupport
import jp.co.telvitia.hiraku.menu.state.OpenConfirmWebViewUpdate
import jp.co.telvitia.hiraku.menu.state.OpenExplainSupport
import jp.co.telvitia.hiraku.menu.state.ShowMessage
import jp.co.telvitia.hiraku.menu.state.ToAccessibilitySettings
import jp.co.telvitia.hiraku.menu.state.ToForYouUpdate
import jp.co.telvitia.hiraku.menu.state.ToOnlineUpdate
import jp.co.telvitia.hiraku.menu.state.ToPlayStore
import jp.co.telvitia.hiraku.menu.state.ToSystemSettingsTop
import jp.co.telvitia.tool.common.RepeatActionChecker
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 詳細設定画面用のViewModel。
 */
class AdvancedSettingsViewModel @JvmOverloads constructor(application: Application, coroutineProvider: CoroutineProvider? = null) : EventAndroidViewModel<AdvancedSettingsEvent, AdvancedSettingsState>(application, coroutineProvider, AdvancedSettingsState()), MenuHeaderViewModel {
    override fun backToHome() {
        launchPublishEvent(BackToHome)
    }

    /**
     * Package name reported by the latest browser check that returned WebViewUpdate. It keeps its
     * initial value until such a result arrives and is read only by toWebViewUpdate.
     */
    private var webViewPackageName = ""

    /**
     * ブラウザアプリのチェック。
     */
    fun checkBrowserApp() {
        // The repeat check runs before the coroutine is launched, so a suppressed call starts no
        // background check at all.
        if (RepeatActionChecker.repeated()) return
        viewModelScope.launch(defaultDispatcher) {
            val result = BrowserAppChecker.check(getApplication<Application>())
            // Each result of the check maps to one event. Three of them show a fixed message,
            // while WebViewUpdate is the only one carrying data and opens a confirmation instead.
            when (result) {
                BrowserAppChecker.OK -> publishEvent(ShowMessage(R.string.advanced_settings_browser_check_ok))
                BrowserAppChecker.SystemUpdate -> publishEvent(ShowMessage(R.string.advanced_settings_browser_check_system_update))
                is BrowserAppChecker.WebViewUpdate -> {
                    // Stored before the confirmation is published, so that once the user confirms
                    // and toWebViewUpdate runs, the store event names this package.
                    webViewPackageName = result.packageName
                    publishEvent(OpenConfirmWebViewUpdate)
                }
                BrowserAppChecker.WebViewNotAvailable -> publishEvent(ShowMessage(R.string.advanced_settings_browser_check_not_available))
            }
        }
    }

    /**
     * 前の画面へ戻る。(Event: [Back])
     * */
    override fun doAction() {
        launchPublishEvent(Back)
    }

    override fun doSecondaryAction() {
        super.doSecondaryAction()
    }

    /**
     * 試験の状態を消去する。
     */
    fun clearExam() {
        viewModelScope.launch(defaultDispatcher) {
            // Clearing runs syncAnswer with true on the IO dispatcher. Its Boolean result picks
            // the message below, e.g. false selects the failure message.
            val result = withContext(ioDispatcher) {
                Examination(getApplication<Application>(), MyDatabaseManager(getApplication<Application>())).syncAnswer(true)
            }
            publishEvent(
                ShowMessage(
                    if (result) {
                        R.string.advanced_settings_clear_exam_success
                    } else {
                        R.string.advanced_settings_clear_exam_failure
                    }
                )
            )
        }
    }

    /**
     * 試験の状態を消去するかどうか確認する。(Event: [OpenConfirmClearExam])
     * */
    fun confirmClearExam() {
        // Only asks for confirmation; the clearing itself is done by clearExam.
        publishEventNoRepeat(OpenConfirmClearExam)
    }

    /**
     * サポートについての確認を開く。(Event: [OpenConfirmSupport])
     * */
    fun confirmSupport() {
        publishEventNoRepeat(OpenConfirmSupport)
    }

    /**
     * ForYouアップデート画面へ遷移する。(Event: [ToForYouUpdate])
     * */
    fun toForYouUpdate() {
        publishEventNoRepeat(ToForYouUpdate)
    }

    /**
     * オンラインアップデート画面へ遷移する。(Event: [ToOnlineUpdate])
     * */
    fun toOnlineUpdate() {
        publishEventNoRepeat(ToOnlineUpdate)
    }

    /**
     * ユーザー補助の設定画面へ遷移する。(Event: [ToAccessibilitySettings])
     * */
    fun toSupportSettings() {
        launchPublishEvent(ToAccessibilitySettings)
    }

    /**
     * システムの設定画面へ遷移する。(Event: [ToSystemSettingsTop])
     * */
    fun toSystemSettings() {
        publishEventNoRepeat(ToSystemSettingsTop)
    }

    /**
     * WebViewを更新するためストアへ遷移する。(Event: [ToPlayStore])
     * */
    fun toWebViewUpdate() {
        // Uses whatever package name the last WebViewUpdate check stored.
        launchPublishEvent(ToPlayStore(webViewPackageName))
    }

    /**
     * サポートの説明を開く。(Event: [OpenExplainSupport])
     * */
    fun explainSupport() {
        launchPublishEvent(OpenExplainSupport)
    }
}
