/*
 * WorkManager worker that syncs handwriting paths with the server. On the first run it downloads
 * all server paths page by page into the local HandWritePathModel table, and sets the
 * INITIAL_SYNCED preference only after that succeeds. Every run then uploads local rows with
 * Status >= 1 and clears or deletes them. requestImmediate and requestDelayed enqueue unique work
 * named "HandWritePathWorker", needing a network and a battery that is not low, and only when
 * upload consent is given.
 */
package jp.co.telvitia.SubetewoHiraku.history;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.preference.PreferenceManager;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import jp.co.telvitia.SubetewoHiraku.Utility;
import jp.co.telvitia.SubetewoHiraku.database.HandWritePathModel;
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager;
import jp.co.telvitia.SubetewoHiraku.online.AHttpConnect;
import jp.co.telvitia.SubetewoHiraku.util.AppSettings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HandWritePathWorker extends Worker {
    public static class Response {
        List<ResponseItem> list;
        /**
         * Offset to send on the next download request.
         */
        long next;

        private Response() {
        }
    }

    public static class ResponseItem {
        String contentsCode;
        int page;
        String pathInfo;
        int pathInfoVersion;
        int color;
        float strokeWidth;

        private ResponseItem() {
        }

        /**
         * Status 0 marks a downloaded path as synced, so doUpload does not send it back.
         */
        public HandWritePathModel toModel() {
            HandWritePathModel model = new HandWritePathModel();
            model.mCode = contentsCode;
            model.mPage = page;
            model.mPathInfo = pathInfo;
            model.mPathInfoVer = pathInfoVersion;
            model.mColor = color;
            model.mStrokeWidth = strokeWidth;
            model.mStatus = 0;
            return model;
        }
    }

    public HandWritePathWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    private boolean doDownload(Context context) {
        // The same "A"-prefixed serial identifies the device for both download and upload.
        String tabletNumber = "A" + Utility.getSerialNumber(context);
        // Single-element arrays let the response lambda update these values.
        long[] offset = {0};
        boolean[] failed = {false};
        boolean result = true;
        // Repeats while each request succeeds. An empty page sets the offset to -1, which ends the
        // loop with success. For example, replies with next 100, then next 200, then an empty list
        // take three requests.
        for (; result; ) {
            if (offset[0] < 0) {
                break;
            }
            // The request counts as successful only if the connection succeeded and the page was
            // stored.
            result = AHttpConnect.from(context, "/handWriteDownload.php", AHttpConnect.Method.POST, true, responseBody -> {
                Response response = new Gson().fromJson(responseBody, Response.class);
                // Each page's inserts and the offset update are made in the same transaction. An
                // empty reply, or a page that could not be stored, ends the download as failed.
                if (response == null || !new MyDatabaseManager(context).begin().tryDoInTransaction(db -> {
                    for (ResponseItem item : response.list) {
                        HandWritePathModel model = item.toModel();
                        // A page stored by an earlier, failed run is not inserted twice.
                        if (db.count(new HandWritePathModel(), "Code = ? AND Page = ? AND PathInfo = ?",
                                model.mCode, String.valueOf(model.mPage), model.mPathInfo) == 0) {
                            db.insert(model);
                        }
                    }
                    // Set inside the transaction, so the offset advances only when the page was
                    // stored.
                    offset[0] = response.list.isEmpty() ? -1 : response.next;
                })) {
                    failed[0] = true;
                }
            })
                    .addParam("tabletNumber", tabletNumber)
                    .addParam("offset", offset[0])
                    .tryConnect() && !failed[0];
        }
        return result;
    }

    private boolean doUpload(Context context) {
        boolean result = true;
        boolean[] finished = {false};
        // Ends when no pending rows remain, when a transaction fails, or when the worker is
        // stopped.
        while (result && !finished[0] && !isStopped()) {
            result = new MyDatabaseManager(context)
                    .begin()
                    .tryDoInTransaction(db -> {
                        // Status 1: 追加, 2: 削除 の未送信分
                        List<HandWritePathModel> modelList = db.select(new HandWritePathModel(), "Status >= 1");
                        if (modelList.isEmpty()) {
                            finished[0] = true;
                            return;
                        }
                        // The upload happens inside the transaction before local rows change, so a
                        // failure in the local updates rolls them back and those rows stay
                        // pending.
                        upload(context, modelList);
                        for (HandWritePathModel model : modelList) {
                            // Rows marked for deletion are removed once sent; added rows are reset
                            // to 0.
                            if (model.mStatus == 2) {
                                db.delete(model, "_id = ?", String.valueOf(model.m_id));
                            } else {
                                model.mStatus = 0;
                                db.update(model, "Status", "_id = ?", String.valueOf(model.m_id));
                            }
                        }
                    });
        }
        return result;
    }

    public static boolean isEnabled(Context context) {
        return AppSettings.isUploadHistoryConsented(context);
    }

    public static UUID requestImmediate(Context context) {
        return request(context, 0);
    }

    public static UUID requestDelayed(Context context) {
        // Waits 30 seconds before the work may start.
        return request(context, 30);
    }

    /**
     * Returns null and enqueues nothing when consent is off.
     */
    private static UUID request(Context context, long delaySecond) {
        if (isEnabled(context)) {
            Constraints constraints = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .setRequiresBatteryNotLow(true)
                    .build();
            OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(HandWritePathWorker.class)
                    .setConstraints(constraints)
                    .addTag("HandWritePathWorker");
            if (delaySecond > 0) {
                builder.setInitialDelay(delaySecond, TimeUnit.SECONDS);
            }
            OneTimeWorkRequest request = builder.build();
            // APPEND_OR_REPLACE chains this request after any pending one with the same name, or
            // replaces a chain that failed or was cancelled.
            WorkManager.getInstance(context).enqueueUniqueWork("HandWritePathWorker", ExistingWorkPolicy.APPEND_OR_REPLACE, request);
            return request.getId();
        }
        return null;
    }

    private void upload(Context context, List<HandWritePathModel> modelList) {
        if (modelList.isEmpty()) {
            return;
        }
        String tabletNumber = "A" + Utility.getSerialNumber(context);
        JSONArray addArray = new JSONArray();
        JSONArray deleteArray = new JSONArray();
        try {
            for (HandWritePathModel model : modelList) {
                JSONObject object = new JSONObject();
                object.put("contentsCode", model.mCode);
                object.put("page", model.mPage);
                object.put("pathInfo", model.mPathInfo);
                // Status 1 rows carry full drawing data. Any other status is sent as a delete with
                // only code, page and path info.
                if (model.mStatus == 1) {
                    object.put("pathInfoVersion", model.mPathInfoVer);
                    object.put("color", model.mColor);
                    object.put("strokeWidth", model.mStrokeWidth);
                    addArray.put(object);
                } else {
                    deleteArray.put(object);
                }
            }
        } catch (JSONException e) {
            // A JSON error aborts this upload without sending anything.
            e.printStackTrace();
            return;
        }
        AHttpConnect.noResponse(context, "/handWriteUpload.php", AHttpConnect.Method.POST)
                .addParam("tabletNumber", tabletNumber)
                .addParam("add", addArray)
                .addParam("delete", deleteArray)
                .setTimeout(300000)
                .connect();
    }

    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        if (!isEnabled(context)) {
            Log.e("HandWritePathWorker", "Not Enabled");
            // Returns success when consent is off, so WorkManager does not retry.
            return Result.success();
        }

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        if (!pref.getBoolean("HandWritePathWorker.INITIAL_SYNCED", false)) {
            boolean result = doDownload(context);
            if (!result) {
                // The flag stays unset, so a later run repeats the download. Rows stored earlier
                // are skipped by the duplicate count.
                return Result.failure();
            }
            pref.edit().putBoolean("HandWritePathWorker.INITIAL_SYNCED", true).apply();
        }

        boolean result = doUpload(context);
        if (!result) {
            return Result.failure();
        }
        return Result.success();
    }
}
