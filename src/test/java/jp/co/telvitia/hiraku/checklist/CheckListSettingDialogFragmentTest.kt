/*
 * Checks that the check list's settings dialog, on its setting button, writes both choices as ints
 * to the default shared preferences, calls the callback passed to newInstance and dismisses
 * itself. The main looper is idled after each show and click because fragment transactions such as
 * show and dismiss run later on the main thread. The second test recreates the activity and works
 * on the dialog the fragment manager rebuilds, so storing the choice must not depend on anything
 * only newInstance sets up.
 */
package jp.co.telvitia.hiraku.checklist

import android.os.Looper
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.preference.PreferenceManager
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.dropCachedViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The check list's settings dialog stores its choice on the setting button and tells its caller.
 */
@RunWith(RobolectricTestRunner::class)
class CheckListSettingDialogFragmentTest {
    @Before
    fun setUp() {
        dropCachedViewModelFactory()
    }

    @Test
    fun theSettingButtonStoresTheChoice() {
        val activity = Robolectric.buildActivity(CheckListActivity::class.java).setup().get()
        var called = false
        // The callback only flips a flag, which is checked at the end.
        val fragment = CheckListSettingDialogFragment.newInstance(activity) { called = true }
        fragment.show(activity.supportFragmentManager, "setting")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = fragment.dialog!!
        // Nothing stored yet: shown unchecked with the tablin stamp.
        val noShow = dialog.findViewById<CheckBox>(R.id.noShowCheckBox)!!
        assertFalse(noShow.isChecked)
        assertTrue(dialog.findViewById<RadioButton>(R.id.stampTablinRadioButton)!!.isChecked)

        noShow.isChecked = true
        dialog.findViewById<RadioButton>(R.id.stampMaruRadioButton)!!.performClick()
        dialog.findViewById<android.view.View>(R.id.settingButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        // getInt's default 0 stands for nothing stored; the checked box and the maru stamp button
        // each store 1.
        assertEquals(1, prefs.getInt("key_check_list_no_show", 0))
        assertEquals(1, prefs.getInt("key_check_list_stamp", 0))
        assertTrue(called)
        // The button also dismisses the dialog, so it is no longer added.
        assertFalse(fragment.isAdded)
    }

    @Test
    fun theDialogStillStoresTheChoiceAfterARotation() {
        val controller = Robolectric.buildActivity(CheckListActivity::class.java).setup()
        CheckListSettingDialogFragment.newInstance(controller.get()) {}.show(controller.get().supportFragmentManager, "setting")
        shadowOf(Looper.getMainLooper()).idle()

        // The system builds the dialog again without newInstance.
        val activity = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Found by the tag given to show, since the fragment object made by newInstance is
        // replaced on recreation.
        val dialog = (activity.supportFragmentManager.findFragmentByTag("setting") as CheckListSettingDialogFragment).dialog!!
        dialog.findViewById<CheckBox>(R.id.noShowCheckBox)!!.isChecked = true
        dialog.findViewById<android.view.View>(R.id.settingButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("key_check_list_no_show", 0))
    }
}
