/*
 * Holds the message menu's screen state: the loaded message list, flags that hide movies or
 * photos, the image bitmap being shown, rename error text and network availability. Derived values
 * filter the list by both hide flags, find the selected entry and expose it only while a bitmap is
 * present. Updates come through copy(), so each new instance recomputes its derived values from
 * its own fields.
 */
package jp.co.telvitia.hiraku.menu.state

import android.graphics.Bitmap
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.tool.common.Text

data class MessageState(
    val messageList: List<MessageInfo> = listOf(),
    val messageListLoading: Boolean = true,
    val hideMovie: Boolean = false,
    val hidePhoto: Boolean = false,
    val selectedImage: Bitmap? = null,
    val renameError: Text = Text(""),
    val imageDisplay: Boolean = false,
    val networkEnabled: Boolean = true
) : MenuHeaderStateImpl(
    titleResId = R.string.message_menu_title,
    action =
    MenuAction(
        text = Text(R.string.menu_take_message),
        icon = R.drawable.menu_icon_camera_layered
    )
) {

    /**
     * Computed once per instance on first read. With hideMovie true and hidePhoto false, Photo and
     * None entries stay and only Movie entries go. With both flags true the result is empty even
     * when messageList is not.
     */
    val displayMessageList: List<MessageInfo> by lazy {
        if (hideMovie && hidePhoto) {
            listOf()
        } else if (hideMovie && !hidePhoto) {
            messageList.filter { it.messageType != MessageType.Movie }
        } else if (!hideMovie && hidePhoto) {
            messageList.filter { it.messageType != MessageType.Photo }
        } else messageList
    }

    /**
     * Takes the first entry flagged selected. If there is none, or the list is empty, it falls
     * back to MessageInfo(), so the result is never null.
     */
    val selectedMessage: MessageInfo by lazy {
        messageList.find { it.selected } ?: MessageInfo()
    }

    /**
     * Evaluated eagerly during construction. It reads the selectedMessage delegate, which works
     * only because that property is declared above this one.
     */
    val displayedMessage: MessageInfo =
        if (selectedImage == null) MessageInfo() else selectedMessage

    /**
     * True only while a bitmap is loaded and the selected entry is protected.
     */
    val displayedMessageProtected =
        selectedImage != null && selectedMessage.protected

    fun getHideMovieText() =
        Text(if (hideMovie) R.string.message_list_movie_hide else R.string.message_list_movie_show)

    fun getHidePhotoText() =
        Text(if (hidePhoto) R.string.message_list_photo_hide else R.string.message_list_photo_show)

    val messageExists: Boolean
        get() = messageList.isNotEmpty()

    val messageSelected: Boolean
        get() = !selectedMessage.isEmpty

    /**
     * True once loading has finished and nothing is selected, even when messages exist.
     */
    val noData
        get() = !messageListLoading && !messageSelected
}
