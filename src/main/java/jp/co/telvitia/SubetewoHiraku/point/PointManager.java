/*
 * Stores points in the local database as a per-type summary table plus a history table, and keeps
 * the redeemable reward point in default shared preferences. Every local grant goes through the
 * transactional addPoint, which updates the type's summary row, appends a history row, commits,
 * and then starts a background server sync unless sOfflineMode is set. Server results come back
 * through addPointFromServer, setPointSummaries and applyRewardCoupon. The query methods open a
 * fresh MyDatabaseManager on each call.
 */
package jp.co.telvitia.SubetewoHiraku.point;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.util.List;

import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager;
import jp.co.telvitia.SubetewoHiraku.database.PointModel;
import jp.co.telvitia.SubetewoHiraku.database.PointSummaryModel;
import jp.co.telvitia.SubetewoHiraku.time.TimeManager;
import jp.co.telvitia.SubetewoHiraku.util.AppUtil;
import jp.co.telvitia.SubetewoHiraku.util.RewardCouponUtil;
import jp.co.telvitia.tool.database.DatabaseManager;

/**
 * 独自拡張されたポイントを管理するためのクラスです。
 */
public class PointManager {

    private final Context mContext;

    public PointManager(Context context) {
        mContext = context;
    }

    /**
     * 通常はfalseにしてください.
     */
    static boolean sOfflineMode = false;

    /**
     * Only used when addPoint inserts the first summary row for a type; existing rows keep
     * whatever sort they already have.
     */
    private int getDefaultSort(String type) {
        switch (type) {
            case "view":
                return 100;
            default:
                return Integer.MAX_VALUE;
        }
    }

    /**
     * Builds the history record before the transaction, so its time and app version come from the
     * moment of the call. Inside one transaction it upserts the summary by type and inserts the
     * history row, so both tables change together or not at all. Example: a "karuta" row holding
     * 10 plus point 2 is updated to 12, and only the Point column is written. On any exception the
     * transaction is rolled back and the exception is rethrown to the caller.
     */
    public void addPoint(DatabaseManager databaseManager, int point, String type, String detail) {
        PointModel pointModel = new PointModel();
        pointModel.mPoint = point;
        pointModel.mTime = TimeManager.initInstance(mContext).getDate();
        pointModel.mType = type;
        pointModel.mAppVersion = AppUtil.getVersionName(mContext, null);
        pointModel.mDetail = detail;

        databaseManager.begin();
        try {
            PointSummaryModel summaryModel = databaseManager.selectOne(new PointSummaryModel(), "Type = ?", type);
            if (summaryModel == null) {
                summaryModel = new PointSummaryModel();
                summaryModel.mPoint = point;
                summaryModel.mType = type;
                summaryModel.mSort = getDefaultSort(type);
                databaseManager.insert(summaryModel);
            }
            else {
                summaryModel.mPoint += point;
                databaseManager.update(summaryModel, "Point", "Type = ?", type);
            }

            databaseManager.insert(pointModel);

            databaseManager.commit();

            // Reached only after commit succeeds, so a failed write never starts a sync.
            if (!sOfflineMode) {
                new SynchronizePointRunner(mContext).syncBackground();
            }
        } catch (Exception e) {
            e.printStackTrace();
            databaseManager.rollback();
            throw e;
        }
    }

    /**
     * 現在のポイント合計を取得します.
     */
    public int getTotalPoint() {
        MyDatabaseManager db = new MyDatabaseManager(mContext);
        // A missing row or a null point falls through to 0.
        PointSummaryModel summaryModel = db.selectOne(new PointSummaryModel(), "SEARCH_TOTAL");
        if (summaryModel != null && summaryModel.mPoint != null) {
            return summaryModel.mPoint;
        }
        return 0;
    }

    /**
     * ポイント数を追加します.
     */
    public void addPoint(int point, String type) {
        // Passes a null detail, so the history row carries no detail.
        addPoint(point, type, null);
    }

    /**
     * ポイント数を追加します.
     * @param point ポイント数
     * @param type ポイントの種類
     * @param detail 特記項目
     */
    public void addPoint(int point, String type, String detail) {
        // Each call opens its own MyDatabaseManager and runs the transactional overload with it.
        MyDatabaseManager databaseManager = new MyDatabaseManager(mContext);
        addPoint(databaseManager, point, type, detail);
    }

    /**
     * ポイントサーバーから取得したポイント履歴を追加します.
     */
    public void addPointFromServer(Iterable<PointModel> pointHistory) {
        // Inserts every server entry in one transaction, so either all are stored or, on an
        // exception, none are and the exception is rethrown. Only history rows are written here;
        // summary rows are not touched.
        DatabaseManager databaseManager = new MyDatabaseManager(mContext);
        databaseManager.begin();
        try {
            for (PointModel model : pointHistory) {
                databaseManager.insert(model);
            }

            databaseManager.commit();
        } catch (Exception e) {
            e.printStackTrace();
            databaseManager.rollback();
            throw e;
        }
    }

    /**
     * 引換券とポイントの交換結果を適用します.
     */
    public void applyRewardCoupon(PointRewardData data) {
        // Stores the redeemable point under the key that getRewardPoint reads; apply() writes
        // asynchronously, but later reads in this process already see the new value. The total
        // point in data is not used here.
        PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                .putInt("PointManager.REWARD_POINT", data.mRewardPoint)
                .apply();
        RewardCouponUtil.applyCouponList(mContext, data.mRewardCoupon);
    }

    /**
     * ポイントの履歴を取得します.
     * @param id 最大のポイントの履歴ID. 指定したIDより大きいIDのポイントが対象となります.
     * @return ポイントの履歴
     * @note 本メソッドはUIスレッドで呼び出さないでください.
     */
    public List<PointModel> getPointHistory(long id) {
        MyDatabaseManager databaseManager = new MyDatabaseManager(mContext);
        // The bound is exclusive: id 5 returns rows with _id 6 and above.
        return databaseManager.select(new PointModel(), "_id > ?", String.valueOf(id));
    }

    /**
     * ポイントの集計結果を取得します.
     * @note 本メソッドはUIスレッドで呼び出さないでください.
     */
    public List<PointSummaryModel> getPointSummaries() {
        MyDatabaseManager databaseManager = new MyDatabaseManager(mContext);
        return databaseManager.select(new PointSummaryModel(), null);
    }

    /**
     * ポイントの集計結果を格納します.
     * @note 本メソッドはUIスレッドで呼び出さないでください.
     */
    public boolean setPointSummaries(List<PointSummaryModel> pointSummaries) {
        // Replaces the summary table by calling delete with no condition and then inserting the
        // given rows, all in one transaction. A failure rolls back to the old rows and rethrows,
        // so the method returns true whenever it returns normally.
        DatabaseManager databaseManager = new MyDatabaseManager(mContext);
        try {
            databaseManager.begin();
            databaseManager.delete(new PointSummaryModel(), null);
            for (PointSummaryModel model : pointSummaries) {
                databaseManager.insert(model);
            }

            databaseManager.commit();
        } catch (Exception e) {
            e.printStackTrace();
            databaseManager.rollback();
            throw e;
        }

        return true;
    }

    /**
     * 現在の引き換えられるポイントを取得します.
     */
    public int getRewardPoint() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        // Returns 0 until applyRewardCoupon has stored a value.
        return prefs.getInt("PointManager.REWARD_POINT", 0);
    }
}
