/*
 * Robolectric tests open each menu screen through openFromTopMenu and take the screen's data
 * binding. Each test then waits with waitFor until the screen's state has loaded, and checks that
 * state or the intent a tap starts. The tests read the app, its database and its SD-card folder,
 * which MenuTestBase and putTwoCategories share. Data has to be in place before the screen opens.
 * Checks wait instead of reading at once, because the state fills in after the fragment is already
 * shown.
 */
package jp.co.telvitia.hiraku.menu

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import jp.co.telvitia.SubetewoHiraku.FileUtil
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
import android.provider.Settings
import jp.co.telvitia.hiraku.menu.state.CategoryItemType
import jp.co.telvitia.hiraku.menu.view.CategoryMenuFragment
import jp.co.telvitia.hiraku.menu.view.ContentMenuFragment
import jp.co.telvitia.hiraku.menu.view.TopMenuFragmentDirections
import jp.co.telvitia.hiraku.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The menu screens the top menu opens, each doing its job on data the test puts in place. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class MenuJobsTest : MenuTestBase() {
    /**
     * Two categories "tst1"/"tst2", each holding two PDF contents whose files are on the SD card.
     * Without [level] their names have no path, so a category grid lists their contents instead.
     */
    private fun putTwoCategories(level: String = "Lv1 ") {
        // Every row goes into the app's own database, where the opened screens read it.
        val db = MyDatabaseManager(app)
        // The !! throws if the app has no SD-card path, and mkdirs makes sure the folder exists
        // before files are written into it.
        val sdCard = FileUtil.getSdCardPath(app)!!.apply { mkdirs() }
        // The index i runs 0 and 1, giving codes tst1 and tst2 with sort 0 and 1, so えほん comes
        // before ずかん.
        listOf("えほん", "ずかん").forEachIndexed { i, name ->
            db.insert(CategoryModel().apply { mCode = "tst${i + 1}"; mName = "$level$name"; mSort = i })
            // Two contents go under each category; j also sets their sort order within it.
            for (j in 1..2) {
                // For example, i = 1 and j = 2 give "np22", which belongs to category tst2 and is
                // named ずかん2.
                val code = "np${i + 1}$j"
                // mFileName is the same name the next loop step writes to the SD card, so each
                // content's file exists.
                db.insert(ContentModel().apply {
                    mCode = code; mName = "$name$j"; mCategoryCode = "tst${i + 1}"; mType = "application/pdf"
                    mSort = j; mFileName = "$code.pdf"; mSwitchCode = ""
                })
                // A single byte is enough for the file to be present.
                File(sdCard, "$code.pdf").writeBytes(byteArrayOf(1))
            }
        }
    }

    @Test
    fun theCategoryGridShowsBothCategories() {
        // The default level prefix "Lv1 " is used, so both category names carry a level.
        putTwoCategories()
        // The "tst%" argument selects both seeded categories, as the code assertion below shows.
        val activity = openFromTopMenu(
            TopMenuFragmentDirections.actionTopMenuFragmentToCategoryMenuFragment("tst%", false, false)
        )
        val fragment = activity.shown()
        assertTrue(fragment is CategoryMenuFragment)
        val binding = DataBindingUtil.getBinding<FragmentCategoryMenuBinding>(fragment!!.requireView())!!
        // This fails if loading has not finished within waitFor's limit.
        assertTrue(waitFor { binding.state?.loading == false })
        val items = binding.state!!.gridItems
        assertEquals(listOf("tst1", "tst2"), items.map { it.code })
        // The prefix is not shown, so "Lv1 えほん" is displayed as "えほん".
        assertEquals(listOf("えほん", "ずかん"), items.map { it.displayName })
        assertTrue(items.all { it.type == CategoryItemType.CATEGORY && it.enabled })
    }

    @Test
    fun theCategoryGridOfCategoriesWithoutAPathListsEachContentOnceUnderItsCategory() {
        // An empty level leaves the names with no level part.
        putTwoCategories(level = "")
        val activity = openFromTopMenu(
            TopMenuFragmentDirections.actionTopMenuFragmentToCategoryMenuFragment("tst%", false, false)
        )
        val binding = DataBindingUtil.getBinding<FragmentCategoryMenuBinding>(activity.shown()!!.requireView())!!
        assertTrue(waitFor { binding.state?.loading == false })
        val items = binding.state!!.gridItems
        // Contents are listed by category and then by their own sort, each once, and each keeps
        // the code of its category.
        assertEquals(
            listOf("tst1" to "えほん1", "tst1" to "えほん2", "tst2" to "ずかん1", "tst2" to "ずかん2"),
            items.map { it.code to it.displayName }
        )
        // In this case every item is a content, and none is a category.
        assertTrue(items.all { it.type == CategoryItemType.CONTENT })
    }

    @Test
    fun theContentListOpensAPdfInTheAppThatShowsIt() {
        putTwoCategories()
        // Only category tst1 is opened, so its two contents are expected and those of tst2 are
        // not.
        val activity = openFromTopMenu(TopMenuFragmentDirections.actionTopMenuFragmentToContentMenuFragment("tst1"))
        val fragment = activity.shown()
        assertTrue(fragment is ContentMenuFragment)
        val binding = DataBindingUtil.getBinding<FragmentContentMenuBinding>(fragment!!.requireView())!!
        val list: RecyclerView = binding.itemList
        // listItems can also hold rows with an empty code, so only the coded rows are counted and
        // named.
        assertTrue(waitFor { binding.state?.listItems?.count { it.code.isNotEmpty() } == 2 })
        assertEquals(listOf("えほん1", "えほん2"),
            binding.state!!.listItems.filter { it.code.isNotEmpty() }.map { it.displayName })

        // The index is taken over the whole list, blank rows included, because that is the
        // position row() is given.
        val position = binding.state!!.listItems.indexOfFirst { it.code == "np12" }
        tap(row(list, position))
        // nextStarted gives the intent the activity started because of the tap.
        val started = nextStarted(activity)
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("application/pdf", started.type)
        // The URI ends in the content code np12, not in its file name np12.pdf.
        assertEquals("content://jp.co.telvitia.subetewohiraku.pdfprovider/code/np12", started.data.toString())
    }

    @Test
    fun userSettingsSetTheVolumeAndOpenTheClock() {
        // A tablet has a screen brightness setting; Robolectric has none.
        Settings.System.putInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 128)
        val activity = openFromTopMenu(TopMenuFragmentDirections.actionTopMenuFragmentToUserSettingsFragment())
        val fragment = activity.shown()
        assertTrue(fragment is UserSettingsFragment)
        val binding = DataBindingUtil.getBinding<FragmentUserSettingsBinding>(fragment!!.requireView())!!
        // Unknown is the volume shown before the real level has been read.
        assertTrue(waitFor { binding.state?.volume != null && binding.state?.volume != VolumeLevel.Unknown })
        // The app's version as the manifest declares it.
        assertTrue(waitFor { binding.appVersion.text.toString() == app.getString(R.string.user_settings_tablet_info_value, "1.0") })

        tap(binding.volume3)
        val audio = app.getSystemService(AudioManager::class.java)!!
        // The expected stream volume is Level3 turned into a setting value against this stream's
        // maximum.
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        assertTrue(waitFor { binding.state?.volume == VolumeLevel.Level3 })
        assertEquals(VolumeLevel.Level3.toSettingValue(max), audio.getStreamVolume(AudioManager.STREAM_MUSIC))

        // The clock button is bound without an id of its own.
        val clock = binding.unnamed("mboundView19") as View
        tap(clock)
        // The clock opens as a screen of its own, and the test waits until its view exists.
        assertTrue(waitFor { activity.shown() is ClockFragment })
        assertTrue(waitFor { activity.shown()!!.view != null })
    }

    @Test
    fun supporterSettingsRefuseAWrongPassword() {
        val activity = openFromTopMenu(TopMenuFragmentDirections.actionTopMenuFragmentToSupporterSettingsFragment())
        val fragment = activity.shown()
        assertTrue(fragment is SupporterSettingsFragment)
        val binding = DataBindingUtil.getBinding<FragmentSupporterSettingsBinding>(fragment!!.requireView())!!

        // "0000" stands for any password that does not match.
        binding.contentsSettingsInput.setText("0000")
        // Pending main-thread work is run so that the typed text has been handled before the
        // button is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        tap(binding.contentsSettingsButton)
        // This helper returns the message dialog hosted by the fragment.
        val dialog = fragment.dialog<MessageDialogFragment>()
        val message = DataBindingUtil.getBinding<FragmentMessageDialogBinding>(dialog.requireView())!!.message
        assertEquals(app.getString(R.string.supporter_settings_password_not_match), message.text.toString())
        // A wrong password keeps the user on supporter settings and leaves the typed text in
        // place.
        assertTrue(activity.shown() is SupporterSettingsFragment)
        assertEquals("0000", binding.contentsSettingsInput.text.toString())
    }
}
