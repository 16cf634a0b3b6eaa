/*
 * Builds the viewing-history screen state and emits navigation events. load() first reads history
 * rows from the database off the main thread and groups them into display categories. It then
 * tries to slot an exam category in among them and stores the list in HistoryCountState. Last, it
 * re-selects a category, which queries that category's most recent content. Selection goes through
 * suspendSelectCategory, whose first update sets lastContentLoading, and every path out of it
 * clears that flag. Only selectCategory writes the chosen code to shared preferences, so a restore
 * inside load leaves the saved value untouched.
 */
package jp.co.telvitia.hiraku.menu.vm

import android.app.Application

import jp.co.telvitia.SubetewoHiraku.Examination
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager
import jp.co.telvitia.SubetewoHiraku.database.ViewHistoryModel
import jp.co.telvitia.SubetewoHiraku.database.ViewHistoryRecentModel
import jp.co.telvitia.SubetewoHiraku.time.TimeManager
import jp.co.telvitia.SubetewoHiraku.util.ContentUtil
import jp.co.telvitia.SubetewoHiraku.util.DateUtil
import jp.co.telvitia.hiraku.CoroutineProvider
import jp.co.telvitia.hiraku.EventAndroidViewModel
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.menu.state.Back
import jp.co.telvitia.hiraku.menu.state.BackToHome
import jp.co.telvitia.hiraku.menu.state.HistoryCountCategory
import jp.co.telvitia.hiraku.menu.state.HistoryCountItem
import jp.co.telvitia.hiraku.menu.state.HistoryCountState
import jp.co.telvitia.hiraku.menu.state.HistoryItemType
import jp.co.telvitia.hiraku.menu.state.LastHistoryContent
import jp.co.telvitia.hiraku.menu.state.MenuEvent
import jp.co.telvitia.hiraku.menu.state.OpenExam
import jp.co.telvitia.hiraku.menu.state.OpenVideo
import jp.co.telvitia.tool.common.Text
import jp.co.telvitia.tool.common.report.ErrorReportWorker
import jp.co.telvitia.tool.common.stringSharedPreference

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HistoryCountViewModel @JvmOverloads constructor(
    application: Application,
    coroutineProvider: CoroutineProvider? = null
) :
    EventAndroidViewModel<MenuEvent, HistoryCountState>(
        application,
        coroutineProvider,
        HistoryCountState()
    ),
    MenuHeaderViewModel {

    /**
     * Holds the code of the category the user last picked, which may be comma-joined, as
     * selectCategory wrote it.
     */
    private var savedSelectedCategory by stringSharedPreference(this::getApplication, "HistoryCount.SELECTED_CATEGORY")

    fun load() {
        viewModelScope.launch(defaultDispatcher) {
            updateState { it.copy(loading = true) }

            val categories = loadCategories()
            // The category already selected in memory wins over the preference, so calling load
            // again keeps the current choice.
            val savedCategoryCode = state.value.categories.firstOrNull { item -> item.selected }?.code
                ?: savedSelectedCategory
            // A saved code that no longer matches any category falls back to the first one; with
            // no categories nothing is selected.
            val savedCategory = if (savedCategoryCode != null) {
                // 前回の復元
                categories.firstOrNull { it.code == savedCategoryCode } ?: categories.firstOrNull()
            } else {
                categories.firstOrNull()
            }
            // Categories must be in state before selection, because withSelectedCategory maps over
            // state.categories.
            updateState { it.copy(loading = false, categories = categories) }

            if (savedCategory != null) {
                // カテゴリーがあったら再選択
                suspendSelectCategory(savedCategory)
            }
        }
    }

    private suspend fun loadCategories(): List<HistoryCountCategory> {
        val dm = MyDatabaseManager(getApplication<Application>())

        // Rows are selected with the current timestamp string as the query argument. Rows with
        // category code "omc" survive only when ContentUtil.hasAlbumContent reports content for
        // their open code.
        val list = withContext(ioDispatcher) {
            val model = ViewHistoryModel()
            val now = TimeManager.getTimestampString(getApplication<Application>())
            dm.select(model, null, now)
        }.filter { item ->
            item.mCategoryCode != "omc" || ContentUtil.hasAlbumContent(
                getApplication<Application>(),
                item.mOpenCode
            )
        }

        // Several raw category codes can share one display name, so the group code becomes their
        // distinct codes joined by commas, e.g. "a" and "b" give "a,b". suspendSelectCategory
        // splits this back for its query.
        val result = list.groupBy {
            // "グループ名" to List<ViewHistoryModel>
            it.displayCategoryName
        }.map { category ->
            // 表示カテゴリーごとに mapping
            val categoryCode = category.value.map { it.mCategoryCode }.distinct().joinToString(",")
            HistoryCountCategory(
                code = categoryCode,
                displayName = Text(category.key),
                contents = category.value.map { item ->
                    val accessAt = item.mLastAccess?.let {
                        // 最終閲覧日を年・月・日に分ける
                        val ymd = DateUtil.getYmd(it)
                        // ymd is read as a packed year-month-day number, so 12345678 gives 1234,
                        // 56 and 78.
                        Text(R.string.history_count_last_access, *arrayOf(ymd / 1_00_00, ymd % 1_00_00 / 1_00, ymd % 1_00))
                    } ?: Text(R.string.history_count_last_access_none)
                    item.toHistoryCount(categoryCode, accessAt)
                }.toList()
            )
        }
        // An empty exam list yields no exam category. Any Throwable is reported and also yields
        // null, so the history categories are still returned.
        val exams = try {
            val array = withContext(ioDispatcher) { Examination(getApplication<Application>(), dm).readExamList(null) }
            if (array.length() == 0) {
                null
            } else {
                HistoryCountCategory(
                    code = "exam",
                    displayName = Text(R.string.history_count_exam),
                    contents = (0 until array.length()).map { index ->
                        val item = array.getJSONObject(index)
                        // A missing score becomes -1. Only a score of 100 or more counts as one
                        // completion.
                        val score = item.optInt("score", -1)

                        // An empty date string is treated as no last access and gets the "none"
                        // text.
                        val lastAccessAt: String? = item.optString("date").takeIf { it.isNotEmpty() }
                        HistoryCountItem(
                            type = HistoryItemType.Exam,
                            code = item.getInt("examId").toString(),
                            categoryCode = "exam",
                            displayName = item.optString("examTitle").replace('\n', ' '),
                            rate = score,
                            completeCount = if (score >= 100) 1 else 0,
                            hasLastAccess = lastAccessAt != null,
                            lastAccessText = lastAccessAt?.let { Text(R.string.history_count_last_access_exam, it) }
                                    ?: Text(R.string.history_count_last_access_none_exam)
                        )
                    }.toList()
                )
            }
        } catch (th: Throwable) {
            ErrorReportWorker.sendSingle(getApplication<Application>(), "HistoryCountView", "load exam failed", th)
            null
        }

        if (exams == null) {
            return result
        }

        // The exam category goes right after each run of matching "tc" categories. For example,
        // [tc1, tc2, x] becomes [tc1, tc2, exam, x]. A run that reaches the end of the list gets
        // exam appended after the flatMap. With no matching category at all, exam is not added.
        var nowNumberCategory = false
        return result.flatMap {
            // Only the final character is checked, so "tc3" matches, "tc7" does not, and a joined
            // code such as "tc1,tc2" is judged by its trailing '2'.
            val currentNumber = it.code.startsWith("tc") && it.code.last().digitToIntOrNull().let { number ->
                // "tc" カテゴリーで末尾の数字が 6 以下のときだけ
                number != null && number <= 6
            }
            val flattenCategory = if (nowNumberCategory && !currentNumber) {
                // 該当カテゴリーの並びが終わったら試験カテゴリーを差し込む
                listOf(exams, it)
            } else {
                listOf(it)
            }
            // 直前のカテゴリーが該当カテゴリーかどうかを保持
            nowNumberCategory = currentNumber
            flattenCategory
        }.let {
            // 試験カテゴリーが挟まっていなければ末尾に結合
            if (nowNumberCategory) {
                it + exams
            } else {
                it
            }
        }
    }

    /**
     * The preference is written only after selection has finished updating state.
     */
    fun selectCategory(category: HistoryCountCategory) {
        viewModelScope.launch(defaultDispatcher) {
            suspendSelectCategory(category)
            savedSelectedCategory = category.code
        }
    }

    private suspend fun suspendSelectCategory(category: HistoryCountCategory) {
        updateState {
            it.withSelectedCategory(category)
        }
        // Categories without last-content support skip the database query and just end the loading
        // flag.
        if (!category.lastContentEnabled) {
            updateState {
                it.resetLastContent()
            }
            return
        }
        val openRecent = withContext(ioDispatcher) {
            val dm = MyDatabaseManager(getApplication<Application>())
            val model = ViewHistoryRecentModel()
            val now = TimeManager.getTimestampString(getApplication<Application>())
            // Query arguments are the current timestamp followed by each comma-separated category
            // code.
            dm.selectOne(model, "search_category", *arrayOf(now, *category.code.split(",").toTypedArray()))
        }
        // displayLastContent was already set to null by withSelectedCategory, so only the loading
        // flag needs clearing here.
        if (openRecent == null) {
            updateState {
                it.clearLastContent()
            }
            return
        }
        // The content counts as finished when mTotal minus mPosition is below 3000.
        updateState {
            it.withLastContent(
                LastHistoryContent(
                    code = openRecent.mOpenCode,
                    categoryCode = category.code,
                    displayName = openRecent.mName,
                    finished = (openRecent.mTotal - openRecent.mPosition) < 3000L
                )
            )
        }
    }

    /**
     * Exam item codes were built from examId, so toInt turns them back into the id.
     */
    fun open(item: HistoryCountItem) {
        when (item.type) {
            HistoryItemType.Content -> publishEventNoRepeat(OpenVideo(item.categoryCode, item.code))
            HistoryItemType.Exam -> publishEventNoRepeat(OpenExam(item.code.toInt()))
        }
    }

    /**
     * The finished flag is forwarded so the video event knows whether the last content was nearly
     * done.
     */
    fun open(lastContent: LastHistoryContent) {
        publishEventNoRepeat(OpenVideo(
            lastContent.categoryCode,
            lastContent.code,
            lastContent.finished,
        ))
    }

    /**
     * Rate is mRate times 100, truncated and clamped, so 0.456 gives 45 and 1.2 gives 100.
     */
    private fun ViewHistoryModel.toHistoryCount(categoryCode: String, lastAccessAt: Text): HistoryCountItem {
        return HistoryCountItem(
            type = HistoryItemType.Content,
            code = mOpenCode,
            categoryCode = categoryCode,
            displayName = mName,
            rate = (mRate * 100).toInt().coerceIn(0, 100),
            completeCount = mComplete,
            hasLastAccess = mLastAccess != null,
            lastAccessText = lastAccessAt
        )
    }

    private fun HistoryCountState.withSelectedCategory(category: HistoryCountCategory): HistoryCountState {
        // Every category whose code equals the chosen one is marked selected. selectedIndex is -1
        // when none matches, and the last-content fields are reset to loading.
        val categories = categories.map { it.copy(selected = it.code == category.code) }
        val selectedIndex = categories.indexOfFirst { it.selected }
        return copy(
            categories = categories,
            selectedCategoryIndex = selectedIndex,
            displayLastContent = null,
            lastContentLoading = true
        )
    }

    private fun HistoryCountState.withLastContent(content: LastHistoryContent?): HistoryCountState {
        return copy(displayLastContent = content, lastContentLoading = false)
    }

    private fun HistoryCountState.resetLastContent(): HistoryCountState {
        return copy(lastContentLoading = false)
    }

    private fun HistoryCountState.clearLastContent(): HistoryCountState {
        return copy(lastContentLoading = false)
    }

    /**
     * The header action is handled as Back, sent through launchPublishEvent, while back() uses
     * publishEventNoRepeat.
     */
    override fun doAction() {
        launchPublishEvent(Back)
    }

    fun back() {
        publishEventNoRepeat(Back)
    }

    override fun backToHome() {
        launchPublishEvent(BackToHome)
    }

    companion object
}
