/*
 * Serves read-only access-history statistics as cursors built in memory. A path with zero or one
 * segment returns one row per document code, merging the summary rows from MyDatabaseManager that
 * share a code. A path with two or more segments returns per-day counts for a code prefix over a
 * date range, taken from HistoryPlugin.getDailySummary. Each branch fills a MatrixCursor with the
 * requested columns and falls back to its own default column list when the caller passes none.
 */
package jp.co.telvitia.SubetewoHiraku.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;

import jp.co.telvitia.SubetewoHiraku.database.HistorySummaryModel;
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager;
import jp.co.telvitia.SubetewoHiraku.history.HistoryPlugin;
import jp.co.telvitia.SubetewoHiraku.util.ContentUtil;
import jp.co.telvitia.SubetewoHiraku.util.DateUtil;

public class HistoryProvider extends ContentProvider {
    public HistoryProvider() {

    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Insert, delete and update all throw, so callers can only query.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Not Allowed");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not Allowed");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not Allowed");
    }

    @Override
    public Cursor query(Uri uri, String[] columns, String selection, String[] selectionArgs, String sortOrder) {
        // Both branches need a context for database access, so a missing one fails at once.
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException();
        }
        List<String> segmentList = uri.getPathSegments();
        int size = segmentList.size();
        if (size <= 1) {
            // ファイルごとの履歴
            List<HistorySummaryModel> listSummary;
            // With no segment every summary row is loaded. With one segment, the trailing % turns
            // LIKE into a prefix match, so segment A matches codes A, A1 and AB.
            if (segmentList.isEmpty()) {
                listSummary = new MyDatabaseManager(context).select(new HistorySummaryModel(), null);
            } else {
                String[] args = {segmentList.get(0) + "%"};
                listSummary = new MyDatabaseManager(context).select(new HistorySummaryModel(), "Code LIKE ?", args);
            }
            // Summary rows that share a code are folded into the first one seen. Completions and
            // total access are summed, and mLastAccess is kept from that first row. For example,
            // rows for A1 with counts 2 and 3 give one A1 row with Count 5. The HashMap leaves row
            // order undefined.
            Map<String, HistorySummaryModel> map = new HashMap<>();
            for (HistorySummaryModel summary : listSummary) {
                HistorySummaryModel target = map.get(summary.mCode);
                if (target == null) {
                    map.put(summary.mCode, summary);
                } else {
                    target.mCompleteCount += summary.mCompleteCount;
                    target.mTotalAccess += summary.mTotalAccess;
                }
            }
            if (columns == null) {
                columns = new String[]{"Uri", "Code", "LastAccess", "TotalTime", "Count"};
            }
            MatrixCursor cursor = new MatrixCursor(columns);
            for (Map.Entry<String, HistorySummaryModel> entry : map.entrySet()) {
                String code = entry.getKey();
                HistorySummaryModel summary = entry.getValue();
                // Each row is sized to the projection. Any column name other than the five known
                // ones stays null in the row.
                Object[] args = new Object[columns.length];
                for (int i = 0; i < columns.length; ++i) {
                    switch (columns[i]) {
                        case "Uri":
                            args[i] = ContentUtil.codeToUri(code);
                            break;
                        case "Code":
                            args[i] = code;
                            break;
                        case "LastAccess":
                            args[i] = summary.mLastAccess.getTime();
                            break;
                        case "TotalTime":
                            args[i] = summary.mTotalAccess;
                            break;
                        case "Count":
                            args[i] = summary.mCompleteCount;
                            break;
                        default:
                            break;
                    }
                }
                cursor.addRow(args);
            }
            return cursor;
        } else {
            // Segment 0 is a code prefix, segment 1 is the start time in epoch milliseconds, and
            // optional segment 2 is the end time; both times pass through DateUtil.getDay. Without
            // a third segment, end equals start, so the range covers that single day. A
            // non-numeric segment makes Long.parseLong throw NumberFormatException.
            String code = segmentList.get(0) + "%";
            Date start = new Date(Long.parseLong(segmentList.get(1)));
            start = DateUtil.getDay(start);
            Date end = start;
            if (segmentList.size() > 2) {
                end = new Date(Long.parseLong(segmentList.get(2)));
                end = DateUtil.getDay(end);
            }
            SortedMap<Date, Map<String, Integer>> mapDaily = HistoryPlugin.getDailySummary(context, code, start, end);
            if (columns == null) {
                columns = new String[]{"Code", "Uri", "Date", "Count"};
            }
            MatrixCursor cursor = new MatrixCursor(columns);
            // One row is emitted for each day and each document code under that day, in the
            // SortedMap's ascending date order. Date is that day key's epoch milliseconds.
            for (Map.Entry<Date, Map<String, Integer>> entry : mapDaily.entrySet()) {
                long date = entry.getKey().getTime();
                for (Map.Entry<String, Integer> entryDoc : entry.getValue().entrySet()) {
                    String docCode = entryDoc.getKey();
                    Object[] args = new Object[columns.length];
                    for (int i = 0; i < columns.length; ++i) {
                        switch (columns[i]) {
                            case "Code":
                                args[i] = docCode;
                                break;
                            case "Uri":
                                args[i] = ContentUtil.codeToUri(docCode);
                                break;
                            case "Date":
                                args[i] = date;
                                break;
                            case "Count":
                                args[i] = entryDoc.getValue();
                                break;
                            default:
                                break;
                        }
                    }
                    cursor.addRow(args);
                }
            }
            return cursor;
        }

    }

}
