/*
 * Pairs a destination server with its send progress. The status is mapped at construction to send
 * flags and a string resource, and receivers are matched by their server info.
 */
package jp.co.telvitia.hiraku.menu.state

import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.foryou.ForYouServerInfo

data class MessageReceiver(
    val serverInfo: ForYouServerInfo,
    val status: MessageSendStatus = MessageSendStatus.Wait,
    val progressPercent: Int = 0,
) {
    /**
     * These are set at construction, so copy() with a new status recomputes them.
     */
    val canSend: Boolean = status == MessageSendStatus.Wait
    val sending: Boolean = status == MessageSendStatus.Sending
    val statusText: Int = when (status) {
        MessageSendStatus.Wait -> R.string.message_list_send
        MessageSendStatus.Sending -> R.string.message_send_sending
        MessageSendStatus.Sent -> R.string.message_send_sent
        MessageSendStatus.Failed -> R.string.message_send_failed
    }

    fun sameTo(other: ForYouServerInfo) = serverInfo.sameTo(other)
    infix fun sameTo(other: MessageReceiver) = serverInfo.sameTo(other.serverInfo)
}
