/*
 * These tests drive MainActivity on a landscape tablet-sized screen. They cover the first-start
 * setup, the permission request, the top menu after setup, the menu's load error and the refusal
 * of an empty tablet number. Fragments are located through the activity's nav host, and the setup
 * fragment's nested host is used for the top menu. Asynchronous UI is awaited with waitFor. Each
 * test starts from a fresh activity, after setUp grants the camera and microphone.
 */
package jp.co.telvitia.SubetewoHiraku

import android.Manifest
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager
import jp.co.telvitia.SubetewoHiraku.history.UploadHistoryWorker
import jp.co.telvitia.SubetewoHiraku.time.GetTimestampWorker
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.common.MessageDialogFragment
import jp.co.telvitia.hiraku.databinding.FragmentInitialSetupBinding
import jp.co.telvitia.hiraku.databinding.FragmentMessageDialogBinding
import jp.co.telvitia.hiraku.databinding.FragmentTopMenuPageBinding
import jp.co.telvitia.hiraku.dropCachedViewModelFactory
import jp.co.telvitia.hiraku.menu.view.InitialSetupFragment
import jp.co.telvitia.hiraku.menu.view.TopMenuFragment
import jp.co.telvitia.hiraku.menu.view.TopMenuPageFragment
import jp.co.telvitia.hiraku.service.HirakuService
import jp.co.telvitia.hiraku.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs

