package jp.co.telvitia.hiraku.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;

import jp.co.telvitia.SubetewoHiraku.history.HistoryServiceWorker;
import jp.co.telvitia.SubetewoHiraku.point.PointServiceWorker;
import jp.co.telvitia.SubetewoHiraku.relation.RelationServiceWorker;
import jp.co.telvitia.SubetewoHiraku.update.Updater;
import jp.co.telvitia.hiraku.wallpaper.WallpaperServiceWorker;

/**
 * Hosts the workers. A request Message carries the target id in what, the action in arg1 and the
 * params Bundle (or null) in obj; the Message the worker returns goes back to replyTo as it is.
 */
public class HirakuService extends Service {
    private static final String TAG = "HirakuService";
    private static final String EXTRA_NEED_UPDATE = "EXTRA_NEED_UPDATE";

    public interface Worker {
        /**
         * Returns the reply, or null for none.
         */
        default Message execute(int action, Bundle params) {
            return null;
        }

        default void onStartCommand(Intent intent) {
        }

        default void onDestroy() {
        }
    }

    /**
     * Target ids. Only relation's 3 is known from its client; the others are numbered in order.
     */
    private final SparseArray<Worker> mWorkers = new SparseArray<>();

    private final Messenger mMessenger = new Messenger(new Handler(Looper.getMainLooper(), this::handleMessage));

    /**
     * needUpdate runs the startup updaters on a thread of their own.
     */
    public static void start(Context context, boolean needUpdate) {
        Intent intent = new Intent(context, HirakuService.class);
        intent.putExtra(EXTRA_NEED_UPDATE, needUpdate);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Context context = getApplicationContext();
        mWorkers.put(1, new HistoryServiceWorker(context));
        mWorkers.put(2, new PointServiceWorker(context));
        mWorkers.put(3, new RelationServiceWorker(context));
        mWorkers.put(4, new WallpaperServiceWorker(context));
    }

    /**
     * A restart after the process was killed delivers a null intent, which the workers accept.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getBooleanExtra(EXTRA_NEED_UPDATE, false)) {
            new Thread(() -> new Updater(getApplicationContext()).checkAndDoUpdate()).start();
        }
        for (int i = 0; i < mWorkers.size(); i++) {
            mWorkers.valueAt(i).onStartCommand(intent);
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mMessenger.getBinder();
    }

    @Override
    public void onDestroy() {
        for (int i = 0; i < mWorkers.size(); i++) {
            mWorkers.valueAt(i).onDestroy();
        }
        super.onDestroy();
    }

    private boolean handleMessage(Message msg) {
        Worker worker = mWorkers.get(msg.what);
        if (worker == null) {
            Log.e(TAG, "Unknown target " + msg.what);
            return true;
        }
        Message reply = worker.execute(msg.arg1, (Bundle) msg.obj);
        if (reply != null && msg.replyTo != null) {
            try {
                msg.replyTo.send(reply);
            } catch (RemoteException e) {
                Log.e(TAG, "Reply failed " + msg.what, e);
            }
        }
        return true;
    }
}
