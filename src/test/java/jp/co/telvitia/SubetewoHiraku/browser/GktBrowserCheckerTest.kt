/*
 * These tests point AHttpConnect at a stub server that serves browser.json from a temporary
 * folder. They install the browser and movie-player packages and check GktBrowserChecker's menu
 * entries, site status and launches. A site with a home URL opens the browser, and one with a
 * direct URL opens the movie player and records the launch on the server.
 */
package jp.co.telvitia.SubetewoHiraku.browser

import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The streaming and web-site check and launch, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class GktBrowserCheckerTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val context: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    /**
     * Installs a package under the given name with version name 1.0 and the given version code,
     * which is set through the deprecated int field.
     */
    private fun install(packageName: String, versionCode: Int) {
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            this.packageName = packageName
            versionName = "1.0"
            @Suppress("DEPRECATION")
            this.versionCode = versionCode
        })
    }

    @Before
    fun startServer() {
        // There are three entries: an enabled site with a home URL, an enabled movie with a direct
        // URL, and a disabled one.
        folder.newFile("browser.json").writeText(
            """[{"target":"site","enabled":true,"secure":false,"menuNameText":"サイト","siteName":"S","homeUrl":"https://site.example/"},
               {"target":"movie","enabled":true,"secure":false,"menuNameText":"動画","directUrl":"https://movie.example/a.mp4"},
               {"target":"off","enabled":false,"menuNameText":"止め"}]"""
        )
        server = StubServer.start(0, folder.root)
        System.setProperty(AHttpConnect.SERVER_PROPERTY, server.baseUrl())
        install("jp.co.telvitia.gktbrowser", 1)
        // Both packages are installed with the version codes shown, so the launches below find
        // them.
        install("jp.co.telvitia.tool.movieplayer", 10700)
    }

    @After
    fun stopServer() {
        System.clearProperty(AHttpConnect.SERVER_PROPERTY)
        server.stop()
    }

    @Test
    fun sitesAreCheckedAndLaunched() {
        val menu = LinkedHashMap<String, String>()
        // Only enabled entries fill the map, keyed by target with their menu text, and the
        // disabled "off" is absent.
        assertTrue(GktBrowserChecker.getMenuEntries(context, menu))
        assertEquals(mapOf("site" to "サイト", "movie" to "動画"), menu)

        val status = GktBrowserChecker.checkAllSite(context, listOf("site", "off", "unknown"))
        // The status is 0 for a usable site. browser_not_enabled is returned both for the disabled
        // entry and for a target the list does not contain.
        assertEquals(mapOf("site" to 0, "off" to R.string.browser_not_enabled, "unknown" to R.string.browser_not_enabled), status)

        assertTrue(GktBrowserChecker.launch(context, "site"))
        val browser = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, browser.action)
        assertEquals("jp.co.telvitia.gktbrowser", browser.`package`)
        // The browser receives the entry's homeUrl as its home URL extra.
        assertEquals("https://site.example/", browser.getStringExtra("GktBrowser.HOME_URL"))

        // A direct URL goes to the movie player, and the launch is recorded on the server.
        assertTrue(GktBrowserChecker.launch(context, "movie"))
        val movie = shadowOf(context).nextStartedActivity
        assertEquals("jp.co.telvitia.tool.movieplayer", movie.`package`)
        assertEquals("https://movie.example/a.mp4", movie.dataString)
        // The launch record reaches the server asynchronously, so the test waits before reading
        // it.
        waitUntil { server.launches().isNotEmpty() }
        // The recorded param is the entry's target name.
        assertEquals("movie", server.launches().single().get("param").asString)
    }
}
