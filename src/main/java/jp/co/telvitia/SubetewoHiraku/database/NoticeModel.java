/*
 * Maps one row of the Notice table. Plain reads return newest date first, and the named query
 * search_latest_date returns the notices at the newest ALL or TARGETED date.
 */
package jp.co.telvitia.SubetewoHiraku.database;

import jp.co.telvitia.tool.database.TableModel;

public class NoticeModel extends TableModel {
    @PrimaryKey
    @AutoIncrement
    public int mId;

    public long mDate;
    public String mTitle;
    public String mMsg;
    public String mCode;
    /**
     * Stored as 0 unless set.
     */
    @Default("0")
    public boolean mIsRead;
    /**
     * Older databases receive this column through the version 30 ALTER; the latest-date query
     * matches it against ALL and TARGETED.
     */
    public String mType;

    @Override
    public String[] getIndexSql() {
        return new String[]{
                "CREATE INDEX Notice_Id_Index ON Notice (Id)"
        };
    }

    @Override
    public String getOrderBy(String name, String[] target) {
        return "Date DESC";
    }

    @Override
    public String getSql(String name, String[] target) {

        // Only the inner MAX filters by Type, so every row sharing that newest date comes back.
        // With no ALL or TARGETED row, MAX yields NULL and nothing matches; any other name returns
        // null.
        if ("search_latest_date".equals(name)) {
            return "SELECT * FROM Notice WHERE " +
                    "Date = (SELECT MAX(Date) FROM Notice WHERE Type IN ('ALL', 'TARGETED'));";
        }

        return null;
    }

    @Override
    public String toString() {
        return "NoticeModel{" +
                "mId=" + mId +
                ", mDate='" + mDate + '\'' +
                ", mTitle='" + mTitle + '\'' +
                ", mMsg='" + mMsg + '\'' +
                ", mCode='" + mCode + '\'' +
                ", mIsRead='" + mIsRead + '\'' +
                ", mType='" + mType + '\'' +
                '}';
    }
}
