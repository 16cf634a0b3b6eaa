package jp.co.telvitia.hiraku.update

import android.app.Application
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageInstaller
import jp.co.telvitia.SubetewoHiraku.MainActivity
import jp.co.telvitia.hiraku.update.apk.ApkFileManager
import jp.co.telvitia.hiraku.update.apk.AppInstallReceiver
import jp.co.telvitia.hiraku.update.apk.AppInstallReceiverActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import java.io.File

/**
 * The home-app install queue with the host's package installer.
 */
@RunWith(RobolectricTestRunner::class)
class InstallTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ApkFileManager.resetQueue()
    }

    private fun sessions() = ReflectionHelpers.getField<Map<Int, PackageInstaller.Session>>(
        shadowOf(context.packageManager.packageInstaller), "sessions"
    )

    private fun statusReceiverOfLastSession(): IntentSender {
        val sessions = sessions()
        val session = sessions[sessions.keys.max()]!!
        return ReflectionHelpers.getField(Shadow.extract<Any>(session), "statusReceiver")
    }

    private fun IntentSender.sendStatus(status: Int, packageName: String, message: String? = null, extra: Intent? = null) {
        sendIntent(context, 0, Intent().apply {
            putExtra(PackageInstaller.EXTRA_STATUS, status)
            putExtra(PackageInstaller.EXTRA_PACKAGE_NAME, packageName)
            message?.let { putExtra(PackageInstaller.EXTRA_STATUS_MESSAGE, it) }
            extra?.let { putExtra(Intent.EXTRA_INTENT, it) }
        }, null, null)
    }

    /** The activity the installer's status reaches, run as the system would run it. */
    private fun runStatusActivity() {
        val intent = shadowOf(context).nextStartedActivity
        assertEquals(AppInstallReceiverActivity::class.java.name, intent.component!!.className)
        Robolectric.buildActivity(AppInstallReceiverActivity::class.java, intent).setup()
    }

    @Test
    fun queuedApksAreInstalledOneAfterAnotherThroughThePackageInstaller() {
        assertTrue(ApkFileManager.install(context, "other.apk") { it.writeText("apk1") })
        File(ApkFileManager.getApkDir(context), "home.apk").writeText("apk2")
        assertTrue(ApkFileManager.install(context, "home.apk"))
        // Only the first one goes to the installer; the second waits in the queue.
        assertEquals(1, sessions().size)
        val first = statusReceiverOfLastSession()
        assertNull(ApkFileManager.getInstallErrorsOrNull())

        // The installer asks the user first: its screen belongs to another package and is shown.
        val confirm = Intent("android.content.pm.action.CONFIRM_INSTALL").setPackage("com.android.packageinstaller")
        first.sendStatus(PackageInstaller.STATUS_PENDING_USER_ACTION, "jp.example.other", extra = confirm)
        runStatusActivity()
        assertEquals("com.android.packageinstaller", shadowOf(context).nextStartedActivity.`package`)

        // The first fails; the failure is kept and the next one goes to the installer.
        first.sendStatus(PackageInstaller.STATUS_FAILURE, "jp.example.other", "broken")
        runStatusActivity()
        assertEquals(2, sessions().size)

        // The home app installed through the broadcast path: the main screen starts again and the
        // run ends.
        AppInstallReceiver().onReceive(context, Intent("jp.co.telvitia.SubetewoHiraku.APP_INSTALL_STATUS").apply {
            putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS)
            putExtra(PackageInstaller.EXTRA_PACKAGE_NAME, "jp.co.telvitia.SubetewoHiraku")
        })
        assertEquals(MainActivity::class.java.name, shadowOf(context).nextStartedActivity.component!!.className)
        assertEquals(mapOf("jp.example.other" to "broken"), ApkFileManager.getInstallErrorsOrNull())
    }
}
