/*
 * Sends the points recorded since the last confirmed sync to the server through
 * SynchronizePointApi, then applies the server's reply to local point data. doSync does the work
 * on the calling thread. sync runs doSync on ObservableTask's serial executor and waits for the
 * result, while syncBackground queues it without waiting. createRequestApi records the newest sent
 * point id in the static sLastSyncingId. handleResultApi saves that id as LAST_SYNC_ID only after
 * a non-null result, so after a failure the next request starts from the same stored id.
 */
package jp.co.telvitia.SubetewoHiraku.point;

import android.content.Context;

import androidx.preference.PreferenceManager;

import java.util.List;

import jp.co.telvitia.SubetewoHiraku.Utility;
import jp.co.telvitia.SubetewoHiraku.database.PointModel;
import jp.co.telvitia.SubetewoHiraku.database.PointSummaryModel;
import jp.co.telvitia.SubetewoHiraku.util.AppSettings;
import jp.co.telvitia.tool.common.ObservableTask;
import jp.co.telvitia.tool.common.report.ErrorReportWorker;

public class SynchronizePointRunner {
    private final Context mContext;

    public SynchronizePointRunner(Context context) {
        mContext = context;
    }

    /**
     * The lock and the pending id are static, so they are shared by every runner. createRequestApi
     * and handleResultApi run only inside doSync's lock, so two syncs never interleave these
     * steps.
     */
    private static final Object sSyncLock = new Object();
    /**
     * -1 means no id is waiting to be confirmed. Any other value is the id of the newest point
     * sent in a request whose reply has not yet been stored.
     */
    private static long sLastSyncingId = -1;

    private SynchronizePointApi createRequestApi() {
        // Starts from 0 when no sync has been confirmed yet.
        long lastSyncId = PreferenceManager.getDefaultSharedPreferences(mContext).getLong("SynchronizePointRunner.LAST_SYNC_ID", 0);
        PointManager manager = new PointManager(mContext);
        int total = manager.getTotalPoint();
        List<PointModel> points = manager.getPointHistory(lastSyncId);

        // An empty history clears the pending id. If a pending id is still set from an earlier
        // sync whose reply never arrived, the higher id is kept. For example, a pending 50 and a
        // new last id of 60 keep 60.
        if (points.isEmpty()) {
            sLastSyncingId = -1L;
        } else if (sLastSyncingId < 0) {
            sLastSyncingId = points.get(points.size() - 1).m_id;
        } else {
            sLastSyncingId = Math.max(sLastSyncingId, points.get(points.size() - 1).m_id);
        }

        return new SynchronizePointApi(mContext, total, points);
    }

    private boolean handleResultApi(SynchronizePointApi api) {
        List<PointSummaryModel> result = api.getResult();
        // A null result leaves the pending id in place, so the next createRequestApi keeps the
        // larger of that id and the new last id.
        if (result == null) return false;

        // The sent id is persisted before any server data is applied, so the next request starts
        // after it even if a later step here throws.
        if (sLastSyncingId >= 0) {
            PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                    .putLong("SynchronizePointRunner.LAST_SYNC_ID", sLastSyncingId)
                    .apply();
            sLastSyncingId = -1L;
        }

        PointManager manager = new PointManager(mContext);

        List<PointModel> points = api.getPoints();
        if (points != null && !points.isEmpty()) {
            manager.addPointFromServer(points);
        }

        if (api.getReward() != null) {
            manager.applyRewardCoupon(api.getReward());
        }

        // Server points and any reward are applied first in every case. The return value depends
        // only on storing the summaries.
        return manager.setPointSummaries(result);
    }

    public boolean doSync() {
        try {
            // These checks run outside the lock, so a rejected call does not wait behind a running
            // sync.
            if (!AppSettings.isCorrectTablet(mContext)) return false;
            if (!Utility.isInternetActive(mContext)) return false;
            synchronized (sSyncLock) {
                SynchronizePointApi api = createRequestApi();
                // A connection failure returns false before handleResultApi, leaving LAST_SYNC_ID
                // unchanged.
                try {
                    api.connect();
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                return handleResultApi(api);
            }
        } catch (Exception e) {
            // Any other exception is reported and turned into false.
            ErrorReportWorker.sendSingle(mContext, "doSync", null, e);
            e.printStackTrace();
            return false;
        }
    }

    public boolean sync() {
        Boolean result = (Boolean) ObservableTask.supply(new SynchronizePointTask(this))
                .subscribe(ObservableTask.getSerialExecutor())
                .await();
        // A null from await counts as failure.
        return result != null && result;
    }

    public void syncBackground() {
        // Uses the same executor as sync, and doSync's lock keeps runs apart in any case.
        ObservableTask.execute(ObservableTask.getSerialExecutor(), this::doSync);
    }
}
