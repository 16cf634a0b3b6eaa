/*
 * Exposes the check-list screen's actions as events and as updates to a state that starts as a
 * default CheckListState. Navigation and toggle actions only publish events, while showDescription
 * and checkTrophy work in a background coroutine. Both report failures through ErrorReportWorker
 * and, on success, publish a message or copy a trophy image into the state.
 */
package jp.co.telvitia.hiraku.checklist

import android.app.Application
import androidx.annotation.DrawableRes
import jp.co.telvitia.hiraku.CoroutineProvider
import jp.co.telvitia.hiraku.EventAndroidViewModel
import jp.co.telvitia.tool.common.report.ErrorReportWorker
import kotlinx.coroutines.launch

class CheckListViewModel @JvmOverloads constructor(application: Application, coroutineProvider: CoroutineProvider? = null) :
    EventAndroidViewModel<CheckListEvent, CheckListState>(application, coroutineProvider, CheckListState()) {

    fun nextMonth() = launchPublishEvent(NextMonth)
    fun prevMonth() = launchPublishEvent(PrevMonth)

    /**
     * Reads the whole asset text on the IO dispatcher and publishes it as one ShowMessage; a
     * failed read publishes nothing and is only reported.
     */
    fun showDescription() {
        viewModelScope.launch(ioDispatcher) {
            runCatching {
                getApplication<Application>().assets.open("OtsutomeCheckListDescription").bufferedReader().use {
                    it.readText()
                }
            }.onFailure { e: Throwable ->
                ErrorReportWorker.sendSingle(getApplication(), this@CheckListViewModel::class.simpleName ?: "ViewModel", "", e)
            }.onSuccess { text ->
                publishEvent(ShowMessage(text))
            }
        }
    }

    fun checkTrophy() {
        viewModelScope.launch(defaultDispatcher) {
            runCatching {
                CheckListTrophy.check(getApplication())
            }.onFailure { e: Throwable ->
                ErrorReportWorker.sendSingle(getApplication(), this@CheckListViewModel::class.simpleName ?: "ViewModel", "", e)
            }.onSuccess { checkListTrophy ->
                if(checkListTrophy != null && checkListTrophy.isEmpty().not()) {
                    updateState {
                        copy(
                            trophyImage = checkListTrophy.mImage
                        )
                    }
                }
            }
        }
    }

    fun toggleTrophy() = publishEventNoRepeat(ToggleTrophy)

    fun setMonthInfo(monthText: String, monthMessage: String, @DrawableRes characterImage: Int) {
        // All three month fields are replaced in a single copy of the state.
        launchUpdateState {
            copy(monthText = monthText, monthMessage = monthMessage, characterImageResId = characterImage)
        }
    }

    fun selectMonth() = publishEventNoRepeat(SelectMonth)
    fun openSetting() = publishEventNoRepeat(OpenSetting)
    fun finish() = publishEventNoRepeat(Finish)
}