/**
 * The qualifiers set a 1280 x 800 dp landscape screen at mdpi, so layouts are inflated for that
 * size.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class MainActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Robolectric installs no provider of the manifest: this one starts WorkManager.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        dropCachedViewModelFactory()
        // Both permissions are granted, so a fresh start does not stop at a permission request.
        // The camera test below revokes one of them.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    /**
     * setup() takes the activity through create, start, post-create and resume, so its first
     * fragment is attached when this returns.
     */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** The fragment the activity's nav host shows. */
    private fun MainActivity.shown(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** The texts a person reads in [view]. */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps like a person: RepeatActionChecker drops taps within 500 ms (wall clock) of the last. */
    private fun tap(view: View) {
        Thread.sleep(600)
        view.performClick()
        // Idling the main looper runs whatever the click posted before the caller inspects the
        // screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aFreshInstallShowsTheInitialSetupAndStartsTheServiceAndWorkers() {
        val activity = start()

        assertTrue(activity.shown() is InitialSetupFragment)
        val title = app.getString(R.string.initial_setup_title)
        assertTrue(waitFor { title in texts(activity.shown()!!.requireView()) })
        // Launching the activity starts the service, which is the first service Robolectric
        // recorded.
        assertEquals(HirakuService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        val workManager = WorkManager.getInstance(app)
        // Each worker's class name serves as its unique work name, and exactly one work entry is
        // queued under each.
        for (worker in listOf(GetTimestampWorker::class.java, UploadHistoryWorker::class.java)) {
            assertEquals(worker.name, 1, workManager.getWorkInfosForUniqueWork(worker.name).get().size)
        }
    }

    @Test
    fun aFreshInstallWithoutTheCameraAsksForIt() {
        // The camera is denied while audio stays granted, so only the camera should be requested.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val activity = start()

        assertTrue(waitFor { shadowOf(activity).lastRequestedPermission != null })
        // The request holds the camera alone, and the setup screen still shows behind it.
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        assertTrue(activity.shown() is InitialSetupFragment)
    }

    private fun finishSetup() {
        // What a successful registration saves: the tablet type and number.
        Utility.saveSerialNumber(app, "A", "123456")
        // ...on a tablet with room to spare (Robolectric's storage reports 0 bytes free).
        for (dir in listOf(app.filesDir, app.getExternalFilesDir(null)!!)) {
            // Each directory reports 1 shl 20 = 1,048,576 blocks in total, free and available.
            ShadowStatFs.registerStats(dir, 1 shl 20, 1 shl 20, 1 shl 20)
        }
    }

    @Test
    fun afterAFinishedSetupTheTopMenuShowsItsEntries() {
        finishSetup()
        val activity = start()

        // With a serial number saved, the top menu replaces the setup screen.
        assertTrue(waitFor { activity.shown() is TopMenuFragment })
        // The top menu has its own nav host, under the same id, whose primary fragment is the
        // current page.
        val pages = activity.shown()!!.childFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        lateinit var page: FragmentTopMenuPageBinding
        assertTrue(waitFor {
            val shown = pages.childFragmentManager.primaryNavigationFragment as? TopMenuPageFragment
            // While the page or its view is missing, the lambda returns false so that waitFor
            // keeps trying.
            page = DataBindingUtil.getBinding(shown?.view ?: return@waitFor false)!!
            // The fifth button getting its text is taken as the sign that the page's entries are
            // filled in.
            page.gridButton4.text.isNotEmpty()
        })
        // The first page's entries: anime, stories, learning, otsutome and sermons.
        val buttons = listOf(page.gridButton0, page.gridButton1, page.gridButton2, page.gridButton3, page.gridButton4)
        assertTrue(buttons.all { it.visibility == View.VISIBLE })
        assertEquals(
            listOf(R.string.top_menu_an, R.string.top_menu_ak, R.string.top_menu_tc, R.string.menu_otsutome_title,
                R.string.top_menu_sm).map(app::getString),
            buttons.map { it.text.toString() }
        )
    }

    @Test
    fun aTopMenuWhoseEntriesCannotBeReloadedShowsItsError() {
        finishSetup()
        // The controller is kept so that the activity can be paused and resumed later.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        assertTrue(waitFor { activity.shown() is TopMenuFragment })

        // The menu reloads on each return to it; its first entries are read from the categories,
        // so without their table the load fails.
        MyDatabaseManager(app).execute("DROP TABLE Category")
        // Pausing and resuming returns to the menu, which reloads without the dropped table.
        controller.pause().resume()
        val shown = ArrayList<View>()
        assertTrue(waitFor {
            // findViewsWithText adds the matching views to the list, and the error counts once one
            // of them is on screen.
            activity.shown()!!.requireView().findViewsWithText(shown, app.getString(R.string.top_menu_fatal_error), View.FIND_VIEWS_WITH_TEXT)
            shown.any { it.isShown }
        })
    }

    @Test
    fun anEmptyTabletNumberIsRefusedAndTheSetupStays() {
        val activity = start()
        // The setup fragment's data-binding object is read back from its root view.
        val setup = DataBindingUtil.getBinding<FragmentInitialSetupBinding>(activity.shown()!!.requireView())!!
        val title = app.getString(R.string.initial_setup_title)
        assertTrue(waitFor { title in texts(setup.root) })

        tap(setup.typeA)
        setup.passwordInput.setText("password")
        // This tap comes with a type and a password but no tablet number.
        tap(setup.registerButton)
        // Without a six-digit number registering stays switched off, and a tap does nothing.
        assertFalse(setup.registerButton.isEnabled)
        assertTrue(activity.shown() is InitialSetupFragment)

        // With the number, the stand-in's first-start check refuses the password: its error shows.
        setup.tabletNumberInput.setText("123456")
        // The looper is idled after the number is entered, so that anything posted by the text
        // change runs before the button is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(setup.registerButton.isEnabled)
        tap(setup.registerButton)
        val dialogs = activity.shown()!!.childFragmentManager
        // The error dialog is a child fragment of the setup screen, and the test waits until its
        // view exists.
        assertTrue(waitFor { dialogs.fragments.any { it is MessageDialogFragment && it.view != null } })
        val dialog = dialogs.fragments.first { it is MessageDialogFragment }
        val message = DataBindingUtil.getBinding<FragmentMessageDialogBinding>(dialog.requireView())!!.message
        assertEquals(app.getString(R.string.initial_setup_error_password), message.text.toString())
        assertTrue(activity.shown() is InitialSetupFragment)
        // The empty serial number shows that the refused registration saved nothing.
        assertEquals("", Utility.getSerialNumber(app))
    }
}
