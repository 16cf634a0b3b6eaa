package jp.co.telvitia.SubetewoHiraku.util;

import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers on the default time zone. Months are 1-based (January = 1) and a day starts at
 * 00:00:00.000 local time.
 */
public final class DateUtil {
    private DateUtil() {}

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private static Calendar toCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    private static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    public static int getYear(Date date) {
        return toCalendar(date).get(Calendar.YEAR);
    }

    /**
     * 1 to 12.
     */
    public static int getMonth(Date date) {
        return toCalendar(date).get(Calendar.MONTH) + 1;
    }

    public static int getDayOfMonth(Date date) {
        return toCalendar(date).get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Calendar.DAY_OF_WEEK: Calendar.SUNDAY (1) to Calendar.SATURDAY (7).
     */
    public static int getDayOfWeek(Date date) {
        return toCalendar(date).get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 0 to 23.
     */
    public static int getHour(Date date) {
        return toCalendar(date).get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(Date date) {
        return toCalendar(date).get(Calendar.MINUTE);
    }

    /**
     * The date as the integer yyyyMMdd, e.g. 20240305.
     */
    public static int getYmd(Date date) {
        Calendar calendar = toCalendar(date);
        return calendar.get(Calendar.YEAR) * 10000
                + (calendar.get(Calendar.MONTH) + 1) * 100
                + calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Start of the day given as yyyyMMdd; the inverse of getYmd.
     */
    public static Date fromYmd(int ymd) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(ymd / 10000, ymd / 100 % 100 - 1, ymd % 100);
        return calendar.getTime();
    }

    /**
     * Start of the date's day.
     */
    public static Date getDay(Date date) {
        Calendar calendar = toCalendar(date);
        clearTime(calendar);
        return calendar.getTime();
    }

    /**
     * Start of the first day of the date's month.
     */
    public static Date getMonthStart(Date date) {
        Calendar calendar = toCalendar(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        clearTime(calendar);
        return calendar.getTime();
    }

    /**
     * Adds calendar days, keeping the local time of day.
     */
    public static Date addDay(Date date, int days) {
        Calendar calendar = toCalendar(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * Adds months; a day missing in the target month becomes its last day (Mar 31 - 1 = Feb 28).
     */
    public static Date addMonth(Date date, int months) {
        Calendar calendar = toCalendar(date);
        calendar.add(Calendar.MONTH, months);
        return calendar.getTime();
    }

    /**
     * Calendar days from from to to, ignoring the time of day: negative when to is the earlier
     * day, e.g. Jan 1 23:00 to Jan 2 01:00 gives 1.
     */
    public static int diffDays(Date from, Date to) {
        return (int) (localEpochDay(to) - localEpochDay(from));
    }

    private static long localEpochDay(Date date) {
        Calendar calendar = toCalendar(date);
        long local = calendar.getTimeInMillis()
                + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET);
        return Math.floorDiv(local, DAY_MILLIS);
    }
}
