/*
 * Runs UpdateActivity in each of its modes as its callers start it, against a StubServer serving a
 * temporary folder and, for USB, a folder named by a system property. setUp gives the SD path room
 * and points AHttpConnect at the server; tearDown undoes the mount, the properties and the server
 * so tests stay apart. Each test writes the file list and files, starts the screen through
 * UpdateActivity's own entry points, waits for the list and calls update. It then checks the SD
 * card, the content rows and the run outcome the server recorded in updateFinished.
 */
package jp.co.telvitia.hiraku.update

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.net.ConnectivityManager
import android.net.LinkAddress
import android.net.LinkProperties
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.startup.InitializationProvider
import jp.co.telvitia.SubetewoHiraku.FileUtil
import jp.co.telvitia.SubetewoHiraku.database.ContentModel
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager
import jp.co.telvitia.SubetewoHiraku.online.AHttpConnect
import jp.co.telvitia.SubetewoHiraku.Utility
import jp.co.telvitia.SubetewoHiraku.usb.UsbFileManager
import jp.co.telvitia.SubetewoHiraku.usb.UsbUpdateActivity
import jp.co.telvitia.SubetewoHiraku.util.AppSettings
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.common.MessageDialogFragment
import jp.co.telvitia.hiraku.databinding.ActivityUpdateBinding
import jp.co.telvitia.hiraku.databinding.FragmentMessageDialogBinding
import jp.co.telvitia.hiraku.foryou.ForYouServer
import jp.co.telvitia.hiraku.update.online.OnlineUpdateRunner
import jp.co.telvitia.hiraku.update.ui.UpdateActivity
import jp.co.telvitia.hiraku.update.ui.UpdateState
import jp.co.telvitia.hiraku.update.ui.UpdateViewMode
import jp.co.telvitia.hiraku.update.ui.UpdateViewModel
import jp.co.telvitia.hiraku.waitUntil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import stubs.server.StubServer
import java.io.File

