/*
 * Holds the senders of received messages; an empty list counts as still loading.
 */
package jp.co.telvitia.hiraku.menu.state

data class MessageReceiveState(val senderList: List<MessageSender> = emptyList()) {
    val loading: Boolean get() = senderList.isEmpty()
}
