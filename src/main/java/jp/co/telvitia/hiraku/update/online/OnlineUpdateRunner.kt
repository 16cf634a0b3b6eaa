/*
 * Runs the online form of the tablet update: it checks the network and the online-update setup,
 * fetches the file, license and trophy lists from web APIs, picks a downloader and reports the
 * outcome. In ForYou mode it also starts a ForYou client once initialization passes, and a ForYou
 * server once a file list is known. Each of these copies its state flow into the shared
 * UpdateState. All state changes go through the updateState callback. launchUpdateState wraps that
 * callback for callers that cannot suspend. The client and server are each created lazily, stored,
 * and stopped in onCleared.
 */
package jp.co.telvitia.hiraku.update.online

import android.content.Context
import android.util.Log
import jp.co.telvitia.SubetewoHiraku.Utility
import jp.co.telvitia.SubetewoHiraku.online.HomeAppUpdater
import jp.co.telvitia.SubetewoHiraku.util.HashUtil
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.foryou.ForYouClient
import jp.co.telvitia.hiraku.foryou.ForYouServer
import jp.co.telvitia.hiraku.update.common.HashConverter
import jp.co.telvitia.hiraku.update.common.License
import jp.co.telvitia.hiraku.update.common.OnlineTrophy
import jp.co.telvitia.hiraku.update.common.TabletFile
import jp.co.telvitia.hiraku.update.common.TabletFileDownloader
import jp.co.telvitia.hiraku.update.common.UpdateListItem
import jp.co.telvitia.hiraku.update.foryou.ForYouUpdateClient
import jp.co.telvitia.hiraku.update.foryou.ForYouUpdateServer
import jp.co.telvitia.hiraku.update.ui.UpdateEvent
import jp.co.telvitia.hiraku.update.ui.UpdateProgress
import jp.co.telvitia.hiraku.update.ui.UpdateRunner
import jp.co.telvitia.hiraku.update.ui.UpdateState
import jp.co.telvitia.hiraku.update.ui.UpdateViewMode
import jp.co.telvitia.tool.common.Text
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class OnlineUpdateRunner(
    private val forYouMode: Boolean,
    scope: CoroutineScope,
    context: Context,
    updateState: suspend ((UpdateState) -> UpdateState) -> Unit,
) : UpdateRunner(scope, context, updateState) {

    /**
     * Holds the client that startForYouClient creates; later calls reuse it, and it stays null
     * outside ForYou mode.
     */
    private var client: ForYouClient<ForYouUpdateClient>? = null
    private var server: ForYouServer<ForYouUpdateServer>? = null

    /**
     * Returns at once and applies the change later on the Main dispatcher, so ForYou update
     * objects can push state without suspending.
     */
    private fun launchUpdateState(copy: (UpdateState) -> UpdateState) {
        scope.launch(Dispatchers.Main) {
            updateState(copy)
        }
    }

    private fun startForYouClient() {
        scope.launch {
            // An existing client is only started again; a new one is stored first, and a child
            // coroutine then keeps copying its state into clientState after start returns.
            val c = client ?: ForYouClient(
                context,
                ForYouUpdateClient(::launchUpdateState)
            ).also {
                client = it
                launch {
                    it.state.collect {
                        updateState { data -> data.copy(clientState = it) }
                    }
                }
            }
            c.start()
        }
    }

    /**
     * Any exception thrown by checkUpdate comes back as a failure Result instead of propagating.
     */
    override suspend fun checkAppUpdate(): Result<Boolean> {
        return kotlin.runCatching {
            HomeAppUpdater.checkUpdate(context)
        }
    }

    override suspend fun createDownloader(
        state: UpdateState,
        force: Boolean,
        noLimit: Boolean
    ): TabletFileDownloader? {
        // noLimit raises the worker count from 3 to Int.MAX_VALUE.
        val workNum = if (noLimit) { Int.MAX_VALUE } else { 3 }
        if (!forYouMode) {
            return OnlineUpdateDownloader(workNum)
        }

        // An existing ForYou connector is retried with the same worker count. Without one, force
        // falls back to a plain online downloader; otherwise a confirm dialog event is published
        // and null means no download starts now.
        state.forYouConnectorOrNull?.let { connector ->
            return connector.retry(workNum)
        } ?: run {
            if (force) {
                return OnlineUpdateDownloader(workNum)
            }
            publishEvent(
                UpdateEvent.ShowConfirm(
                    R.string.update_confirm_online_in_foryou
                )
            )
            return null
        }
    }

    /**
     * Checks run in order: network, then initialized, then valid, and the first failure returns
     * false. A missing network reports an error, while the other two failures switch the view to
     * INITIAL and clear progress.
     */
    override suspend fun initializeTarget(): Boolean {
        Log.i("OnlineUpdateRunner", "check network")
        if (!Utility.isInternetActive(context)) {
            Log.i("OnlineUpdateRunner", "no network")
            updateError(R.string.update_error_no_network)
            return false
        }

        Log.i("OnlineUpdateRunner", "check initialized")
        if (!isOnlineUpdateInitialized(context)) {
            Log.i("OnlineUpdateRunner", "not initialized")
            updateState { it.copy(viewMode = UpdateViewMode.INITIAL).clearProgress() }
            return false
        }

        Log.i("OnlineUpdateRunner", "check valid")
        if (!isOnlineUpdateValid(context)) {
            Log.i("OnlineUpdateRunner", "not valid")
            updateState { it.copy(viewMode = UpdateViewMode.INITIAL).clearProgress() }
            return false
        }

        // The ForYou client starts only after all three checks pass.
        if (forYouMode) {
            Log.i("OnlineUpdateRunner", "call startForYouClient")
            startForYouClient()
        }

        return true
    }

    /**
     * Either field may still be null if it was never started, hence the safe calls.
     */
    override fun onCleared() {
        super.onCleared()
        server?.stop()
        client?.stop()
    }

    override suspend fun onInitialized() {
        // The hash cache is cleared before conversion. Progress is then reported per converted
        // file, followed by point sync and exam-answer sync, each preceded by its own progress
        // label.
        HashUtil.clearCache()
        HashConverter().doUpdate(context) { progress, processed, fileName ->
            updateFirstProgress(
                UpdateProgress(
                    R.string.update_progress_convert_hash,
                    progress,
                    processed,
                    Text(fileName)
                )
            )
        }
        updateFirstProgress(
            UpdateProgress(R.string.update_progress_sync_point)
        )
        syncPoint(context)
        updateFirstProgress(
            UpdateProgress(R.string.update_progress_sync_exam)
        )
        syncExamAnswer(context)
    }

    override suspend fun onUpdateFinished(
        sender: String,
        successList: List<UpdateListItem>,
        failureList: List<UpdateListItem>
    ) {
        // runCatching swallows any failure here, so reporting can never change the update result.
        runCatching {
            val successItemList = successList.joinToString(",") { it.identifyString }
            // Each failure becomes identifyString:StateClass:message, and the entries are joined
            // by commas, for example a:X:m,b:Y:n.
            val failureItemList =
                failureList.joinToString(",") { it.identifyString + ":" + it.state::class.java.simpleName + ":" + it.state.message?.toString(context) }
            UpdateFinishedApi.request(context, sender, successItemList, failureItemList)
        }
    }

    override suspend fun requestFileList(): Result<Pair<List<TabletFile>, List<License>>> {
        // A failed request is returned unchanged; otherwise each file entry and each license entry
        // is converted.
        val api = TabletFileListApi.request(context).getOrElse {
            return Result.failure(it)
        }

        val tabletFileList = api.fileList.map { TabletFile(it) }
        val licenseList = api.license.map { License.createInstance(it) }
        return Result.success(tabletFileList to licenseList)
    }

    override suspend fun requestTrophyList(): Result<List<OnlineTrophy>> {
        // Trophies are saved before they are returned, and a save failure becomes a failure
        // Result.
        val list = TrophyApi.request(context).getOrElse {
            return Result.failure(it)
        }
        return runCatching {
            OnlineTrophy.saveAndGetTrophyList(context, list).getOrThrow()
        }
    }

    override fun startForYouServer(fileList: List<TabletFile>) {
        // This is a no-op outside ForYou mode.
        if (!forYouMode) {
            return
        }
        scope.launch {
            // The server is built once with the first fileList passed; later calls reuse it and
            // ignore any new list.
            val s = server ?: ForYouServer(
                context,
                scope,
                ForYouUpdateServer(
                    context,
                    fileList,
                    ::launchUpdateState
                )
            ).also {
                server = it
                launch {
                    it.state.collect {
                        updateState { data ->
                            data.copy(
                                serverState = it,
                                viewMode = if (it.running || it.registered) {
                                    UpdateViewMode.FORYOU_SERVER
                                } else {
                                    UpdateViewMode.LIST
                                }
                            )
                        }
                    }
                }
            }
            // start runs on the IO dispatcher.
            withContext(Dispatchers.IO) {
                s.start()
            }
        }
    }

    override fun stopForYouServer() {
        // The instance stays stored, so the next startForYouServer starts this same server again.
        server?.stop()
    }

    override suspend fun updateHomeApp(context: Context, downloader: TabletFileDownloader): Result<Boolean> {
        // The home-app downloader is derived from the update downloader and then handed to
        // doAppUpdate.
        val appDownloader = downloader.createHomeAppDownloader(context)
        return doAppUpdate(context, appDownloader)
    }

    companion object
}
