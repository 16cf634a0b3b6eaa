/*
 * Turns a relation id into an action. Fixed ids advance the play list, open content directly or go
 * back, and any other id is looked up as a stored relation whose target is opened. When a back
 * stack is given, stored jumps push where they came from, so a later "NAVIGATION_BACK" can return
 * there.
 */
package jp.co.telvitia.SubetewoHiraku.relation;

import android.content.Context;
import android.os.Bundle;

import java.util.Deque;

import jp.co.telvitia.SubetewoHiraku.database.ContentRelationModel;
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager;
import jp.co.telvitia.SubetewoHiraku.history.HistoryPlugin;
import jp.co.telvitia.SubetewoHiraku.playlist.PlayList;
import jp.co.telvitia.SubetewoHiraku.util.ContentUtil;
import jp.co.telvitia.tool.database.DatabaseManager;

/**
 * ユーザー要求に応じて所要の画面を開く
 */
public class RelationJumper {
    public static void jump(Context context, String relationId) {
        jump(context, relationId, null, null);
    }

    /**
     * 所要の画面を開く
     * @param context コンテキスト
     * @param relationId dbのID
     * @param backStack 戻り用ステック
     * @param extras コンテンツを開く時に追加するExtras
     */
    public static void jump(Context context,
                            String relationId, Deque<RelationServiceWorker.RelationStackItem> backStack,
                            Bundle extras) {
        if(relationId == null || relationId.isEmpty()) {
            return;
        }
        if("PLAY_LIST".equals(relationId)) {
            PlayList.getInstance().next(context);
            return;
        }
        // Form "DIRECT/code/position": "DIRECT/abc/12" opens abc at 12, and a missing or
        // non-numeric position opens abc with a null position.
        if(relationId.startsWith("DIRECT/")) {
            String[] sp = relationId.split("/");
            String toCode = sp[1];
            Integer toPosition = null;
            if(sp.length >= 3) {
                try {
                    toPosition = Integer.valueOf(sp[2]);
                } catch (NumberFormatException e) {
                    // ignore
                }
            }
            ContentUtil.open(context, toCode, toPosition, extras);
            return;
        }
        if("NAVIGATION_BACK".equals(relationId)) {
            if(backStack != null) {
                // Takes the newest entry and reopens its source content at the stored start
                // position; an empty stack does nothing.
                RelationServiceWorker.RelationStackItem goTo = backStack.pollLast();
                if (goTo != null) {
                    ContentUtil.open(context, goTo.mFromCode, goTo.mPosition, extras);
                }
            }
            return;
        }

        DatabaseManager dm = new MyDatabaseManager(context);
        ContentRelationModel m = dm.selectOne(new ContentRelationModel(),
                "RelationId = ?",
                relationId
        );
        if(m != null) {
            // The jump is recorded in history under the relation id before the target is opened.
            HistoryPlugin.addHistory(context, m.mRelationId, "relation_jumped");

            ContentUtil.open(context, m.mToCode, m.mToPosition, extras);
            RelationServiceWorker.RelationStackItem backTo = new RelationServiceWorker.RelationStackItem(
                  m,
                  ContentUtil.getContentName(context, m.mFromCode)
            );
            // Sources whose codes start with "app_" are not stacked; the stack keeps only the
            // newest 100 entries by dropping the oldest.
            if(!backTo.mFromCode.startsWith("app_") && backStack != null) {
                backStack.addLast(backTo);
                while (backStack.size() > 100) {
                    backStack.removeFirst();
                }
            }
        }
    }
}
