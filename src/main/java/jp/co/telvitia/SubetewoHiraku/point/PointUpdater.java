/*
 * Decides how many points a code may grant today and records the grant through PointManager.
 * Per-code daily totals and their dates live in default shared preferences. calcGettablePoint
 * resets a total when its stored date differs from today's, then PointSettings.PointInfo caps the
 * request. A day matching the stored system-time-changed date grants nothing to codes that check
 * it, and onView separately turns viewing time into at most 5 "view" points a day.
 */
package jp.co.telvitia.SubetewoHiraku.point;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.preference.PreferenceManager;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import jp.co.telvitia.SubetewoHiraku.time.TimeManager;

/**
 * 独自拡張されたポイントを取得できるクラスです。
 */
public class PointUpdater {
    private final Context mContext;

    public PointUpdater(Context context) {
        mContext = context;
    }

    /**
     * 指定したコードがポイントが付与される事が可能かどうか取得します.
     */
    public boolean isPointEnabled(PointConstants$Code code) {
        PointSettings.PointInfo info = PointSettings.getPointInfo(code);
        if (info == null) {
            Log.e("PointUpdater", code + " not implemented");
            return false;
        }

        // ポイントが加算される承認有無を取得
        int gettablePoint = calcGettablePoint(info, code, 1);
        return gettablePoint > 0;
    }

    /**
     * ポイントを付与します.
     * @param point ポイント数
     * @param detail 特記項目
     * @return 実際に加算されたポイント数
     */
    public int addPoint(PointConstants$Code code, int point, String detail) {
        PointSettings.PointInfo info = PointSettings.getPointInfo(code);
        if (info == null) {
            Log.e("PointUpdater", code + " not implemented");
            return 0;
        }

        // ポイントが加算される承認有無を取得
        int gettablePoint = calcGettablePoint(info, code, point);

        // A refused grant that has a detail still writes a 0-point row, so the event appears in
        // the history; that write goes through the same PointManager path as any other grant.
        if (gettablePoint <= 0) {
            if (detail != null) {
                PointManager pointManager = new PointManager(mContext);
                // ポイントは0を追加しておく
                pointManager.addPoint(0, info.mType, detail);
            }
            return gettablePoint;
        }
        else {
            // calcGettablePoint has already zeroed a stale total through apply(), whose in-memory
            // effect is immediate, so this read sees today's value. Example for KARUTA_LEVEL2
            // (limit 2, not forced): a first grant of 3 stores 3, and the next call is refused
            // because 3 is at least 2.
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
            int lastAddPoint = pref.getInt("PointUpdater.CODE_LAST_ADD_POINT." + code.name(), 0);
            lastAddPoint += gettablePoint;

            pref.edit()
                    .putString("PointUpdater.CODE_LAST_ADD_DATE." + code.name(),
                               getDateString(TimeManager.initInstance(mContext).getDate()))
                    .putInt("PointUpdater.CODE_LAST_ADD_POINT." + code.name(),
                            lastAddPoint)
                    .apply();
        }

        PointManager pointManager = new PointManager(mContext);
        pointManager.addPoint(gettablePoint, info.mType, detail);

        return gettablePoint;
    }

    /**
     * ポイントを付与します(通常用)
     * @param point ポイント数
     * @return 実際に加算されたポイント数
     */
    public int addPoint(PointConstants$Code code, int point) {
        return addPoint(code, point, null);
    }

    private int calcGettablePoint(PointSettings.PointInfo info, PointConstants$Code code, int addPoint) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        // Compares day strings rather than timestamps, so the day boundary follows getDateString
        // applied to the TimeManager date.
        String currentDate = getDateString(TimeManager.initInstance(mContext).getDate());
        // 最後にポイントを加算した日
        String lastAddDate = pref.getString("PointUpdater.CODE_LAST_ADD_DATE." + code.name(), null);

        String systemTimeChangedDate = pref.getString("PointUpdater.SYSTEM_TIME_CHANGED_DATE", null);

        // Only codes whose info asks for it are blocked on the day recorded as the system time
        // change.
        if (info.mCheckSystemTimeChanged) {
            if (currentDate.equals(systemTimeChangedDate)) {
                Log.i("PointUpdater", code + " not enabled : system time changed");
                return 0;
            }
        }

        int lastAddPoint = pref.getInt("PointUpdater.CODE_LAST_ADD_POINT." + code.name(), 0);
        if (currentDate.equals(lastAddDate)) {
            // 同じ日
        }
        else {
            // 日付が変わっていたら、本日加算したポイント数をリセット
            if (lastAddPoint > 0) {
                // The write is skipped when the stale total is already 0; either way, the local
                // value is treated as 0 for today.
                pref.edit()
                        .putInt("PointUpdater.CODE_LAST_ADD_POINT." + code.name(), 0)
                        .apply();
            }

            lastAddPoint = 0;
        }

        return info.convertToGettablePoint(lastAddPoint, addPoint);
    }

    private String getDateString(Date date) {
        // Uses the short date format for the Japanese locale, giving one string per calendar day;
        // every date key here stores and compares this form.
        return DateFormat.getDateInstance(DateFormat.SHORT, Locale.JAPAN).format(date);
    }

    /**
     * The viewing time is the difference of the two arguments, and each full divisor of viewing
     * earns one point. Time left over below the divisor carries to the next call on the same day,
     * while a new day drops it and restarts the daily point count. Example in minutes: 4 carried
     * plus 15 viewed is 19, so 1 point is earned and 9 minutes are stored.
     */
    public void onView(String type, String detail, long showTime, long closeTime) {
        long totalTime = closeTime - showTime;

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        String currentDate = getDateString(TimeManager.initInstance(mContext).getDate());
        String lastViewDate = pref.getString("PointUpdater.LAST_VIEW_DATE", null);

        String systemTimeChangedDate = pref.getString("PointUpdater.SYSTEM_TIME_CHANGED_DATE", null);
        if (currentDate.equals(systemTimeChangedDate)) {
            Log.i("PointUpdater", "ignore because system time changed");
            return;
        }

        if (currentDate.equals(lastViewDate)) {
            totalTime += pref.getLong("PointUpdater.TOTAL_VIEW", 0);
        }
        else {
            pref.edit()
                    .putString("PointUpdater.LAST_VIEW_DATE", currentDate)
                    .putInt("PointUpdater.TOTAL_VIEW_POINT", 0)
                    .apply();
        }

        // The divisor is 600000, which the comment below treats as 10 minutes.
        long minute = 1000 * 60 * 10;
        int addPoint = (int)(totalTime / minute);
        totalTime %= minute;

        // とりあえず、10分見たら1ポイントとする
        pref.edit().putLong("PointUpdater.TOTAL_VIEW", totalTime).apply();

        if (addPoint > 0) {
            // Caps view points at 5 a day: with 4 already earned, a request for 3 is cut to 1, and
            // at 5 nothing is added.
            int limitPoint = 5;
            int totalViewedPoint = pref.getInt("PointUpdater.TOTAL_VIEW_POINT", 0);

            if (totalViewedPoint + addPoint > limitPoint) {
                addPoint = limitPoint - totalViewedPoint;
            }

            if (addPoint > 0) {
                pref.edit().putInt("PointUpdater.TOTAL_VIEW_POINT", totalViewedPoint + addPoint).apply();
                PointManager pointManager = new PointManager(mContext);
                pointManager.addPoint(addPoint, "view");
            }
        }
    }
}
