/*
 * Records playback events, identified by xAPI verb URIs, as history rows and keeps the aggregate
 * tables derived from them. publishHistory builds a HistoryModel and resolves its code and version
 * from the content URI through setCodeAndVersion. Under a shared lock and one database
 * transaction, it inserts the row and passes it to createSummary. A launch bumps the per-content
 * summary. A suspend pairs with the stored resumed row: it may award points, merges the watched
 * range into overall and per-day range tables, recomputes watch rates, and records completion at
 * 95%. mCachedHistory carries the last resolved content between calls so repeated events skip the
 * file lookup.
 */
package jp.co.telvitia.SubetewoHiraku.history;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.co.telvitia.SubetewoHiraku.database.HistoryDailyModel;
import jp.co.telvitia.SubetewoHiraku.database.HistoryDailyRateCalcModel;
import jp.co.telvitia.SubetewoHiraku.database.HistoryModel;
import jp.co.telvitia.SubetewoHiraku.database.HistoryRateCalcModel;
import jp.co.telvitia.SubetewoHiraku.database.HistorySummaryModel;
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager;
import jp.co.telvitia.SubetewoHiraku.point.PointUpdater;
import jp.co.telvitia.SubetewoHiraku.time.TimeManager;
import jp.co.telvitia.SubetewoHiraku.util.ContentUtil;
import jp.co.telvitia.SubetewoHiraku.util.DateUtil;
import jp.co.telvitia.SubetewoHiraku.util.HashUtil;
import jp.co.telvitia.tool.database.DatabaseManager;

/**
 * 学習履歴へ登録　更新を行う
 */
public class HistoryUpdater {

    private final Context mContext;

    private final DatabaseManager mDatabase;

    /**
     * Last history whose version was read from the content file; reused by later non-launch events
     * for the same code.
     */
    private HistoryModel mCachedHistory;

    /**
     * 初期化
     * @param context  コンテキスト
     */
    public HistoryUpdater(Context context) {
        mContext = context.getApplicationContext();
        mDatabase = new MyDatabaseManager(mContext);

        TimeManager.initInstance(mContext);
    }

    /**
     * 学習状況の登録
     * @param history  学習履歴
     */
    private void createSummary(@NonNull HistoryModel history) {
        // Only launched and suspended change summaries; resumed rows are stored raw and later
        // looked up by the suspend handling, and any other verb is stored only as a history row.
        switch (history.mEvent) {
            case "http://adlnet.gov/expapi/verbs/launched":       // 開始
                createSummaryLaunched(history);
                break;

            case "http://adlnet.gov/expapi/verbs/resumed":        // 再開
                break;

            case "http://adlnet.gov/expapi/verbs/suspended":      // 中断
                createSummarySuspended(history);
                break;
        }
    }

    private void createSummaryLaunched(@NonNull HistoryModel history) {
        HistorySummaryModel summary = mDatabase.selectOne(new HistorySummaryModel(), "Code = ? AND Version = ?", history.mCode, history.mVersion);
        // A missing summary means this content/version was never launched, so it is created and an
        // extra initialized event is written.
        boolean isNew = (summary == null);

        if (isNew) {
            summary = new HistorySummaryModel();
            summary.mCode    = history.mCode;
            summary.mVersion = history.mVersion;
        }
        summary.mLastAccess = history.mDate;
        summary.mLaunch++;
        // Sync is cleared on every change so the summary is picked up for upload again.
        summary.mSync = false;

        if (isNew) {
            mDatabase.insert(summary);

            publishNewEvent(history, "http://adlnet.gov/expapi/verbs/initialized");
        }
        else {
            mDatabase.update(summary, new String[]{ "LastAccess", "Launch", "Sync" }, "Code = ? AND Version = ?", summary.mCode, summary.mVersion);
        }
    }

