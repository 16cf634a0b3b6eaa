package jp.co.telvitia.hiraku.menu

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import jp.co.telvitia.SubetewoHiraku.MainActivity
import jp.co.telvitia.SubetewoHiraku.Utility
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.dropCachedViewModelFactory
import jp.co.telvitia.hiraku.menu.view.TopMenuFragment
import jp.co.telvitia.hiraku.waitFor
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs

/** What the menu tests share: a finished setup, the top menu to start from, and waits and taps as on a tablet. */
abstract class MenuTestBase {
    protected val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        dropCachedViewModelFactory()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // A finished setup of a type A tablet with room to spare.
        Utility.saveSerialNumber(app, "A", "123456")
        for (dir in listOf(app.filesDir, app.getExternalFilesDir(null)!!)) {
            ShadowStatFs.registerStats(dir, 1 shl 20, 1 shl 20, 1 shl 20)
        }
    }

    protected fun openTopMenu(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(waitFor { activity.shown() is TopMenuFragment })
        return activity
    }

    /** Opens the top menu, then follows [directions] from it as its nav graph does. */
    protected fun openFromTopMenu(directions: NavDirections): MainActivity {
        val activity = openTopMenu()
        activity.shown()!!.findNavController().navigate(directions)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    protected fun MainActivity.shown(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /**
     * Taps like a person: RepeatActionChecker drops taps within 500 ms of the last. The main looper
     * runs meanwhile, as on a tablet, so state updates of the last tap land first.
     */
    protected fun tap(view: View) {
        val until = System.currentTimeMillis() + 600
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The dialog fragment of [T] this fragment shows, once its view is there. */
    protected inline fun <reified T : Fragment> Fragment.dialog(): T {
        assertTrue(waitFor { childFragmentManager.fragments.any { it is T && it.view != null } })
        return childFragmentManager.fragments.first { it is T } as T
    }

    /** Lays [list] out on a tablet-sized screen. */
    protected fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1280, 800)
    }

    /** Lays [list] out on a tablet-sized screen and gives the row at [position]. */
    protected fun row(list: RecyclerView, position: Int): View {
        lateinit var row: View
        assertTrue(waitFor {
            layOut(list)
            row = list.findViewHolderForAdapterPosition(position)?.itemView ?: return@waitFor false
            true
        })
        return row
    }

    /** The next activity [activity] or the app starts, once it is started. */
    protected fun nextStarted(activity: MainActivity): Intent {
        lateinit var started: Intent
        assertTrue(waitFor {
            started = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity ?: return@waitFor false
            true
        })
        return started
    }

    /** A view or an included binding this binding holds without an id of its own. */
    protected fun ViewDataBinding.unnamed(field: String): Any =
        javaClass.getDeclaredField(field).apply { isAccessible = true }.get(this)!!
}
