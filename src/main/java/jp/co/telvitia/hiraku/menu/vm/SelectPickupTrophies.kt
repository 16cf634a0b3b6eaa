/*
 * Selects trophies whose PickUpUntil is later than now, compared against the current time in epoch
 * milliseconds as a string.
 */
package jp.co.telvitia.hiraku.menu.vm

import java.util.Date
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager
import jp.co.telvitia.SubetewoHiraku.database.TrophyModel

internal fun selectPickupTrophies(db: MyDatabaseManager, now: Date): List<TrophyModel> {
    return db.select(TrophyModel(), "PickUpUntil > ?", now.time.toString())
}
