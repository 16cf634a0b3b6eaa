/*
 * Downloads update files and trophy images from the central server through AHttpConnect, retrying
 * each request up to retryCount times and reporting progress in bytes through a suspend callback.
 * A target with one URL is downloaded straight into the destination file. A target with several
 * URLs is downloaded part by part into numbered temporary files, which are appended to the
 * destination in URL order. Each part starts its progress from the previous part's count. Any
 * exception is returned as a failed Result by runCatching instead of being thrown.
 */
package jp.co.telvitia.hiraku.update.online

import android.content.Context
import jp.co.telvitia.SubetewoHiraku.FileUtil
import jp.co.telvitia.SubetewoHiraku.Utility
import jp.co.telvitia.SubetewoHiraku.online.AHttpConnect
import jp.co.telvitia.SubetewoHiraku.online.HomeAppUpdater
import jp.co.telvitia.SubetewoHiraku.util.AppUtil
import jp.co.telvitia.hiraku.update.apk.ApkFileManager
import jp.co.telvitia.hiraku.update.common.TabletFile
import jp.co.telvitia.hiraku.update.common.TabletFileDownloader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.coroutineContext

/**
 * The retry count is applied to every request this class makes. The default is three.
 */
class OnlineUpdateDownloader(private val retryCount: Int = 3) :
    TabletFileDownloader {

    // The central server sends no tablet number.
    override val sender: String
        get() = ""

    // Fetched from /update_ver.php, as HomeAppUpdater does by itself.
    override fun createHomeAppDownloader(context: Context) = ApkFileManager.Downloader { dstFile ->
        HomeAppUpdater.UpdateVerApi(context, Utility.getSerialNumber(context), AppUtil.getVersionName(context, null))
            .download(dstFile)
    }

    override suspend fun download(
        context: Context,
        target: TabletFile,
        dstFile: File,
        publishProgress: suspend (Long) -> Unit
    ) = runCatching {
        // Progress is reset to zero before any bytes arrive.
        publishProgress(0L)
        if (target.url.size == 1) {
            CompatDownloadDue(CoroutineScope(coroutineContext), target.size, publishProgress)
                .let {
                    AHttpConnect.download(
                        context,
                        target.url[0],
                        AHttpConnect.Method.GET,
                        dstFile,
                        it
                    )
                        .setRetryCount(retryCount)
                        .connect()
                }
        } else {
            // Each part is downloaded to a temporary file and appended to dstFile
            var lastDownloadLength = 0L
            val targetCount = target.url.size
            // Parts are processed one after another. For a destination named x.apk, the parts use
            // x.apk.0, x.apk.1 and so on, so their contents join in URL order.
            repeat(targetCount) {
                val tempFile = File(dstFile.parentFile, dstFile.name + ".$it")
                val due = CompatDownloadDue(
                    CoroutineScope(coroutineContext),
                    target.size,
                    publishProgress,
                    lastDownloadLength
                )
                AHttpConnect.download(
                    context,
                    target.url[it],
                    AHttpConnect.Method.GET,
                    tempFile,
                    due
                )
                    .setRetryCount(retryCount)
                    .connect()
                // This part's final progress becomes the starting value of the next part's
                // CompatDownloadDue.
                lastDownloadLength = due.progress
                tempFile.inputStream().use { fr ->
                    FileOutputStream(dstFile, true).use {
                        FileUtil.transfer(fr, it)
                    }
                }
                // A temporary file that cannot be deleted ends the loop, and the download returns
                // as a failed Result.
                FileUtil.deleteOrThrow(tempFile)
            }
        }

        // The declared total size is reported once every part has finished.
        publishProgress(target.size)
    }

    override suspend fun downloadTrophy(
        context: Context,
        imageName: String,
        imageFile: File,
        shared: Boolean
    ) = runCatching {
        // The blocking request runs on the IO dispatcher. The id sent is the serial number with an
        // A prefix.
        withContext(Dispatchers.IO) {
            AHttpConnect.download(
                context,
                "/exam/getImage.php",
                AHttpConnect.Method.POST,
                imageFile,
                null
            )
                .addParam("id", "A" + Utility.getSerialNumber(context))
                .addParam("name", imageName)
                .setRetryCount(retryCount)
                .connect()
        }
        // The Result holds true only when the request completed without throwing.
        true
    }
}
