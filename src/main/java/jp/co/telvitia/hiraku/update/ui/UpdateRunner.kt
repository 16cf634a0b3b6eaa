/*
 * Runs a tablet content update for a screen whose state is changed only through the updateState
 * lambda, while subclasses supply the downloader, the file, license and trophy lists, and the app
 * update logic. initialize checks the SD card, prepares the target, checks for an app update and
 * then fetches the lists. update launches one job that downloads each selected item and reports
 * progress. It then writes the database, waits for APK install results and rebuilds the item list.
 * updateJob is the shared state behind running, and it is cleared on every exit path of the job
 * and by cancelUpdate.
 */
package jp.co.telvitia.hiraku.update.ui

import android.content.Context
import android.util.Log
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager
import jp.co.telvitia.SubetewoHiraku.update.Updater
import jp.co.telvitia.SubetewoHiraku.util.StorageChecker
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.update.apk.ApkFileManager
import jp.co.telvitia.hiraku.update.common.License
import jp.co.telvitia.hiraku.update.common.OnlineTrophy
import jp.co.telvitia.hiraku.update.common.TabletFile
import jp.co.telvitia.hiraku.update.common.TabletFileDownloader
import jp.co.telvitia.hiraku.update.common.UpdateListItem
import jp.co.telvitia.hiraku.update.usb.UsbProducts
import jp.co.telvitia.tool.common.BindingText
import jp.co.telvitia.tool.common.Text
import jp.co.telvitia.tool.common.report.ErrorReportWorker
import jp.co.telvitia.tool.common.withTransaction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * アップデート処理の骨格。
 *
 * 処理ディスパッチ本体と進捗集計・状態書き込みの実装を保持し、
 * 機種固有部分は抽象メソッドに委ねる。
 *
 * @param scope 実行に使う CoroutineScope
 * @param context Android コンテキスト
 * @param updateState 画面状態を更新するラムダ
 */