    private void createSummarySuspended(@NonNull HistoryModel history) {
        // The history object doubles as the query template; the result is the stored resumed row
        // that marks where this viewing stretch began.
        HistoryModel resume = mDatabase.selectOne(
                history,
                "Code = ? AND Version = ? AND Event = ?",
                history.mCode, history.mVersion, "http://adlnet.gov/expapi/verbs/resumed");
        if (resume != null) {
            int startPosition = resume.mPosition;
            // The end is padded by 1000 position units. Example: resume at 5000 and suspend at
            // 20000 give the range 5000–21000, and since 20000 − 5000 ≥ 10000 the stretch
            // qualifies for points and rate counting.
            int endPosition = history.mPosition + 1000;

            // 短いコンテンツの時 or 再開から10000以上進んだ時、ポイント加算＆完了＆累計視聴率に加算
            if ((history.mTotal > 0 && history.mTotal <= 10000)
                    || ((history.mPosition - startPosition) >= 10000)) {
                // ポイント加算
                if (!history.mParam.contains("NO_POINT")) {
                    // Points are skipped when the parameter text carries the NO_POINT marker.
                    new PointUpdater(mContext).onView(history.mCode, history.mVersion, startPosition, endPosition);
                }

                // 累計視聴率算出＋サマリー更新
                int accessTime = updateRateCalc(history, startPosition, endPosition);
                // Returns the summary with the freshly computed AccessRate, which drives the
                // completion check below.
                HistorySummaryModel summary = updateSummary(history, resume, accessTime);

                // 完了判定
                if (summary.mAccessRate >= 0.95f) {
                    updateForComplete(history, summary);
                }
            }

            // 本日の視聴率換算
            if (startPosition < endPosition) {
                // The timestamp is moved back three hours before taking the day, so playback
                // between midnight and 03:00 is counted toward the previous date.
                int dayYmd = DateUtil.getYmd(new Date(history.mDate.getTime() - 3 * 60 * 60 * 1000));

                // 累計視聴率換算
                updateDailyRateCalc(history, startPosition, endPosition, dayYmd);

                // 視聴サマリー更新
                updateDailySummary(history, dayYmd);
            }
        }
    }

    private void publishNewEvent(@NonNull HistoryModel history, @NonNull String event) {
        HistoryModel model = new HistoryModel();

        // 新しい視聴結果を挿入
        model.mCode    = history.mCode;
        model.mVersion = history.mVersion;
        model.mDate    = history.mDate;
        model.mEvent   = event;

        // Only code, version, date and event are set; position, total and param keep the model
        // defaults.
        mDatabase.insert(model);
    }

