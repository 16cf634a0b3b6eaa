/*
 * Schedules and cancels periodic WorkManager jobs that run only with a network connection and a
 * battery that is not low.
 */
package jp.co.telvitia.SubetewoHiraku.util;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public final class WorkUtil {

    public static UUID executePeriodicOnConnected(Context context, Class<? extends Worker> workerClass, long intervalDuration, TimeUnit intervalTunit, long flexDuration, TimeUnit flexTunit){
        // The worker class name is the unique work name, so scheduling the same class again
        // updates the existing schedule instead of adding a second one.
        final String tag = workerClass.getName();

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresBatteryNotLow(true)
                .build();

        // The flex arguments set only the delay before the first run, not a flex window; the
        // overload below passes zero.
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(workerClass, intervalDuration, intervalTunit)
                .setInitialDelay(flexDuration, flexTunit)
                .setConstraints(constraints)
                .build();

        WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(tag, ExistingPeriodicWorkPolicy.UPDATE, request);

        // The returned ID can be passed to cancel.
        return request.getId();
    }

    public static UUID executePeriodicOnConnected(Context context, Class<? extends Worker> workerClass, long intervalDuration, TimeUnit intervalTunit){
        return executePeriodicOnConnected(context, workerClass, intervalDuration, intervalTunit, 0, TimeUnit.SECONDS);
    }

    public static void cancel(Context context, UUID requestId){
        WorkManager.getInstance(context)
                .cancelWorkById(requestId);
    }
}
