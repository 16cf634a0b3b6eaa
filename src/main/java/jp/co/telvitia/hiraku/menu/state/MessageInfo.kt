/*
 * Immutable description of one stored message file with display values derived from it: icon and
 * button labels from its type, a protect-toggle label, a readable size, and identity by full path.
 */
package jp.co.telvitia.hiraku.menu.state

import jp.co.telvitia.hiraku.R
import jp.co.telvitia.tool.common.Text

data class MessageInfo(
    val messageType: MessageType = MessageType.None,
    val name: String = "",
    val fullPath: String = "",
    val sendPath: String = "",
    val thumbnailPath: String = "",
    val size: Long = 0L,
    val authorName: String = "",
    val renameEnabled: Boolean = false,
    val `protected`: Boolean = false,
    val dateText: String = "",
    val playTimeText: String = "",
    val canSend: Boolean = true,
    val selected: Boolean = false,
) {
    val typeIcon: Int get() = messageType.typeIcon
    val displayButtonText: Text get() = Text(messageType.displayButtonText)

    val protectButtonText: Text
        get() =
            Text(if (`protected`) R.string.message_list_protect_off else R.string.message_list_protect_on)

    val sizeText: String
        get() {
            // Thresholds are decimal but divisors are 1024, and integer division truncates to one
            // decimal: 1500000 gives 15000000/1024=14648, then /1024=14, so "1.4MB". Sizes of 1000
            // or less print as raw bytes.
            return if (size > 1000000L) {
                "${((size * 10L / 1024L / 1024L).toFloat() / 10.0f)}MB"
            } else if (size > 1000L) {
                "${((size * 10L / 1024L).toFloat() / 10.0f)}KB"
            } else {
                "${size}B"
            }
        }

    val isEmpty: Boolean get() = messageType == MessageType.None
    val isMovie: Boolean get() = messageType == MessageType.Movie

    /**
     * Two entries match when their full paths are equal, and a null other never matches.
     */
    fun sameTo(other: MessageInfo?) = fullPath == other?.fullPath
}
