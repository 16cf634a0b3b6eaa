/*
 * Drives LockActivity under Robolectric with a file URI as its intent data, with startup's
 * provider set up before each test. One test writes a real 40×20 PNG to the cache folder, waits
 * for the lock view to show it, taps it, and checks that the activity finishes and the last
 * broadcast is ACTION_UNLOCKED. The other points at a file that was never written and waits for
 * the activity to finish on its own.
 */
package jp.co.telvitia.hiraku.wallpaper

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import androidx.startup.InitializationProvider
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The lock screen shows the wallpaper it is given, and a tap unlocks.
 */
@RunWith(RobolectricTestRunner::class)
class LockActivityTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // An unreadable image is reported through WorkManager.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    @Test
    fun showsTheImageAndATapBroadcastsUnlocked() {
        val file = File(context.cacheDir, "wall.png")
        // A real PNG is written so the image can be decoded; its size and quality are not checked
        // by any assertion.
        file.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The lock screen is shown over a locked keyguard.
        shadowOf(context.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        val intent = Intent(context, LockActivity::class.java).setData(Uri.fromFile(file))
        val activity = Robolectric.buildActivity(LockActivity::class.java, intent).setup().get()
        val image = activity.findViewById<ImageView>(R.id.lockView)!!
        // The tap is made only once the view holds a drawable; waitUntil keeps checking the
        // condition until it is true.
        waitUntil { image.drawable != null }

        image.performClick()
        assertTrue(activity.isFinishing)
        val sent = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents
        // Only the latest broadcast is checked, so any sent earlier do not affect the result.
        assertEquals(LockActivity.ACTION_UNLOCKED, sent.last().action)
    }

    @Test
    fun anUnreadableImageClosesTheScreen() {
        val intent = Intent(context, LockActivity::class.java).setData(Uri.fromFile(File(context.cacheDir, "none.png")))
        val activity = Robolectric.buildActivity(LockActivity::class.java, intent).setup().get()
        assertNotNull(activity)
        // The test waits rather than checking isFinishing once, because the activity closes only
        // after its read of the missing file fails.
        waitUntil { activity.isFinishing }
    }
}
