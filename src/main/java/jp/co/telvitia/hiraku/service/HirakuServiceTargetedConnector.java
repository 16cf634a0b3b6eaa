/*
 * Lets a client reach one target of HirakuService through Messenger messages. connect() binds the
 * service; send() builds a request whose what is getTargetId(), arg1 the action and obj the
 * params, with replyTo set to a main-thread Messenger. Until onServiceConnected gives a binder,
 * requests collect in mPendingMessages and are then sent in the order they were made. Each reply
 * the service returns reaches onReply, which hands its what and Bundle to the subclass's
 * handleResponse.
 */
package jp.co.telvitia.hiraku.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds HirakuService and talks to one of its targets. Requests sent before the service is
 * connected wait and go out once it is.
 */
public abstract class HirakuServiceTargetedConnector {
    private static final String TAG = "HirakuServiceConnector";

    private final Context mContext;
    /**
     * Set as the replyTo of every request, so the service's reply is handled by onReply on the
     * main looper.
     */
    private final Messenger mReplyMessenger = new Messenger(new Handler(Looper.getMainLooper(), this::onReply));
    private final List<Message> mPendingMessages = new ArrayList<>();
    private Messenger mService;

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The pending list is sent first and cleared afterwards, so queued requests go out in
            // the order send() added them.
            mService = new Messenger(binder);
            for (Message msg : mPendingMessages) {
                sendToService(msg);
            }
            mPendingMessages.clear();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // While mService is null, send() queues requests again until a new connection arrives.
            mService = null;
        }
    };

    public HirakuServiceTargetedConnector(Context context) {
        mContext = context;
    }

    public abstract int getTargetId();

    /**
     * response is the reply's Bundle, or null when it has none.
     */
    public abstract void handleResponse(int event_id, Bundle response);

    public void connect() {
        mContext.bindService(new Intent(mContext, HirakuService.class), mConnection, Context.BIND_AUTO_CREATE);
    }

    public void disconnect() {
        mContext.unbindService(mConnection);
        mService = null;
    }

    protected void send(int action, Bundle params) {
        // Matches the layout HirakuService reads: what selects the worker, arg1 is the action,
        // arg2 is unused and obj carries the params Bundle.
        Message msg = Message.obtain(null, getTargetId(), action, 0, params);
        msg.replyTo = mReplyMessenger;
        if (mService == null) {
            mPendingMessages.add(msg);
        } else {
            sendToService(msg);
        }
    }

    private void sendToService(Message msg) {
        try {
            mService.send(msg);
        } catch (RemoteException e) {
            // The failed message is dropped, so no handleResponse follows for it.
            Log.e(TAG, "Send failed " + msg.what, e);
        }
    }

    private boolean onReply(Message msg) {
        // The reply's what is whatever the worker set, passed on as event_id.
        handleResponse(msg.what, (Bundle) msg.obj);
        return true;
    }
}