internal abstract class UpdateRunner(
    val scope: CoroutineScope,
    val context: Context,
    val updateState: suspend ((UpdateState) -> UpdateState) -> Unit
) {
    /**
     * Set by update and cleared when the job ends early, when it finishes, or by cancelUpdate, so
     * running reflects only the reference and not the job's own state.
     */
    private var updateJob: Job? = null
    /**
     * This is already false while onUpdateFinished runs, because the job clears the reference just
     * before that call.
     */
    val running: Boolean get() = updateJob != null

    // ------------------------------------------------------------------
    // 機種固有の抽象メソッド（サブクラスで実装）
    // ------------------------------------------------------------------

    /** ダウンロード元を生成する。null の場合は更新を行わない。 */
    abstract suspend fun createDownloader(
        state: UpdateState, force: Boolean, noLimit: Boolean
    ): TabletFileDownloader?

    /** ファイル一覧とライセンス一覧を取得する */
    abstract suspend fun requestFileList(): Result<Pair<List<TabletFile>, List<License>>>

    /** オンライントロフィー一覧を取得する（既定は空の一覧） */
    open suspend fun requestTrophyList(): Result<List<OnlineTrophy>> = Result.success(emptyList())

    /** 初期化後、ファイル一覧の取得前に呼ばれる */
    open suspend fun onInitialized() {}

    /** アップデート完了時に呼ばれる */
    open suspend fun onUpdateFinished(
        sender: String, successList: List<UpdateListItem>, failureList: List<UpdateListItem>
    ) {}

    /**
     * アップデート対象を初期化する。
     *
     * @return 次フロー（ファイル一覧取得の実行）に進むなら true、進まないなら false を返す。
     */
    abstract suspend fun initializeTarget(): Boolean

    /** アプリの更新が必要かを確認する */
    abstract suspend fun checkAppUpdate(): Result<Boolean>

    /**
     * アプリの更新を実行する。
     *
     * @return 成功した場合は true
     */
    abstract suspend fun updateHomeApp(context: Context, downloader: TabletFileDownloader): Result<Boolean>

    /** USB 製品情報を読み込む（既定は null） */
    open fun readProducts(): UsbProducts? = null

    /** For You サーバを開始する（既定は何もしない） */
    open fun startForYouServer(fileList: List<TabletFile>) {}

    /** For You サーバを停止する（既定は何もしない） */
    open fun stopForYouServer() {}

    // ------------------------------------------------------------------
    // 進捗・状態更新ヘルパー
    // ------------------------------------------------------------------

    private suspend fun updateSecondProgress(progress: UpdateProgress?) {
        // Passing null clears the per-item download progress.
        updateState { it.copy(secondProgress = progress) }
    }

    suspend fun updateFirstProgress(progress: UpdateProgress) {
        updateState { it.copy(firstProgress = progress) }
    }

    /**
     * Switches to the ERROR view and clears both progress values through clearProgress, so no bar
     * stays visible behind the message.
     */
    private suspend fun updateError(message: BindingText) {
        updateState { s ->
            s.copy(viewMode = UpdateViewMode.ERROR, message = message).clearProgress()
        }
    }

    /** リソースIDを指定してエラーメッセージを表示する。 */
    suspend fun updateError(resId: Int) {
        updateError(Text(resId))
    }

    /**
     * Appends to the existing event list, so each call adds one entry, even when the same event
     * was published before.
     */
    suspend fun publishEvent(event: UpdateEvent) {
        updateState { s ->
            s.copy(events = s.events + event)
        }
    }

    // ------------------------------------------------------------------
    // 初期化・一覧取得
    // ------------------------------------------------------------------

    /**
     * ファイル一覧とトロフィー一覧を取得する。
     *
     * skipApp が false の場合は、先にアプリ更新の要否を確認する。
     */
    suspend fun requestList(skipApp: Boolean = false): Triple<List<TabletFile>, List<License>, List<OnlineTrophy>>? {
        // A null result means the screen now shows an error or the app update view, and callers
        // should not continue; any exception thrown below also ends here through onError.
        return try {
            updateState { it.copy(viewMode = UpdateViewMode.LOADING) }
            // initialize passes skipApp = true because it has just run the same check.
            if (!skipApp && displayAppUpdateIfNeeded()) return null

            updateFirstProgress(UpdateProgress(R.string.update_progress_load_file_list))

            val fileResult = requestFileList()
            // A failed file list stops the flow before the trophy request, so the getOrThrow below
            // only runs on a success.
            fileResult.exceptionOrNull()?.let { onError(it); return null }
            val pair = fileResult.getOrThrow()

            updateFirstProgress(UpdateProgress(R.string.update_progress_sync_trophy))

            val trophyResult = requestTrophyList()
            trophyResult.exceptionOrNull()?.let { onError(it); return null }

            // The order is files, licenses, trophies, matching the declared Triple type.
            Triple(pair.first, pair.second, trophyResult.getOrThrow())
        }
        catch (ex: Exception) {
            onError(ex)
            null
        }
    }

    /**
     * The steps are LOADING view, SD card check, initializeTarget, app update check,
     * onInitialized, and then the list request without a second app check. Each step returns null
     * on failure.
     */
    suspend fun initialize(): Triple<List<TabletFile>, List<License>, List<OnlineTrophy>>? {
        return try {
            Log.i(TAG, "set loading")
            updateState { it.copy(viewMode = UpdateViewMode.LOADING) }
            updateFirstProgress(UpdateProgress(R.string.update_progress_check_setting))
            Log.i(TAG, "check sdcard")
            if (!StorageChecker().checkSdCardExists(context)) {
                Log.i(TAG, "no sdcard")
                updateError(R.string.storage_sd_card_none)
                return null
            }
            // A false result returns null without changing the state here, so any message for this
            // case is left to the subclass.
            if (!initializeTarget()) return null
            if (displayAppUpdateIfNeeded()) return null

            onInitialized()
            requestList(skipApp = true)
        }
        catch (ex: Exception) {
            onError(ex)
            null
        }
    }

    /**
     * アプリの更新が必要ならアプリ更新画面に切り替える。
     *
     * @return 以降の処理を中断すべき場合（更新が必要、またはエラー）は true
     */
    private suspend fun displayAppUpdateIfNeeded(): Boolean {
        // Returns false only when the check succeeded and reported no update is needed. A needed
        // update, a failed Result and a thrown exception all return true, so callers stop in every
        // other case.
        try {
            Log.i(TAG, "check app update")
            updateFirstProgress(UpdateProgress(R.string.update_progress_check_app))
            val checkResult = checkAppUpdate()
            val ex = checkResult.exceptionOrNull()
            if (ex == null) {
                val result = checkResult.getOrThrow()
                if (result) {
                    Log.i(TAG, "need app update")
                    updateState {
                        it.copy(viewMode = UpdateViewMode.APP, message = Text(R.string.update_app_update))
                            .clearProgress()
                    }
                }
                return result
            }
            else {
                Log.i(TAG, "failed check app update")
                onError(ex)
            }
        }
        catch (ex: Exception) {
            onError(ex)
        }
        return true
    }

    /** エラーを報告し、画面をエラー表示にする。 */
    private suspend fun onError(e: Throwable?) {
        // With a null throwable, as when updateHomeApp reports false, nothing is reported and only
        // the error view is set.
        e?.let {
            it.printStackTrace()
            ErrorReportWorker.sendSingle(context, "NewUpdate", "", it)
        }

        // Hands both the exception message and the unknown-error resource to Text for the
        // displayed message.
        updateError(Text(e?.message, R.string.update_error_unknown))
    }

    // ------------------------------------------------------------------
    // アップデート本体
    // ------------------------------------------------------------------

    /**
     * ファイル更新・アプリ更新の処理を司る。
     *
     * target を指定した場合は、target に含まれる項目のみを更新する。
     */
    fun update(state: UpdateState, force: Boolean, noLimit: Boolean = false, target: UpdateListItem? = null) {
        // Launched on Main. The item loop, database work and install wait run inside the IO
        // context below.
        updateJob = scope.launch(Dispatchers.Main) {
            ApkFileManager.resetQueue()

            val mode = state.viewMode
            // In APP mode the screen is already showing the app update, and this run performs it,
            // so the check is skipped.
            if (mode != UpdateViewMode.APP && displayAppUpdateIfNeeded()) {
                updateJob = null
                return@launch
            }

            // Without a downloader, the run ends after clearing progress and dropping the job
            // reference, and onUpdateFinished is not called.
            val downloader = createDownloader(state, force, noLimit) ?: run {
                updateState { it.clearProgress() }
                updateJob = null
                return@launch
            }
            if (target != null) {
                // 対象を更新する。
                updateState { s -> s.copy(updateTarget = target) }
            }
            val itemList = state.itemList
            // With a target, only that item feeds the size and count totals; otherwise the state's
            // needUpdateList does.
            val needUpdateList = target?.let { listOf(it) } ?: state.needUpdateList
            val successList = ArrayList<UpdateListItem>()
            val failureList = ArrayList<UpdateListItem>()

            withContext(Dispatchers.IO) {

                // アプリの場合はホームアプリを更新する
                if (mode == UpdateViewMode.APP) {
                    updateFirstProgress(UpdateProgress(R.string.update_progress_do_update))
                    updateHomeApp(context, downloader).fold(
                        onSuccess = { updated ->
                            if (!updated) {
                                onError(null)
                            }
                        },
                        onFailure = { ex ->
                            onError(ex)
                        }
                    )
                    return@withContext
                }

                // The totals are taken once before the loop and do not change as items succeed or
                // fail.
                val totalSize = needUpdateList.sumOf { item -> item.size }
                val totalCount = needUpdateList.sumOf { item -> item.count }
                var doneSize = 0L
                var doneCount = 0

                val procList = ArrayList<UpdateListItem>()

                for (item in itemList) {

                    // target 指定時は対象外の項目、未指定時は更新不要の項目をスキップ
                    if (target?.contains(item) != true && !(target == null && item.needUpdate)) {
                        procList.add(item)
                        continue
                    }

                    // Sizes are divided by 100000 to fit Int, so 250,000,000 bytes shows as 2500.
                    // doneCount++ passes the value before the increment, so the first item shows 0
                    // of totalCount. doneSize is raised only after this call, so the bar shows the
                    // bytes finished before this item.
                    updateFirstProgress(
                        UpdateProgress(
                            R.string.update_progress_do_update,
                            (doneSize / 100000L).toInt(),
                            (totalSize / 100000L).toInt(),
                            item.displayName,
                            doneCount++, totalCount
                        )
                    )
                    doneSize += item.size

                    // The callback clears the second bar at 0 or at the full size. Otherwise it
                    // shows thousands with a percent, so 512,000 of 2,048,000 gives 512 of 2048.
                    val newItem = item.update(context, downloader) { updatedSize ->
                        if (updatedSize != 0L && updatedSize != item.size)
                            updateSecondProgress(
                                UpdateProgress(
                                    R.string.update_progress_do_download,
                                    (updatedSize / 1000L).toInt(), (item.size / 1000L).toInt(),
                                    displayPercent = true
                                )
                            )
                        else
                            updateSecondProgress(null)
                    }

                    // Only the Latest state counts as success; every other resulting state goes to
                    // failureList.
                    if (newItem.state == UpdateListItemState.Latest)
                        successList.add(newItem)
                    else {
                        failureList.add(newItem)
                    }

                    // A fatal state leaves the IO block at once, skipping the database write, the
                    // install wait and the list rebuild. The error view remains, but
                    // onUpdateFinished still receives the lists gathered so far.
                    if (newItem.state.fatalError) {
                        val message = newItem.errorMessage
                            ?: Text(R.string.update_error_unknown)
                        updateError(message)
                        return@withContext
                    }

                    // Non-fatal results replace the original item so the rebuilt list shows its
                    // new state.
                    procList.add(newItem)
                }

                updateFirstProgress(UpdateProgress(R.string.update_progress_after_update))

                // Runs once after all items, before their database records are written.
                Updater(context).checkAndDoUpdate()

                val manager = MyDatabaseManager(context)
                // The database updates for the items updated in this run go in one transaction.
                manager.withTransaction { db ->
                    for (item in successList) {
                        // 項目ごとにデータベースを更新する
                        item.updateDatabase(context, db)
                    }
                }

                // Polls once a second until ApkFileManager returns a non-null map, with no upper
                // limit. The map is keyed by package name and holds an error message. Cancelling
                // the job ends the wait at delay.
                val installErrors = ApkFileManager.getInstallErrorsOrNull() ?: run {
                    // インストールの確定を待つ
                    updateFirstProgress(UpdateProgress(R.string.update_progress_app_update))
                    var errors: Map<String, String>? = null
                    while (errors == null) {
                        delay(1000)
                        errors = ApkFileManager.getInstallErrorsOrNull()
                    }
                    errors
                }
                // Each TabletFile whose package has an install error becomes a NotUpdated copy
                // carrying that message and is added to failureList. An item already in
                // successList can therefore appear in both lists.
                val newList = if (installErrors.isNotEmpty()) {
                    ArrayList<UpdateListItem>().apply {
                        for (item in procList) {
                            if (item is TabletFile
                                && item.appPackageName in installErrors
                            ) {
                                val errorItem = item.copy(
                                    state = ErrorType.NotUpdated.asState(installErrors.getValue(item.appPackageName)))
                                failureList.add(errorItem)
                                add(errorItem)
                            }
                            else {
                                add(item)
                            }
                        }
                    }
                }
                else {
                    procList
                }
                val mergedList = mergeItemList(newList)
                // PRODUCT mode stays in PRODUCT and swaps in the updated files; every other mode
                // returns to LIST.
                updateState { s ->
                    if (mode == UpdateViewMode.PRODUCT) {
                        // 更新後のファイルで製品情報の項目を置き換える
                        val fileMap = newList.mapNotNull { it as? TabletFile }
                            .associateBy { it.path.removePrefix("/") }
                        val productState = s.productState
                        // The two positional arguments replace the default list and the product
                        // list in that order. Each product is also unchecked.
                        val newProductState = productState.copy(
                            s.productState.defaultList.map { file -> fileMap[file.path] ?: file },
                            s.productState.productList.map { product ->
                                product.copy(
                                    items = product.items.map { file -> fileMap[file.path] ?: file },
                                    checked = false
                                )
                            }
                        )
                        s.copy(
                            viewMode = UpdateViewMode.PRODUCT,
                            itemList = newList,
                            mergedItemList = mergedList,
                            productState = newProductState
                        ).clearProgress()
                    }
                    else {
                        s.copy(
                            viewMode = UpdateViewMode.LIST,
                            itemList = newList,
                            mergedItemList = mergedList
                        ).clearProgress()
                    }
                }
            }

            // Cleared before the callback so a new update can be started from within
            // onUpdateFinished.
            updateJob = null

            // Called after both a normal finish and a fatal item error, but not after the early
            // returns above.
            onUpdateFinished(downloader.sender, successList, failureList)
        }
    }

    /**
     * Clearing the reference makes running false immediately, even before the cancelled job stops.
     */
    fun cancelUpdate() {
        updateJob?.cancel()
        updateJob = null
    }

    /** 実行中の更新を取り消す。 */
    open fun onCleared() {
        updateJob?.cancel()
    }

    companion object {
        private const val TAG = "UpdateRunner"
    }
}
