/*
 * Static entry points that create a new HistoryManager for each call and convert Date arguments to
 * ymd integers with DateUtil before querying. addHistory writes a raw event row directly to the
 * database.
 */
package jp.co.telvitia.SubetewoHiraku.history;

import android.content.Context;

import java.util.Date;
import java.util.Map;
import java.util.SortedMap;

import jp.co.telvitia.SubetewoHiraku.database.HistoryModel;
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager;
import jp.co.telvitia.SubetewoHiraku.util.DateUtil;

public final class HistoryPlugin {

    /**
     * Stores only the code, the event and the current time; rows added here are picked up by the
     * next sync as new history.
     */
    public static void addHistory(Context context, String contentCode, String event) {
        HistoryModel m = new HistoryModel();
        m.mCode = contentCode;
        m.mEvent = event;
        m.mDate = new Date();
        new MyDatabaseManager(context).insert(m);
    }

    public static SortedMap<Date, Map<String, Integer>> getDailySummary(Context context, String contentCode, Date from, Date to) {
        HistoryManager manager = new HistoryManager(context);
        return manager.getDailySummary(contentCode, DateUtil.getYmd(from), DateUtil.getYmd(to));
    }

    public static int getSummary(Context context, String contentCode) {
        HistoryManager manager = new HistoryManager(context);
        return manager.getSummary(contentCode);
    }

    public static int getDailySummary(Context context, String contentCode, Date date) {
        HistoryManager manager = new HistoryManager(context);
        return manager.getDailySummary(contentCode, DateUtil.getYmd(date));
    }

}
