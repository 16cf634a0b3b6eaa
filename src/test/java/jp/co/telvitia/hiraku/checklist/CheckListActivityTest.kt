package jp.co.telvitia.hiraku.checklist

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import jp.co.telvitia.SubetewoHiraku.time.TimeManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
        // by viewModels() builds an AndroidViewModel through a process-wide factory that keeps the
        // first Application it saw; each test has a new one, so the cached factory is dropped.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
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
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.add(Calendar.MONTH, 1)
        val nextMonth = format.format(calendar.time)
        waitUntil { model.state.value.monthText == nextMonth }
    }
}
