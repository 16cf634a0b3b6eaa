/*
 * A daily WorkManager job that keeps the app's clock offset aligned with the server while the
 * device's automatic time setting is off. start schedules it periodically, on a connected network,
 * through WorkUtil. Each doWork run does one of two things. If AUTO_TIME is on, it clears the
 * stored gap and cancels its own work. Otherwise it calls GetTimestampApi, and the resulting gap
 * is read back from TimeManager for logging. Every run reports success, so WorkManager does not
 * retry a failed fetch.
 */
package jp.co.telvitia.SubetewoHiraku.time;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import jp.co.telvitia.SubetewoHiraku.util.WorkUtil;

public class GetTimestampWorker extends Worker {

    public GetTimestampWorker(
            @NonNull Context context,
            @NonNull WorkerParameters params) {

        super(context, params);
    }

    /**
     * Reads the global AUTO_TIME setting, defaulting to 0 when it is missing, and returns true
     * only when automatic time is off.
     */
    private boolean isNeeded(Context context) {
        // Settings.Global: API Level 17 or later
        int value = Settings.Global.getInt(
                        context.getContentResolver(),
                        Settings.Global.AUTO_TIME,
                        0);

        return (value == 0);
    }

    /**
     * Returns the id of the periodic work as given by WorkUtil.
     */
    public static UUID start(Context context) {

        // execute once a day
        return WorkUtil.executePeriodicOnConnected(
                context,
                GetTimestampWorker.class,
                1,
                TimeUnit.DAYS);
    }

    @Override
    public Result doWork() {

        Context context = getApplicationContext();

        if (!isNeeded(context)) {
            Log.i("GetTimestampWorker", "AUTO_TIME is enabled");

            // dispose all time gap
            TimeManager.initInstance(context).setTimeGap(context, 0);

            // remove the work
            WorkUtil.cancel(context, getId());

        } else {
            GetTimestampApi api = new GetTimestampApi(context);
            // Success and failure are only logged; both paths fall through to the success result
            // below.
            if (api.tryConnect()) {
                Log.i("GetTimestampWorker", "time updated " +
                        TimeManager.getInstance().getDate());
            } else {
                Log.e("GetTimestampWorker", "time update failed");
            }
        }

        return Result.success();
    }
}
