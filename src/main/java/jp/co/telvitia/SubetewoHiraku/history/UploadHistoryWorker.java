/*
 * A WorkManager worker that uploads learning history once a day while the device is connected.
 * start schedules it with an initial delay; doWork checks consent, then runs a non-forced
 * HistoryManager sync on a background thread.
 */
package jp.co.telvitia.SubetewoHiraku.history;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import jp.co.telvitia.SubetewoHiraku.util.AppSettings;
import jp.co.telvitia.SubetewoHiraku.util.WorkUtil;

public class UploadHistoryWorker extends Worker {
    public UploadHistoryWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    /**
     * Returns the work request id, which identifies the scheduled periodic job.
     */
    public static UUID start(Context context, int initialDelaySeconds) {
        return WorkUtil.executePeriodicOnConnected(
                context,
                UploadHistoryWorker.class,
                1L, TimeUnit.DAYS,
                initialDelaySeconds, TimeUnit.SECONDS);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        // this method will be runed on a background thread

        Context context = getApplicationContext();

        // Without consent nothing is uploaded, yet the run still reports success.
        if (AppSettings.isUploadHistoryConsented(context)) {
            try {
                HistoryManager h = new HistoryManager(context);
                h.sync(false);
            } catch (Exception e) {
                Log.e("UploadHistoryWorker", "sync history failed", e);
                // Failure is reported only when the sync throws.
                return ListenableWorker.Result.failure();
            }
        }

        return ListenableWorker.Result.success();
    }
}
