/*
 * Builds WallpaperServiceWorker on the Robolectric application and feeds it system broadcasts. The
 * first is a screen-off after wallpaper "w1" is stored in MyDatabaseManager and its code in the
 * SELECTED_WALLPAPER preference. The second is a download-complete for an id the download manager
 * does not know. Each broadcast is delivered by idling the main looper, and each test ends by
 * calling onDestroy.
 */
package jp.co.telvitia.hiraku.wallpaper

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.preference.PreferenceManager
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager
import jp.co.telvitia.SubetewoHiraku.database.WallpaperModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * With a wallpaper chosen, the screen going off starts the lock screen on its image.
 */
@RunWith(RobolectricTestRunner::class)
class WallpaperServiceWorkerTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun screenOffStartsTheLockScreenWithTheChosenWallpaper() {
        MyDatabaseManager(context).insert(WallpaperModel().apply {
            mCode = "w1"
            mLocalUri = "file:///sdcard/w1.png"
        })
        // commit() writes at once, so the selection is stored before the worker is created.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString("WallpaperService.SELECTED_WALLPAPER", "w1").commit()
        // The worker is created after the data is in place and before the broadcast, which it must
        // receive.
        val worker = WallpaperServiceWorker(context)

        context.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        // Idling the main looper runs the queued broadcast delivery before the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LockActivity::class.java.name, started.component!!.className)
        // The started intent must carry the stored mLocalUri, unchanged, as its data.
        assertEquals("file:///sdcard/w1.png", started.dataString)
        worker.onDestroy()
    }

    @Test
    fun downloadCompleteForACancelledDownloadLeavesTheWallpaperAsItWas() {
        val db = MyDatabaseManager(context)
        db.insert(WallpaperModel().apply {
            mCode = "w1"
            mDownloadId = 7
            mStatus = DownloadManager.STATUS_PENDING
        })
        val worker = WallpaperServiceWorker(context)

        // The download manager knows no download 7: the user cancelled it.
        context.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 7L))
        shadowOf(Looper.getMainLooper()).idle()

        // The row is read back by its code; PENDING must survive the broadcast.
        assertEquals(DownloadManager.STATUS_PENDING, db.selectOne(WallpaperModel(), "Code = ?", "w1").mStatus)
        worker.onDestroy()
    }
}
