/*
 * Links a license to the app's achievement records in the database. Checking asks whether the
 * inherited target is recorded as achieved. Setting stores a value derived from the key and date
 * as a new achievement.
 */
package jp.co.telvitia.hiraku.update.common

import android.content.Context

import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager
import jp.co.telvitia.SubetewoHiraku.history.AchievementChecker
import jp.co.telvitia.SubetewoHiraku.util.PasswordCalculator
import jp.co.telvitia.hiraku.update.online.DataLicense
import jp.co.telvitia.hiraku.update.ui.UpdateListItemState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AchievementLicense(data: DataLicense, licenseMediaItemState: UpdateListItemState) :
    License(data, licenseMediaItemState) {
    /**
     * The database lookup runs on the IO dispatcher so it does not block the suspending caller's
     * thread.
     */
    override suspend fun checkLicenseInternal(context: Context): Boolean {
        return withContext(Dispatchers.IO) {
            AchievementChecker.isAchieved(MyDatabaseManager(context), target)
        }
    }

    override fun setLicense(context: Context, name: String, key: String, date: Long) {
        val hash = PasswordCalculator.getInstance().getPassword(context, key, date)
        AchievementChecker.addAchievement(MyDatabaseManager(context), hash)
    }
}
