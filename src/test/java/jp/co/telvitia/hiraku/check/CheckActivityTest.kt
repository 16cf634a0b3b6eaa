/*
 * Runs the tablet check end to end against a stub HTTP server. Each test builds CheckActivity,
 * takes its view model, calls check() and waits until mRunning is false. The results then show as
 * each checker's mResult, as a report file in filesDir/check_report and as unique work named
 * "file" in WorkManager. setUp starts WorkManager through the startup provider, fills in the
 * brightness setting and points AHttpConnect at the stub through a system property, which tearDown
 * clears before stopping the server.
 */
package jp.co.telvitia.hiraku.check

import android.content.Context
import android.provider.Settings
import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import jp.co.telvitia.SubetewoHiraku.FileUtil
import jp.co.telvitia.SubetewoHiraku.online.AHttpConnect
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer
import java.io.File

/**
 * The tablet check run from its screen: the enabled checkers write one report, which is queued.
 */
@RunWith(RobolectricTestRunner::class)
class CheckActivityTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // A tablet always has a brightness setting; Robolectric starts without one.
        Settings.System.putInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 128)
        // Port 0 takes a free port; the stub serves files from the temporary folder, which the
        // second test fills with the server's side.
        server = StubServer.start(0, folder.root)
        System.setProperty(AHttpConnect.SERVER_PROPERTY, server.baseUrl())
    }

    @After
    fun tearDown() {
        System.clearProperty(AHttpConnect.SERVER_PROPERTY)
        server.stop()
    }

    @Test
    fun checkWritesOneSectionPerEnabledCheckerAndQueuesTheReport() {
        val activity = Robolectric.buildActivity(CheckActivity::class.java).setup().get()
        val model = CheckActivity.getViewModel(activity)
        // The file hash check is off unless turned on.
        assertEquals(listOf(true, true, true, false), model.checkerList.sortedBy { it.mIndex }.map { it.mEnabled })

        model.check()
        waitUntil { !model.mRunning }

        val reports = File(context.filesDir, "check_report").listFiles()!!
        assertEquals(1, reports.size)
        // Report sections are the lines that open with the bracket, so three enabled checkers give
        // three sections.
        val sections = reports[0].readLines().filter { it.startsWith("【") }
        assertEquals(3, sections.size)
        // The first three by mIndex are the enabled ones, and each must have produced a non-empty
        // result.
        assertTrue(model.checkerList.sortedBy { it.mIndex }.take(3).all { it.mResult.isNotEmpty() })
        val queued = WorkManager.getInstance(context).getWorkInfosForUniqueWork("file").get()
        assertEquals(1, queued.size)
    }

    @Test
    fun fileWhoseContentDiffersFromTheServerHashIsReported() {
        // The server lists one file and serves its content from files/ under the same root, while
        // the tablet's copy at the SD card path holds other text.
        File(folder.root, "tabletFileList.json").writeText("""{"fileList":[{"path":"abcde123.txt","code":"123"}]}""")
        File(folder.root, "files/abcde123.txt").apply { parentFile!!.mkdirs() }.writeText("server")
        File(FileUtil.getSdCardPath(context)!!.apply { mkdirs() }, "abcde123.txt").writeText("tablet")
        val model = CheckActivity.getViewModel(Robolectric.buildActivity(CheckActivity::class.java).setup().get())

        model.check()
        waitUntil { !model.mRunning }

        val fileResult = model.checkerList.single { it.mIndex == 2 }.mResult
        // The whole result is passed as the assertion's message, so a failure shows it.
        assertTrue(fileResult, fileResult.contains(context.getString(R.string.checker_file_hash_error)))
    }
}
