/*
 * Immutable session built from a resumed and a suspended event; the id, code and watch flag come
 * from the suspended one.
 */
package jp.co.telvitia.SubetewoHiraku.history;

import java.util.Date;

import jp.co.telvitia.SubetewoHiraku.database.HistoryModel;

public class HistoryRecordData {
    public final long mSuspendedId;
    public final Date mResumedDate;
    public final Date mSuspendedDate;
    public final boolean mWatchWithOthers;
    public final String mCode;
    public HistoryRecordData(HistoryModel resumed, HistoryModel suspended) {
        mSuspendedId = suspended.m_id;
        mResumedDate = resumed.mDate;
        mSuspendedDate = suspended.mDate;
        mWatchWithOthers = suspended.mWatchWithOthers;
        mCode = suspended.mCode;
    }
    /**
     * Whole seconds between resume and suspend, truncated; for example, 90500 ms gives 90.
     */
    public int getTimeSeconds() {
        return (int) ((mSuspendedDate.getTime() - mResumedDate.getTime()) / 1000L);
    }
}
