/*
 * Fetches the single history row whose _id matches a recent-view entry's last history id, passed
 * as a string bind argument.
 */
package jp.co.telvitia.hiraku.menu.vm

import jp.co.telvitia.SubetewoHiraku.database.HistoryModel
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager
import jp.co.telvitia.SubetewoHiraku.database.ViewHistoryRecentModel

internal fun loadLastHistory(
    db: MyDatabaseManager, model: ViewHistoryRecentModel
): HistoryModel? {
    return db.selectOne(
        HistoryModel(), "_id = ?", model.mLastHistoryId.toString()
    )
}
