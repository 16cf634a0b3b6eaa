package jp.co.telvitia.hiraku.checklist

import android.os.Looper
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import jp.co.telvitia.hiraku.R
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
        // by viewModels() builds an AndroidViewModel through a process-wide factory that keeps the
        // first Application it saw; each test has a new one, so the cached factory is dropped.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun theSettingButtonStoresTheChoice() {
        val activity = Robolectric.buildActivity(CheckListActivity::class.java).setup().get()
        var called = false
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
        assertEquals(1, prefs.getInt("key_check_list_no_show", 0))
        assertEquals(1, prefs.getInt("key_check_list_stamp", 0))
        assertTrue(called)
        assertFalse(fragment.isAdded)
    }
}
