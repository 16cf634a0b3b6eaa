/*
 * Runs as a ForYouServer plugin with two routes: one returns the device serial number, and the
 * other stores an uploaded message file under the message directory at tabletNumber/name. An
 * upload first checks the sender header, that the path stays inside the directory and that no file
 * exists there yet. It then adds the sender to the shared receive state through updateState,
 * streams the body to a temporary file, renames it and records it in the database. The sender's
 * status is finally set to Sent or Failed. toUploadPath builds the matching POST path from a
 * file's parent folder name and its own name.
 */
package jp.co.telvitia.hiraku.menu.util

import android.app.Application
import android.util.Log

import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.call
import io.ktor.server.request.header
import io.ktor.server.request.receive
import io.ktor.server.response.respond
import io.ktor.server.response.respondText
import io.ktor.server.routing.Routing
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.util.pipeline.PipelineContext
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.jvm.javaio.copyTo

import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

import jp.co.telvitia.SubetewoHiraku.FileUtil
import jp.co.telvitia.SubetewoHiraku.Utility
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager
import jp.co.telvitia.SubetewoHiraku.message.Message
import jp.co.telvitia.hiraku.foryou.ForYouServer
import jp.co.telvitia.hiraku.menu.state.MessageReceiveState
import jp.co.telvitia.hiraku.menu.state.MessageSendStatus
import jp.co.telvitia.hiraku.menu.state.MessageSender
import jp.co.telvitia.tool.common.report.ErrorReportWorker

class ForYouMessageServer(
    private val appContext: Application,
    private val updateState: ((MessageReceiveState) -> MessageReceiveState) -> Unit,
) : ForYouServer.Plugin {

    override val servicePrefix = "Message"

    override fun createRouting(routing: Routing) {
        // Answers with this device's serial number
        routing.get("/") {
            val sno = Utility.getSerialNumber(appContext)
            call.respondText(sno)
        }
        routing.post("/message/{tabletNumber}/{name}") {
            respond(this)
        }
    }

    private suspend fun respond(con: PipelineContext<*, ApplicationCall>) {
        val senderNumber =
            con.call.request.header("X-TULIP-TABLET-NUMBER")
            ?: return con.call.respond(HttpStatusCode.Forbidden)
        val tabletNumber = con.call.parameters["tabletNumber"]
        val name = con.call.parameters["name"]
        if (tabletNumber == null || name == null) {
            return con.call.respond(HttpStatusCode.NotFound)
        }
        val messageDir = Message.requireMessageDir(appContext)
        val path = File(messageDir.path + "/" + tabletNumber + "/" + name)
        // Names such as "../x" resolve outside messageDir, so isWithin rejects them and the
        // request gets 404.
        if (!isWithin(messageDir, path)) {
            return con.call.respond(HttpStatusCode.NotFound)
        }
        // Answering 409 here means an existing message is never overwritten.
        if (path.exists()) {
            return con.call.respond(HttpStatusCode.Conflict)
        }
        val parent = path.parentFile
        // This gives 500 only when the parent is neither an existing directory nor can be created.
        if (parent?.isDirectory != true && parent?.mkdirs() != true) {
            return con.call.respond(HttpStatusCode.InternalServerError)
        }
        val sender = MessageSender(senderNumber, name)
        // The sender is added before the body is read, so the state lists it while the transfer is
        // still running.
        updateState { it.addSender(sender) }
        Log.i("MessageServer", "receive $sender")
        // The body is written to a temporary file first and renamed once complete
        val messagePath = File("$path.message")
        // Removes a leftover temporary file from an earlier attempt before writing.
        FileUtil.delete(messagePath)
        val result = try {
            val channel = con.call.receive<ByteReadChannel>()
            messagePath.outputStream().use { channel.copyTo(it) }
            Log.i("MessageServer", "received $messagePath")
            messagePath.renameTo(path)
            Message.saveMessageInfo(MyDatabaseManager(appContext), appContext, path, tabletNumber, null)
            HttpStatusCode.OK
        } catch (th: Throwable) {
            th.printStackTrace()
            ErrorReportWorker.sendSingle(appContext, "Message", null, th)
            HttpStatusCode.InternalServerError
        }
        FileUtil.delete(messagePath)
        // On failure the target file is removed too, so a retry with the same name does not hit
        // the 409 check.
        if (result != HttpStatusCode.OK) {
            FileUtil.delete(path)
        }
        // The HTTP response goes out before the state update, so the client is not held waiting on
        // it.
        con.call.respond(result)
        val status = if (result == HttpStatusCode.OK) MessageSendStatus.Sent else MessageSendStatus.Failed
        updateState { it.updateSendStatus(sender, status) }
    }

    override fun clear() {
        updateState { it.clearSenders() }
    }

    private fun isWithin(baseDir: File, target: File): Boolean {
        // A trailing separator is appended so that a sibling directory such as "/data/msg2" does
        // not pass the prefix test; base "/data/msg" becomes "/data/msg/".
        val basePath = baseDir.canonicalPath.trimEnd(File.separatorChar) + File.separator
        return target.canonicalPath.startsWith(basePath)
    }

    companion object {

        private fun MessageReceiveState.addSender(sender: MessageSender) =
            copy(senderList = senderList + sender)

        private fun MessageReceiveState.clearSenders() =
            copy(senderList = emptyList())

        private fun MessageReceiveState.updateSendStatus(
            sender: MessageSender,
            status: MessageSendStatus
        ) = copy(senderList = senderList.map { if (it.sameTo(sender)) it.copy(status = status) else it })

        @Throws(UnsupportedEncodingException::class)
        fun toUploadPath(target: File): String {
            val from = target.parentFile
                .let { URLEncoder.encode(it.name, "UTF-8") }
                .let { "/message/{tabletNumber}/{name}".replace("{tabletNumber}", it) }
            return URLEncoder.encode(target.name, "UTF-8").let { from.replace("{name}", it) }
        }
    }
}
