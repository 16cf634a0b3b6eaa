/*
 * Reads relation data for a content code. exists checks whether any relation starts from the code,
 * and the two fetch methods run named queries that take the current timestamp from TimeManager,
 * the code and a relevance limit.
 */
package jp.co.telvitia.SubetewoHiraku.relation;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import jp.co.telvitia.SubetewoHiraku.database.ContentRelationModel;
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager;
import jp.co.telvitia.SubetewoHiraku.database.ViewRelationModel;
import jp.co.telvitia.SubetewoHiraku.time.TimeManager;
import jp.co.telvitia.tool.database.DatabaseManager;

/**
 * データベースから関連情報を取得する
 */
public class RelationFetcher {

    public boolean exists(Context context, String code) {
        if(code == null) {
            return false;
        }

        DatabaseManager dm = new MyDatabaseManager(context);
        return dm.selectOne(new ContentRelationModel(), "FromCode = ?", code) != null;
    }

    /**
     * A null code yields an empty ArrayList, which callers can still add to; negative limits are
     * raised to 0, so -1 is passed as "0".
     */
    public List<ViewRelationModel> fetch(Context context, String fromCode, int relevanceLimit) {
        if (fromCode == null) {
            return new ArrayList<>(0);
        }

        String currentDate = TimeManager.getTimestampString(context);
        relevanceLimit = Math.max(relevanceLimit, 0);
        DatabaseManager dm = new MyDatabaseManager(context);
        return dm.select(new ViewRelationModel(),
                "SEARCH_RELATION", currentDate, fromCode, String.valueOf(relevanceLimit));
    }

    public List<ViewRelationModel> fetchWithPosition(Context context,
            String fromCode, int position, int relevanceLimit) {
        if (fromCode == null) {
            return new ArrayList<>(0);
        }

        // A negative position, such as the -1 default that RelationServiceWorker sends, means no
        // position and falls back to fetch.
        if(position < 0) {
            return fetch(context, fromCode, relevanceLimit);
        }

        String positionStr = String.valueOf(position);
        relevanceLimit = Math.max(relevanceLimit, 0);
        DatabaseManager dm = new MyDatabaseManager(context);
        // The same position string is passed four times to fill four parameters of the positional
        // query.
        return dm.select(new ViewRelationModel(),
                "SEARCH_RELATION_WITH_POSITION",
                TimeManager.getTimestampString(context),
                fromCode,
                String.valueOf(relevanceLimit),
                positionStr, positionStr, positionStr, positionStr
        );
    }
}
