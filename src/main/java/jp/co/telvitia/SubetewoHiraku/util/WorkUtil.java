package jp.co.telvitia.SubetewoHiraku.util;

import android.content.Context;

import androidx.work.Worker;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import q2.c0_2;
import q2.d_2;
import q2.g_2;
import q2.p_2;
import q2.u_2;

public final class WorkUtil {

    public static UUID executePeriodicOnConnected(Context context, Class<? extends Worker> workerClass, long intervalDuration, TimeUnit intervalTunit, long flexDuration, TimeUnit flexTunit){
        // The worker class name is the tag, so every call for one worker class uses the same name.
        final String tag = workerClass.getName();

        d_2 constraints = new d_2.a_2()
                .b(p_2.CONNECTED)
                .c(true)
                .a();

        u_2 request = new u_2.a_2(workerClass, intervalDuration, intervalTunit)
                .k(flexDuration, flexTunit)
                .i(constraints)
                .b();

        c0_2.g(context)
                .d(tag, g_2.UPDATE, request);

        // This id is what cancel takes.
        return request.a();
    }

    public static UUID executePeriodicOnConnected(Context context, Class<? extends Worker> workerClass, long intervalDuration, TimeUnit intervalTunit){
        // Schedules with a flex of zero seconds.
        return executePeriodicOnConnected(context, workerClass, intervalDuration, intervalTunit, 0, TimeUnit.SECONDS);
    }

    public static void cancel(Context context, UUID requestId){
        c0_2.g(context)
                .a(requestId);
    }
}
