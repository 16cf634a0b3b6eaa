/*
 * Backs a history detail screen by loading recent viewing records into state and tracking each
 * record's with-others status. init loads the last 24 hours of records and keeps only those of at
 * least ten seconds whose content name is non-empty. setWithOthers asks HistoryManager to record a
 * with-others watch, then shows a limit message or marks the item NOW and announces any points.
 * withOthersPerformed later moves the item to ALREADY. The header actions publish navigation
 * events.
 */
package jp.co.telvitia.hiraku.menu.vm

import android.app.Application
import jp.co.telvitia.SubetewoHiraku.history.HistoryManager
import jp.co.telvitia.SubetewoHiraku.time.TimeManager
import jp.co.telvitia.SubetewoHiraku.util.ContentUtil
import jp.co.telvitia.hiraku.CoroutineProvider
import jp.co.telvitia.hiraku.EventAndroidViewModel
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.menu.state.Back
import jp.co.telvitia.hiraku.menu.state.BackToHome
import jp.co.telvitia.hiraku.menu.state.HistoryDetailEvent
import jp.co.telvitia.hiraku.menu.state.HistoryDetailItem
import jp.co.telvitia.hiraku.menu.state.HistoryDetailState
import jp.co.telvitia.hiraku.menu.state.ShowMessage
import jp.co.telvitia.hiraku.menu.state.WithOthersStatus
import jp.co.telvitia.tool.common.RepeatActionChecker
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar

class HistoryDetailViewModel @JvmOverloads constructor(application: Application, coroutineProvider: CoroutineProvider? = null)
    : EventAndroidViewModel<HistoryDetailEvent, HistoryDetailState>(application, coroutineProvider, HistoryDetailState()), MenuHeaderViewModel {

    // ##################################################
    // Public method

    fun init() {
        // Runs on defaultDispatcher, while getHistoryRecords itself switches to ioDispatcher for
        // the record and name lookups.
        viewModelScope.launch(defaultDispatcher) {
            val list = getHistoryRecords()
            updateState { this.copy(list = list) }
        }
    }

    fun setWithOthers(item: HistoryDetailItem) {
        // 連続アクションは抑止
        if (RepeatActionChecker.repeated()) {
            return
        }

        viewModelScope.launch(defaultDispatcher) {
            // 獲得ポイントを取得する。
            val point = withContext(ioDispatcher) {
                HistoryManager(getApplication()).setWatchWithOthers(item.id, item.timeSeconds)
            }

            // A negative point value means the limit was reached, so the message is shown and the
            // item keeps its current status.
            if (point < 0) {
                // 上限に達した
                publishEvent(ShowMessage(R.string.history_detail_get_point_limit))
                return@launch
            }

            // フラグを更新し、表示に反映させる
            updateState {
                // Only items whose id matches are replaced and all others stay the same instances;
                // if an id appeared twice, both copies would change.
                copy(list = list.map {
                    if (it.id == item.id) {
                        // 対象の履歴だけ NOW に
                        it.copy(withOthersStatus = WithOthersStatus.NOW)
                    }
                    else {
                        it
                    }
                })
            }

            // Zero points still sets NOW but shows no message. For example, 5 points shows the
            // point message with 5 as its argument.
            if (point > 0) {
                publishEvent(ShowMessage(R.string.history_detail_get_point, point))
            }
        }
    }

    fun withOthersPerformed(item: HistoryDetailItem) {
        // Unlike setWithOthers, this neither checks for repeats nor calls HistoryManager; it only
        // updates the displayed status.
        viewModelScope.launch {
            // フラグを更新し、表示に反映させる
            updateState {
                copy(list = list.map {
                    if (it.id == item.id) {
                        // 対象の履歴だけ ALREADY に
                        it.copy(withOthersStatus = WithOthersStatus.ALREADY)
                    }
                    else {
                        it
                    }
                })
            }
        }
    }

    override fun backToHome() {
        launchPublishEvent(BackToHome)
    }

    override fun doAction() {
        launchPublishEvent(Back)
    }

    override fun doSecondaryAction() {
        super.doSecondaryAction()
    }

    // ##################################################
    // Internal method

    private suspend fun getHistoryRecords(): List<HistoryDetailItem> {
        // 履歴を取得する
        val date = TimeManager.initInstance(getApplication()).date

        // The window is the 24 hours ending at the TimeManager date. For example, a date of 10:00
        // gives a start of 10:00 on the previous day.
        val startDate = Calendar.getInstance().apply {
            time = date
            add(Calendar.HOUR, -24)
        }

        // 名前は履歴IDではなく、mCodeに連動
        val contentIdNames = mutableMapOf<String, String>()

        // Records under 10 seconds are dropped before any name lookup. Names are cached per mCode
        // in contentIdNames, so each code is looked up once per load.
        return withContext(ioDispatcher) {
                    HistoryManager(getApplication()).getHistoryRecords(startDate.time, date)
                }
                .filter {
                    // 10秒未満の履歴は排除
                    it.timeSeconds >= 10
                }
                .mapNotNull {
                    // 名前を取得
                    contentIdNames.getOrPut(it.mCode) {
                                // This runs only on a cache miss. An empty name is cached too, so
                                // that code is skipped for the rest of the load without another
                                // lookup.
                                withContext(ioDispatcher) {
                                    ContentUtil.getContentName(getApplication(), it.mCode, true)
                                }
                            }
                            .let { name ->
                                when {
                                    // Items with an empty name become null and are removed by
                                    // mapNotNull. The status starts as ALREADY if the record has
                                    // mWatchWithOthers, otherwise NONE.
                                    name.isNotEmpty() -> {
                                        HistoryDetailItem(it.mSuspendedId,
                                                          name,
                                                          it.mResumedDate to it.mSuspendedDate,
                                                          it.timeSeconds,
                                                          if (it.mWatchWithOthers) WithOthersStatus.ALREADY else WithOthersStatus.NONE
                                        )
                                    }
                                    else -> null
                                }
                            }
                }
    }
}
