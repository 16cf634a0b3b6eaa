/*
 * Holds the month being shown and builds its Monday-first grid of DataDate cells. The grid covers
 * whole weeks, so it includes days from the adjacent months. The constructor starts from
 * TimeManager's current date, optionally moves to the given year and month, zeroes the time and
 * builds the list. nextMonth, prevMonth and selectMonth move mCalendar and then rebuild the list.
 * Helpers that move mCalendar while they work restore it before returning, so CalendarAdapter can
 * read mCalendar's year and month directly.
 */
package jp.co.telvitia.hiraku.checklist;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.co.telvitia.SubetewoHiraku.history.HistoryPlugin;
import jp.co.telvitia.SubetewoHiraku.time.TimeManager;

class DateManager {
    private final Context mContext;
    /**
     * Only its year and month matter to callers; the day of month is carried along but not shown.
     */
    final Calendar mCalendar;
    private List<DataDate> mDayList;

    public DateManager(Context context, int initialYear, int initialMonth) {
        mContext = context;

        mCalendar = Calendar.getInstance();
        mCalendar.setTime(TimeManager.initInstance(mContext).getDate());

        // A negative year or month keeps the current month; month is zero-based as in Calendar.
        if (0 <= initialYear && 0 <= initialMonth) {
            setYearMonth(initialYear, initialMonth);
        }
        clearTime();
        createDayList();
    }

    // Sets year and month, keeping the day of month but clamping it to the month's last day.
    private void setYearMonth(int year, int month) {
        int day = mCalendar.get(Calendar.DAY_OF_MONTH);
        // Day 1 is set first so that a day of 31 cannot roll past the end of a shorter target
        // month before the clamp below.
        mCalendar.set(year, month, 1);
        mCalendar.set(Calendar.DAY_OF_MONTH,
                Math.min(day, mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    // 時刻情報のクリア
    private void clearTime(){
        // Zeroes the time so every cell's Date starts at midnight local time.
        mCalendar.clear(Calendar.MINUTE);
        mCalendar.clear(Calendar.SECOND);
        mCalendar.clear(Calendar.MILLISECOND);
        mCalendar.set(Calendar.HOUR_OF_DAY,0);
    }

    /**
     * 該当月のカレンダー
     */
    private void createDayList(){
        // Saved because the loop below walks mCalendar through the grid; it is restored at the
        // end.
        Date backupDate = mCalendar.getTime();

        // 表示する日数（週数×7）
        int dayCount = getWeeks() * 7;

        // カレンダーを該当月の最初の日に設定
        mCalendar.set(Calendar.DAY_OF_MONTH, 1);

        // 該当月の最初の曜日を取得
        int first = mCalendar.get(Calendar.DAY_OF_WEEK);

        // Days to step back to Monday; e.g. a month starting on Sunday gives 1 - 2 = -1, plus 7 =
        // 6 days back.
        int sDiff = first - Calendar.MONDAY;
        if (sDiff < 0) {
            sDiff += 7;
        }

        // 該当月の最初の週の月曜日に戻す
        mCalendar.add(Calendar.DAY_OF_MONTH, -sDiff);

        mDayList = new ArrayList<>();
        // Each cell is the next consecutive day, so the list ends on a Sunday after whole weeks.
        for (int i = 0; i < dayCount; i++) {
            Date day = mCalendar.getTime();
            mDayList.add(new DataDate(day, getDailyScore(day)));
            mCalendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        mCalendar.setTime(backupDate);
    }

    private int getDailyScore(Date date) {
        int result = HistoryPlugin.getDailySummary(mContext, "go10", date) +
                HistoryPlugin.getDailySummary(mContext, "go60", date) +
                HistoryPlugin.getDailySummary(mContext, "go70", date) +
                HistoryPlugin.getDailySummary(mContext, "go80", date);
        // Counts from the four codes are summed, and any total above 2 counts as 2.
        return Math.min(2, result);
    }

    /**
     * 該当日の曜日を取得する
     */
    public int getDayOfWeek(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 該当月の日付リストを返す。
     * （前月と次月の日付を含み、７の倍数の日付の配列）
     */
    public List<DataDate> getDays() {
        return mDayList;
    }

    /**
     * 該当月の週数を取得する
     */
    public int getWeeks() {

        int backup = mCalendar.get(Calendar.DAY_OF_MONTH);

        mCalendar.set(Calendar.DAY_OF_MONTH, 1);

        // 初日の曜日を取得
        int firstday = mCalendar.get(Calendar.DAY_OF_WEEK);

        // 月末日を取得
        int lastDay = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        mCalendar.set(Calendar.DAY_OF_MONTH, backup);

        // Only a 28-day month starting on Monday fits in 4 weeks; a Saturday start needs 5 + 31 =
        // 36 cells and a Sunday start 6 + 30 = 36, so those take 6.
        if (firstday == Calendar.MONDAY && lastDay < 29) {
            return 4;
        }

        if ((firstday == Calendar.SATURDAY && 30 < lastDay)
                || (firstday == Calendar.SUNDAY && 29 < lastDay)) {
            return 6;
        }

        return 5;
    }

    /**
     * Compares year and month as formatted text, ignoring day and time.
     */
    public boolean isCurrentMonth(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM", Locale.US);
        String currentMonth = sdf.format(mCalendar.getTime());
        String dateMonth = sdf.format(date);
        return currentMonth.equals(dateMonth);
    }

    public void nextMonth() {
        // Calendar.add pins the day to the new month's last day when it would overflow.
        mCalendar.add(Calendar.MONTH, 1);
        createDayList();
    }

    public void prevMonth() {
        mCalendar.add(Calendar.MONTH, -1);
        createDayList();
    }

    public void selectMonth(int year, int month) {
        setYearMonth(year, month);
        createDayList();
    }
}
