/*
 * Saves error reports to disk and uploads them through WorkManager once a network connection is
 * available. The message overload writes a file under errorReport/<title>/ in the app's files
 * directory. It then schedules one shared "default" job, which reads every saved file, passes them
 * to ErrorReporter and deletes them on success. The Throwable overload turns a stack trace into
 * such a message, and the File overload queues a separate "file" job for a single existing file.
 * doWork dispatches on the "mode" input key, and a failed report returns retry.
 */
package jp.co.telvitia.tool.common.report

import android.content.Context
import android.os.Build
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import jp.co.telvitia.SubetewoHiraku.Utility
import jp.co.telvitia.tool.common.randomString
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

class ErrorReportWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    companion object {
        @JvmStatic
        fun sendSingle(context: Context, title: String, message: String) {
            val titleDir = File(getDir(context), title)
            titleDir.mkdirs()
            // The timestamp plus eight random letters keeps file names distinct when several
            // errors arrive in the same millisecond.
            val f = File(
                titleDir,
                "${System.currentTimeMillis()}.${('a'..'z').randomString(8)}.err"
            )
            f.writeText(message)

            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val inputData = Data.Builder()
                .putString("mode", "default")
                .build()
            // With REPLACE below, repeated calls leave only one pending job. No message is
            // dropped, because the job gathers every file on disk rather than just this one.
            val workRequest = OneTimeWorkRequest.Builder(ErrorReportWorker::class.java).apply {
                setConstraints(constraints)
                setInputData(inputData)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Duration-based delays need API 26, so on older devices the job runs as soon
                    // as the network constraint is met.
                    setInitialDelay(Duration.ofSeconds(30))
                }
            }.build()
            WorkManager.getInstance(context).enqueueUniqueWork(
                "default", ExistingWorkPolicy.REPLACE, workRequest
            )
        }

        @JvmStatic
        fun sendSingle(context: Context, title: String, message: String?, e: Throwable) {
            e.printStackTrace()
            val sw = StringWriter()

            PrintWriter(sw).use { pw ->
                if (!Utility.isNullLenZero(message)) {
                    pw.println(message)
                }
                pw.println(e.message)
                e.printStackTrace(pw)
                pw.flush()
            }

            val s = sw.toString()

            sendSingle(
                context,
                title,
                if (s.length > 3200) {
                    s.substring(0, 3200)
                } else {
                    s
                }
            )
        }

        @JvmStatic
        fun sendSingle(context: Context, title: String, file: File) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val inputData = Data.Builder()
                .putString("mode", "file")
                .putString("title", title)
                .putString("file", file.absolutePath)
                .build()
            val workRequest = OneTimeWorkRequest.Builder(ErrorReportWorker::class.java).apply {
                setConstraints(constraints)
                setInputData(inputData)
            }.build()
            // APPEND chains file jobs, so each queued file is reported in turn instead of
            // replacing a pending one.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "file", ExistingWorkPolicy.APPEND, workRequest
            )
        }

        private fun getDir(context: Context): File {
            return File(context.filesDir, "errorReport").also {
                it.mkdirs()
            }
        }
    }

    private fun doWorkDefault(): Result {
        val f = mutableListOf<File>()
        // Only files inside per-title subdirectories are collected, and each subdirectory's name
        // becomes the report title.
        getDir(applicationContext).listFiles()?.filter { it.isDirectory }?.forEach {
            it.listFiles()?.apply {
                f.addAll(this)
            }
        }

        f.run {
            // kk is the 1 to 24 hour field, so midnight prints as 24.
            val dateFormat: DateFormat = SimpleDateFormat("yyyy/MM/dd kk:mm:ss", Locale.US)
            val errs = this.map { file ->
                val name = file.parentFile!!.name
                ErrorReport(
                    name,
                    dateFormat.format(Date(file.lastModified())) + "\n" + file.readText()
                )
            }

            // Files are deleted only after the whole batch is accepted; otherwise all of them stay
            // on disk for the retry.
            if (ErrorReporter().report(applicationContext, errs)) {
                this.forEach {
                    it.delete()
                }
                return Result.success()
            } else {
                return Result.retry()
            }
        }
    }

    private fun doWorkFile(): Result {
        // A missing title or path ends the job as success, with no retry.
        val title: String = inputData.getString("title") ?: return Result.success()
        val f = inputData.getString("file") ?: return Result.success()

        // The report body is the file's path followed by its full contents.
        if (ErrorReporter().report(
                applicationContext, listOf(
                    ErrorReport(title, f + "\n" + File(f).readText())
                )
            )
        ) {
            return Result.success()
        } else {
            return Result.retry()
        }
    }

    override fun doWork(): Result {
        // A missing or unrecognised mode finishes as success without doing anything.
        val mode: String = inputData.getString("mode") ?: return Result.success()

        when (mode) {
            "default" -> {

                return doWorkDefault()
            }
            "file" -> {

                return doWorkFile()
            }
        }
        return Result.success()
    }

}
