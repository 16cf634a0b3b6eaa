package jp.co.telvitia.hiraku.menu

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import jp.co.telvitia.SubetewoHiraku.FileUtil
import jp.co.telvitia.SubetewoHiraku.MainActivity
import jp.co.telvitia.SubetewoHiraku.Utility
import jp.co.telvitia.SubetewoHiraku.database.CategoryModel
import jp.co.telvitia.SubetewoHiraku.database.ContentModel
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.databinding.FragmentCategoryMenuBinding
import jp.co.telvitia.hiraku.databinding.FragmentContentMenuBinding
import jp.co.telvitia.hiraku.databinding.FragmentMessageDialogBinding
import jp.co.telvitia.hiraku.databinding.FragmentSupporterSettingsBinding
import jp.co.telvitia.hiraku.databinding.FragmentUserSettingsBinding
import jp.co.telvitia.hiraku.common.MessageDialogFragment
import jp.co.telvitia.hiraku.menu.state.VolumeLevel
import jp.co.telvitia.hiraku.menu.view.ClockFragment
import jp.co.telvitia.hiraku.menu.view.SupporterSettingsFragment
import jp.co.telvitia.hiraku.menu.view.UserSettingsFragment
import android.media.AudioManager
import jp.co.telvitia.hiraku.menu.state.CategoryItemType
import jp.co.telvitia.hiraku.menu.view.CategoryMenuFragment
import jp.co.telvitia.hiraku.menu.view.ContentMenuFragment
import jp.co.telvitia.hiraku.menu.view.TopMenuFragment
import jp.co.telvitia.hiraku.menu.view.TopMenuFragmentDirections
import org.junit.Assert.assertEquals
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
import java.io.File

