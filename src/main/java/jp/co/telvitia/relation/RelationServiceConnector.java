/*
 * Connector to the relation target of the hiraku service: it sends open requests and turns service
 * responses into callback calls. Result responses are delivered only when their INPUT bundle
 * matches the stored request parameters, and are then parsed into RelationItem lists. Enable and
 * disable events toggle relation availability on the callback.
 */
package jp.co.telvitia.relation;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

import jp.co.telvitia.hiraku.service.HirakuServiceTargetedConnector;

public class RelationServiceConnector extends HirakuServiceTargetedConnector {
    protected final Callback mCallback;
    private Bundle mRelationRequestParams;

    public static interface Callback {
        void setRelationEnabled(boolean enabled);
        void updateRelationItems(ArrayList<RelationItem> newList, boolean needScrollToTop);
    }

    public RelationServiceConnector(Context context, Callback callback) {
        super(context);
        mCallback = callback;
    }

    /**
     * Compares only FromUri, FromPosition and Relevance, reading missing keys as empty text or -1,
     * so two bundles that both lack FromPosition still match. A null on either side gives false,
     * so the response is dropped.
     */
    private boolean isEquals(Bundle param1, Bundle param2) {
        if (param1 == null) return false;
        if (param2 == null) return false;

        if (!param1.getString("FromUri", "").equals(param2.getString("FromUri", ""))) return false;
        if (param1.getInt("FromPosition", -1) != param2.getInt("FromPosition", -1)) return false;
        if (param1.getInt("Relevance", -1) != param2.getInt("Relevance", -1)) return false;
        return true;
    }

    private ArrayList<RelationItem> parseRelationResult(Bundle response) {
        // A missing RESULT array gives an empty list rather than null. Every element must be a
        // Bundle, or the cast throws.
        final Parcelable[] nodes = response.getParcelableArray("RESULT");
        ArrayList<RelationItem> arrayList = new ArrayList<>();
        if (nodes != null) {
            for (Parcelable p : nodes) {
                Bundle b = (Bundle)p;
                arrayList.add(new RelationItem(b));
            }
        }
        return arrayList;
    }

    private void setRelationEnabled(boolean enabled) {
        mCallback.setRelationEnabled(enabled);
    }

    private void updateRelationItems(Bundle response, boolean needScrollToTop) {
        Bundle param = response.getBundle("INPUT");
        if (isEquals(mRelationRequestParams, param)) {
            mCallback.updateRelationItems(parseRelationResult(response), needScrollToTop);
        }
    }

    @Override
    public int getTargetId() {
        return 3;
    }

    @Override
    public void handleResponse(int event_id, Bundle response) {
        // Events 101 and 102 both deliver results and differ only in whether the callback is asked
        // to scroll to the top. Events 301 and 302 enable and disable relations, and any other id
        // is ignored.
        switch (event_id) {
        case 102:
            updateRelationItems(response, false);
            break;
        case 101:
            updateRelationItems(response, true);
            break;
        case 302:
             setRelationEnabled(false);
             break;
        case 301:
             setRelationEnabled(true);
             break;
        }
    }

    public void openRelation(String relationId) {
        openRelation(relationId, null);
    }
    public void openRelation(String relationId, Bundle values) {
        // An empty id sends nothing, and a null id throws on isEmpty.
        if (relationId.isEmpty()) return;
        Bundle params = new Bundle();
        params.putString("RelationId", relationId);
        if (values != null) {
            params.putBundle("ExtraValues", values);
        }
        send(2, params);
    }
}
