/*
 * Per code and version summary of access: last access date, launch and resume counts, total and
 * current access, completion count, access rate, total and a sync flag. Code and Version together
 * form the primary key, so each code keeps one row per version.
 */
package jp.co.telvitia.SubetewoHiraku.database;

import java.util.Date;

import jp.co.telvitia.tool.database.TableModel;

public class HistorySummaryModel extends TableModel {
    @PrimaryKey
    public String mCode;

    @PrimaryKey
    public String mVersion;

    public Date mLastAccess;

    public int mLaunch;

    public int mResume;

    public long mTotalAccess;

    public int mCurrentAccess;

    public int mCompleteCount;

    public double mAccessRate;

    public boolean mSync;

    public int mTotal;

    /**
     * The table name is given explicitly as HistorySummary.
     */
    @Override
    public String getTableName() {
        return "HistorySummary";
    }

    /**
     * For the two listed exact selections, rows of one code come back with the highest Version
     * first; both the code-only lookup and the completed-or-rate filter use this. Other selections
     * return null.
     */
    @Override
    public String getOrderBy(String selection, String[] selectionArgs) {
        if (selection != null && (
                selection.equals("Code = ?")
                        || selection.equals("Code = ? AND (CompleteCount > 0 OR AccessRate >= ?)")
        )) {
            return "Version DESC";
        }

        return null;
    }

    @Override
    public String toString() {
        return "HistorySummaryModel{" +
                "mAccessRate=" + mAccessRate +
                ", mCode='" + mCode + '\'' +
                ", mVersion='" + mVersion + '\'' +
                ", mLastAccess=" + mLastAccess +
                ", mLaunch=" + mLaunch +
                ", mResume=" + mResume +
                ", mTotalAccess=" + mTotalAccess +
                ", mCurrentAccess=" + mCurrentAccess +
                ", mCompleteCount=" + mCompleteCount +
                ", mTotal=" + mTotal +
                ", mSync=" + mSync +
                '}';
    }
}
