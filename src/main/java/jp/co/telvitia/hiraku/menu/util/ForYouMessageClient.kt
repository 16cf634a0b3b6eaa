/*
 * Tracks which message receivers are found or lost on the network and uploads a file to one of
 * them. Every change goes through updateState as a transform that copies MessageSendState with a
 * new receiverList, and receivers are matched with sameTo. A receiver moves from Wait to Sending
 * when send starts, gets progress updates during the upload, and ends as Sent or Failed. Losing
 * its server removes it while it is in Wait, or marks it Failed while it is Sending.
 */
package jp.co.telvitia.hiraku.menu.util

import android.content.Context
import io.ktor.client.plugins.onUpload
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.util.cio.readChannel
import java.io.File
import jp.co.telvitia.hiraku.common.HttpClientBuilder
import jp.co.telvitia.hiraku.foryou.ForYouClient
import jp.co.telvitia.hiraku.foryou.ForYouServerInfo
import jp.co.telvitia.hiraku.menu.state.MessageReceiver
import jp.co.telvitia.hiraku.menu.state.MessageSendState
import jp.co.telvitia.hiraku.menu.state.MessageSendStatus
import jp.co.telvitia.tool.common.report.ErrorReportWorker
import kotlin.jvm.internal.Ref

/**
 * updateState takes a function from the current state to the next one rather than a finished
 * state, so each change is computed from whatever state is current when it is applied.
 */
class ForYouMessageClient(
    private val context: Context,
    private val updateState: ((MessageSendState) -> MessageSendState) -> Unit
) : ForYouClient.Plugin {

    override val servicePrefix: String
        get() = "Message"

    override fun onServerFound(serverInfo: ForYouServerInfo) {
        // A server already in the list is left alone, so repeated discovery of the same server
        // adds no duplicate receiver.
        updateState { state ->
            val current = state.receiverList.find { it.sameTo(serverInfo) }
            if (current == null) {
                val newReceiverList = state.receiverList + MessageReceiver(serverInfo)
                state.copy(receiverList = newReceiverList)
            } else {
                state
            }
        }
    }

    override fun onServerLost(serverInfo: ForYouServerInfo) {
        updateState { state ->
            val current = state.receiverList.find { it.sameTo(serverInfo) }
            if (current != null) {
                // Receivers in any other status, such as Sent or Failed, keep their entry
                // unchanged.
                when (current.status) {
                    MessageSendStatus.Wait -> {
                        val newReceiverList = state.receiverList
                            .filter { !it.sameTo(serverInfo) }
                        return@updateState state.copy(receiverList = newReceiverList)
                    }

                    MessageSendStatus.Sending -> {
                        val newReceiverList = state.receiverList
                            .map {
                                if (it.sameTo(serverInfo)) {
                                    it.copy(status = MessageSendStatus.Failed)
                                } else {
                                    it
                                }
                            }
                        return@updateState state.copy(receiverList = newReceiverList)
                    }
                    else -> {
                        return@updateState state
                    }
                }
            }
            state
        }
    }

    override fun clear() {
        updateState { state ->
            state.copy(receiverList = emptyList())
        }
    }

    suspend fun send(target: MessageReceiver, file: File) {
        // Only a receiver in Wait is sent to, so one already Sending, Sent or Failed makes this
        // call return without any state change.
        if (target.status != MessageSendStatus.Wait) return

        updateState { state ->
            val newReceiverList = state.receiverList
                .map {
                    if (it.sameTo(target)) {
                        it.copy(status = MessageSendStatus.Sending, progressPercent = 0)
                    } else {
                        it
                    }
                }
            state.copy(receiverList = newReceiverList)
        }

        val fileSize = file.length()
        // A mutable holder lets the onUpload callback record the byte total and the later state
        // transform read it back.
        val uploadSize = Ref.LongRef()
        var oldReportSize = 0L

        @Suppress("BlockingMethodInNonBlockingContext")
        val result = try {
            val httpClient = HttpClientBuilder.create(context, target.serverInfo.hostPort, false)
            val response = httpClient.request(ForYouMessageServer.toUploadPath(file)) {
                setBody(file.readChannel())
                onUpload { bytesSentTotal, _ ->
                    uploadSize.element = bytesSentTotal
                    // Progress is reported only after more than 320 000 further bytes
                    if (uploadSize.element - oldReportSize > 32 * 10_000) {
                        updateState { state ->
                            val newReceiverList = state.receiverList
                                .map {
                                    if (it.sameTo(target)) {
                                        // For example, a 1 000 000 byte file with 400 000 bytes
                                        // sent gives 400 000 * 100 / 1 000 000 = 40 percent.
                                        val progress = (uploadSize.element * 100 / fileSize).toInt()
                                        it.copy(progressPercent = progress)
                                    } else {
                                        it
                                    }
                                }
                            state.copy(receiverList = newReceiverList)
                        }
                        // Remembers the total at this report, so the next report waits for another
                        // 320 000 bytes beyond it.
                        oldReportSize = uploadSize.element
                    }
                }
                method = HttpMethod.Post
            }
            // Only a 200 OK response counts as Sent; every other status code gives Failed.
            if (response.status == HttpStatusCode.OK) {
                MessageSendStatus.Sent
            } else {
                MessageSendStatus.Failed
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            ErrorReportWorker.sendSingle(context, "Message", null, e)
            MessageSendStatus.Failed
        }
        updateState { state ->
            val newReceiverList = state.receiverList
                .map {
                    if (it.sameTo(target)) {
                        // Writes the final status and resets progress to 0 for the matching
                        // receiver.
                        it.copy(status = result, progressPercent = 0)
                    } else {
                        it
                    }
                }
            state.copy(receiverList = newReceiverList)
        }
    }
}
