/*
 * Accumulates viewing seconds in default shared preferences and turns each full 600 seconds into
 * points for the watch-with-others code.
 */
package jp.co.telvitia.SubetewoHiraku.history;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import jp.co.telvitia.SubetewoHiraku.point.PointConstants$Code;
import jp.co.telvitia.SubetewoHiraku.point.PointPlugin;

class WatchWithOthersCalculator {
    public static int add(Context context, int diffTime) {
        PointConstants$Code code = PointConstants$Code.WATCH_WITH_OTHERS;

        if (!PointPlugin.isPointEnabled(context, code)) {
            // Returns −1 when disabled and stores nothing, to tell this apart from earning no
            // points.
            return -1;
        }

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

        int totalTime = preferences.getInt("WatchWithOthersCalculator.TOTAL_TIME", 0);

        totalTime += diffTime;
        int point = 0;
        // Example: 1500 seconds requests 2 points, and on success keeps 300; exactly 600 does not
        // convert yet, because the check is strictly greater.
        if (totalTime > 600) {
            // 600秒 = 10分
            // ポイントを加算し成功した場合のみ総視聴時間を引き算、失敗した場合はそのまま保持する
            point = PointPlugin.addPoint(context, code, totalTime / 600);
            if (point > 0) {
                totalTime = totalTime % 600;
            }
        }

        preferences.edit().putInt("WatchWithOthersCalculator.TOTAL_TIME", totalTime).apply();
        return point;
    }
}
