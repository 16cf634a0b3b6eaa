/*
 * Holds the file to send and its receivers; no receivers means loading.
 */
package jp.co.telvitia.hiraku.menu.state

data class MessageSendState(
    val filePath: String = "",
    val receiverList: List<MessageReceiver> = emptyList(),
) {
    /**
     * Last path segment without its extension: "dir/clip.mp4" gives "clip".
     */
    val fileName: String get() = filePath.split("/").lastOrNull()?.replace(Regex("\\.\\w*$"), "") ?: ""
    val loading: Boolean get() = receiverList.isEmpty()
}
