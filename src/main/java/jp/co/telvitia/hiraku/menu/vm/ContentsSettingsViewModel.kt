/*
 * Backs the contents settings screen, holding a map from each SettingCode to whether that content
 * is available. load fills the map from ContentsSettingsUtil. Each toggle writes its change
 * through ContentsSettingsUtil and then into state. Clearing the ViewModel uploads the settings
 * via ContentsSettingsUtil.
 */
package jp.co.telvitia.hiraku.menu.vm

import android.app.Application
import jp.co.telvitia.hiraku.CoroutineProvider
import jp.co.telvitia.hiraku.EventAndroidViewModel
import jp.co.telvitia.hiraku.contents.ContentsSettingsUtil
import jp.co.telvitia.hiraku.contents.SettingCode
import jp.co.telvitia.hiraku.menu.state.Back
import jp.co.telvitia.hiraku.menu.state.BackToHome
import jp.co.telvitia.hiraku.menu.state.ContentSettingsState
import jp.co.telvitia.hiraku.menu.state.MenuEvent
import jp.co.telvitia.tool.common.replace
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * コンテンツの設定画面用のViewModel。
 * */
class ContentsSettingsViewModel @JvmOverloads constructor(application: Application, coroutineProvider: CoroutineProvider? = null) : EventAndroidViewModel<MenuEvent, ContentSettingsState>(application, coroutineProvider, ContentSettingsState()), MenuHeaderViewModel {

    /**
     * Serializes toggles so that reading the current value and writing its negation happen as one
     * step. Two quick toggles of one code then flip it twice, rather than both writing the same
     * value.
     */
    private val settingsMutex = Mutex()

    override fun backToHome() {
        launchPublishEvent(BackToHome)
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
     * 設定を読み込む。
     */
    fun load() {
        viewModelScope.launch(defaultDispatcher) {
            val availableMap = ContentsSettingsUtil.readAvailableContentsMap(getApplication<Application>())
            updateState { it.copy(settings = availableMap) }
        }
    }

    /**
     * 特定のコンテンツが利用可能かどうかを切り替える。
     * */
    fun toggleAvailable(target: SettingCode) {
        viewModelScope.launch(defaultDispatcher) {
            settingsMutex.withLock {
                // A code absent from the map, as before load has filled it, is left untouched.
                // Otherwise the value is flipped, e.g. true here becomes false below.
                val currentValue = state.value.settings[target] ?: return@withLock
                setAvailable(target, !currentValue)
            }
        }
    }

    override fun onCleared() {
        ContentsSettingsUtil.uploadSetting(getApplication<Application>())
    }

    /**
     * 特定のコンテンツが利用可能かどうかの設定を変更する。
     * */
    private suspend fun setAvailable(target: SettingCode, available: Boolean) {
        // Persists the change first, then mirrors it in state by replacing only the target entry.
        ContentsSettingsUtil.setContentsAvailable(getApplication<Application>(), available, target)
        updateState { it.copy(settings = it.settings.replace(target, available)) }
    }
}
