package jp.co.telvitia.SubetewoHiraku.database;

import java.util.Date;

import jp.co.telvitia.tool.database.TableModel;

/**
 * Table row counting completions per code per day, keyed by the generated id. Queries are ordered
 * by Day, except an id-paging selection which is ordered by _id.
 */
@TableModel.UseIdAsPrimaryKey
public class HistoryDailyModel extends TableModel {
    public String mCode;
    /**
     * Kept next to mDayYmd; the indexes and ordering below still use the Day column.
     */
    @Deprecated
    public Date mDay;
    /**
     * yyyyMMdd形式の日付
     */
    public int mDayYmd;
    public int mCompleteCount;

    @Override
    public String[] getIndexSql() {
        return new String[] {
            "CREATE INDEX HistoryDaily_Code_Index ON HistoryDaily (Code, Day)",
            "CREATE INDEX HistoryDaily_Day_Index ON HistoryDaily (Day, Code)",
        };
    }

    /**
     * Only the exact text " _id > ?", leading space included, gets id order, so paging by last
     * seen id stays in insertion order; every other selection, null included, is sorted by Day.
     */
    @Override
    public String getOrderBy(String selection, String[] selectionArgs) {
        if (" _id > ?".equals(selection)) {
            return "_id ASC";
        } else {
            return "Day ASC";
        }
    }

    @Override
    public String toString() {
        return "HistoryDailyModel{" +
                "mCode=" + mCode +
                ", mDay=" + mDay +
                ", mDayYmd=" + mDayYmd +
                ", mCompleteCount=" + mCompleteCount +
                '}';
    }
}
