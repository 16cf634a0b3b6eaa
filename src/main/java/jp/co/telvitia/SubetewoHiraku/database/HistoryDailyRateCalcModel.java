/*
 * Table row for a watched range, start to end position, of a given code and version on a given
 * day, keyed by the generated id. Results are always sorted by StartPosition, which the (Code,
 * Version, StartPosition) index supports.
 */
package jp.co.telvitia.SubetewoHiraku.database;

import java.util.Date;

import jp.co.telvitia.tool.database.TableModel;

@TableModel.UseIdAsPrimaryKey
public class HistoryDailyRateCalcModel extends TableModel {
    public String mCode;
    public String mVersion;
    public int mStartPosition;
    public int mEndPosition;

    @Deprecated
    public Date mDay;
    /**
     * yyyyMMdd形式の日付
     */
    public int mDayYmd;

    @Override
    public String[] getIndexSql() {
        return new String[] {
            "CREATE INDEX HistoryDailyRateCalc_Code_Index ON HistoryDailyRateCalc (Code, Version, StartPosition)"
        };
    }

    /**
     * The selection is not checked, so every query returns ranges in start order.
     */
    @Override
    public String getOrderBy(String selection, String[] selectionArgs) {
        return "StartPosition ASC";
    }

    @Override
    public String toString() {
        return "HistoryDailyRateCalcModel{" +
                "mCode='" + mCode + '\'' +
                ", mVersion='" + mVersion + '\'' +
                ", mStartPosition=" + mStartPosition +
                ", mEndPosition=" + mEndPosition +
                ", mDay=" + mDay +
                ", mDayYmd=" + mDayYmd +
                '}';
    }
}
