/*
 * Drives the message screens end to end under Robolectric on a 1280x800 landscape tablet. Each
 * test first writes two message files into the store with matching database rows (putTwoMessages).
 * It then navigates to the list from the top menu and waits for it to load with a selection
 * (openMessageList). Playback, rename, protect and delete are checked through the screen state, on
 * disk and in the database. The last test runs the receive dialog and a MessageSendViewModel in
 * one process, joined by handing the service the receiver registers straight to the sender's
 * discovery listeners.
 */
package jp.co.telvitia.hiraku.menu

import android.content.Intent
import android.net.ConnectivityManager
import android.net.LinkAddress
import android.net.LinkProperties
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.telvitia.SubetewoHiraku.MainActivity
import jp.co.telvitia.SubetewoHiraku.database.MessageModel
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager
import jp.co.telvitia.SubetewoHiraku.message.CameraActivity
import jp.co.telvitia.SubetewoHiraku.message.Message
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.common.MessageDialogFragment
import jp.co.telvitia.hiraku.databinding.FragmentMessageDialogBinding
import jp.co.telvitia.hiraku.databinding.FragmentMessageListBinding
import jp.co.telvitia.hiraku.databinding.FragmentMessageReceiveDialogBinding
import jp.co.telvitia.hiraku.databinding.FragmentMessageRenameDialogBinding
import jp.co.telvitia.hiraku.databinding.IncludeMenuHeaderBinding
import jp.co.telvitia.hiraku.menu.state.MessageSendStatus
import jp.co.telvitia.hiraku.menu.view.MessageListFragment
import jp.co.telvitia.hiraku.menu.view.MessageReceiveDialogFragment
import jp.co.telvitia.hiraku.menu.view.MessageRenameDialogFragment
import jp.co.telvitia.hiraku.menu.view.TopMenuFragmentDirections
import jp.co.telvitia.hiraku.menu.vm.MessageSendViewModel
import jp.co.telvitia.hiraku.waitFor
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNsdManager
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.nio.ByteBuffer
import java.time.Duration

