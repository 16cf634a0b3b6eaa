/*
 * Saves the chosen shelf ids and combines them with coupons into a colon-separated payload.
 * loadShelfIds reads back what saveAndEncode last stored.
 */
package jp.co.telvitia.hiraku.contents

import android.content.Context
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import jp.co.telvitia.SubetewoHiraku.database.RewardCouponModel

/**
 * オフライン購入用QRコードの情報をAndroidのSharedPreferencesに保持する.
 */
object OfflinePurchaseStore {

    private const val KEY_OFFLINE_PURCHASE = "OfflinePurchaseStore.KEY_OFFLINE_PURCHASE"

    fun loadShelfIds(context: Context): Set<Int> {
        val data = PreferenceManager.getDefaultSharedPreferences(context)
            .getString(KEY_OFFLINE_PURCHASE, null)
            ?: return emptySet()
        // Pieces that don't parse are dropped, so a saved empty list, stored as "", gives an empty
        // set.
        return data.split(",")
            .mapNotNull { it.toIntOrNull() }
            .toSet()
    }

    fun saveAndEncode(
        context: Context,
        tabletNumber: String,
        shelfIds: List<Int>,
        coupons: List<RewardCouponModel>,
    ): String {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        pref.edit {
            putString(KEY_OFFLINE_PURCHASE, shelfIds.joinToString(","))
        }
        // Expiry is converted from milliseconds to whole seconds and matches couponCodes by index.
        val couponExpiredAt = coupons.map { it.mExpirationDate.time / 1000 } // unix time
        val couponCodes = coupons.map { it.mCode }
        // Example: tablet "T1", shelves 3 and 5 and one coupon give "T1:3,5:<seconds>:<code>"; an
        // empty list leaves its field empty.
        return "$tabletNumber:${shelfIds.joinToString(",")}:${couponExpiredAt.joinToString(",")}:${couponCodes.joinToString(",")}"
    }
}
