package jp.co.telvitia.hiraku.contents

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import jp.co.telvitia.SubetewoHiraku.FileUtil
import jp.co.telvitia.SubetewoHiraku.database.ContentModel
import jp.co.telvitia.SubetewoHiraku.database.ContentRelationModel
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager
import jp.co.telvitia.hiraku.service.HirakuService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** hiraku:// links: a relation link opens the relation's target through HirakuService; an unknown host opens nothing. */
@RunWith(RobolectricTestRunner::class)
class OpenContentActivityTest {
    /**
     * The application both tests share for the database, the SD card path and the shadow that
     * records bindings and started activities.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aRelationLinkOpensItsTargetThroughTheService() {
        // Each code becomes a PDF content in category tst, so both the link's source and its
        // target exist as database rows.
        val db = MyDatabaseManager(app)
        val sdCard = FileUtil.getSdCardPath(app)!!.apply { mkdirs() }
        for (code in listOf("np1", "np2")) {
            db.insert(ContentModel().apply {
                mCode = code; mName = code; mCategoryCode = "tst"; mType = "application/pdf"
                mFileName = "$code.pdf"; mSwitchCode = ""
            })
            // A one-byte file under the content's file name, so each content has its file present
            // on the SD card.
            File(sdCard, "$code.pdf").writeBytes(byteArrayOf(1))
        }
        // The link names only the relation id r1; its target np2, not its source np1, is the
        // content the test expects to be opened.
        db.insert(ContentRelationModel().apply { mRelationId = "r1"; mFromCode = "np1"; mToCode = "np2" })
        // The host binds the app's own service for the link.
        val service = Robolectric.buildService(HirakuService::class.java).create().get()
        // Without this registration, bindService under Robolectric has no binder to hand back; the
        // binder comes from onBind of the created service instance.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, HirakuService::class.java), service.onBind(Intent(app, HirakuService::class.java)))

        Robolectric.buildActivity(OpenContentActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("hiraku://relation/r1"))).setup()
        // The binding and the open complete on the main looper, so it is idled before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle()

        // The started intent must carry the target's MIME type and a content URI that ends in the
        // target code np2.
        val started = shadowOf(app).nextStartedActivity
        assertEquals("application/pdf", started.type)
        assertEquals("content://jp.co.telvitia.subetewohiraku.pdfprovider/code/np2", started.data.toString())
    }

    @Test
    fun aLinkWithAnUnknownHostFinishesWithoutOpeningAnything() {
        // The host other is not the relation host, so the activity should close without starting
        // anything.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("hiraku://other/12"))
        val activity = Robolectric.buildActivity(OpenContentActivity::class.java, intent).setup().get()
        assertTrue(activity.isFinishing)
        // Neither a content nor the online update is started.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
