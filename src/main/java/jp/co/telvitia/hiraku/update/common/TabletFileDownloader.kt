/*
 * Defines what an update source must supply: a home-app downloader, downloading a tablet file into
 * a local file with progress callbacks, and fetching trophy images.
 */
package jp.co.telvitia.hiraku.update.common

import android.content.Context
import jp.co.telvitia.hiraku.update.apk.ApkFileManager
import java.io.File

interface TabletFileDownloader {
    val sender: String

    fun createHomeAppDownloader(context: Context): ApkFileManager.Downloader

    suspend fun download(context: Context, target: TabletFile, dstFile: File, publishProgress: suspend (Long) -> Unit): Result<Unit>

    suspend fun downloadTrophy(context: Context, imageName: String, imageFile: File, shared: Boolean): Result<Boolean>
}
