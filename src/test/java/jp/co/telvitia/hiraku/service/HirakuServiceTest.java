/*
 * Checks that a request given to RelationServiceConnector before its bind to HirakuService
 * completes is kept, delivered once the bind lands, and answered back to the connector's callback.
 * The service is created and its binder handed to Robolectric, so the connector's bindService
 * reaches it in process. A relation from m1 to m2 is stored first, so the content asked about has
 * one.
 */
package jp.co.telvitia.hiraku.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import jp.co.telvitia.SubetewoHiraku.database.ContentRelationModel;
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager;
import jp.co.telvitia.relation.RelationItem;
import jp.co.telvitia.relation.RelationServiceConnector;

@RunWith(RobolectricTestRunner.class)
public class HirakuServiceTest {
    @Test
    public void requestSentBeforeTheBindReachesTarget3AndItsReplyComesBack() {
        Application app = RuntimeEnvironment.getApplication();
        ContentRelationModel relation = new ContentRelationModel();
        relation.mRelationId = "r1";
        relation.mFromCode = "m1";
        relation.mToCode = "m2";
        new MyDatabaseManager(app).insert(relation);

        HirakuService service = Robolectric.buildService(HirakuService.class).create().get();
        // Without this registration Robolectric's bindService hands back no binder and the
        // connection never completes.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, HirakuService.class), service.onBind(new Intent()));

        List<Boolean> enabled = new ArrayList<>();
        RelationServiceConnector connector = new RelationServiceConnector(app, new RelationServiceConnector.Callback() {
            @Override
            public void setRelationEnabled(boolean value) {
                enabled.add(value);
            }

            @Override
            public void updateRelationItems(ArrayList<RelationItem> newList, boolean needScrollToTop) {
            }
        });
        connector.connect();
        // Action 3 of target 3 asks whether the content has relations; it is queued until the bind.
        Bundle params = new Bundle();
        // The URI ends in m1, the from-code of the stored relation, so the expected answer is
        // true.
        params.putString("FromUri", "content://jp.co.telvitia.subetewohiraku.movieprovider/m1");
        connector.send(3, params);
        // Idling the main looper delivers the connection, then the queued request and its reply.
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one callback, carrying true; an empty list would mean the queued request was
        // lost.
        assertEquals(List.of(true), enabled);
    }
}
