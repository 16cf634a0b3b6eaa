/*
 * Serves relation requests from HirakuService by caller code: 1 lists relations for a content URI,
 * 2 opens a relation and 3 reports whether the content has any. It keeps one back stack shared
 * between calls. Opening a stored relation through RelationJumper pushes the source; a later list
 * request for that target gets a "NAVIGATION_BACK" entry on top, while a request for any other
 * content clears the stack.
 */
package jp.co.telvitia.SubetewoHiraku.relation;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import jp.co.telvitia.SubetewoHiraku.database.ContentRelationModel;
import jp.co.telvitia.SubetewoHiraku.database.ViewRelationModel;
import jp.co.telvitia.SubetewoHiraku.util.ContentUtil;
import jp.co.telvitia.hiraku.R;
import jp.co.telvitia.hiraku.service.HirakuService;

public class RelationServiceWorker implements HirakuService.Worker {
    /**
     * Records where a jump started: source and target codes, the source's start position and its
     * display name. mPosition comes from mFromPositionFrom, so going back reopens the source at
     * the start of the linked range.
     */
    public static class RelationStackItem {
        final String mFromCode;
        final String mToCode;
        final Integer mPosition;
        final String mFromName;

        public RelationStackItem(ContentRelationModel m, String fromName) {
            this.mFromCode = m.mFromCode;
            this.mToCode = m.mToCode;
            this.mPosition = m.mFromPositionFrom;
            this.mFromName = fromName;
        }
    }

    private final Context mContext;
    private final Deque<RelationStackItem> mBackStack = new ArrayDeque<>();

    public RelationServiceWorker(Context context) {
        mContext = context;
    }

    @Override
    public Message execute(int caller, Bundle input) {
        // A null bundle or an unknown caller code gets a null message, and caller 2 returns null
        // after opening.
        if (input == null) {
            return null;
        }

        switch (caller) {
            case 1:
                return getRelation(input);
            case 2:
                openRelation(input);
                return null;
            case 3:
                return checkEnabled(input);
            default:
                break;
        }
        return null;
    }

    private Message getRelation(Bundle input) {
        Log.i("RelationService", "getRelation start " + input);
        String code = ContentUtil.uriToCode(input.getString("FromUri"));
        // Missing keys become -1: no position, and a relevance limit that RelationFetcher raises
        // to 0.
        int position = input.getInt("FromPosition", -1);
        int relevance = input.getInt("Relevance", -1);

        RelationFetcher fetcher = new RelationFetcher();
        List<ViewRelationModel> result = fetcher.fetchWithPosition(mContext, code, position, relevance);

        RelationStackItem goBackTo = mBackStack.peekLast();
        if (goBackTo != null) {
            // Example: after jumping from A to B, listing B matches the top item's target and puts
            // a back entry to A first with relevance 1000; listing C instead clears the whole
            // stack.
            if (goBackTo.mToCode.equals(code)) {
                ViewRelationModel back = new ViewRelationModel();
                back.m_id = 0;
                back.mRelationId = "NAVIGATION_BACK";
                back.mToName = mContext.getString(R.string.relation_navigation_back, goBackTo.mFromName);
                back.mRelevance = 1000;
                result.add(0, back);
            } else {
                mBackStack.clear();
            }
        }

        // The reply has what 101 and a bundle holding the original input under "INPUT" and one
        // bundle per result under "RESULT".
        Bundle[] bundles = new Bundle[result.size()];
        for (int i = 0; i < result.size(); i++) {
            bundles[i] = toBundle(result.get(i));
        }
        Bundle output = new Bundle();
        output.putBundle("INPUT", input);
        output.putParcelableArray("RESULT", bundles);
        Log.i("RelationService", "getRelation finished " + input);
        return Message.obtain(null, 101, output);
    }

    private Bundle toBundle(ViewRelationModel value) {
        Bundle bundle = new Bundle();
        bundle.putLong("_id", value.m_id);
        bundle.putString("RelationId", value.mRelationId);
        bundle.putString("ToName", value.mToName);
        bundle.putInt("Relevance", value.mRelevance);
       return bundle;
    }

    private void openRelation(Bundle input) {
        Log.i("RelationService", "openRelation " + input);
        String relationId = input.getString("RelationId");
        Bundle extraValues = input.getBundle("ExtraValues");

        RelationJumper.jump(mContext, relationId, mBackStack, extraValues);
        Log.i("RelationService", "openRelation finished " + input);
    }

    private Message checkEnabled(Bundle input) {
        Log.i("RelationService", "checkEnabled start " + input);
        String code = ContentUtil.uriToCode(input.getString("FromUri"));
        RelationFetcher fetcher = new RelationFetcher();
        boolean exists = fetcher.exists(mContext, code);
        Log.i("RelationService", "checkEnabled finished " + input);
        // 301 means at least one relation starts from the code; 302 means none, including a null
        // code.
        return Message.obtain(null,
                exists ? 301 : 302);
    }
}
