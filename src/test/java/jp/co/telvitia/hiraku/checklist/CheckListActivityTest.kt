/*
 * Drives the monthly check list through CheckListViewModel. The month text in its state follows
 * TimeManager's clock, and nextMonth or a month picked in the date dialog replaces it. Each step
 * waits with waitUntil because the state arrives asynchronously. The second test moves
 * TimeManager's clock to a 31st with a time gap and resets the gap in finally, so the shifted
 * clock does not reach later tests.
 */
package jp.co.telvitia.hiraku.checklist

import android.app.AlertDialog
import android.widget.DatePicker
import androidx.lifecycle.ViewModelProvider
import jp.co.telvitia.SubetewoHiraku.time.TimeManager
import jp.co.telvitia.hiraku.dropCachedViewModelFactory
import jp.co.telvitia.hiraku.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The monthly check list opens on the current month and steps to the next one.
 */
@RunWith(RobolectricTestRunner::class)
class CheckListActivityTest {
    @Before
    fun setUp() {
        dropCachedViewModelFactory()
    }

    @Test
    fun opensOnTheCurrentMonthAndStepsToTheNext() {
        val activity = Robolectric.buildActivity(CheckListActivity::class.java).setup().get()
        val model = ViewModelProvider(activity)[CheckListViewModel::class.java]
        val format = SimpleDateFormat("yyyy年 MM月", Locale.JAPAN)
        val calendar = Calendar.getInstance().apply { time = TimeManager.getInstance().date }
        val thisMonth = format.format(calendar.time)
        waitUntil { model.state.value.monthText.isNotEmpty() }
        assertEquals(thisMonth, model.state.value.monthText)

        model.nextMonth()
        // Setting day 1 first keeps the expected month exactly one ahead whatever today is: a 31st
        // becomes the 1st, then the next month's 1st.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.add(Calendar.MONTH, 1)
        val nextMonth = format.format(calendar.time)
        waitUntil { model.state.value.monthText == nextMonth }
    }

    @Test
    fun choosingAShorterMonthOnThe31stShowsThatMonth() {
        val context = RuntimeEnvironment.getApplication()
        val clock = TimeManager.initInstance(context)
        val thirtyFirst = Calendar.getInstance().apply { set(2026, Calendar.JANUARY, 31, 12, 0, 0) }.timeInMillis
        clock.resetTimeGap(context, false)
        // A gap of the target minus the clock's current time makes the clock read the 31st.
        clock.setTimeGap(context, thirtyFirst - clock.time)
        try {
            val activity = Robolectric.buildActivity(CheckListActivity::class.java).setup().get()
            val model = ViewModelProvider(activity)[CheckListViewModel::class.java]
            waitUntil { model.state.value.monthText == "2026年 01月" }

            model.selectMonth()
            // The date dialog appears asynchronously after selectMonth.
            waitUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            (shadowOf(dialog).view as DatePicker).updateDate(2026, Calendar.FEBRUARY, 1)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

            waitUntil { model.state.value.monthText != "2026年 01月" }
            // Exactly February: a 31st carried into a shorter month could otherwise roll over into
            // the month after.
            assertEquals("2026年 02月", model.state.value.monthText)
        } finally {
            clock.resetTimeGap(context, false)
        }
    }
}
