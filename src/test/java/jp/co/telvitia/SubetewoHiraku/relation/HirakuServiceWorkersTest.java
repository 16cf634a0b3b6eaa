/*
 * Drives HirakuService's Messenger interface the way another app would. send() builds a Message
 * whose what is the target worker, arg1 the action and obj the parameter bundle, with a reply
 * Messenger on the main looper attached. It idles that looper so queued messages, including
 * replies, are delivered, and returns the first reply or null. The one test calls the history,
 * point and relation workers in turn against the same app database.
 */
package jp.co.telvitia.SubetewoHiraku.relation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import jp.co.telvitia.SubetewoHiraku.database.ContentRelationModel;
import jp.co.telvitia.SubetewoHiraku.database.HistoryModel;
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager;
import jp.co.telvitia.hiraku.service.HirakuService;

/** Other apps' requests to the history (1), point (2) and relation (3) workers, through HirakuService. */
@RunWith(RobolectricTestRunner.class)
public class HirakuServiceWorkersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Filled by the reply handler and cleared at each send, so a result belongs only to the
     * request just sent.
     */
    private final List<Message> replies = new ArrayList<>();
    private final Messenger replyTo = new Messenger(new Handler(Looper.getMainLooper(), msg -> {
        // The message is copied because the looper recycles the original once the handler returns.
        replies.add(Message.obtain(msg));
        return true;
    }));

    private Message send(Messenger service, int target, int action, Bundle params) throws RemoteException {
        Message request = Message.obtain(null, target, action, 0, params);
        request.replyTo = replyTo;
        replies.clear();
        service.send(request);
        shadowOf(Looper.getMainLooper()).idle();
        return replies.isEmpty() ? null : replies.get(0);
    }

    @Test
    public void theWorkersAnswerThroughTheService() throws RemoteException {
        HirakuService service = Robolectric.buildService(HirakuService.class).create().get();
        Messenger messenger = new Messenger(service.onBind(new Intent(context, HirakuService.class)));

        // History: a watched movie is stored, with no reply.
        Bundle history = new Bundle();
        history.putParcelable("URI", Uri.parse("content://jp.co.telvitia.subetewohiraku.movieprovider/np1"));
        history.putString("EVENT", "start");
        history.putInt("POSITION", 0);
        // A history event gets no reply, so send returns null. The single stored HistoryModel row
        // confirms it was handled.
        assertEquals(null, send(messenger, 1, 1, history));
        assertEquals(1, new MyDatabaseManager(context).count(new HistoryModel(), null));

        // Points: the total, then an unknown action is refused.
        Message total = send(messenger, 2, 1, null);
        assertEquals(1, total.what);
        // A fresh database has no points, so the total is 0.
        assertEquals(0, ((Bundle) total.obj).getInt("POINT"));
        // Action 9 is not one the point worker handles, and its reply carries arg1 1.
        Message refused = send(messenger, 2, 9, null);
        assertEquals(1, refused.arg1);

        // Relations: 301 when the movie has one, 302 when not.
        ContentRelationModel row = new ContentRelationModel();
        row.mRelationId = "r1";
        row.mFromCode = "np1";
        row.mToCode = "np2";
        new MyDatabaseManager(context).insert(row);
        Bundle relation = new Bundle();
        relation.putString("FromUri", "content://jp.co.telvitia.subetewohiraku.movieprovider/np1");
        // np1 is the from-code of relation r1, so the worker answers 301. np2 appears only as a
        // to-code and gets 302.
        assertEquals(301, send(messenger, 3, 3, relation).what);
        relation.putString("FromUri", "content://jp.co.telvitia.subetewohiraku.movieprovider/np2");
        assertEquals(302, send(messenger, 3, 3, relation).what);
    }
}
