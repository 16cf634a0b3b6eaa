/*
 * Backs up each target's file to a server and restores it, with the network work run in the
 * background through WorkManager. requestUpload and requestDownload schedule a one-time
 * FileBackupWorker, but only when the user has consented to history upload. The worker reads the
 * optional target key: with a key it uploads that target's ".local" file, and without one it
 * downloads every target into its ".server" file. Both transfers catch any throwable, report it
 * through ErrorReportWorker and return false.
 */
package jp.co.telvitia.SubetewoHiraku.history

import android.content.Context

import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import io.ktor.http.isSuccess

import java.io.File
import java.util.UUID
import java.util.concurrent.TimeUnit

import jp.co.telvitia.SubetewoHiraku.FileUtil
import jp.co.telvitia.SubetewoHiraku.util.AppSettings
import jp.co.telvitia.hiraku.common.HttpClientBuilder
import jp.co.telvitia.hiraku.common.download
import jp.co.telvitia.hiraku.common.upload
import jp.co.telvitia.tool.common.report.ErrorReportWorker

object FileBackup {

    /**
     * Every file path goes through here, so the backup directory under filesDir is created on
     * demand before any file in it is used.
     */
    private fun getBackupDir(context: Context): File {
        return File(context.filesDir, "backup").also {
            FileUtil.mkDir(it)
        }
    }

    /**
     * The key names both files and is sent as the server's key parameter, e.g. AutoCompleteWord
     * gives auto_complete_word.local and auto_complete_word.server.
     */
    enum class Target(val key: String) {
        AutoCompleteWord("auto_complete_word");


        fun getLocalFile(context: Context): File {
            return File(getBackupDir(context), key + ".local")
        }

        fun getServerFile(context: Context): File {
            return File(getBackupDir(context), key + ".server")
        }

        companion object {
            /**
             * Returns null for an unknown key, which the worker turns into a failure.
             */
            fun fromKey(key: String): Target? {
                return Target.entries.find { it.key == key }
            }
        }
    }

    class FileBackupWorker(applicationContext: Context, params: WorkerParameters) :
        CoroutineWorker(applicationContext, params) {
        override suspend fun doWork(): Result {

            // Download requests store a null target, so a missing key here means a download of
            // every target.
            val target = inputData.getString("KEY_TARGET")

            if (target != null) {
                // An unknown key ends in failure, not retry.
                val targetEnum = Target.fromKey(target) ?: return Result.failure()
                val isSuccess = upload(applicationContext, targetEnum)
                return if (isSuccess) {
                    Result.success()
                } else {
                    Result.failure()
                }
            } else {
                // download reports and swallows its own errors, so one failing target does not
                // stop the rest, and the work always ends in success.
                Target.entries.forEach {
                    download(applicationContext, it)
                }
                return Result.success()
            }

        }
    }

    private fun request(context: Context, target: Target?): UUID? {

        // Without consent nothing is enqueued and callers get null instead of a work id.
        if (!AppSettings.isUploadHistoryConsented(context)) {
             return null
        }

        // An upload is scheduled only if the target's ".server" copy already exists.
        if (target != null) {
            val local = target.getServerFile(context)
            if (!local.exists()) {
                return null
            }
        }


        val workName = "FileBackupWorker"

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .setRequiresStorageNotLow(true)
            .build()

        val data = Data.Builder().putString("KEY_TARGET", target?.key).build()

        val workRequest = OneTimeWorkRequest.Builder(FileBackupWorker::class.java)
            .setInputData(data).setConstraints(constraints).setInitialDelay(5, TimeUnit.SECONDS).addTag(workName)
            .build()


        // Downloads and each upload target have their own unique work name, so with REPLACE a pending
        // request is cancelled only by a newer one of the same kind. Together with the 5-second
        // initial delay, a burst of requests of one kind runs only once.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(workName + ":" + (target?.key ?: "download"), ExistingWorkPolicy.REPLACE, workRequest)

        // Callers can use this id to follow the enqueued work.
        return workRequest.id

    }

    fun requestDownload(context: Context): UUID? {
        return request(context, null)
    }

    fun requestUpload(context: Context, target: Target): UUID? {
        return request(context, target)
    }

    suspend fun download(
        context: Context,
        target: Target
    ): Boolean {

        val workerName = "FileBackupWorker"
        try {
            val client = HttpClientBuilder.create(context)

            val local = target.getServerFile(context)
            val path = "tabletBackup.php?action=download&key=" + target.key
            // The response is written into the ".server" file, and reaching the next line counts
            // as success.
            client.download(local, path, arrayOf())
            return true
        } catch (throwable: Throwable) {
            ErrorReportWorker.sendSingle(context, workerName, null, throwable)
            return false
        }
    }

    suspend fun upload(
        context: Context,
        target: Target
    ): Boolean {
        val workerName = "FileBackupWorker"

        try {

            val local = target.getLocalFile(context)

            // A missing local file counts as failure but, unlike a thrown error, is not reported.
            if (!local.exists()) {
                return false
            }

            val client = HttpClientBuilder.create(context)

            val path = "tabletBackup.php?action=upload&key=" + target.key
            val result = client.upload(local, path)
            // A non-2xx response also returns false without an error report.
            return result.status.isSuccess()
        } catch (throwable: Throwable) {
            ErrorReportWorker.sendSingle(context, workerName, null, throwable)
            return false
        }
    }


}
