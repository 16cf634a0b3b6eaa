/*
 * Stores viewing history locally (raw events, per-content summaries and per-day completion counts)
 * and synchronizes it with a server endpoint. sync reads rows newer than the last-sent ids kept in
 * shared preferences, builds the request through createRequestData and the three array builders,
 * posts it with doRequest, and merges the reply through saveResponseData inside a database
 * transaction. It then advances the stored ids and repeats while a batch held 500 or more history
 * rows. The query methods read the same tables for summaries, daily counts and resume/suspend
 * sessions, and clear wipes the tables and the stored ids so the next sync starts over as an
 * initial one.
 */
package jp.co.telvitia.SubetewoHiraku.history;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.preference.PreferenceManager;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import jp.co.telvitia.SubetewoHiraku.Utility;
import jp.co.telvitia.SubetewoHiraku.database.ContentModel;
import jp.co.telvitia.SubetewoHiraku.database.HistoryDailyModel;
import jp.co.telvitia.SubetewoHiraku.database.HistoryDailyRateCalcModel;
import jp.co.telvitia.SubetewoHiraku.database.HistoryModel;
import jp.co.telvitia.SubetewoHiraku.database.HistoryRateCalcModel;
import jp.co.telvitia.SubetewoHiraku.database.HistorySummaryModel;
import jp.co.telvitia.SubetewoHiraku.database.LocalTrophyModel;
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager;
import jp.co.telvitia.SubetewoHiraku.online.AHttpConnect;
import jp.co.telvitia.SubetewoHiraku.online.ActionException;
import jp.co.telvitia.SubetewoHiraku.online.ConnectionException;
import jp.co.telvitia.SubetewoHiraku.time.TimeManager;
import jp.co.telvitia.SubetewoHiraku.util.DateUtil;
import jp.co.telvitia.tool.database.DatabaseManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryManager {

    private static final String TAG = "HistoryManager";

    /**
     * Preference keys holding the _id of the last HistoryModel and HistoryDailyModel row sent; a
     * missing key reads as -1, meaning every row is sent and initialSync is true.
     */
    private static final String HISTORY_LAST_SYNC = "HistoryManager.HISTORY_LAST_SYNC";
    private static final String HISTORY_LAST_SYNC_DAILY = "HistoryManager.HISTORY_LAST_SYNC_DAILY";
    /**
     * sync holds this lock for its whole batch loop, so concurrent sync calls in this process run
     * one at a time and never read the same stored ids.
     */
    public static final Object UPDATE_HISTORY_LOCK = new Object();

    private final Context mContext;
    /**
     * Used by sync, saveResponseData, clear and getHistoryRecords; several query methods open
     * their own MyDatabaseManager instead.
     */
    private final DatabaseManager mDatabase;

    public HistoryManager(Context context) {
        this.mContext = context;
        this.mDatabase = new MyDatabaseManager(context);
    }

    /**
     * Turns each daily row into an object with dayYmd, code and completeCount; an empty list gives
     * an empty array.
     */
    private JSONArray createHistoryDailyRequestData(List<HistoryDailyModel> dailyList) throws JSONException {
        JSONArray array = new JSONArray();
        for (HistoryDailyModel data : dailyList) {
            JSONObject json = new JSONObject();
            json.put("dayYmd", data.mDayYmd);
            json.put("code", data.mCode);
            json.put("completeCount", data.mCompleteCount);
            array.put(json);
        }
        return array;
    }

    private JSONArray createHistoryRequestData(List<HistoryModel> historyList) throws JSONException {
        JSONArray array = new JSONArray();
        for (HistoryModel data : historyList) {
            JSONObject json = new JSONObject();
            json.put("contentsCode", data.mCode);
            json.put("contentsVersion", data.mVersion);
            // Milliseconds are divided down to whole seconds, truncating; for example 12345 ms is
            // sent as 12.
            json.put("eventTime", data.mDate.getTime() / 1000);
            json.put("eventType", data.mEvent);
            json.put("eventPosition", data.mPosition);
            json.put("eventParam", data.mParam);
            array.put(json);
        }
        return array;
    }

    private JSONArray createHistorySummaryRequestData(List<HistorySummaryModel> summaryList) throws JSONException {
        JSONArray array = new JSONArray();
        for (HistorySummaryModel data : summaryList) {
            JSONObject json = new JSONObject();
            json.put("contentsCode", data.mCode);
            json.put("contentsVersion", data.mVersion);
            json.put("lastAccess", data.mLastAccess.getTime() / 1000);
            json.put("launchCount", data.mLaunch);
            json.put("resumeCount", data.mResume);
            json.put("totalAccess", data.mTotalAccess);
            json.put("completeCount", data.mCompleteCount);
            json.put("totalLength", data.mTotal);
            array.put(json);
        }
        return array;
    }

    /**
     * Builds the request envelope; initialSync is true only when the stored history id is -1, and
     * downloadDaily passes readDailyCumulative through unchanged.
     */
    private JSONObject createRequestData(long lastSyncHistoryModelId,
                                         List<HistoryModel> historyList,
                                         List<HistorySummaryModel> summaryList,
                                         List<HistoryDailyModel> historyDailyList,
                                         boolean readDailyCumulative) throws JSONException {
        JSONObject json = new JSONObject();

        json.put("tabletNumber", "A" + Utility.getSerialNumber(mContext));

        // Tablet time comes from TimeManager rather than the system clock and is sent in seconds.
        long currentTime =
                TimeManager.initInstance(mContext).getTime() / 1000;
        json.put("tabletTime", currentTime);

        json.put("initialSync", lastSyncHistoryModelId == -1);

        json.put("history", createHistoryRequestData(historyList));
        json.put("historySummary", createHistorySummaryRequestData(summaryList));
        json.put("historyDaily", createHistoryDailyRequestData(historyDailyList));
        json.put("downloadDaily", readDailyCumulative);
        return json;
    }

    /**
     * Posts to /historySync.php and returns the parsed body with a statusCode added: 200 on
     * success, or the server's status and error body from a ConnectionException; an
     * ActionException becomes an IOException. The one-element array lets the lambda hand its
     * result back.
     */
    private JSONObject doRequest(JSONObject request) throws IOException, JSONException {
        final JSONObject[] response = new JSONObject[1];
        try {
            AHttpConnect.from(mContext, "/historySync.php", AHttpConnect.Method.POST,
                    retCode -> {
                        try {
                            response[0] = new JSONObject(retCode);
                            response[0].put("statusCode", 200);
                        } catch (JSONException ex) {
                            // A parse failure inside the callback is rethrown unchecked, so it
                            // leaves doRequest as the original JSONException.
                            throw sneakyThrow(ex);
                        }
                    }
            )
                    .setJsonParam(request)
                    .connect();
        } catch (ConnectionException ex) {
            response[0] = ex.mResponse;
            response[0].put("statusCode", ex.mStatusCode);
        } catch (ActionException ex) {
            throw new IOException(ex);
        }
        return response[0];
    }

    /**
     * Returns false and writes nothing when result is not "OK"; otherwise merges the server
     * summaries and daily counts. It runs inside sync's transaction, so a throw here rolls
     * everything back.
     */
    private boolean saveResponseData(JSONObject response) throws JSONException {
        if (!"OK".equals(response.getString("result"))) {
            Log.e(TAG, "Request failed " + response);
            return false;
        }


        // Local summaries are indexed by plain code + version concatenation so each server row can
        // find its match.
        Map<String, HistorySummaryModel> summaryMap = new HashMap<>();
        for (HistorySummaryModel summaryModel
                : mDatabase.select(new HistorySummaryModel(), null)) {
            summaryMap.put(summaryModel.mCode + summaryModel.mVersion, summaryModel);
        }

        JSONArray historySummaryArray = response.getJSONArray("historySummary");
        for (int i = 0; i < historySummaryArray.length(); i++) {
            JSONObject obj = historySummaryArray.getJSONObject(i);
            String code = obj.getString("contentsCode");
            String version = obj.getString("contentsVersion");
            HistorySummaryModel summaryModel = summaryMap.get(code + version);
            boolean isInsert = false;

            if (summaryModel == null) {
                isInsert = true;
            }

            if (isInsert) {
                summaryModel = new HistorySummaryModel();
                summaryModel.mCode = code;
                summaryModel.mVersion = version;
            }

            // Server values overwrite local ones; lastAccess arrives in seconds and is multiplied
            // back to milliseconds.
            summaryModel.mLastAccess = new Date(obj.getLong("lastAccess") * 1000);
            summaryModel.mLaunch = obj.getInt("launchCount");
            summaryModel.mResume = obj.getInt("resumeCount");
            summaryModel.mTotalAccess = obj.getLong("totalAccess");
            summaryModel.mCompleteCount = obj.getInt("completeCount");
            summaryModel.mTotal = obj.getInt("totalLength");
            summaryModel.mSync = true;

            if (isInsert) {
                mDatabase.insert(summaryModel);
            } else {
                // Only the counter columns are written for an existing row; its Sync flag is set
                // by the blanket update that follows.
                mDatabase.update(summaryModel, new String[] {"LastAccess", "Launch", "Resume",
                                "TotalAccess", "CompleteCount", "Total"},
                        "Code = ? AND Version = ?", code, version);
            }
        }

        { // Clear no sync summary
            // sync sends the summaries with Sync = 0, and this marks every such row as sent once
            // the reply has been merged.
            HistorySummaryModel summaryModel = new HistorySummaryModel();
            summaryModel.mSync = true;
            mDatabase.update(summaryModel, new String[] {"Sync"}, "Sync = 0");
        }

        {
            JSONArray historyDailyArray = response.getJSONArray("historyDaily");
            for (int i = 0; i < historyDailyArray.length(); i++) {
                JSONObject obj = historyDailyArray.getJSONObject(i);
                String code = obj.getString("code");
                int dayYmd = obj.getInt("dayYmd");
                int completeCount = obj.getInt("completeCount");
                // Daily counts merge by keeping the larger value: local 3 and server 5 replaces
                // the row with 5, while server 2 leaves it alone. A day with no local row starts
                // from a fresh model and is written only when the server count exceeds that
                // model's count.
                HistoryDailyModel model = mDatabase.selectOne(new HistoryDailyModel(),
                        "Code = ? AND DayYmd = ?", new String[] {code, String.valueOf(dayYmd)});
                if (model == null) {
                    model = new HistoryDailyModel();
                    model.mCode = code;
                    model.mDayYmd = dayYmd;
                }
                if (completeCount > model.mCompleteCount) {
                    model.mCompleteCount = completeCount;
                    // deleteInsert replaces whatever row matches this code and day.
                    mDatabase.deleteInsert(model, "Code = ? AND DayYmd = ?", code, String.valueOf(dayYmd));
                }

            }
        }

        return true;
    }

    /**
     * Deletes all history, rate-calculation, daily and trophy rows, clears the IsNew flag on every
     * content row, and drops both stored sync ids so the next sync is initial and resends
     * everything.
     */
    public void clear() {
        mDatabase.delete(new HistoryModel(), null);
        mDatabase.delete(new HistoryRateCalcModel(), null);
        mDatabase.delete(new HistorySummaryModel(), null);
        mDatabase.delete(new HistoryDailyModel(), null);
        mDatabase.delete(new HistoryDailyRateCalcModel(), null);
        mDatabase.delete(new LocalTrophyModel(), null);
        ContentModel contentModel = new ContentModel();
        contentModel.mIsNew = false;
        mDatabase.update(contentModel, "IsNew", null);

        PreferenceManager.getDefaultSharedPreferences(mContext)
                .edit().remove(HISTORY_LAST_SYNC)
                .remove(HISTORY_LAST_SYNC_DAILY)
                .apply();
    }

    /**
     * A code containing % is matched with LIKE, otherwise by equality; from and to are inclusive
     * ymd integers. Rows are grouped by day in ascending date order, and each day maps code to
     * count, so codes A and B on the same day share one inner map.
     */
    public SortedMap<Date, Map<String, Integer>> getDailySummary(String codeLike, int from, int to) {
        DatabaseManager dm = new MyDatabaseManager(mContext);
        String where = codeLike.contains("%") ? "Code LIKE ? AND " : "Code = ? AND ";
        List<HistoryDailyModel> models =
                dm.select(new HistoryDailyModel(), where + "DayYmd >= ? AND DayYmd <= ?",
                        codeLike, String.valueOf(from), String.valueOf(to));
        SortedMap<Date, Map<String, Integer>> data = new TreeMap<>();
        for (HistoryDailyModel m : models) {
            Date date = DateUtil.fromYmd(m.mDayYmd);
            Map<String, Integer> map = data.get(date);
            if (map == null) {
                data.put(date, map = new HashMap<>());
            }
            map.put(m.mCode, m.mCompleteCount);
        }
        return data;
    }

    /**
     * Pairs each suspended event with the most recent pending resumed event into a session, but
     * only for the same code and a strictly later suspend time. A second resume replaces an
     * unpaired first one, so resumed X, resumed X, suspended X gives one session starting at the
     * second resume.
     */
    public List<HistoryRecordData> getHistoryRecords(Date from, Date to) {
        List<HistoryModel> models = mDatabase.select(new HistoryModel(), "SEARCH_DATE_BETWEEN",
                String.valueOf(from.getTime()), String.valueOf(to.getTime()));
        LinkedList<HistoryRecordData> sessions = new LinkedList<>();
        HistoryModel resumeModel = null;
        for (HistoryModel m : models) {
            switch (m.mEvent) {
                case "http://adlnet.gov/expapi/verbs/resumed":
                    resumeModel = m;
                    break;
                case "http://adlnet.gov/expapi/verbs/suspended":
                    if (resumeModel != null && resumeModel.mCode != null
                            && resumeModel.mCode.equals(m.mCode)
                            && m.mDate.after(resumeModel.mDate)) {
                        sessions.add(new HistoryRecordData(resumeModel, m));
                    }
                    // Every suspend closes the pending resume, paired or not
                    resumeModel = null;
                    break;
                default:
                    break;
            }
        }
        // The sessions are returned in the reverse of the order the query produced them.
        Collections.reverse(sessions);
        return sessions;
    }

    /**
     * Sums completeCount over every summary whose code matches with LIKE, so every version is
     * counted and % wildcards apply; returns 0 when nothing matches.
     */
    public int getSummary(String code) {
        int sum = 0;
        DatabaseManager dm = new MyDatabaseManager(mContext);
        for (HistorySummaryModel m : dm.select(new HistorySummaryModel(), "Code LIKE ?", code)) {
            sum += m.mCompleteCount;
        }
        return sum;
    }

    /**
     * Flags one history row as watched with others, at most once, inside a transaction. The row is
     * updated only when WatchWithOthersCalculator.add returns zero or more. The method returns 0
     * when the row is missing or already flagged; on an exception it rolls back and returns
     * whatever ret held at that point.
     */
    public int setWatchWithOthers(long historyId, int bonus) {
        DatabaseManager dm = new MyDatabaseManager(mContext);
        dm.begin();
        int ret = 0;
        try {
            HistoryModel m = dm.selectOne(new HistoryModel(), "_id = ?", String.valueOf(historyId));
            if (m != null && !m.mWatchWithOthers) {
                m.mWatchWithOthers = true;
                ret = WatchWithOthersCalculator.add(mContext, bonus);
                if (ret >= 0) {
                    dm.update(m, "WatchWithOthers", "_id = ?", String.valueOf(historyId));
                }
            }
            dm.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
            dm.rollback();
        }
        return ret;
    }

    public void sync(boolean readDailyCumulative) {
        try {
            // With no network the method returns quietly and nothing is sent or stored.
            if (!Utility.isInternetActive(mContext)) {
                Log.i(TAG, "No network");
                return;
            }
            synchronized (UPDATE_HISTORY_LOCK) {
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
                long lastSyncHistoryModelId = pref.getLong(HISTORY_LAST_SYNC, -1);
                long lastSyncHistoryDailyModelId = pref.getLong(HISTORY_LAST_SYNC_DAILY, -1);

                boolean readOnNext = true;
                while (readOnNext) {
                    // Only rows with _id above the last sent id are selected; on a first sync
                    // every row is selected.
                    List<HistoryModel> historyList = lastSyncHistoryModelId >= 0
                            ? mDatabase.select(new HistoryModel(), " _id > ?", String.valueOf(lastSyncHistoryModelId))
                            : mDatabase.select(new HistoryModel(), null);
                    List<HistorySummaryModel> summaryList = mDatabase.select(new HistorySummaryModel(),
                            "Sync = 0");
                    List<HistoryDailyModel> dailyList = lastSyncHistoryDailyModelId >= 0
                            ? mDatabase.select(new HistoryDailyModel(), " _id > ?",
                            String.valueOf(lastSyncHistoryDailyModelId))
                            : mDatabase.select(new HistoryDailyModel(), null);

                    JSONObject request = createRequestData(lastSyncHistoryModelId,
                            historyList, summaryList, dailyList, readDailyCumulative);

                    JSONObject response = doRequest(request);

                    try {
                        mDatabase.begin();
                        // A non-200 status becomes an IOException carrying the code and any server
                        // message, which triggers the rollback below.
                        if (response.getInt("statusCode") != 200) {
                            throw new IOException(response.getInt("statusCode") + " "
                                    + (response.has("message") ? response.getString("message") : ""));
                        }
                        if (!saveResponseData(response)) {
                            throw new IOException();
                        }
                        mDatabase.commit();

                        // Loop saving if too many
                        if (lastSyncHistoryModelId == -1 || !historyList.isEmpty()) {
                            // After an empty first sync the id becomes 0, so later queries use _id
                            // > 0 and initialSync turns false. Otherwise the last row's m_id is
                            // stored; for example, a batch ending at row 1000 stores 1000.
                            lastSyncHistoryModelId = historyList.isEmpty() ? 0
                                    : historyList.get(historyList.size() - 1).m_id;
                            // Ids are saved only after the commit, so a failed batch is sent again
                            // on the next sync.
                            pref.edit().putLong(HISTORY_LAST_SYNC, lastSyncHistoryModelId).apply();
                        }
                        if (lastSyncHistoryDailyModelId == -1 || !dailyList.isEmpty()) {
                            lastSyncHistoryDailyModelId = dailyList.isEmpty() ? 0
                                    : dailyList.get(dailyList.size() - 1).m_id;
                            pref.edit().putLong(HISTORY_LAST_SYNC_DAILY, lastSyncHistoryDailyModelId).apply();
                        }

                        // A batch of 500 or more history rows starts another round from the
                        // advanced ids; fewer rows ends the loop. The daily list size does not
                        // affect this.
                        readOnNext = historyList.size() >= 500;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        mDatabase.rollback();
                        throw ex;
                    }
                }
            }
        } catch (Throwable t) {
            // Every failure, including the rethrown IOException or JSONException, leaves sync
            // unchecked and undeclared.
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns the completion count for one exact code and day, or 0 when there is no row.
     */
    public int getDailySummary(String code, int ymdRaw) {
        DatabaseManager dm = new MyDatabaseManager(mContext);
        HistoryDailyModel model = dm.selectOne(new HistoryDailyModel(),
                "Code = ? AND DayYmd = ?", code, String.valueOf(ymdRaw));
        if (model == null) {
            return 0;
        }
        return model.mCompleteCount;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates as it is; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
