/*
 * These tests start a stub HTTP server and point AHttpConnect at it through a system property. The
 * property is cleared and the server stopped afterwards. A WebView version table, run through
 * BrowserAppChecker, decides between OK and an update request, and the download activity hands a
 * view intent off and finishes.
 */
package jp.co.telvitia.SubetewoHiraku

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import jp.co.telvitia.SubetewoHiraku.browser.BrowserAppChecker
import jp.co.telvitia.SubetewoHiraku.browser.LaunchRecorder
import jp.co.telvitia.SubetewoHiraku.online.AHttpConnect
import jp.co.telvitia.SubetewoHiraku.util.AppUtil
import jp.co.telvitia.SubetewoHiraku.util.DirectAppDownloadActivity
import jp.co.telvitia.SubetewoHiraku.util.DummyMoviePlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import org.robolectric.util.ReflectionHelpers
import stubs.server.StubServer

/** The streaming launch record, the WebView check and the download link. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun aLaunchIsRecordedOnTheServer() {
        // Port 0 lets the stub server take a free port, and it serves files from the temporary
        // folder.
        val server = StubServer.start(0, folder.root)
        // AHttpConnect reads its server address from this property while it is set.
        System.setProperty(AHttpConnect.SERVER_PROPERTY, server.baseUrl())
        try {
            LaunchRecorder.record(context, "taiwa1")
            // Recording happens asynchronously. The test polls up to 100 times, 50 ms apart, until
            // the stub has received a launch.
            for (i in 0 until 100) {
                if (server.launches().isNotEmpty()) break
                Thread.sleep(50)
            }
            // single() fails unless exactly one launch reached the server.
            val launch = server.launches().single()
            assertEquals("launch", launch.get("action").asString)
            assertEquals("taiwa1", launch.get("param").asString)
        } finally {
            // Cleared in finally, so later tests do not send requests to this stopped server.
            System.clearProperty(AHttpConnect.SERVER_PROPERTY)
            server.stop()
        }
    }

    /**
     * Installs a WebView package with the given version name as the current one, then runs the
     * check.
     */
    private fun webView(versionName: String?): BrowserAppChecker.CheckResult {
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply {
            packageName = "com.google.android.webview"
            this.versionName = versionName
        })
        return BrowserAppChecker.check(context)
    }

    @Test
    fun theWebViewVersionIsChecked() {
        val update = BrowserAppChecker.WebViewUpdate("com.google.android.webview")
        // A missing version, an empty one, version 94 and a non-numeric name all yield the update
        // request for this package.
        assertEquals(update, webView(null))
        assertEquals(update, webView(""))
        assertEquals(update, webView("94.0.1"))
        assertEquals(update, webView("beta"))
        // 130 asks for an update from P upward (the tests run on 35).
        assertEquals(update, webView("130.0.6723.58"))
        // Versions 95 and 131 pass.
        assertEquals(BrowserAppChecker.OK, webView("95.0"))
        assertEquals(BrowserAppChecker.OK, webView("131.0.1"))
    }

    @Test
    fun theDownloadLinkOpensTheStorePage() {
        // Setting up the activity is enough: it starts the view intent and finishes without any
        // tap.
        val activity = Robolectric.buildActivity(DirectAppDownloadActivity::class.java).setup().get()
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, sent.action)
        // The intent's data is the store page address that the activity sends.
        assertEquals("http://downloads.example", sent.dataString)
        assertTrue(activity.isFinishing)
    }
}
