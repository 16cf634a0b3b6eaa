/*
 * Copies tablet files from a USB stick rather than downloading them. download treats the first
 * entry of the target's url as a path on the stick and copies that file into dstFile, passing the
 * device's available memory to the copy. It reports the outcome as a Result.
 */
package jp.co.telvitia.hiraku.update.usb

import android.content.Context

import java.io.File

import jp.co.telvitia.SubetewoHiraku.usb.UsbFileManager
import jp.co.telvitia.SubetewoHiraku.usb.UsbFilePath
import jp.co.telvitia.SubetewoHiraku.util.MemoryUtil
import jp.co.telvitia.hiraku.update.apk.ApkFileManager
import jp.co.telvitia.hiraku.update.common.TabletFile
import jp.co.telvitia.hiraku.update.common.TabletFileDownloader

class UsbFileDownloader(
    private val fileManager: UsbFileManager
) : TabletFileDownloader {

    override val sender: String
        get() = "USB"

    // The home app from the stick is updated as a TabletFile, see UsbUpdateRunner.updateHomeApp.
    override fun createHomeAppDownloader(context: Context): ApkFileManager.Downloader = TODO()

    override suspend fun download(
        context: Context,
        target: TabletFile,
        dstFile: File,
        publishProgress: suspend (Long) -> Unit
    ): Result<Unit> {
        return try {
            // Only url[0] is read, so an empty url throws here and comes back as a failure.
            fileManager.copyToFile(
                UsbFilePath(target.url[0]),
                dstFile,
                MemoryUtil.getAvailableMemory(context)
            )
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override suspend fun downloadTrophy(
        context: Context,
        imageName: String,
        imageFile: File,
        shared: Boolean
    ): Result<Boolean> = TODO()
}