/** The message list, its dialogs, and a message crossing from another tablet over the LAN. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class MessageMenuTest : MenuTestBase() {
    /** A message file as the camera leaves it: the picture or movie, then the 25-byte trailer. */
    private fun writeMessage(file: File, tabletNo: String) {
        // The file is written straight into its tablet folder, so the folder is created first.
        file.parentFile!!.mkdirs()
        // For "A123456" the bytes after the three leading ones are 6 for the marker, 4 more, 7 for
        // the tablet number and 8 for the big-endian timestamp: 6 + 4 + 7 + 8 = 25; a tablet
        // number of another length changes that sum.
        file.writeBytes(byteArrayOf(1, 2, 3) + "GKTMSG".toByteArray() + byteArrayOf(0, 0, 0, 1) +
            tabletNo.toByteArray() + ByteBuffer.allocate(8).putLong(1700000000000L).array())
        // Robolectric's MediaPlayer rejects data sources it has no info for, so each file is
        // registered with a 5000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.absolutePath), ShadowMediaPlayer.MediaInfo(5000, 0))
    }

    /** This tablet's movie "おはよう" (newest, listed first) and photo "うみ", in the store and the database. */
    private fun putTwoMessages(): List<File> {
        // Both files go in the "A123456" folder, the number the rows carry and the one
        // MenuTestBase saves as this tablet's serial ("A" + "123456").
        val dir = File(Message.requireMessageDir(app), "A123456")
        val db = MyDatabaseManager(app)
        // i is 0 for the movie and 1 for the photo: it keeps the hashes apart and makes the
        // movie's timestamp 1 ms newer, which puts it first.
        return listOf("おはよう" to ".msg", "うみ" to ".img").mapIndexed { i, (name, ext) ->
            val file = File(dir, name + ext).also { writeMessage(it, "A123456") }
            db.insert(MessageModel().apply {
                mTabletNo = "A123456"; mName = name; mPath = file.absolutePath; mHash = "h$i"
                mTimestamp = 1700000000000L - i; mPlayTime = if (ext == ".msg") 5 else -1
                mExtension = ext; mType = if (ext == ".msg") "video/mp4" else "image/jpeg"; mStorage = "internal"
                mSize = file.length()
            })
            file
        }
    }

    /**
     * Returns the activity, for the intents it starts, and the list binding whose state the tests
     * read; after the wait, state is non-null and a message is selected.
     */
    private fun openMessageList(): Pair<MainActivity, FragmentMessageListBinding> {
        val activity = openFromTopMenu(TopMenuFragmentDirections.actionTopMenuFragmentToMessageListFragment())
        val fragment = activity.shown()
        assertTrue(fragment is MessageListFragment)
        val binding = DataBindingUtil.getBinding<FragmentMessageListBinding>(fragment!!.requireView())!!
        assertTrue(waitFor { binding.state?.messageListLoading == false && binding.state!!.messageSelected })
        return activity to binding
    }

    /**
     * Lays the list out until the row has a view holder, then taps it past the repeat guard.
     */
    private fun tapRow(list: RecyclerView, position: Int) {
        val row = row(list, position)
        // The row binds its click on the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        tap(row)
    }

    @Test
    fun theListPlaysAMovieShowsAPhotoAndRecords() {
        // The movie is the first file returned; the photo is not needed here.
        val (movie, _) = putTwoMessages()
        val (activity, binding) = openMessageList()
        assertEquals(listOf("おはよう", "うみ"), binding.state!!.messageList.map { it.name })
        // The newest message is selected on open, so the display button acts on the movie.
        assertEquals(movie.absolutePath, binding.state!!.selectedMessage.fullPath)

        tap(binding.displayButton)
        // A movie plays outside the app: an ACTION_VIEW intent with the file's content URI and the
        // MIME type from its row.
        val play = nextStarted(activity)
        assertEquals(Intent.ACTION_VIEW, play.action)
        assertEquals("video/mp4", play.type)
        assertEquals("content://jp.co.telvitia.subetewohiraku.imageprovider/message/A123456/おはよう.msg",
            play.data.toString())

        // Row 1 is the photo, second in newest-first order.
        tapRow(binding.messageList, 1)
        assertTrue(waitFor { binding.state!!.selectedMessage.name == "うみ" })
        tap(binding.displayButton)
        // A photo is shown inside the screen: the state flag turns on and no activity is started.
        assertTrue(waitFor { binding.state!!.imageDisplay })

        // The header is an included binding without an id, reached through its generated field
        // mboundView0; its action button opens the camera to record a new message.
        tap((binding.unnamed("mboundView0") as IncludeMenuHeaderBinding).actionButton)
        assertEquals(CameraActivity::class.java.name, nextStarted(activity).component!!.className)
    }

    @Test
    fun theListRenamesProtectsAndDeletes() {
        val (movie, photo) = putTwoMessages()
        val (_, binding) = openMessageList()
        val listFragment = FragmentManager.findFragment<MessageListFragment>(binding.root)

        // Saving the unchanged name only closes the dialog.
        tap(binding.renameButton)
        // The dialog opens with the selected message's name filled in.
        val unchanged = DataBindingUtil.getBinding<FragmentMessageRenameDialogBinding>(listFragment.dialog<MessageRenameDialogFragment>().requireView())!!
        assertEquals("おはよう", unchanged.couponInput.text.toString())
        tap(unchanged.saveButton)
        // Waits for either outcome, a closed dialog or an error, so the next line tells which one
        // happened instead of timing out.
        assertTrue(waitFor { listFragment.childFragmentManager.findFragmentByTag("Rename") == null || binding.state!!.renameError.toString(app).isNotEmpty() })
        assertEquals("", binding.state!!.renameError.toString(app))
        assertTrue(movie.exists())

        tap(binding.renameButton)
        val rename = listFragment.dialog<MessageRenameDialogFragment>()
        val renameBinding = DataBindingUtil.getBinding<FragmentMessageRenameDialogBinding>(rename.requireView())!!
        // Idling after setText lets anything listening to the text see the new name before the
        // save tap.
        renameBinding.couponInput.setText("あさ")
        shadowOf(Looper.getMainLooper()).idle()
        tap(renameBinding.saveButton)
        val renamed = File(movie.parentFile, "あさ.msg")
        // The rename moves the file on disk, keeping its .msg extension, and closes the dialog.
        assertTrue(waitFor { renamed.exists() && listFragment.childFragmentManager.findFragmentByTag("Rename") == null })
        assertFalse(movie.exists())
        assertTrue(waitFor { binding.state!!.selectedMessage.name == "あさ" })
        val db = MyDatabaseManager(app)
        // The row is found by its new path, so path and name were both updated.
        assertEquals("あさ", db.selectOne(MessageModel(), "Path = ?", renamed.absolutePath)!!.mName)

        tap(binding.protectButton)
        assertTrue(waitFor { binding.state!!.selectedMessage.protected })
        // Protection is kept in the database row as well as in the screen state.
        assertTrue(db.selectOne(MessageModel(), "Path = ?", renamed.absolutePath)!!.mProtection)

        tap(binding.deleteButton)
        val confirm = listFragment.dialog<MessageDialogFragment>()
        // Only the dialog's positive button deletes; the delete button alone just asks.
        tap(DataBindingUtil.getBinding<FragmentMessageDialogBinding>(confirm.requireView())!!.positiveButton)
        assertTrue(waitFor { binding.state!!.messageList.size == 1 })
        assertFalse(renamed.exists())
        // With the movie gone, the selection falls to the only message left, the photo.
        assertEquals(photo.absolutePath, binding.state!!.selectedMessage.fullPath)
        // The table must hold the photo's path alone.
        assertEquals(listOf(photo.absolutePath), db.select(MessageModel(), null).map { it.mPath })
    }

    @Test
    fun anEmptyNameIsRefused() {
        val (movie, _) = putTwoMessages()
        val (_, binding) = openMessageList()
        val listFragment = FragmentManager.findFragment<MessageListFragment>(binding.root)

        tap(binding.renameButton)
        val rename = listFragment.dialog<MessageRenameDialogFragment>()
        val renameBinding = DataBindingUtil.getBinding<FragmentMessageRenameDialogBinding>(rename.requireView())!!
        // Clearing leaves the field empty, which disables save.
        tap(renameBinding.clearButton)
        assertEquals("", renameBinding.couponInput.text.toString())
        assertFalse(renameBinding.saveButton.isEnabled)
        // A tap that still reaches the button is refused by the name check itself.
        tap(renameBinding.saveButton)
        // An empty name fails the same check as banned characters, so it shows that message.
        assertTrue(waitFor { binding.state!!.renameError.toString(app) == app.getString(R.string.message_error_rename_ban_char) })
        assertTrue(movie.exists())
        // The dialog stays open for another try, and the file keeps its name.
        assertTrue(rename.isAdded)
    }

    @Test
    fun aMessageFromAnotherTabletArrivesInTheStore() {
        putTwoMessages()
        val (_, binding) = openMessageList()
        val listFragment = FragmentManager.findFragment<MessageListFragment>(binding.root)

        // This tablet listens: its server starts once the network reports an IPv4 address.
        tap(binding.unnamed("mboundView3") as View)
        val receive = listFragment.dialog<MessageReceiveDialogFragment>()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val network = ShadowNetwork.newInstance(1)
        // Loopback is given as the address so the sender, in this same process, can reach the
        // server.
        val link = LinkProperties().apply { addLinkAddress(LinkAddress("127.0.0.1/8")) }
        shadowOf(connectivity).networkCallbacks.toList().forEach { it.onLinkPropertiesChanged(network, link) }
        val nsd = app.getSystemService(NsdManager::class.java)
        // ShadowNsdManager keeps registrations in a private static field, read by reflection;
        // get(null) because the field is static.
        val registered = ShadowNsdManager::class.java.getDeclaredField("registeredListeners")
            .apply { isAccessible = true }.get(null) as Map<*, *>
        assertTrue(waitFor { registered.isNotEmpty() })
        val service = registered.values.single() as NsdServiceInfo
        // The name joins a prefix, this tablet's number, the address and port 31201, the port the
        // sender connects to below.
        assertEquals("Message_A123456_127.0.0.1_31201", service.serviceName)

        // The finally closes the dialog even when an assertion fails, so its server does not
        // outlive the test.
        try {
            // The other tablet "A654321" opens its send dialog on its own message and finds this one.
            val theirs = File(app.cacheDir, "other/message/A654321/こんにちは.img").also { writeMessage(it, "A654321") }
            val sender = MessageSendViewModel(app)
            sender.setFilePath(theirs.absolutePath)
            sender.start()
            // Robolectric's NSD discovers nothing by itself, so the sender's listeners for
            // "_foryou._tcp" are handed the receiver's service directly.
            shadowOf(nsd).getDiscoveryListeners("_foryou._tcp")!!.forEach { it.onServiceFound(service) }
            assertTrue(waitFor { sender.state.value.receiverList.size == 1 })
            assertEquals("127.0.0.1:31201", sender.state.value.receiverList.single().serverInfo.hostPort)

            Thread.sleep(600) // the send button drops repeated taps
            sender.send(sender.state.value.receiverList.single())
            assertTrue(waitFor { sender.state.value.receiverList.single().status == MessageSendStatus.Sent })
            val arrived = File(Message.requireMessageDir(app), "A654321/こんにちは.img")
            // The file arrives byte for byte, trailer included, under the sender's tablet number
            // in this tablet's store.
            assertArrayEquals(theirs.readBytes(), arrived.readBytes())
            val receiveBinding = DataBindingUtil.getBinding<FragmentMessageReceiveDialogBinding>(receive.requireView())!!
            // The receiving side lists the sender with the same Sent status.
            assertTrue(waitFor { receiveBinding.state?.senderList?.singleOrNull()?.status == MessageSendStatus.Sent })
            sender.stop()
        } finally {
            tap(DataBindingUtil.getBinding<FragmentMessageReceiveDialogBinding>(receive.requireView())!!.closeButton)
        }
        // Closing the dialog stops the server and lists the new message.
        assertTrue(waitFor { binding.state!!.messageList.size == 3 })
        // The new message is credited to the sending tablet, not to this one.
        assertEquals("A654321", binding.state!!.messageList.first { it.name == "こんにちは" }.authorName)
    }
}
