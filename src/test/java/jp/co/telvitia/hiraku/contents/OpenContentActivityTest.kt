package jp.co.telvitia.hiraku.contents

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A hiraku:// link whose host is neither content nor relation closes the screen at once.
 */
@RunWith(RobolectricTestRunner::class)
class OpenContentActivityTest {
    @Test
    fun aLinkWithAnUnknownHostFinishesWithoutOpeningAnything() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("hiraku://other/12"))
        val activity = Robolectric.buildActivity(OpenContentActivity::class.java, intent).setup().get()
        assertTrue(activity.isFinishing)
        // Neither a content nor the online update is started.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
