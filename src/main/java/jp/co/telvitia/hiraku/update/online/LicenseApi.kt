/*
 * Requests a license key for one content item by POSTing the tablet serial, content id, app
 * version code and timestamp to licenseKey.php, then parsing the JSON reply. The network call runs
 * on the IO dispatcher, and runCatching turns any thrown exception into a failed Result.
 */
package jp.co.telvitia.hiraku.update.online

import android.content.Context

import com.google.gson.Gson

import jp.co.telvitia.SubetewoHiraku.Utility
import jp.co.telvitia.SubetewoHiraku.online.AHttpConnect
import jp.co.telvitia.SubetewoHiraku.online.RawApi
import jp.co.telvitia.SubetewoHiraku.util.AppUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.IOException

object LicenseApi {

    suspend fun request(
        context: Context,
        contentId: Int,
        timestamp: Long
    ): Result<DataLicenseKey> = runCatching {
        val tabletNo: String = Utility.getSerialNumber(context)
        val nowVersion = AppUtil.getVersionCode(context, null)
        val json: String = withContext(Dispatchers.IO) {
            RawApi(context, "/licenseKey.php", AHttpConnect.Method.POST)
                .addParam("id", "A" + Utility.getSerialNumber(context))
                .addParam("id", "A" + tabletNo)
                .addParam("contentId", contentId)
                .addParam("ver", nowVersion)
                .addParam("date", timestamp)
                .connectAndGetResponse()
        }
        // Gson may return null for a blank body, so throwing here yields a failed Result instead
        // of a null key.
        Gson().fromJson(json, DataLicenseKey::class.java) ?: throw IOException()
    }
}
