/*
 * Adds download routes to ForYouServer so other tablets can fetch files from this one. A file
 * request is matched against fileList by storage and path: an exact match sends the file, or for a
 * zip target the directory's hash listing; a path below a zip target is resolved inside that
 * target's directory. The home app's APK and trophy images have routes of their own. Every file
 * sent through send() is recorded in UpdateState as (path, requester) while it streams. The
 * companion builds the URL paths that match these routes.
 */
package jp.co.telvitia.hiraku.update.foryou

import android.content.Context
import android.util.Log

import com.google.gson.Gson

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.call
import io.ktor.server.plugins.origin
import io.ktor.server.request.header
import io.ktor.server.request.path
import io.ktor.server.response.respond
import io.ktor.server.response.respondFile
import io.ktor.server.response.respondText
import io.ktor.server.routing.Routing
import io.ktor.server.routing.get

import java.io.File
import java.net.URLEncoder

import jp.co.telvitia.SubetewoHiraku.Trophy
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager
import jp.co.telvitia.SubetewoHiraku.util.HashUtil
import jp.co.telvitia.hiraku.foryou.ForYouServer
import jp.co.telvitia.hiraku.update.common.TabletFile
import jp.co.telvitia.hiraku.update.ui.UpdateState

/**
 * Serves this tablet's files of the list to other tablets: each file, the directory hashes of a
 * zip target and the files under it, the home app and the trophy images. Each request in progress
 * is kept in UpdateState.forYouRequests as (path, requester).
 */
class ForYouUpdateServer(
    private val appContext: Context,
    private val fileList: List<TabletFile>,
    private val updateState: ((UpdateState) -> UpdateState) -> Unit,
) : ForYouServer.Plugin {

    override val servicePrefix = "ForYou"

    override fun createRouting(routing: Routing) {
        // {path...} takes every remaining segment; joining them with "/" makes "img/sub/a.png"
        // comparable with TabletFile.path.
        routing.get("$FILE_PATH/{storage}/{path...}") {
            val storage = call.parameters["storage"]
            val path = call.parameters.getAll("path")?.joinToString("/")
            if (storage == null || path == null) {
                return@get call.respond(HttpStatusCode.NotFound)
            }
            // An exact match is tried first; a target whose local file is missing answers 404.
            fileList.firstOrNull { it.storage == storage && it.path == path }?.let { target ->
                val localFile = target.getLocalFile(appContext)
                    ?: return@get call.respond(HttpStatusCode.NotFound)
                // A zip target is a directory: its hashes are sent, and the client then asks
                // for each file under it.
                return@get if (target.zip) respondDirHash(call, localFile) else send(call, localFile)
            }
            // The "/" suffix keeps "imgs/x" from matching a target "img". With target "img",
            // request "img/sub/a.png" resolves "sub/a.png" inside img's local directory.
            val dirTarget = fileList.firstOrNull {
                it.zip && it.storage == storage && path.startsWith(it.path + "/")
            } ?: return@get call.respond(HttpStatusCode.NotFound)
            val dir = dirTarget.getLocalFile(appContext)
                ?: return@get call.respond(HttpStatusCode.NotFound)
            send(call, resolveInside(dir, path.removePrefix(dirTarget.path + "/")))
        }
        routing.get(APP_PATH) {
            // sourceDir is the installed APK of this app.
            send(call, File(appContext.applicationInfo.sourceDir))
        }
        routing.get("$TROPHY_PATH/{image}") {
            val image = call.parameters["image"]
                ?: return@get call.respond(HttpStatusCode.NotFound)
            // The file getTrophyImageFile("") returns serves as the directory, and the image name
            // must resolve inside it.
            send(call, resolveInside(Trophy(appContext, MyDatabaseManager(appContext)).getTrophyImageFile(""), image))
        }
    }

    private suspend fun respondDirHash(call: ApplicationCall, dir: File) {
        if (!dir.isDirectory) {
            return call.respond(HttpStatusCode.NotFound)
        }
        // A ready dirHash.json is sent as it is; otherwise hashes are computed for this request.
        val hashFile = File(dir, "dirHash.json")
        if (hashFile.exists()) {
            return send(call, hashFile)
        }
        val dirHash = HashUtil.DirHash().apply {
            hash = HashUtil.md5FromDir(appContext, dir)
            files = dir.walkTopDown().filter { it.isFile }.associate {
                // Keys are paths relative to dir with "/" separators, such as "sub/a.png", mapped
                // to each file's MD5.
                it.relativeTo(dir).invariantSeparatorsPath to HashUtil.md5FromFile(it)
            }
        }
        call.respondText(Gson().toJson(dirHash), ContentType.Application.Json)
    }

    private suspend fun send(call: ApplicationCall, file: File?) {
        if (file == null || !file.isFile) {
            return call.respond(HttpStatusCode.NotFound)
        }
        // The requester is the tablet number header when present, otherwise the remote host.
        val request = call.request.path() to
            (call.request.header("X-TULIP-TABLET-NUMBER") ?: call.request.origin.remoteHost)
        Log.i("ForYouUpdateServer", "send $request")
        updateState { it.copy(forYouRequests = it.forYouRequests + request) }
        try {
            call.respondFile(file)
        } finally {
            // Removed in finally, so the entry goes even when the transfer fails. Two identical
            // requests at once share one entry, and the first to finish removes it.
            updateState { it.copy(forYouRequests = it.forYouRequests - request) }
        }
    }

    /**
     * Null when name leads out of dir, e.g. "../x".
     */
    private fun resolveInside(dir: File, name: String): File? {
        val file = File(dir, name)
        // Canonical paths resolve ".." and links; the trailing separator keeps "/a/dir2" from
        // passing as inside "/a/dir".
        val basePath = dir.canonicalPath.trimEnd(File.separatorChar) + File.separator
        return if (file.canonicalPath.startsWith(basePath)) file else null
    }

    override fun clear() {
        updateState { it.copy(forYouRequests = emptySet()) }
    }

    companion object {
        private const val FILE_PATH = "/dl/file"
        private const val APP_PATH = "/dl/app/jp.co.telvitia.SubetewoHiraku"
        private const val TROPHY_PATH = "/dl/trophy"

        /**
         * URLEncoder does form encoding, which turns a space into "+"; "%20" suits a path, so "a
         * b" becomes "a%20b".
         */
        private fun encode(segment: String) = URLEncoder.encode(segment, "UTF-8").replace("+", "%20")

        fun toDownloadPath(target: TabletFile): String =
            "$FILE_PATH/${encode(target.storage)}/" + target.path.split("/").joinToString("/") { encode(it) }

        fun toTrophyPath(imageName: String): String = "$TROPHY_PATH/${encode(imageName)}"
    }
}
