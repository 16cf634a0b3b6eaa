/*
 * Table row for a watched range, start to end position, of a code and version, keyed by the
 * generated id. Index and ordering both follow (Code, Version, StartPosition).
 */
package jp.co.telvitia.SubetewoHiraku.database;

import jp.co.telvitia.tool.database.TableModel;

@TableModel.UseIdAsPrimaryKey
public class HistoryRateCalcModel extends TableModel {
    public String mCode;
    public String mVersion;
    public int mStartPosition;
    public int mEndPosition;

    @Override
    public String[] getIndexSql() {
        return new String[] {
            "CREATE INDEX HistoryRateCalc_Code_Index ON HistoryRateCalc (Code, Version, StartPosition)"
        };
    }

    /**
     * Only the exact selection "Code = ? AND Version = ?" is sorted, in start order. Any other
     * selection, null included, returns null and so asks for no specific order.
     */
    @Override
    public String getOrderBy(String selection, String[] selectionArgs) {
        if (selection != null && selection.equals("Code = ? AND Version = ?")) {
            return "StartPosition ASC";
        }

        return null;
    }

    @Override
    public String toString() {
        return "HistoryRateCalcModel{" +
                "mCode='" + mCode + '\'' +
                ", mVersion='" + mVersion + '\'' +
                ", mStartPosition=" + mStartPosition +
                ", mEndPosition=" + mEndPosition +
                '}';
    }
}
