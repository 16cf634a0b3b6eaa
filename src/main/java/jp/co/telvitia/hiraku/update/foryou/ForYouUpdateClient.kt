/*
 * Tracks peer tablets that the ForYou discovery client reports and downloads update files from
 * them over HTTP. The plugin callbacks change the shared UpdateState's connector list by passing a
 * transform from old state to new into updateState. Each Connector targets one host and port. Zip
 * targets are fetched file by file from a JSON manifest and checked by MD5, while other targets go
 * through one streamed download that reports progress through CompatDownloadDue. Failures come
 * back as Result values, and an HTTP 404 becomes NotFoundForYouException.
 */
package jp.co.telvitia.hiraku.update.foryou

import android.content.Context
import com.google.gson.Gson
import jp.co.telvitia.SubetewoHiraku.FileUtil
import jp.co.telvitia.SubetewoHiraku.online.AHttpConnect
import jp.co.telvitia.SubetewoHiraku.online.ConnectionException
import jp.co.telvitia.SubetewoHiraku.online.RawApi
import jp.co.telvitia.SubetewoHiraku.util.HashUtil
import jp.co.telvitia.hiraku.foryou.ForYouClient
import jp.co.telvitia.hiraku.foryou.ForYouServerInfo
import jp.co.telvitia.hiraku.update.apk.ApkFileManager
import jp.co.telvitia.hiraku.update.common.TabletFile
import jp.co.telvitia.hiraku.update.common.TabletFileDownloader
import jp.co.telvitia.hiraku.update.online.CompatDownloadDue
import jp.co.telvitia.hiraku.update.ui.UpdateState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import kotlin.coroutines.coroutineContext

