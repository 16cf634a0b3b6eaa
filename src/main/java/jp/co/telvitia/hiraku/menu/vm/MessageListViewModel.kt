/*
 * Drives a message list screen. It loads message records from a database, turns each record into a
 * MessageInfo held in MessageState, and handles selection, type filters, deletion, renaming,
 * protection and navigation by publishing events. Most actions launch on the default dispatcher,
 * move file and database work to the IO dispatcher, and then write results back through
 * updateState. selectMessage marks the chosen entry in messageList and loads its preview bitmap.
 * selectFirstMessageIfInvalid repairs the selection whenever the visible list changes. The first
 * load call also cleans and refreshes the message directory before querying.
 */
package jp.co.telvitia.hiraku.menu.vm

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.format.DateFormat
import java.io.File
import java.util.Locale
import jp.co.telvitia.SubetewoHiraku.FileUtil
import jp.co.telvitia.SubetewoHiraku.Utility
import jp.co.telvitia.SubetewoHiraku.database.MessageModel
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager
import jp.co.telvitia.SubetewoHiraku.message.Message
import jp.co.telvitia.SubetewoHiraku.provider.ImageProvider
import jp.co.telvitia.hiraku.CoroutineProvider
import jp.co.telvitia.hiraku.EventAndroidViewModel
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.common.CachedImageLoader
import jp.co.telvitia.hiraku.menu.state.AdjustScroll
import jp.co.telvitia.hiraku.menu.state.BackToHome
import jp.co.telvitia.hiraku.menu.state.CloseMessageRenameDialog
import jp.co.telvitia.hiraku.menu.state.MessageEvent
import jp.co.telvitia.hiraku.menu.state.MessageInfo
import jp.co.telvitia.hiraku.menu.state.MessageRenameInput
import jp.co.telvitia.hiraku.menu.state.MessageState
import jp.co.telvitia.hiraku.menu.state.MessageType
import jp.co.telvitia.hiraku.menu.state.OpenConfirmDelete
import jp.co.telvitia.hiraku.menu.state.OpenMessageRenameDialog
import jp.co.telvitia.hiraku.menu.state.PlayMessageMovie
import jp.co.telvitia.hiraku.menu.state.ShowMessage
import jp.co.telvitia.hiraku.menu.state.ToMessageReceive
import jp.co.telvitia.hiraku.menu.state.ToMessageSend
import jp.co.telvitia.hiraku.menu.state.ToTakeMessage
import jp.co.telvitia.tool.common.RepeatActionChecker
import jp.co.telvitia.tool.common.Text
import jp.co.telvitia.tool.common.report.ErrorReportWorker
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MessageListViewModel @JvmOverloads constructor(
    app: Application,
    coroutineProvider: CoroutineProvider? = null
) : EventAndroidViewModel<MessageEvent, MessageState>(
    app,
    coroutineProvider,
    MessageState()
),
    MenuHeaderViewModel {

    /**
     * One loader is shared by every loadThumbnail call for the lifetime of the view model.
     */
    private val imageLoader = CachedImageLoader(10)

    /**
     * Holds the text of the rename dialog. openRename fills it with the current name, and doRename
     * checks and reads it.
     */
    val messageRenameInput = MessageRenameInput(inputScope)

    /**
     * Set to true before the directory work runs, so later load calls skip the clean and refresh.
     */
    private var initialized = false

    /**
     * Movies are handed to a player through an event, and photos are shown by setting
     * imageDisplay. Any other message type is ignored.
     */
    fun displaySelectedMessage() {
        val message = state.value.selectedMessage
        when (message.messageType) {
            MessageType.Movie -> {
                val src = File(message.fullPath)
                // The movie is handed to the player as a provider URI built against the message
                // directory. If no URI can be made, the failure is reported and the user sees an
                // error message.
                val uri =
                    ImageProvider.getUri(src, Message.requireMessageDir(getApplication()))
                if (uri != null) {
                    launchPublishEvent(PlayMessageMovie(uri))
                } else {
                    // The report names the file path and the DCIM directory. It does not include
                    // the message directory that was used to build the URI.
                    ErrorReportWorker.sendSingle(
                        getApplication(),
                        "MessageList",
                        "open failed ${message.fullPath} in ${FileUtil.getDCIMDir(getApplication())}"
                    )
                    launchPublishEvent(ShowMessage(R.string.message_open_failed))
                }
            }
            MessageType.Photo -> {
                launchUpdateState { copy(imageDisplay = true) }
            }
            else -> {}
        }
    }

    /**
     * Only the display flag is cleared; selectedImage is kept for the current selection.
     */
    fun closeImage() = launchUpdateState { copy(imageDisplay = false) }

    fun confirmDelete() {
        publishEventNoRepeat(OpenConfirmDelete)
    }

    /**
     * Deletes the selected message's file on the IO dispatcher. A failure is only reported, and
     * the list and selection stay as they were.
     */
    fun doDelete() {
        viewModelScope.launch(defaultDispatcher) {
            val target = state.value.selectedMessage
            runCatching {
                withContext(ioDispatcher) {
                    Message.deleteMessage(getApplication(), File(target.fullPath))
                }
            }.onFailure {
                ErrorReportWorker.sendSingle(
                    getApplication(),
                    this@MessageListViewModel::class.simpleName ?: "ViewModel",
                    "",
                    it
                )
            }.onSuccess {
                // The neighbour is found before filtering, so indices still count the deleted
                // entry. With 3 entries, deleting index 2 selects index 1 and deleting index 0
                // selects index 1. Deleting the only entry gives index -1, so getOrNull returns
                // null and the selection is cleared.
                val displayList = state.value.displayMessageList
                val currentIndex = displayList.indexOfFirst { it.sameTo(target) }
                val nextIndex =
                    if (currentIndex == displayList.lastIndex) currentIndex - 1 else currentIndex + 1
                val nextSelectedInfo = displayList.getOrNull(nextIndex)
                updateState {
                    // Removal matches with sameTo rather than by index, so it also works when the
                    // entry is hidden by a filter.
                    copy(messageList = messageList.filterNot { it.sameTo(target) })
                }
                selectMessage(nextSelectedInfo)
            }
        }
    }

    override fun doSecondaryAction() {
        super.doSecondaryAction()
    }

    /**
     * The primary header action opens the message-taking screen.
     */
    override fun doAction() {
        launchPublishEvent(ToTakeMessage)
    }

    override fun backToHome() {
        launchPublishEvent(BackToHome)
    }

    fun doRename() {
        viewModelScope.launch(defaultDispatcher) {
            // Any old error is cleared first, so the silent returns below do not leave a stale
            // error shown.
            updateState { copy(renameError = Text("")) }
            val msg = state.value.selectedMessage
            if (msg.isEmpty) return@launch
            if (!msg.renameEnabled) return@launch

            if (!messageRenameInput.inputCheck()) {
                updateState { copy(renameError = Text(R.string.message_error_rename_ban_char)) }
                return@launch
            }

            val newName = messageRenameInput.input.value

            // The input is a base name, and the extension comes from the message type. The
            // no-change check below compares base names only.
            val fileName = newName + msg.messageType.extension
            // An unchanged name closes the dialog without touching the file or the database.
            if (newName == msg.name) {
                publishEvent(CloseMessageRenameDialog)
                return@launch
            }
            val originalFile = File(msg.fullPath)
            val parentDir = originalFile.parentFile
            // Any file in the same directory with exactly this name blocks the rename, whether or
            // not it is a listed message.
            val files = FileUtil.listFilesOrThrow(parentDir)
            for (file in files) {
                if (file.name == fileName) {
                    updateState { copy(renameError = Text(R.string.message_error_rename_same_name)) }
                    return@launch
                }
            }
            val destFile = File(parentDir, fileName)
            // When the file rename fails, the database and the list are left untouched.
            if (!originalFile.renameTo(destFile)) {
                updateState { copy(renameError = Text(R.string.message_error_rename_problem)) }
                return@launch
            }
            val model = MessageModel().apply {
                mName = newName
                mPath = destFile.absolutePath
            }
            // Rewrites the Name and Path columns of the row whose Path equals the old full path.
            val result = withContext(ioDispatcher) {
                MyDatabaseManager(getApplication()).update(
                    model,
                    arrayOf("Name", "Path"),
                    "Path = ?",
                    msg.fullPath
                )
            }
            // The list entry is updated only when at least one row changed. The dialog is closed
            // in either case.
            if (result > 0) {
                updateState {
                    copy(
                        messageList = messageList.map { messageInfo ->
                            if (messageInfo.sameTo(msg)) {
                                messageInfo.copy(name = newName, fullPath = destFile.absolutePath)
                            } else {
                                messageInfo
                            }
                        },
                        renameError = Text("")
                    )
                }
            }
            publishEvent(CloseMessageRenameDialog)
        }
    }

    fun load() {
        viewModelScope.launch(defaultDispatcher) {
            if (!initialized) {
                initialized = true
                withContext(ioDispatcher) {
                    Message.cleanMessageDir(getApplication())
                    Message.refreshMessages(getApplication())
                }
            }
            // The loading flag is raised before the network check and the query, and every path
            // below lowers it again.
            updateState { copy(messageListLoading = true) }
            // Network availability is refreshed on each load call.
            val internetActive = Utility.isInternetActive(getApplication())
            updateState { copy(networkEnabled = internetActive) }
            runCatching {
                loadMessageList()
            }.onFailure {
                ErrorReportWorker.sendSingle(
                    getApplication(),
                    this@MessageListViewModel::class.simpleName ?: "ViewModel",
                    "",
                    it
                )
            }.getOrNull().let { list ->
                if (list == null) {
                    // A failed query is reported and leaves an empty list.
                    updateState { copy(messageList = emptyList(), messageListLoading = false) }
                    return@launch
                }
                val currentList = state.value.messageList
                // When the list grew (for example from 5 to 6 entries), it replaces the old one
                // and the first visible entry is selected if the current selection is gone.
                // Otherwise the selected flag is copied onto the matching new entry, so the
                // selection survives the reload.
                if (list.size > currentList.size) {
                    updateState { copy(messageListLoading = false, messageList = list) }
                    selectFirstMessageIfInvalid()
                } else {
                    val current = state.value.selectedMessage
                    val markedList = list.map { info ->
                        info.copy(selected = info.sameTo(current))
                    }
                    updateState { copy(messageListLoading = false, messageList = markedList) }
                }
            }
        }
    }

    /**
     * Reads through the shared cache on the IO dispatcher. thumbnailPath is empty when the record
     * has none.
     */
    suspend fun loadThumbnail(info: MessageInfo): Bitmap? {
        return withContext(ioDispatcher) {
            imageLoader.get(info.thumbnailPath)
        }
    }

    fun openRename() {
        viewModelScope.launch(defaultDispatcher) {
            val msg = state.value.selectedMessage
            if (msg.isEmpty) return@launch
            // The field is prefilled with the name without its extension, matching what doRename
            // expects.
            messageRenameInput.input.value = msg.name
            updateState { copy(renameError = Text("")) }
            publishEvent(OpenMessageRenameDialog)
        }
    }

    fun selectMessage(messageInfo: MessageInfo?) {
        // Selecting the already selected entry does nothing, so no new preview load is started.
        if (messageInfo == state.value.selectedMessage) {
            return
        }
        viewModelScope.launch(defaultDispatcher) {
            // selectedImage is cleared at once, so the previous preview is not shown for the new
            // selection.
            updateState {
                copy(
                    messageList = messageList.map {
                        it.copy(selected = it.sameTo(messageInfo))
                    }, selectedImage = null
                )
            }
            if (messageInfo == null) return@launch
            // The index is taken from displayMessageList. It is -1 when the entry is hidden by a
            // filter.
            publishEvent(AdjustScroll(state.value.displayMessageList.indexOfFirst { it.sameTo(messageInfo) }))
            withContext(ioDispatcher) {
                when (messageInfo.messageType) {
                    MessageType.Movie -> Message.getMovieThumbnail(messageInfo.fullPath)
                    // BitmapFactory.decodeFile returns null for an unreadable file, and that null
                    // is stored as the preview.
                    MessageType.Photo -> BitmapFactory.decodeFile(messageInfo.fullPath)
                    else -> null
                }
            }.also { bitmap ->
                updateState {
                    // Another selectMessage may have run while decoding. The bitmap is applied
                    // only if this entry is still the selected one.
                    if (messageInfo.sameTo(selectedMessage)) {
                        copy(selectedImage = bitmap)
                    } else {
                        this
                    }
                }
            }
        }
    }

    fun sendSelectedMessage() {
        // The send path is relative to the message folder under DCIM; see messageModelToInfo.
        publishEventNoRepeat(ToMessageSend(listOf(state.value.selectedMessage.sendPath)))
    }

    fun startReceive() {
        publishEventNoRepeat(ToMessageReceive)
    }

    fun toggleMovieFilter() {
        // Returns without a change when RepeatActionChecker reports a repeat.
        if (RepeatActionChecker.repeated()) {
            return
        }
        viewModelScope.launch(defaultDispatcher) {
            updateState { copy(hideMovie = !hideMovie) }
            // A filter change can hide the selected entry, so the first visible entry is selected
            // instead.
            selectFirstMessageIfInvalid()
        }
    }

    fun togglePhotoFilter() {
        if (RepeatActionChecker.repeated()) {
            return
        }
        viewModelScope.launch(defaultDispatcher) {
            updateState { copy(hidePhoto = !hidePhoto) }
            selectFirstMessageIfInvalid()
        }
    }

    /**
     * Writes the inverse of the flag captured at the start to the Protection column of the row
     * matching the message path. The list follows only when a row changed.
     */
    fun toggleProtect() {
        viewModelScope.launch(defaultDispatcher) {
            val info = state.value.selectedMessage
            if (info.isEmpty) return@launch
            val model = MessageModel().apply {
                mProtection = !info.protected
            }
            val result = withContext(ioDispatcher) {
                MyDatabaseManager(getApplication()).update(
                    model,
                    "Protection",
                    "Path = ?",
                    info.fullPath
                )
            }
            if (result > 0) {
                updateState {
                    copy(
                        messageList = messageList.map {
                            if (it.sameTo(info)) {
                                it.copy(protected = !info.protected)
                            } else {
                                it
                            }
                        }
                    )
                }
            }
        }
    }

    private suspend fun loadMessageList(): List<MessageInfo> {
        val list = withContext(ioDispatcher) {
            MyDatabaseManager(getApplication()).select(MessageModel(), null)
        }
        // This device's tablet number is "A" followed by the serial. It is compared with each
        // record to decide renameEnabled.
        val myTabletNumber = "A${Utility.getSerialNumber(getApplication())}"
        // Records that cannot be converted are dropped from the result.
        return list.mapNotNull {
            messageModelToInfo(it, myTabletNumber)
        }
    }

    private fun messageModelToInfo(
        model: MessageModel,
        myTabletNumber: String
    ): MessageInfo? {
        // Records with an unknown extension, or whose file no longer exists, yield null.
        val type = MessageType.fromExtension(model.mExtension) ?: return null
        val message = File(model.mPath)
        if (!message.exists()) return null
        val deviceName = Message.getDeviceName(getApplication(), model.mTabletNo)
        // The sender is the tablet number, with the device name appended after a space when one is
        // known.
        val sender = if (deviceName.isNullOrEmpty()) {
            model.mTabletNo
        } else {
            "${model.mTabletNo} $deviceName"
        }
        return MessageInfo(
            name = model.mName,
            fullPath = model.mPath,
            sendPath = model.mPath.replace(
                "${FileUtil.getDCIMDir(getApplication()).path}${File.separator}message${File.separator}",
                ""
            ),
            thumbnailPath = model.mThumbnailPath ?: "",
            size = message.length(),
            authorName = sender,
            renameEnabled = model.mTabletNo == myTabletNumber,
            protected = model.mProtection,
            dateText = DateFormat.format("yyyy/M/d kk:mm:ss", model.mTimestamp).toString(),
            playTimeText = toTimeString(model.mPlayTime),
            canSend = !model.mHash.isNullOrEmpty(),
            messageType = type
        )
    }

    /**
     * Has three cases. An empty visible list clears any selection. A selection that is still
     * visible is kept. Otherwise the first visible entry is selected.
     */
    private fun selectFirstMessageIfInvalid() {
        val state = state.value
        val selected = state.selectedMessage
        val list = state.displayMessageList
        if (list.isEmpty()) {
            if (!selected.isEmpty) {
                selectMessage(null)
            }
        } else if (list.any { it.sameTo(selected) }) {
            // NOP
        } else {
            selectMessage(list.first())
        }
    }

    private fun toTimeString(timeInSeconds: Int): String {
        // A negative time yields an empty string.
        if (timeInSeconds < 0) return ""
        val hours = timeInSeconds / 3600
        val minutes = timeInSeconds % 3600 / 60
        val seconds = timeInSeconds % 60
        // Hours appear only when non-zero. 3725 seconds gives "1:02:05", and 125 seconds gives
        // "02:05". Locale.US keeps the digits in ASCII.
        return if (hours > 0) {
            String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.US, "%02d:%02d", minutes, seconds)
        }
    }

}
