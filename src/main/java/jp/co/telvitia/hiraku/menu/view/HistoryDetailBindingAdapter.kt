/*
 * Data-binding adapter that writes a start–end time range into a TextView, clearing the text when
 * the pair is null.
 */
package jp.co.telvitia.hiraku.menu.view

import android.widget.TextView
import androidx.databinding.BindingAdapter
import jp.co.telvitia.SubetewoHiraku.util.DateUtil
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.tool.common.Text
import jp.co.telvitia.tool.common.ViewBindingAdapter
import java.util.Date

object HistoryDetailBindingAdapter {
    @JvmStatic
        @BindingAdapter("dateRange")
        fun setDateRange(view: TextView, value: Pair<Date, Date>?) {
            if (value == null) {
                view.text = null
                return
            }
            // Month and day come only from the start date, so a range crossing midnight still
            // shows one date.
            val month = DateUtil.getMonth(value.first)
            val day = DateUtil.getDayOfMonth(value.first)
            val hour0 = DateUtil.getHour(value.first)
            val min0 = DateUtil.getMinute(value.first)
            val hour1 = DateUtil.getHour(value.second)
            val min1 = DateUtil.getMinute(value.second)
            // Equal start and end hour and minute, e.g. 10:30–10:30, select the shorter format
            // with only the start time; 10:30–11:00 uses the full one.
            val text = if (hour0 == hour1 && min0 == min1) {
                Text(R.string.history_detail_time_range_short, month, day, hour0, min0)
            } else {
                Text(R.string.history_detail_time_range, month, day, hour0, min0, hour1, min1)
            }
            ViewBindingAdapter.setText(view, text)
        }
}