class ForYouUpdateClient(
    private val updateState: ((UpdateState) -> UpdateState) -> Unit
) : ForYouClient.Plugin {
    override val servicePrefix: String
        get() = "ForYou"

    override fun onServerFound(serverInfo: ForYouServerInfo) {
        updateState { state -> state.copy(forYouConnectors = state.forYouConnectors + Connector(serverInfo)) }
    }

    override fun onServerLost(serverInfo: ForYouServerInfo) {
        // Removes every connector whose host matches, so a host reported twice leaves no entries
        // behind.
        updateState { state -> state.copy(forYouConnectors = state.forYouConnectors.filterNot { it.matches(serverInfo) }) }
    }

    override fun clear() {
        updateState { state -> state.copy(forYouConnectors = emptyList()) }
    }

    class Connector(
        val tabletNumber: String,
        val host: String,
        val port: Int,
        val retryCount: Int = 3
    ) : TabletFileDownloader {
        constructor(serverInfo: ForYouServerInfo) : this(
            serverInfo.tabletNumber,
            serverInfo.host,
            serverInfo.port
        )

        override val sender: String
            get() = tabletNumber

        /**
         * Only the host is compared; tabletNumber and port play no part, so a retry() copy still
         * matches its server.
         */
        fun matches(serverInfo: ForYouServerInfo): Boolean = serverInfo.host == host

        override suspend fun download(
            context: Context,
            target: TabletFile,
            dstFile: File,
            publishProgress: suspend (Long) -> Unit
        ) = if (target.zip) {
            downloadZip(context, target, dstFile, publishProgress)
        } else {
            // The helper is built in the calling coroutine's scope with the expected total size,
            // and download records the final file length into it.
            CompatDownloadDue(CoroutineScope(coroutineContext), target.size, publishProgress)
                .let { download(context, ForYouUpdateServer.toDownloadPath(target), dstFile, it) }
        }

        private suspend fun downloadZip(
            context: Context, target: TabletFile, dstFile: File, publishProgress: suspend (Long) -> Unit
        ) = runCatching {
            withContext(Dispatchers.IO) {
                // This is the directory the archive's files are written into; a null aborts the
                // whole download as a failed Result.
                val dstDir = target.getLocalFile(context) ?: throw FileNotFoundException()
                val path = ForYouUpdateServer.toDownloadPath(target)
                FileUtil.delete(dstFile) // 圧縮ファイルは再利用しない
                val response = (RawApi(context, path, AHttpConnect.Method.GET, false, null)
                    .setHost("$host:$port", false) as RawApi).connectAndGetResponse()
                // The manifest maps each relative file name to its MD5, and a null body or null
                // map becomes an IOException.
                val files = Gson().fromJson(response, HashUtil.DirHash::class.java)?.files ?: throw IOException()
                // Integer division: a size of 1000 over 3 files gives 333 per file and reaches
                // 999, so the call after the loop reports the exact total. An empty map throws
                // ArithmeticException here, which runCatching returns as a failure.
                val unitProgress = target.size / files.size
                var totalSize = 0L
                files.forEach { (name, md5) ->
                    val file = resolveInside(dstDir, name)
                    // Files whose hash already matches are kept as they are
                    if (!file.exists() || HashUtil.md5FromTempFile(file) != md5) {
                        // Writing to a .tmp file first means the real name is only replaced by
                        // content whose MD5 has already been checked.
                        val dstTmpFile = resolveInside(dstDir, "$name.tmp")
                        val aPath = "$path/$name"
                        FileUtil.mkDirOrThrow(dstTmpFile.parentFile)
                        // No progress helper is passed, so progress advances once per finished
                        // file rather than per byte.
                        download(context, aPath, dstTmpFile, null).getOrThrow()
                        val tmpFileMd5 = HashUtil.md5FromTempFile(dstTmpFile)
                        if (tmpFileMd5 != md5) throw IOException()
                        FileUtil.move(dstTmpFile, file)
                    }
                    totalSize += unitProgress
                    publishProgress(totalSize)
                }
                publishProgress(target.size)
            }
        }

        private fun resolveInside(dir: File, name: String): File {
            val file = File(dir, name)
            // The trailing separator keeps a sibling such as dir2 from passing as inside dir, and
            // canonical paths catch names like "../x".
            val basePath = dir.canonicalPath.trimEnd(File.separatorChar) + File.separator
            if (!file.canonicalPath.startsWith(basePath)) throw IOException()
            return file
        }

        override suspend fun downloadTrophy(
            context: Context,
            imageName: String,
            imageFile: File,
            shared: Boolean
        ) = runCatching {
            // When shared is false nothing is fetched, and the Result simply holds false.
            if (shared) {
                withContext(Dispatchers.IO) {
                    AHttpConnect.download(
                        context, ForYouUpdateServer.toTrophyPath(imageName), AHttpConnect.Method.GET, imageFile, null
                    ).setHost("$host:$port", false).setRetryCount(retryCount).connect()
                }
            }
            shared
        }

        private suspend fun download(
            context: Context, path: String, dstFile: File, due: CompatDownloadDue?
        ): Result<Unit> = runCatching<Unit> {
            withContext(Dispatchers.IO) {
                AHttpConnect.download(context, path, AHttpConnect.Method.GET, dstFile, due)
                    .setHost("$host:$port", false)
                    .setRetryCount(retryCount).connect()
                // The length is read only after connect returns, so it reflects the finished file.
                due?.setDownloadedSize(dstFile.length())
            }
        }.let { result ->
            // A 404 from the server is reported as NotFoundForYouException
            result.exceptionOrNull()?.let {
                runCatching<Unit> {
                    // Rethrowing inside runCatching turns the mapped exception back into a failed
                    // Result, while a success passes through unchanged.
                    throw when (it) {
                        is ConnectionException -> {
                            if (it.mStatusCode == 404) NotFoundForYouException(it) else it
                        }
                        else -> it
                    }
                }
            } ?: result
        }

        override fun createHomeAppDownloader(context: Context) = ApkFileManager.Downloader { dstFile ->
            runBlocking<Unit> { download(context, "/dl/app/jp.co.telvitia.SubetewoHiraku", dstFile, null).getOrThrow() }
        }

        override fun toString(): String {
            return "Connector(tabletNumber='$tabletNumber', host='$host', port=$port)"
        }

        /**
         * Only the retry count changes; the copy still points at the same tablet.
         */
        fun retry(newRetryCount: Int) = Connector(tabletNumber, host, port, newRetryCount)
    }
}
