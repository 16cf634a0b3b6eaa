/*
 * Drives a content list screen for one category code. init stores the code, loads the contents and
 * inserts a header row wherever the category name changes, then runs a browser-availability check
 * for streaming items and a stamp lookup side by side. Header button presses become events, and
 * selecting an item disables it before its OpenContent event is published. onResume re-reads the
 * stamp count and opens the stamp dialog when it has grown. Every state change goes through one of
 * the private withXxx reducers, applied with updateState.
 */
package jp.co.telvitia.hiraku.menu.vm

import android.app.Application
import jp.co.telvitia.SubetewoHiraku.browser.GktBrowserChecker
import jp.co.telvitia.hiraku.CoroutineProvider
import jp.co.telvitia.hiraku.EventAndroidViewModel
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.menu.state.BackToHome
import jp.co.telvitia.hiraku.menu.state.ContentEvent
import jp.co.telvitia.hiraku.menu.state.ContentItem
import jp.co.telvitia.hiraku.menu.state.ContentState
import jp.co.telvitia.hiraku.menu.state.ContentType
import jp.co.telvitia.hiraku.menu.state.MenuAction
import jp.co.telvitia.hiraku.menu.state.OpenContent
import jp.co.telvitia.hiraku.menu.state.OpenStampDialog
import jp.co.telvitia.hiraku.menu.util.ContentsLoader
import jp.co.telvitia.hiraku.menu.util.StampInfo
import jp.co.telvitia.tool.common.RepeatActionChecker
import jp.co.telvitia.tool.common.Text
import jp.co.telvitia.tool.common.report.ErrorReportWorker
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContentViewModel @JvmOverloads constructor(application: Application, coroutineProvider: CoroutineProvider? = null) :
    EventAndroidViewModel<ContentEvent, ContentState>(application, coroutineProvider, ContentState()),
    MenuHeaderViewModel {

    // ──────────────────────────────────────────────────────
    // イベント発行
    // ──────────────────────────────────────────────────────

    override fun backToHome() {
        launchPublishEvent(BackToHome)
    }

    override fun doAction() {
        // Nothing is published when no action is set. PageBack is set when backEnabled is true,
        // but InternetSetting replaces it later if the list has any streaming item.
        state.value.action?.let { launchPublishEvent(it.event) }
    }

    override fun doSecondaryAction() {
        launchPublishEvent(OpenStampDialog)
    }

    // ──────────────────────────────────────────────────────
    // 初期化
    // ──────────────────────────────────────────────────────

    fun init(categoryCode: String, backEnabled: Boolean) {
        viewModelScope.launch(defaultDispatcher) {
            updateState { withCategoryCode(categoryCode) }
            if (backEnabled) updateState { withPageBackAction() }
            // The child launches in loadContentsList run inside its withContext, which waits for
            // them and rethrows their failures. So this catch also covers the browser check and
            // the stamp loading.
            try {
                loadContentsList(categoryCode)
            } catch (e: Throwable) {
                e.printStackTrace()
                updateState { withUnknownError() }
                ErrorReportWorker.sendSingle(getApplication(), "Content", null, e)
            }
        }
    }

    // ──────────────────────────────────────────────────────
    // onResume（スタンプ数更新）
    // ──────────────────────────────────────────────────────

    fun onResume() {
        viewModelScope.launch(defaultDispatcher) {
            // getStampCount never returns a negative value, so a negative count means no count has
            // been stored yet, and no refresh is done.
            if (state.value.stampCount < 0) return@launch
            val beforeCount = state.value.stampCount
            val categoryCode = state.value.categoryCode
            val afterCount = getStampCount(categoryCode)
            updateState { withResumedStampCount(afterCount) }
            // For example, a count of 3 that becomes 4 opens the dialog, while 3 staying at 3 does
            // not.
            if (afterCount > beforeCount) launchPublishEvent(OpenStampDialog)
        }
    }

    // ──────────────────────────────────────────────────────
    // コンテンツ選択
    // ──────────────────────────────────────────────────────

    fun selectContent(item: ContentItem) {
        // Disabled items and taps that RepeatActionChecker reports as repeated are ignored.
        if (!item.enabled || RepeatActionChecker.repeated()) return
        viewModelScope.launch {
            runCatching {
                // Disabling the item before the event is published blocks a second selection of
                // it. runCatching drops any failure silently.
                updateState { withItemSelected(item) }
                publishEvent(OpenContent(item))
            }
        }
    }

    // ──────────────────────────────────────────────────────
    // プライベート：データ読み込み
    // ──────────────────────────────────────────────────────

    private suspend fun loadContentsList(categoryCode: String) {
        withContext(defaultDispatcher) {
            val contentsList = ContentsLoader.loadContentsList(getApplication(), categoryCode)
            // The title comes from the raw list before any headers are inserted. An empty list
            // gives an empty title.
            updateState { withFirstItemTitle(contentsList) }

            // ヘッダー（カテゴリ名）を挿入したリストを作成
            val listItems = mutableListOf<ContentItem>()
            // Headers are added on each change to a non-empty name. Categories A, A, B, empty give
            // H(A), a1, a2, H(B), b1, c1, and A, B, A gives two A headers.
            var categoryName = ""
            contentsList.forEach { item ->
                if (item.categoryName.isNotEmpty() && item.categoryName != categoryName) {
                    listItems.add(
                        ContentItem(
                            categoryName = item.categoryName,
                            contentType = ContentType.HEADER
                        )
                    )
                    categoryName = item.categoryName
                }
                listItems.add(item)
            }
            updateState { withContentsList(listItems) }

            // ストリーミングのブラウザ対応チェック
            launch {
                val streamingCodes = contentsList
                    .filter { it.contentType == ContentType.STREAMING }
                    .map { it.code }
                if (streamingCodes.isNotEmpty()) {
                    updateState { withInternetSettingAction() }
                    // In the returned map, 0 means the site is usable. Any other value is a string
                    // resource used as the item's message.
                    val availabilityMap =
                        GktBrowserChecker.checkAllSite(getApplication(), streamingCodes)
                    // This rebuilds from the current state's listItems and replaces the state's
                    // list with the result.
                    updateState { withBrowserAvailability(this.listItems, availabilityMap) }
                }
            }

            // スタンプ情報を非同期でロード（ioDispatcher で実行）
            launch {
                // The StampInfo file check runs on ioDispatcher, and the reducers run back on
                // defaultDispatcher.
                val exists = withContext(ioDispatcher) {
                    StampInfo.exists(getApplication(), categoryCode)
                }
                updateState { withStampExists(exists) }
                if (exists) {
                    // When no stamp info exists, stampCount keeps its earlier value, so onResume
                    // will not refresh it.
                    val count = getStampCount(categoryCode)
                    updateState { withStampCount(count) }
                }
            }
        }
    }

    /**
     * Only stamp items that have an imageFile are counted, and missing stamp info counts as 0.
     */
    private suspend fun getStampCount(categoryCode: String): Int {
        val stampInfo = withContext(ioDispatcher) {
            StampInfo.load(getApplication(), categoryCode)
        }
        return stampInfo?.items?.count {
            it.imageFile != null
        } ?: 0
    }

    // ──────────────────────────────────────────────────────
    // withXxx() リデューサー
    // ──────────────────────────────────────────────────────

    private fun ContentState.withCategoryCode(code: String) =
        copy(categoryCode = code)

    /**
     * Clearing loading stops the loading indicator even though no list arrived.
     */
    private fun ContentState.withUnknownError() =
        copy(
            loading = false,
            error = Text(R.string.update_error_unknown),
        )

    private fun ContentState.withPageBackAction() =
        copy(action = MenuAction.PageBack)

    private fun ContentState.withContentsList(listItems: List<ContentItem>) =
        copy(loading = false, listItems = listItems)

    private fun ContentState.withFirstItemTitle(contentsList: List<ContentItem>): ContentState {
        // title はコンテンツ一覧の最初（ヘッダー前）のアイテムのものを使う
        val firstItem = contentsList.firstOrNull()
        return copy(title = Text(firstItem?.title ?: ""))
    }

    private fun ContentState.withInternetSettingAction() =
        copy(action = MenuAction.InternetSetting)

    private fun ContentState.withBrowserAvailability(
        listItems: List<ContentItem>,
        availabilityMap: Map<String, Int>,
    ): ContentState {
        val updatedItems = listItems.map { item ->
            if (item.contentType == ContentType.STREAMING) {
                // A code missing from the map is treated as not enabled, so it gets the
                // browser_not_enabled message.
                val messageId = availabilityMap[item.code] ?: R.string.browser_not_enabled
                // An item stays enabled only if it already was and its id is 0. An already
                // disabled item with id 0 stays disabled and has no message.
                item.copy(
                    enabled = item.enabled && messageId == 0,
                    message = if (messageId == 0) null else Text(messageId),
                )
            } else {
                // Headers and non-streaming items pass through unchanged.
                item
            }
        }
        return copy(listItems = updatedItems)
    }

    private fun ContentState.withStampExists(exists: Boolean) =
        copy(stampExists = exists)

    private fun ContentState.withStampCount(count: Int) =
        copy(stampCount = count)

    /**
     * This does the same as withStampCount but is used only for the onResume refresh.
     */
    private fun ContentState.withResumedStampCount(count: Int) =
        copy(stampCount = count)

    private fun ContentState.withItemSelected(item: ContentItem): ContentState {
        // 選択したアイテムの enabled を false にする
        val updatedItems = listItems.map {
            // Items are matched by code, so every item sharing the selected code is disabled.
            // Nothing in this class enables them again.
            if (it.code == item.code) it.copy(enabled = false) else it
        }
        return copy(listItems = updatedItems)
    }
}
