/*
 * Backs the history summary menu screen: load() fills HistorySummaryState step by step from new
 * achievements, points, coupons, recently viewed contents and featured trophies, then runs a point
 * sync and, when it succeeds, reloads points and coupons. Each loader reads storage on
 * ioDispatcher and its result is merged into state through small copy helpers, while guarded keeps
 * one failing step from stopping the others. User actions arrive through the public methods and
 * leave as events, and some of them change state first. Pending achievements and the selected
 * trophy survive process death through a Bundle written to SavedStateHandle and read back in init,
 * and load() hands the restored achievements to state.
 */
package jp.co.telvitia.hiraku.menu.vm

import android.app.Application
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.format.DateFormat
import android.text.format.DateUtils
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import java.io.File
import java.util.Objects.requireNonNull
import jp.co.telvitia.SubetewoHiraku.Trophy
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager
import jp.co.telvitia.SubetewoHiraku.database.ViewHistoryRecentModel
import jp.co.telvitia.SubetewoHiraku.history.AchievementChecker
import jp.co.telvitia.SubetewoHiraku.point.PointManager
import jp.co.telvitia.SubetewoHiraku.point.PointSettings
import jp.co.telvitia.SubetewoHiraku.point.SynchronizePointRunner
import jp.co.telvitia.SubetewoHiraku.time.TimeManager
import jp.co.telvitia.SubetewoHiraku.util.LocalTrophyManager
import jp.co.telvitia.SubetewoHiraku.util.RewardCouponUtil
import jp.co.telvitia.hiraku.CoroutineProvider
import jp.co.telvitia.hiraku.EventAndroidViewModel
import jp.co.telvitia.hiraku.menu.state.BackToHome
import jp.co.telvitia.hiraku.menu.state.CouponItem
import jp.co.telvitia.hiraku.menu.state.DisableCouponInput
import jp.co.telvitia.hiraku.menu.state.HistorySummaryEvent
import jp.co.telvitia.hiraku.menu.state.HistorySummaryState
import jp.co.telvitia.hiraku.menu.state.LastHistoryContent
import jp.co.telvitia.hiraku.menu.state.NewAchievementItem
import jp.co.telvitia.hiraku.menu.state.OpenCouponDescription
import jp.co.telvitia.hiraku.menu.state.OpenDisableCoupon
import jp.co.telvitia.hiraku.menu.state.OpenHistoryCount
import jp.co.telvitia.hiraku.menu.state.OpenHistoryDetail
import jp.co.telvitia.hiraku.menu.state.OpenPickUpTrophyDetail
import jp.co.telvitia.hiraku.menu.state.OpenPointDescription
import jp.co.telvitia.hiraku.menu.state.OpenPointHistory
import jp.co.telvitia.hiraku.menu.state.OpenVideo
import jp.co.telvitia.hiraku.menu.state.PointHistoryItem
import jp.co.telvitia.hiraku.menu.state.ShowAchievementMessage
import jp.co.telvitia.hiraku.menu.state.ToContentsList
import jp.co.telvitia.hiraku.menu.state.ToTrophy
import jp.co.telvitia.hiraku.menu.state.TrophyItem
import jp.co.telvitia.tool.common.ActionCounter
import jp.co.telvitia.tool.common.RepeatActionChecker
import jp.co.telvitia.tool.common.report.ErrorReportWorker
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HistorySummaryViewModel @JvmOverloads constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    coroutineProvider: CoroutineProvider? = null,
) : EventAndroidViewModel<HistorySummaryEvent, HistorySummaryState>(
    application,
    coroutineProvider,
    HistorySummaryState(),
), MenuHeaderViewModel, DisableCouponViewModel {

    // 無効化クーポンの入力
    val disableCouponInput: DisableCouponInput = DisableCouponInput(inputScope)

    // SavedStateHandle から復元した新実績リスト（初回 load() で State に反映）
    private var savedAchievements: List<NewAchievementItem>? = null

    init {
        // 保存された State があれば復元する
        val bundle = savedStateHandle.get<Bundle>(KEY_STATE)
        if (bundle != null) {
            // 新実績リストを復元
            val flatAchievements = bundle.getStringArray(KEY_NEW_ACHIEVEMENTS)
            // Achievements are saved as a flat name, message, name, message array, and chunked(2)
            // pairs them back: [A, a, B, b] gives (A, a) and (B, b), and an odd trailing entry is
            // dropped. A missing array leaves savedAchievements null, so load() queries
            // achievements afresh.
            savedAchievements = flatAchievements
                ?.asList()
                ?.chunked(2)
                ?.mapNotNull { pair ->
                    if (pair.size == 2) NewAchievementItem(pair[0], pair[1]) else null
                }

            // 選択中のトロフィーを復元（名前・説明・画像パス）
            val trophyData = bundle.getStringArray(KEY_SELECTED_TROPHY)
            // Only a full name, description and image path triple is restored. The bitmap is not
            // saved, so the item comes back with a null bitmap. The update runs as a coroutine on
            // defaultDispatcher, so it reaches state after init returns.
            if (trophyData != null && trophyData.size == 3) {
                viewModelScope.launch(defaultDispatcher) {
                    updateState { it.copyWithTrophy(TrophyItem(trophyData[0], trophyData[1], trophyData[2], null)) }
                }
            }
        }
        // 新実績は名前・メッセージの組を平坦化して保存する
        savedStateHandle.setSavedStateProvider(KEY_STATE) {
            // The provider reads state.value when saving happens, not at registration, so it
            // captures whatever achievements are still queued and whichever trophy is selected at
            // that moment.
            val value = state.value
            // With no trophy selected, the KEY_SELECTED_TROPHY entry is null, which init treats
            // the same as a missing array.
            bundleOf(
                KEY_NEW_ACHIEVEMENTS to value.newAchievements
                    .flatMap { listOf(it.name, it.message) }
                    .toTypedArray(),
                KEY_SELECTED_TROPHY to value.selectedTrophyItem
                    ?.let { listOf(it.name, it.description, it.imagePath) }
                    ?.toTypedArray(),
            )
        }
    }

    /**
     * Tags the report with the runtime class name, falling back to "ViewModel" when simpleName is
     * null.
     */
    private fun reportError(e: Throwable) {
        ErrorReportWorker.sendSingle(getApplication(), this::class.simpleName ?: "ViewModel", "", e)
    }

    /**
     * Returns the block's value, or reports any error and returns null. CancellationException is
     * rethrown, so a cancelled viewModelScope stops the coroutine instead of being reported and
     * carrying on. Callers chain ?.let, so a failed step skips only its own state update.
     */
    private inline fun <T> guarded(block: () -> T): T? = try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        reportError(e)
        null
    }

    /**
     * Unlike withSelectedTrophy, this keeps the current selectedTrophyImage.
     */
    private fun HistorySummaryState.copyWithTrophy(item: TrophyItem) =
        copy(selectedTrophyItem = item)

    /**
     * Used when the user picks a trophy: clearing selectedTrophyImage keeps the previous trophy's
     * picture from showing until loadSelectedTrophyImage supplies the new one.
     */
    private fun HistorySummaryState.withSelectedTrophy(item: TrophyItem?) =
        copy(selectedTrophyItem = item, selectedTrophyImage = null)

    /**
     * first is the coupon list and second the disabled coupon count, matching what loadCoupons
     * returns.
     */
    private fun HistorySummaryState.withCouponsAndDisabledCount(
        result: Pair<List<CouponItem>, Int>
    ) = copy(coupons = result.first, disabledCouponCount = result.second)

    private suspend fun loadCoupons(): Pair<List<CouponItem>, Int> {
        val format = DateFormat.getLongDateFormat(getApplication())
        val today = TimeManager.initInstance(getApplication()).getTime()
        val coupons = withContext(ioDispatcher) { RewardCouponUtil.getCouponList(getApplication()) }
        // requireNonNull throws for a coupon without a code. Under guarded this drops the whole
        // coupon list for that step, not just the one coupon.
        val items = coupons.map { c ->
            val expirationMillis = c.mExpirationDate.time
            // Whole days left plus one: an expiry 1.5 days ahead gives 1 + 1 = 2. Long division
            // truncates toward zero, so anything from just under a day past to just under a day
            // ahead gives 1.
            val remainingDays = ((expirationMillis - today) / DateUtils.DAY_IN_MILLIS + 1).toInt()
            CouponItem(
                code = requireNonNull(c.mCode),
                restDays = remainingDays,
                expirationTimestamp = expirationMillis,
                expirationString = requireNonNull(format.format(c.mExpirationDate)),
                paid = c.mPaid,
                needsNotify = !c.mNotified,
            )
        }
        val disabledCount = RewardCouponUtil.getDisabledRewardCouponCount(getApplication())
        return Pair(items, disabledCount)
    }

    /**
     * Messages mark line breaks with <br>, and these become \n for display.
     */
    private suspend fun loadNewAchievements(): List<NewAchievementItem> =
        withContext(ioDispatcher) { AchievementChecker.getNewAchievement(getApplication(), MyDatabaseManager(getApplication())) }
            .map { a -> NewAchievementItem(a.mName, a.mMessage.replace("<br>", "\n")) }

    private suspend fun loadPickupTrophies(): List<TrophyItem> {
        // ディスクアクセスを IO ディスパッチャーで実施
        val db = MyDatabaseManager(getApplication())
        val today = TimeManager.initInstance(getApplication()).getDate()
        val imgDir = Trophy.imgDirPath(getApplication()).absolutePath
        // inSampleSize = 4 decodes the thumbnails at a quarter of the width and height. decodeFile
        // returns null for a missing or undecodable file, so an item can carry a null bitmap.
        val opt = BitmapFactory.Options().apply { inSampleSize = 4 }

        // データベースのトロフィー（IO）
        val assetTrophies = withContext(ioDispatcher) { selectPickupTrophies(db, today) }
            .map { t ->
                val path = imgDir + File.separator + t.mImageName
                val bmp  = BitmapFactory.decodeFile(path, opt)
                // Database trophies must have a caption, and a null description becomes an empty
                // string.
                TrophyItem(requireNonNull(t.mCaption), t.mDescription ?: "", path, bmp)
            }

        // ローカルのトロフィー（IO）
        val ugcTrophies = withContext(ioDispatcher) { LocalTrophyManager.list(getApplication()) }
            .filter { it.isPickup(today) }
            .mapNotNull { t ->
                val path = runCatching { t.getImagePath(getApplication()) }.getOrNull() ?: return@mapNotNull null
                // A local trophy whose image path cannot be resolved is left out entirely, whereas
                // a database trophy stays even with a null bitmap. A null name or description
                // throws, and guarded then drops every pickup trophy for that load.
                val bmp  = BitmapFactory.decodeFile(path, opt)
                TrophyItem(requireNonNull(t.name), requireNonNull(t.description), path, bmp)
            }

        // Database trophies come first and local ones after, which sets the display order.
        return assetTrophies + ugcTrophies
    }

    /**
     * load() destructures the result by position as total, reward and items, so the order of the
     * Triple must stay in step with it.
     */
    private suspend fun loadPoints(): Triple<Int, Int, List<PointHistoryItem>> {
        val manager = PointManager(getApplication())
        val histories = withContext(ioDispatcher) { loadPointSummaries(manager) }
        // index is the position in the order loadPointSummaries returns.
        val items = histories.mapIndexed { idx, h ->
            PointHistoryItem(
                index = idx,
                dateString = null,
                label = if (!h.mLabel.isNullOrEmpty()) h.mLabel else PointSettings.getDefaultLabel(getApplication(), h.mType),
                point = h.mPoint.toInt(),
            )
        }
        // The total is summed from the converted Int values, so items of 10, 5 and 20 give 35. The
        // reward point is read separately from the same manager.
        val points = items.fold(0) { acc, item -> acc + item.point }
        val reward = withContext(ioDispatcher) { loadRewardPoint(manager) }
        return Triple(points, reward, items)
    }

    private suspend fun loadRecentContents(): List<LastHistoryContent> {
        val db = MyDatabaseManager(getApplication())
        val raw = withContext(ioDispatcher) {
            selectRecentContents(db)
        }
        // 重複排除・上限絞り込みはメモリ内で行う
        val filtered = mutableListOf<ViewHistoryRecentModel>()
        // With raw codes X, Y, X, Z, W the result is X, Y, Z: the second X is skipped and W is
        // never reached.
        for (learn in raw) {
            // The first row per mCode wins, so the order returned by selectRecentContents decides which row
            // is shown. The loop stops once the limit of 3 is reached.
            if (filtered.isNotEmpty() && filtered.any { it.mCode == learn.mCode }) continue
            filtered += learn
            if (filtered.size >= RECENT_CONTENTS_LIMIT) break
        }
        // ステップ1: 各コンテンツの最終視聴履歴を順に取得（DB I/O）
        val lastHistories = filtered.map { learn ->
            withContext(ioDispatcher) {
                // Histories are fetched one content at a time, each with its own ioDispatcher
                // switch. The list keeps filtered's order, so lastHistories[idx] below belongs to
                // the same content.
                loadLastHistory(db, learn)
            }
        }
        // ステップ2: 表示用モデルを構築
        return filtered.mapIndexed { idx, learn ->
            val shortName = if (!learn.mContentShortName.isNullOrEmpty()) learn.mContentShortName
                            else "${learn.mCategoryShortName} ${learn.mName}"
            // An empty content short name falls back to the category short name, a space, then the
            // content name.
            val lastHistory = lastHistories[idx]
            // Total 600000 with position 598000 leaves 2000, below the 3000 margin, so the content
            // is finished. A content with no last history is never finished. The flag travels to
            // OpenVideo in open().
            val isFinished = (lastHistory != null &&
                    lastHistory.mTotal - lastHistory.mPosition < FINISHED_MARGIN_MILLIS)
            // A null open code or category code throws, and guarded then drops the whole recent
            // list.
            LastHistoryContent(
                code = requireNonNull(learn.mOpenCode),
                categoryCode = requireNonNull(learn.mCategoryCode),
                displayName = requireNonNull(shortName),
                finished = isFinished,
            )
        }
    }

    // 選択したトロフィーの画像を読み込む（詳細表示用）。失敗時は何もしない
    internal suspend fun loadSelectedTrophyImage(trophy: TrophyItem) {
        // Decodes at full size, unlike the pickup thumbnails. A null result or an exception leaves
        // selectedTrophyImage at the null set by withSelectedTrophy.
        runCatching { withContext(ioDispatcher) { BitmapFactory.decodeFile(trophy.imagePath) } }.getOrNull()?.let { bmp ->
            updateState { it.copy(selectedTrophyImage = bmp) }
        }
    }

    // ポイントの同期
    private suspend fun syncPoints(): Boolean =
        withContext(ioDispatcher) { SynchronizePointRunner(getApplication()).doSync() }

    companion object {
        private const val RECENT_CONTENTS_LIMIT = 3         // 最近視聴したコンテンツの最大件数
        private const val FINISHED_MARGIN_MILLIS = 3000L    // 残りがこれ未満なら全部見たとみなす
        private const val KEY_STATE = "KEY_STATE"             // SavedStateHandle のキー
        private const val KEY_NEW_ACHIEVEMENTS = "KEY_NEW_ACHIEVEMENTS"
        private const val KEY_SELECTED_TROPHY = "KEY_SELECTED_TROPHY"
    }

    // 表示済みの実績を先頭から取り除き、残りがあれば再度表示を通知する
    fun achievementDisplayed() {
        // hasMore is set inside the update lambda, so the event decision uses the same list that
        // was written. A queue [A, B] becomes [B] and republishes ShowAchievementMessage, while
        // [A] or an empty queue publishes nothing.
        viewModelScope.launch {
            var hasMore = false
            updateState {
                val remaining = it.newAchievements.drop(1)
                hasMore = remaining.isNotEmpty()
                it.copy(newAchievements = remaining)
            }
            if (hasMore) publishEvent(ShowAchievementMessage)
        }
    }

    override fun backToHome() {
        // ホームに戻る
        launchPublishEvent(BackToHome)
    }

    override fun disableCoupon() {
        // 指定数のクーポンを無効化し、クーポン一覧を再読み込みする
        if (RepeatActionChecker.repeated()) return
        // The count is read before launching, so later edits to the input do not change what this
        // call disables. The reload runs after disableRewardCoupon returns, so the refreshed list
        // and count include the change.
        val count = disableCouponInput.disableCount
        viewModelScope.launch(defaultDispatcher) {
            RewardCouponUtil.disableRewardCoupon(getApplication(), count)
            val coupons = guarded { loadCoupons() } ?: return@launch
            updateState { it.withCouponsAndDisabledCount(coupons) }
        }
    }

    override fun doAction() {
        // トロフィー画面へ進む
        launchPublishEvent(ToTrophy)
    }

    override fun doSecondaryAction() {
        // Calls MenuHeaderViewModel's implementation explicitly and adds nothing of its own.
        super<MenuHeaderViewModel>.doSecondaryAction()
    }

    // 履歴値集計の読み込み
    fun load() {
        viewModelScope.launch(defaultDispatcher) {
            // Restored achievements are used once and then cleared, so a later load() queries
            // AchievementChecker again. Restoring does not republish ShowAchievementMessage.
            val pending = savedAchievements
            if (pending != null) {
                // 保存された状態からの復元
                savedAchievements = null
                updateState { it.copy(newAchievements = pending) }
            } else {
                guarded { loadNewAchievements() }?.let { achievements ->
                    updateState { it.copy(newAchievements = achievements) }
                    // The message event goes out only for a non-empty fresh list, and
                    // achievementDisplayed() then steps through the rest.
                    if (achievements.isNotEmpty()) {
                        publishEvent(ShowAchievementMessage)
                    }
                }
            }

            // ポイントとリワード用ポイント
            guarded { loadPoints() }?.let { (points, reward, pointHistory) ->
                updateState { it.copy(pointLoading = false, totalPoint = points, rewardPoint = reward, pointSummaries = pointHistory) }
            }

            // クーポンのリスト
            guarded { loadCoupons() }?.let { updateState { s -> s.withCouponsAndDisabledCount(it) } }

            // 最近視聴したコンテンツ
            guarded { loadRecentContents() }?.let {
                // Each pre-sync step updates state on its own, so a failure here leaves earlier
                // results in place and the later steps still run. pointLoading turns false only
                // when the first points load succeeds; the post-sync reload never touches it.
                updateState { s -> s.copy(recentContents = it) }
            }

            // pick up trophies (being featured)
            guarded { loadPickupTrophies() }?.let {
                updateState { s -> s.copy(pickUpTrophies = it) }
            }

            // If sync returns false, synced stays false and the post-sync point reload, coupon
            // reload and notification are all skipped.
            if (!syncPoints()) return@launch

            // 同期の完了を反映
            updateState { it.copy(synced = true) }

            // ポイント一覧の再読み込み（同期後）
            guarded { loadPoints() }?.let { (points, reward, pointHistory) ->
                updateState { it.copy(totalPoint = points, rewardPoint = reward, pointSummaries = pointHistory) }
            }

            // クーポンのリスト（同期後）
            guarded { loadCoupons() }?.let { couponResult ->
                updateState { it.withCouponsAndDisabledCount(couponResult) }
                // Only the post-sync coupon list drives this notice. OpenCouponDescription is
                // published first, and then the whole list, not just the unnotified coupons, is
                // passed to setCouponsNotified on ioDispatcher.
                val itemList = couponResult.first
                if (itemList.isNotEmpty() && itemList.any { item: CouponItem -> item.needsNotify }) {
                    // 未通知クーポンがある場合に詳細画面を表示し、通知済みに更新
                    publishEvent(OpenCouponDescription)
                    withContext(ioDispatcher) {
                        setCouponsNotified(this@HistorySummaryViewModel, itemList)
                    }
                }
            }
        }
    }

    // コンテンツの再生
    fun open(lastContent: LastHistoryContent) {
        // finished tells OpenVideo whether playback last stopped within FINISHED_MARGIN_MILLIS of
        // the end.
        publishEventNoRepeat(OpenVideo(lastContent.categoryCode, lastContent.code, lastContent.finished))
    }

    // コンテンツ一覧画面に進む
    fun openContentsList() {
        publishEventNoRepeat(ToContentsList)
    }

    // クーポンの説明を表示
    fun openCouponDescription() {
        publishEventNoRepeat(OpenCouponDescription)
    }

    // 無効化クーポン画面を表示
    fun openDisableCoupon() {
        // The event is published only when ActionCounter.fired returns true for this method's key
        // with 3; otherwise the call does nothing.
        if (!ActionCounter.fired("HistorySummaryViewModel.openDisableCoupon", 3)) return
        launchPublishEvent(OpenDisableCoupon)
    }

    // 視聴回数の履歴を表示
    fun openHistoryCount() {
        publishEventNoRepeat(OpenHistoryCount)
    }

    // 視聴履歴の詳細を表示
    fun openHistoryDetail() {
        publishEventNoRepeat(OpenHistoryDetail)
    }

    // ポイントの説明を表示
    fun openPointDescription() {
        publishEventNoRepeat(OpenPointDescription)
    }

    // ポイント履歴を表示
    fun openPointHistory() {
        publishEventNoRepeat(OpenPointHistory)
    }

    // 現在ピックアップされているトロフィーを選択し、詳細を表示する
    fun selectTrophy(trophy: TrophyItem?) {
        if (RepeatActionChecker.repeated()) return
        viewModelScope.launch {
            // State changes before OpenPickUpTrophyDetail is published, and null only clears the
            // selection without opening anything. The full-size image arrives afterwards through
            // loadSelectedTrophyImage.
            updateState { it.withSelectedTrophy(trophy) }
            if (trophy == null) return@launch
            publishEvent(OpenPickUpTrophyDetail)
            loadSelectedTrophyImage(trophy)
        }
    }
}
