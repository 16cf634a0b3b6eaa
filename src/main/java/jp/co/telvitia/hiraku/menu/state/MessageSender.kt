/*
 * Describes an incoming transfer from one tablet, which defaults to Sending. Its status is mapped
 * to a receive-side string resource at construction.
 */
package jp.co.telvitia.hiraku.menu.state

import jp.co.telvitia.hiraku.R

data class MessageSender(
    val tabletNumber: String,
    val fileName: String,
    val status: MessageSendStatus = MessageSendStatus.Sending,
) {
    val statusText: Int = when (status) {
        MessageSendStatus.Wait -> R.string.message_list_receive
        MessageSendStatus.Sending -> R.string.message_receive_sending
        MessageSendStatus.Sent -> R.string.message_receive_sent
        MessageSendStatus.Failed -> R.string.message_receive_failed
    }

    /**
     * Identity is the tablet number plus the file name; status is ignored.
     */
    fun sameTo(other: MessageSender) = tabletNumber == other.tabletNumber && fileName == other.fileName
}