/** The menu screens the top menu opens, each doing its job on data the test puts in place. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class MenuJobsTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // androidx keeps the first test's Application in a static factory.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // A finished setup on a tablet with room to spare.
        Utility.saveSerialNumber(app, "A", "123456")
        for (dir in listOf(app.filesDir, app.getExternalFilesDir(null)!!)) {
            ShadowStatFs.registerStats(dir, 1 shl 20, 1 shl 20, 1 shl 20)
        }
    }

    /** Two categories "tst1"/"tst2", each holding two PDF contents whose files are on the SD card. */
    private fun putTwoCategories() {
        val db = MyDatabaseManager(app)
        val sdCard = FileUtil.getSdCardPath(app)!!.apply { mkdirs() }
        listOf("えほん", "ずかん").forEachIndexed { i, name ->
            db.insert(CategoryModel().apply { mCode = "tst${i + 1}"; mName = "Lv1 $name"; mSort = i })
            for (j in 1..2) {
                val code = "np${i + 1}$j"
                db.insert(ContentModel().apply {
                    mCode = code; mName = "$name$j"; mCategoryCode = "tst${i + 1}"; mType = "application/pdf"
                    mSort = j; mFileName = "$code.pdf"; mSwitchCode = ""
                })
                File(sdCard, "$code.pdf").writeBytes(byteArrayOf(1))
            }
        }
    }

    /** Opens the top menu, then follows [directions] from it as its nav graph does. */
    private fun openFromTopMenu(directions: NavDirections): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(waitFor { activity.shown() is TopMenuFragment })
        activity.shown()!!.findNavController().navigate(directions)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun MainActivity.shown(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    private fun waitFor(done: () -> Boolean): Boolean {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    /** Taps like a person: RepeatActionChecker drops taps within 500 ms of the last. */
    private fun tap(view: View) {
        Thread.sleep(600)
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theCategoryGridShowsBothCategories() {
        putTwoCategories()
        val activity = openFromTopMenu(
            TopMenuFragmentDirections.actionTopMenuFragmentToCategoryMenuFragment("tst%", false, false)
        )
        val fragment = activity.shown()
        assertTrue(fragment is CategoryMenuFragment)
        val binding = DataBindingUtil.getBinding<FragmentCategoryMenuBinding>(fragment!!.requireView())!!
        assertTrue(waitFor { binding.state?.loading == false })
        val items = binding.state!!.gridItems
        assertEquals(listOf("tst1", "tst2"), items.map { it.code })
        assertEquals(listOf("えほん", "ずかん"), items.map { it.displayName })
        assertTrue(items.all { it.type == CategoryItemType.CATEGORY && it.enabled })
    }

    @Test
    fun theContentListOpensAPdfInTheAppThatShowsIt() {
        putTwoCategories()
        val activity = openFromTopMenu(TopMenuFragmentDirections.actionTopMenuFragmentToContentMenuFragment("tst1"))
        val fragment = activity.shown()
        assertTrue(fragment is ContentMenuFragment)
        val binding = DataBindingUtil.getBinding<FragmentContentMenuBinding>(fragment!!.requireView())!!
        val list: RecyclerView = binding.itemList
        assertTrue(waitFor { binding.state?.listItems?.count { it.code.isNotEmpty() } == 2 })
        assertEquals(listOf("えほん1", "えほん2"),
            binding.state!!.listItems.filter { it.code.isNotEmpty() }.map { it.displayName })

        val position = binding.state!!.listItems.indexOfFirst { it.code == "np12" }
        lateinit var row: View
        assertTrue(waitFor {
            list.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1280, 800)
            row = list.findViewHolderForAdapterPosition(position)?.itemView ?: return@waitFor false
            true
        })
        tap(row)
        lateinit var started: Intent
        assertTrue(waitFor {
            started = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity ?: return@waitFor false
            true
        })
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("application/pdf", started.type)
        assertEquals("content://jp.co.telvitia.subetewohiraku.pdfprovider/code/np12", started.data.toString())
    }

    @Test
    fun userSettingsSetTheVolumeAndOpenTheClock() {
        val activity = openFromTopMenu(TopMenuFragmentDirections.actionTopMenuFragmentToUserSettingsFragment())
        val fragment = activity.shown()
        assertTrue(fragment is UserSettingsFragment)
        val binding = DataBindingUtil.getBinding<FragmentUserSettingsBinding>(fragment!!.requireView())!!
        assertTrue(waitFor { binding.state?.volume != null && binding.state?.volume != VolumeLevel.Unknown })

        tap(binding.volume3)
        val audio = app.getSystemService(AudioManager::class.java)!!
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        assertTrue(waitFor { binding.state?.volume == VolumeLevel.Level3 })
        assertEquals(VolumeLevel.Level3.toSettingValue(max), audio.getStreamVolume(AudioManager.STREAM_MUSIC))

        // The clock button is bound without an id of its own.
        val clock = binding.javaClass.getDeclaredField("mboundView19").apply { isAccessible = true }.get(binding) as View
        tap(clock)
        assertTrue(waitFor { activity.shown() is ClockFragment })
        assertTrue(waitFor { activity.shown()!!.view != null })
    }

    @Test
    fun supporterSettingsRefuseAWrongPassword() {
        val activity = openFromTopMenu(TopMenuFragmentDirections.actionTopMenuFragmentToSupporterSettingsFragment())
        val fragment = activity.shown()
        assertTrue(fragment is SupporterSettingsFragment)
        val binding = DataBindingUtil.getBinding<FragmentSupporterSettingsBinding>(fragment!!.requireView())!!

        binding.contentsSettingsInput.setText("0000")
        shadowOf(Looper.getMainLooper()).idle()
        tap(binding.contentsSettingsButton)
        val dialogs = fragment.childFragmentManager
        assertTrue(waitFor { dialogs.fragments.any { it is MessageDialogFragment && it.view != null } })
        val dialog = dialogs.fragments.first { it is MessageDialogFragment }
        val message = DataBindingUtil.getBinding<FragmentMessageDialogBinding>(dialog.requireView())!!.message
        assertEquals(app.getString(R.string.supporter_settings_password_not_match), message.text.toString())
        assertTrue(activity.shown() is SupporterSettingsFragment)
        assertEquals("0000", binding.contentsSettingsInput.text.toString())
    }
}
