/*
 * Selects recent-view entries, passing null instead of a selection clause so no condition is
 * given.
 */
package jp.co.telvitia.hiraku.menu.vm

import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager
import jp.co.telvitia.SubetewoHiraku.database.ViewHistoryRecentModel

internal fun selectRecentContents(
    db: MyDatabaseManager
): List<ViewHistoryRecentModel> =
    db.select(ViewHistoryRecentModel(), null)
