/*
 * Runs WallpaperActivity against a StubServer that listens on a free port. The server's temporary
 * data folder holds a two-entry wallpapers.json and one-byte image files, and its base URL is
 * passed on through AHttpConnect's system property. The test takes WallpaperFragment's
 * WallpaperViewModel and waits for loading to end. It checks the list order and the first
 * selection, then selects "sea" and waits for both the stored preference and the model state to
 * follow. tearDown clears the property and stops the server, so no later test reaches it.
 */
package jp.co.telvitia.hiraku.wallpaper

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.startup.InitializationProvider
import jp.co.telvitia.SubetewoHiraku.online.AHttpConnect
import jp.co.telvitia.hiraku.dropCachedViewModelFactory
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
 * The wallpaper picker lists the default and the server's wallpapers, and stores the pick.
 */
@RunWith(RobolectricTestRunner::class)
class WallpaperActivityTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        dropCachedViewModelFactory()
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val dir = File(folder.root, "wallpaper").apply { mkdirs() }
        // The sort values run against the file order (sea 2, sky 1), so sky coming first shows the
        // list is ordered by sort and not by file position.
        File(dir, "wallpapers.json").writeText(
            """[{"code":"sea","name":"うみ","fileName":"sea.png","sort":2},
               {"code":"sky","name":"そら","fileName":"sky.png","sort":1}]"""
        )
        // A single byte is enough: the list endpoint only needs each file to exist, and it takes
        // update from the file's modification time.
        File(dir, "sea.png").writeBytes(byteArrayOf(1))
        File(dir, "sky.png").writeBytes(byteArrayOf(1))
        // Port 0 takes any free port; baseUrl() then gives the one actually bound.
        server = StubServer.start(0, folder.root)
        System.setProperty(AHttpConnect.SERVER_PROPERTY, server.baseUrl())
    }

    @After
    fun tearDown() {
        System.clearProperty(AHttpConnect.SERVER_PROPERTY)
        server.stop()
    }

    @Test
    fun listsTheServerWallpapersInSortOrderAndStoresTheSelection() {
        val activity = Robolectric.buildActivity(WallpaperActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.first { it is WallpaperFragment }
        // ViewModelProvider scoped to the fragment returns the model kept in that fragment's
        // store.
        val model = ViewModelProvider(fragment)[WallpaperViewModel::class.java]
        waitUntil { !model.state.value.loading }

        val codes = model.state.value.itemList.map { it.code }
        assertEquals("default", codes.first())
        // indexOf gives -1 for a missing code, so this fails when sky is absent or comes after
        // sea; sky at 1 and sea at 2 pass.
        assertTrue(codes.indexOf("sky") in 0 until codes.indexOf("sea"))
        // Nothing is stored yet, so the default entry at the head is the selected one.
        assertTrue(model.state.value.itemList.first().isSelected)

        model.onWallpaperDataSelected(model.state.value.itemList.first { it.code == "sea" })
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        waitUntil { pref.getString("WallpaperService.SELECTED_WALLPAPER", null) == "sea" }
        waitUntil { model.state.value.itemList.firstOrNull { it.isSelected }?.code == "sea" }
    }
}