    /**
     * Code と　Version を設定
     * @param history  整理済み学習データ（直接更新）
     * @param uri  URI
     */
    private void setCodeAndVersion(@NonNull HistoryModel history, @NonNull Uri uri) {
        String authority = uri.getAuthority();
        if (authority == null) {
            authority = "";
        }

        // Movie URIs carry the content code as the first path segment; the version is the first
        // five characters of the content file name, or "00000" when no file is found.
        if (authority.equals("jp.co.telvitia.subetewohiraku.movieprovider")) {
            String code = uri.getPathSegments().get(0);

            if (mCachedHistory == null
                    || "http://adlnet.gov/expapi/verbs/launched".equals(history.mEvent)
                    || !mCachedHistory.mCode.equals(code)) {

                // キャッシュが無い、開始イベント、または別のコンテンツの場合はバージョンを再取得
                File file = ContentUtil.getContentFile(mContext, code);
                // The history becomes the cache, so later events for the same code reuse this
                // version.
                history.mCode    = code;
                history.mVersion = (file != null) ? file.getName().substring(0, 5) : "00000";
                mCachedHistory = history;
            } else {
                // 直前と同じコンテンツの場合はキャッシュのバージョンを使う
                history.mCode    = code;
                history.mVersion = mCachedHistory.mVersion;
            }
        }
        else if (authority.equals("jp.co.telvitia.subetewohiraku.pdfprovider")) {
            List<String> segments = uri.getPathSegments();
            String pathName = segments.get(0);
            if (pathName.endsWith("oshogyo")) {
                String pdfName = segments.get(1);
                if (pdfName.endsWith(".pdf")) {
                    // The code is "sg" plus the first six characters of the MD5 of the PDF name
                    // without its ".pdf" suffix; if hashing yields null, mCode stays null and
                    // publishHistory stores nothing.
                    String unique = HashUtil.md5FromBytes(pdfName.substring(0, pdfName.length() - 4).getBytes());
                    if (unique != null) {
                        history.mCode    = "sg" + unique.substring(0, 6);
                        history.mVersion = "0";
                    }
                }
            } else if (pathName.endsWith("code")) {
                if (segments.size() >= 2) {
                    // PDFだがコードから再生
                    String code = segments.get(1);
                    File file = ContentUtil.getContentFile(mContext, code);

                    history.mCode    = code;
                    history.mVersion = (file != null) ? file.getName().substring(0, 5) : "00000";
                }
            } else {
                // 数値のパス名
                try {
                    // 1 -> np01
                    history.mCode    = String.format(Locale.US, "np%02d", Integer.valueOf(pathName));
                    history.mVersion = "0";
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        else {
            // その他uri raw uriの場合はuriをキーにする
            String code = ContentUtil.uriToCode(uri);
            if (code != null) {
                // 特殊コード
                history.mCode = code;
                history.mVersion = "0";
            } else {
                // The query and fragment are dropped, so URIs that differ only in those map to the
                // same code.
                String rawUri = uri.getScheme() + "://" + uri.getAuthority() + uri.getPath();
                String unique = HashUtil.md5FromBytes(rawUri.getBytes());
                if (unique != null) {
                    // The raw URI is kept in mParam so the hashed code can be traced back to its
                    // source.
                    history.mCode    = "uri" + unique.substring(0, 10);
                    history.mVersion = "0";
                    history.mParam   = rawUri;
                }
            }
        }
    }

    /*
     * 完了となった学習の処理
     *  ・完了イベントを追加
     *  ・HistorySummaryModel を更新
     *  ・HistoryRateCalcModel を消去
     */
    private void updateForComplete(@NonNull HistoryModel lastHistory, @NonNull HistorySummaryModel summary) {
        // イベント追加
        publishNewEvent(lastHistory, "http://adlnet.gov/expapi/verbs/completed");

        // サマリー更新
        summary.mCompleteCount++;
        // Rate and current access restart at zero, and together with deleting the ranges below,
        // the next completion must be earned by watching again from scratch.
        summary.mAccessRate   = 0;
        summary.mCurrentAccess = 0;
        summary.mSync = false;
        // The update is limited to the listed columns.
        mDatabase.update(summary, new String[]{"CompleteCount", "AccessRate", "CurrentAccess" }, "Code = ? AND Version = ?", summary.mCode, summary.mVersion);

        // 累積視聴率換算のデータをクリア
        mDatabase.delete(new HistoryRateCalcModel(), "Code = ? AND Version = ?", summary.mCode, summary.mVersion);
    }

    /**
     * 累計視聴率算出用のデータ更新
     * @param history  学習履歴
     * @param resumePosition  再生開始ポジション
     * @param position  再生終了ポジション
     */
    private int updateRateCalc(@NonNull HistoryModel history, int resumePosition, int position) {
        int startPosition = resumePosition;
        int endPosition   = position;
        // Starts at minus the length of every range that gets absorbed, so the return value is
        // only the newly covered span.
        int accessTime = 0;

        // 累計視聴率からこのデータと被っているデータを収集
        List<HistoryRateCalcModel> rateCalcs = mDatabase.select(new HistoryRateCalcModel(),
                "Code = ? AND Version = ? AND StartPosition <= ? AND EndPosition >= ?",
                history.mCode, history.mVersion, String.valueOf(endPosition), String.valueOf(startPosition));
        for (HistoryRateCalcModel rate : rateCalcs) {
            mDatabase.delete(rate, "_id = ?", String.valueOf(rate.m_id));

            // Example: stored ranges 0–3000 and 8000–12000 with new range 2000–9000 merge into
            // 0–12000, and accessTime becomes −3000 − 4000 + 12000 = 5000 newly watched.
            startPosition = Math.min(startPosition, rate.mStartPosition);
            endPosition   = Math.max(endPosition, rate.mEndPosition);

            accessTime -= rate.mEndPosition - rate.mStartPosition;
        }

        // 新しい範囲で登録
        HistoryRateCalcModel rateCalc = new HistoryRateCalcModel();
        rateCalc.mCode         = history.mCode;
        rateCalc.mVersion      = history.mVersion;
        rateCalc.mStartPosition = startPosition;
        rateCalc.mEndPosition   = endPosition;
        // The merged range replaces all the absorbed ones, so stored ranges for a content/version
        // never overlap.
        mDatabase.insert(rateCalc);

        // 新たに増えた視聴時間を返す
        return accessTime + (endPosition - startPosition);
    }

    /**
     * 学習サマリ更新
     * @param history  学習履歴
     * @param resume   再開履歴
     * @param accessTimeAdd  追加の視聴時間
     */
    private HistorySummaryModel updateSummary(@NonNull HistoryModel history, @NonNull HistoryModel resume, int accessTimeAdd) {
        HistorySummaryModel summary = mDatabase.selectOne(new HistorySummaryModel(), "Code = ? AND Version = ?", history.mCode, history.mVersion);
        boolean isNew = (summary == null);

        if (isNew) {
            summary = new HistorySummaryModel();
            summary.mCode    = history.mCode;
            summary.mVersion = history.mVersion;

            summary.mCurrentAccess = 0;
        }
        summary.mLastAccess = history.mDate;
        summary.mResume++;
        // TotalAccess counts raw distance played, including replays, floored at zero for backward
        // seeks; CurrentAccess below counts only distinct coverage.
        summary.mTotalAccess += Math.max(0, (history.mPosition - resume.mPosition));

        summary.mCurrentAccess += accessTimeAdd;
        // The rate is distinct watched span over the current total, e.g. 57000 / 60000 = 0.95.
        summary.mAccessRate = (double) summary.mCurrentAccess / history.mTotal;
        summary.mTotal = history.mTotal;
        summary.mSync = false;

        if (isNew) {
            mDatabase.insert(summary);

            // A suspend can arrive without an earlier summary, so the initialized event is written
            // here as well.
            publishNewEvent(history, "http://adlnet.gov/expapi/verbs/initialized");
        }
        else {
            mDatabase.update(summary,
                    new String[] {"LastAccess", "Resume", "TotalAccess", "CurrentAccess", "AccessRate", "Total", "Sync" },
                    "Code = ? AND Version = ?", summary.mCode, summary.mVersion);
        }

        return summary;
    }

    /**
     * 毎日の視聴率算出用にデータを更新
     * @param h  学習履歴
     */
    private void updateDailyRateCalc(@NonNull HistoryModel h, int startPosition, int endPosition, int dayYmd) {
        // 前日以前のデータは削除
        mDatabase.delete(new HistoryDailyRateCalcModel(), "DayYmd < ?", String.valueOf(dayYmd));

        // 本日の視聴範囲からこのデータと被っているデータを収集
        List<HistoryDailyRateCalcModel> dailyRateCalcs = mDatabase.select(new HistoryDailyRateCalcModel(),
                "Code = ? AND Version = ? AND StartPosition <= ? AND EndPosition >= ?",
                h.mCode, h.mVersion, String.valueOf(endPosition), String.valueOf(startPosition));
        for (HistoryDailyRateCalcModel dailyRate : dailyRateCalcs) {
            mDatabase.delete(dailyRate, "_id = ?", String.valueOf(dailyRate.m_id));

            startPosition = Math.min(startPosition, dailyRate.mStartPosition);
            // Merges overlapping ranges the same way as updateRateCalc, but returns no time delta
            // because the daily total is recomputed from all rows.
            endPosition   = Math.max(endPosition, dailyRate.mEndPosition);
        }

        // 新しい範囲で登録
        HistoryDailyRateCalcModel dailyRateCalc = new HistoryDailyRateCalcModel();
        dailyRateCalc.mCode          = h.mCode;
        dailyRateCalc.mVersion       = h.mVersion;
        dailyRateCalc.mStartPosition = startPosition;
        dailyRateCalc.mEndPosition   = endPosition;
        dailyRateCalc.mDayYmd        = dayYmd;
        mDatabase.insert(dailyRateCalc);
    }

    /**
     * 毎日の視聴率更新
     * @param h  学習履歴
     */
    private void updateDailySummary(@NonNull HistoryModel h, int dayYmd) {
        // 本日分の視聴範囲を取得
        List<HistoryDailyRateCalcModel> dayCalc = mDatabase.select(
                new HistoryDailyRateCalcModel(),
                "Code = ? AND Version = ?", h.mCode, h.mVersion);

        // 視聴済み時間・率算出
        int accessTime = 0;
        for (HistoryDailyRateCalcModel rate : dayCalc) {
            // The stored ranges never overlap after merging, so their lengths add up to the
            // distinct time watched.
            accessTime += rate.mEndPosition - rate.mStartPosition;
        }

        // Example: ranges 0–30000 and 31000–58000 with total 60000 give 57000 / 60000 = 0.95,
        // which counts as a daily completion.
        float accessRate = (float) accessTime / h.mTotal;

        if (accessRate >= 0.95f) {
            // もう数えない
            mDatabase.delete(new HistoryDailyRateCalcModel(), "Code = ? AND Version = ?", h.mCode, h.mVersion);

            // 完了カウントアップ
            HistoryDailyModel daySummary = mDatabase.selectOne(new HistoryDailyModel(), "Code = ? AND DayYmd = ?", h.mCode, String.valueOf(dayYmd));
            if (daySummary == null) {
                daySummary = new HistoryDailyModel();
                daySummary.mCode   = h.mCode;
                daySummary.mDayYmd = dayYmd;
            }
            daySummary.mCompleteCount++;

            // Writes the counter by removing any existing row for the code and day, then inserting
            // the updated one.
            mDatabase.deleteInsert(daySummary, "Code = ? AND DayYmd = ?", h.mCode, String.valueOf(dayYmd));
        }
    }

    /**
     * 学習結果登録
     * @param uri  URI
     * @param event イベント
     * @param position 再生ポジション
     * @param total 再生全体時間
     * @param param その他
     */
    public void publishHistory(@NonNull Uri uri, @NonNull String event, int position, int total, @Nullable String param) {
        HistoryModel history = new HistoryModel();

        // 共通情報設定
        history.mDate = TimeManager.getInstance().getDate();
        history.mEvent = event;
        history.mPosition = position;
        history.mTotal = total;
        // The caller's param is prefixed to whatever mParam the new model already holds.
        history.mParam = (param != null ? param : "") + (history.mParam != null ? history.mParam : "");

        // コード・バージョン設定
        setCodeAndVersion(history, uri);

        // A null code means the URI could not be mapped, and the event is dropped.
        if (history.mCode != null) {
            // Serializes with every other holder of this lock, so the read-modify-write of
            // summaries and ranges is not interleaved.
            synchronized (HistoryManager.UPDATE_HISTORY_LOCK) {
                // 登録
                mDatabase.begin();
                try {
                    mDatabase.insert(history);

                    // 学習状況の更新
                    createSummary(history);

                    // 処理の完了
                    mDatabase.commit();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure undoes the history row and all summary changes together, so a
                    // failed event leaves no partial records.
                    mDatabase.rollback();
                }
            }
        }
    }
}