/**
 * The update screen started as its callers start it: online against the server stand-in, and USB
 * from a folder given as the stick.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val context: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // Runs the androidx.startup initializers before any screen starts.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // A tablet has room on its SD card; Robolectric reports none.
        ShadowStatFs.registerStats(FileUtil.getSdCardPath(context), 1_000_000, 1_000_000, 1_000_000)
        // Port 0 lets the server take any free port; baseUrl carries the one it got.
        server = StubServer.start(0, folder.newFolder("server"))
        System.setProperty(AHttpConnect.SERVER_PROPERTY, server.baseUrl())
    }

    @After
    fun tearDown() {
        // Undoes any USB mount so the next test starts with none.
        UsbFileManager.getInstance().unmount(context)
        System.clearProperty("hiraku.usb.stick")
        System.clearProperty(AHttpConnect.SERVER_PROPERTY)
        server.stop()
    }

    /** The screen its caller started. */
    private fun startedActivity(): UpdateActivity {
        // nextStartedActivity takes the intent off the queue, so each call sees the next start.
        val intent = shadowOf(context).nextStartedActivity
        assertEquals(UpdateActivity::class.java.name, intent.component!!.className)
        // Built from the caller's intent, so the screen gets the mode its caller chose.
        return Robolectric.buildActivity(UpdateActivity::class.java, intent).setup().get()
    }

    /** The view model of the screen its caller started. */
    private fun startedScreen(): UpdateViewModel = ViewModelProvider(startedActivity())[UpdateViewModel::class.java]

    /**
     * Listed means the list is shown with no run in progress, the state both before and after
     * update.
     */
    private fun UpdateViewModel.listed() = state.value.viewMode == UpdateViewMode.LIST && !state.value.running

    /** The state a passed tablet activation leaves: the stand-in itself always refuses it. */
    private fun activated() {
        AppSettings.set(context, "online_init", "true")
        AppSettings.set(context, "online_valid", "true")
        AppSettings.set(context, "online_upload_history_consent", "true")
    }

    private fun serverFiles(list: String, vararg files: Pair<String, String>) {
        // The list is a JSON object whose fileList array holds the given entries as written.
        File(folder.root, "server/tabletFileList.json").writeText("""{"fileList":[$list]}""")
        for ((path, text) in files) {
            // Served files live under files/, at the paths the list names.
            File(folder.root, "server/files/$path").apply { parentFile!!.mkdirs() }.writeText(text)
        }
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    fun onlineUpdateDownloadsTheListedFilesAndMarksTheContentNew() {
        activated()
        // Only one.pdf carries a content code, so c1's row is the only one that can be marked new.
        serverFiles("""{"path":"book/one.pdf","code":"c1"},{"path":"two.txt"}""", "book/one.pdf" to "one", "two.txt" to "two")
        val db = MyDatabaseManager(context)
        db.insert(ContentModel().apply { mCode = "c1"; mName = "えほん"; mIsNew = false })

        UpdateActivity.startOnlineUpdate(context)
        val activity = startedActivity()
        val model = ViewModelProvider(activity)[UpdateViewModel::class.java]
        waitUntil { model.listed() }
        assertEquals(2, model.state.value.itemList.count { it.needUpdate })
        // On the tablet's screen the list fills the space below the header.
        val screen = DataBindingUtil.getBinding<ActivityUpdateBinding>(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        // A height above zero shows the list is laid out at the 1280x800 landscape size this test
        // sets.
        assertTrue(screen.mainView.updateList.height > 0)

        model.update()
        // updateFinished fills when the tablet reports the end of the run, so waiting on it as
        // well makes sure the report has arrived.
        waitUntil { model.listed() && server.updateFinished().isNotEmpty() }

        assertTrue(model.state.value.itemList.none { it.needUpdate })
        val sd = FileUtil.getSdCardPath(context)!!
        assertEquals("one", File(sd, "book/one.pdf").readText())
        assertEquals("two", File(sd, "two.txt").readText())
        assertTrue(db.selectOne(ContentModel(), "Code = ?", "c1").mIsNew)
        // success lists the finished paths, comma-joined in list order.
        assertEquals("book/one.pdf,two.txt", server.updateFinished().single()["success"].asString)
    }

    @Test
    fun onlineFileThatFailsToDownloadLeavesItsContentNotNew() {
        activated()
        // gone.pdf is listed but not served, so its download fails while two.txt succeeds.
        serverFiles("""{"path":"gone.pdf","code":"c1"},{"path":"two.txt","code":"c2"}""", "two.txt" to "two")
        val db = MyDatabaseManager(context)
        db.insert(ContentModel().apply { mCode = "c1"; mName = "えほん"; mIsNew = false })
        db.insert(ContentModel().apply { mCode = "c2"; mName = "ずかん"; mIsNew = false })

        UpdateActivity.startOnlineUpdate(context)
        val model = startedScreen()
        waitUntil { model.listed() }
        model.update()
        waitUntil { model.listed() && server.updateFinished().isNotEmpty() }

        // A failure entry starts with the path and a colon.
        assertTrue(server.updateFinished().single()["failure"].asString.startsWith("gone.pdf:"))
        assertTrue(db.selectOne(ContentModel(), "Code = ?", "c2").mIsNew)
        // c1 stays not new because its file never arrived.
        assertFalse(db.selectOne(ContentModel(), "Code = ?", "c1").mIsNew)
    }

    @Test
    fun onlineFileWhoseHashDoesNotMatchIsNotPutInPlace() {
        activated()
        // The listed hash does not match the served text "bad".
        serverFiles("""{"path":"bad.txt","hash":"0123456789abcdef0123456789abcdef"}""", "bad.txt" to "bad")

        UpdateActivity.startOnlineUpdate(context)
        val model = startedScreen()
        waitUntil { model.listed() }
        model.update()
        waitUntil { model.listed() && server.updateFinished().isNotEmpty() }

        assertEquals(
            context.getString(R.string.update_error_hash_not_match),
            model.state.value.itemList.single().state.message!!.toString(context)
        )
        // The file is not put on the SD card.
        assertFalse(File(FileUtil.getSdCardPath(context)!!, "bad.txt").exists())
        assertTrue(server.updateFinished().single()["failure"].asString.startsWith("bad.txt:"))
    }

    @Test
    fun serverAnsweringAnErrorStopsTheUpdateOnTheErrorScreen() {
        activated()
        // The stand-in refuses the tablet check, so this url answers 403.
        serverFiles("""{"path":"a.txt","url":["/checkTablet.php"]},{"path":"b.txt"}""", "a.txt" to "a", "b.txt" to "b")

        UpdateActivity.startOnlineUpdate(context)
        val model = startedScreen()
        waitUntil { model.listed() }
        model.update()
        // The run ends in the error view, not the list.
        waitUntil { model.state.value.viewMode == UpdateViewMode.ERROR && server.updateFinished().isNotEmpty() }

        // Any answer but 404 ends the run at the first file.
        val sd = FileUtil.getSdCardPath(context)!!
        assertFalse(File(sd, "a.txt").exists())
        assertFalse(File(sd, "b.txt").exists())
        // An empty success shows no file finished before the stop.
        assertEquals("", server.updateFinished().single()["success"].asString)
    }

    @Test
    fun forYouUpdateFetchesTheFilesFromAnotherTablet() {
        activated()
        serverFiles(
            """{"path":"book/one.pdf","code":"c1"},{"path":"two.txt"},{"path":"album","zip":true}""",
            "book/one.pdf" to "one", "two.txt" to "two", "album/p1.txt" to "p1", "album/sub/p2.txt" to "p2"
        )
        val db = MyDatabaseManager(context)
        db.insert(ContentModel().apply { mCode = "c1"; mName = "えほん"; mIsNew = false })

        // Tablet A holds the files on its own SD card (the stand-in's folder, so the list carries
        // their sizes and hashes) and serves them as its update screen does.
        val sdA = File(folder.root, "server/files")
        // A's context answers its external files dirs with the server's files folder, so A's SD
        // card is that folder.
        val tabletA = object : ContextWrapper(context) {
            override fun getExternalFilesDirs(type: String?) = arrayOf(sdA)
            override fun getExternalFilesDir(type: String?) = sdA
        }
        val scopeA = MainScope()
        var stateA = UpdateState()
        // The runner hands over state changes as functions; applying each to stateA keeps A's
        // current state for the test.
        val runnerA = OnlineUpdateRunner(true, scopeA, tabletA) { stateA = it(stateA) }
        // A fetches the list from the server and serves those files; getOrThrow fails the test if
        // the list cannot be fetched.
        runBlocking { runnerA.startForYouServer(runnerA.requestFileList().getOrThrow().first) }
        // A's network reports its address: loopback here.
        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        val link = LinkProperties()
        val address = ReflectionHelpers.callConstructor(LinkAddress::class.java, from(String::class.java, "127.0.0.1/8"))
        ReflectionHelpers.callInstanceMethod<Any>(link, "addLinkAddress", from(LinkAddress::class.java, address))
        // Classes declared inside ForYouServer have names that start with its own, so this picks
        // A's server callbacks alone.
        fun serverCallbacks() = shadowOf(cm).networkCallbacks.filter { it.javaClass.name.startsWith(ForYouServer::class.java.name) }
        waitUntil { serverCallbacks().isNotEmpty() }
        serverCallbacks().forEach { it.onLinkPropertiesChanged(cm.activeNetwork!!, link) }
        // launched tells that A's server is up.
        waitUntil { stateA.serverState.launched }

        // Tablet B: NSD finds nothing here, so its discovery is told of the service A registered.
        UpdateActivity.startForYouUpdate(context)
        val model = startedScreen()
        waitUntil { model.listed() }
        // The album entry counts as one item next to the two files.
        assertEquals(3, model.state.value.itemList.count { it.needUpdate })
        val nsd = shadowOf(context.getSystemService(NsdManager::class.java))
        val found = NsdServiceInfo().apply {
            // The name is built like A's: the letter A before this context's serial, loopback and
            // port 31201; both tablets share one context, so the serial matches.
            serviceName = "ForYou_A${Utility.getSerialNumber(context)}_127.0.0.1_31201"
            serviceType = "_foryou._tcp"
        }
        // A listener for this info shows A registered the service B is about to be told of.
        assertNotNull(nsd.getRegistrationListener(found))
        nsd.getDiscoveryListeners("_foryou._tcp")!!.forEach { it.onServiceFound(found) }
        // A connector in B's state shows B reached A.
        waitUntil { model.state.value.forYouConnectorOrNull != null }

        model.update()
        waitUntil { model.listed() && server.updateFinished().isNotEmpty() }
        // A is stopped only after B's run has ended, since B fetches from A until then.
        runnerA.onCleared()
        scopeA.cancel()

        assertTrue(model.state.value.itemList.none { it.needUpdate })
        val sd = FileUtil.getSdCardPath(context)!!
        assertEquals("one", File(sd, "book/one.pdf").readText())
        assertEquals("two", File(sd, "two.txt").readText())
        // The album entry arrives as its folder, sub folder included.
        assertEquals("p2", File(sd, "album/sub/p2.txt").readText())
        assertTrue(db.selectOne(ContentModel(), "Code = ?", "c1").mIsNew)
        val finished = server.updateFinished().single()
        // The recorded sender is A, not the server.
        assertEquals("A${Utility.getSerialNumber(context)}", finished["sender"].asString)
        assertEquals("book/one.pdf,two.txt,album", finished["success"].asString)
    }

    @Test
    fun forYouModeWithTheOnlineBoxTickedDownloadsFromTheServerOnceConfirmed() {
        activated()
        serverFiles("""{"path":"one.txt"},{"path":"two.txt"}""", "one.txt" to "one", "two.txt" to "two")

        UpdateActivity.startForYouUpdate(context)
        val activity = startedActivity()
        val model = ViewModelProvider(activity)[UpdateViewModel::class.java]
        waitUntil { model.listed() }
        // The wait confirms the box is ticked in the state before update runs.
        model.toggleUseOnlineUpdate()
        waitUntil { model.state.value.useOnlineUpdate }
        model.update()

        // With no tablet to fetch from, the screen asks first; its OK downloads from the server.
        waitUntil { activity.supportFragmentManager.fragments.any { it is MessageDialogFragment && it.view != null } }
        // The dialog's OK starts downloading from the server.
        val dialog = activity.supportFragmentManager.fragments.first { it is MessageDialogFragment }
        DataBindingUtil.getBinding<FragmentMessageDialogBinding>(dialog.requireView())!!.positiveButton.performClick()
        waitUntil { model.listed() && server.updateFinished().isNotEmpty() }

        val sd = FileUtil.getSdCardPath(context)!!
        assertEquals("one", File(sd, "one.txt").readText())
        assertEquals("two", File(sd, "two.txt").readText())
    }

    private fun attachUsbDevice() {
        val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        val device = Shadow.newInstanceOf(UsbDevice::class.java)
        ReflectionHelpers.setField(device, "mName", "/dev/bus/usb/001/002")
        // true grants the app permission for the device, so no permission request is made.
        shadowOf(usbManager).addOrUpdateUsbDevice(device, true)
    }

    @Test
    fun usbUpdateCopiesTheStickFilesAndLoadsTheCatalog() {
        val stick = folder.newFolder("stick")
        val files = File(stick, "Android/data/jp.co.telvitia.SubetewoHiraku/files").apply { mkdirs() }
        File(files, "contents.xml").writeText(
            """<?xml version="1.0" encoding="UTF-8"?>
            <contents version="2" lastupdate="2026/01/01">
              <category code="k" name="えほん" sort="1">
                <content><code>u1</code><name>うさぎ</name><type>pdf</type><file>usagi.pdf</file><sort>1</sort></content>
              </category>
            </contents>"""
        )
        File(files, "usagi.pdf").writeText("usagi")
        File(stick, "update").mkdirs()
        // update.conf must not be empty; a line of fewer than five fields is skipped.
        File(stick, "update/update.conf").writeText("x\n")
        // Names the stick folder for the USB update; tearDown clears it.
        System.setProperty("hiraku.usb.stick", stick.path)
        attachUsbDevice()

        // true means a stick was found and the update screen was started.
        assertTrue(UpdateActivity.startUsbUpdateWhenNeeded(context))
        val model = startedScreen()
        waitUntil { model.listed() }
        assertEquals(2, model.state.value.itemList.count { it.needUpdate })

        model.update()
        waitUntil { model.listed() && model.state.value.itemList.none { it.needUpdate } }

        val sd = FileUtil.getSdCardPath(context)!!
        assertEquals("usagi", File(sd, "usagi.pdf").readText())
        assertTrue(File(sd, "contents.xml").exists())
        // The catalog is loaded into the database: content u1 gets its name from contents.xml.
        assertEquals("うさぎ", MyDatabaseManager(context).selectOne(ContentModel(), "Code = ?", "u1").mName)
    }

    @Test
    fun noStickAttachedEndsInTheMountError() {
        // With no USB device attached, nothing is started and false comes back.
        assertFalse(UpdateActivity.startUsbUpdateWhenNeeded(context))

        // The launcher entry hands on to the update screen.
        Robolectric.buildActivity(UsbUpdateActivity::class.java).setup()
        val model = startedScreen()
        // The mount fails, so the screen ends in its error mode with the mount message.
        waitUntil { model.state.value.viewMode == UpdateViewMode.ERROR }
        assertEquals(context.getString(R.string.usb_update_usb_mount_failed), model.state.value.message.toString(context))
    }
}
