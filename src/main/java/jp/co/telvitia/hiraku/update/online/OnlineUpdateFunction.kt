/*
 * Wraps the app's update, registration, flag and sync helpers as suspend functions that each move
 * their work onto the IO dispatcher. Registration checks the entered tablet number against the
 * device serial, asks the server to confirm the tablet and code numbers, and stores them with the
 * online flags only if that request succeeds.
 */
package jp.co.telvitia.hiraku.update.online

import android.content.Context
import jp.co.telvitia.SubetewoHiraku.Examination
import jp.co.telvitia.SubetewoHiraku.Utility
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager
import jp.co.telvitia.SubetewoHiraku.online.HomeAppUpdater
import jp.co.telvitia.SubetewoHiraku.online.SyncExamAnswerTask
import jp.co.telvitia.SubetewoHiraku.point.PointPlugin
import jp.co.telvitia.SubetewoHiraku.util.AppSettings
import jp.co.telvitia.hiraku.update.apk.ApkFileManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * runCatching turns any exception thrown by the updater into a failure Result instead of letting
 * it reach the caller.
 */
suspend fun doAppUpdate(context: Context, downloader: ApkFileManager.Downloader) :  Result<Boolean> =
    runCatching {
        withContext(Dispatchers.IO) {
            HomeAppUpdater.doUpdate(context, downloader)
        }
    }

suspend fun initializeOnlineUpdate(context: Context, tabletNumber: String, codeNumber: String): Boolean {
    return withContext(Dispatchers.IO) {
        // A mismatch with the device serial returns false before any network call is made.
        if (Utility.getSerialNumber(context) == tabletNumber) {
            val response = CheckTabletApi.request(context, "A${tabletNumber}", codeNumber)
            // Only the request's failure is checked, not its success value; on failure no setting
            // is written.
            if (response.exceptionOrNull() == null) {
                AppSettings.set(context, "user_input_tablet_no", tabletNumber)
                AppSettings.set(context, "user_input_code_no", codeNumber)
                AppSettings.set(context, "online_init", "true")
                AppSettings.set(context, "online_upload_history_consent", "true")
                AppSettings.set(context, "online_valid", "true")
                true
            } else {
                false
            }
        } else {
            false
        }
    }
}

/**
 * True only when both stored checks pass.
 */
suspend fun isOnlineUpdateInitialized(context: Context): Boolean
        = withContext(Dispatchers.IO) { AppSettings.isCorrectTablet(context)
    && AppSettings.isUploadHistoryConsented(context) }

suspend fun isOnlineUpdateValid(context: Context): Boolean
        = withContext(Dispatchers.IO) { AppSettings.isOnlineUpdateValid(context) }

suspend fun syncExamAnswer(context: Context) = withContext(Dispatchers.IO) {
    // History is read from the local database and handed to the sync task, with the whole run kept
    // on the IO dispatcher.
    val history = Examination(context, MyDatabaseManager(context)).examHistory
    SyncExamAnswerTask(false, history).run(context)
}

suspend fun syncPoint(context: Context) = withContext(Dispatchers.IO) {
    PointPlugin.sync(context)
}
