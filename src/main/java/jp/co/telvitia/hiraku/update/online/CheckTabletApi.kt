/*
 * Sends a GET to /checkTablet.php through AHttpConnect.noResponse, passing the tablet number and
 * code as id and code parameters.
 */
package jp.co.telvitia.hiraku.update.online

import android.content.Context
import jp.co.telvitia.SubetewoHiraku.online.AHttpConnect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CheckTabletApi {
    /**
     * Exceptions from the request come back as a failed Result rather than being thrown.
     */
    suspend fun request(context: Context, tabletNumber: String, codeNumber: String): Result<Unit> = kotlin.runCatching {
        withContext(Dispatchers.IO) {
            AHttpConnect.noResponse(context, "/checkTablet.php", AHttpConnect.Method.GET)
                .addParam("id", tabletNumber)
                .addParam("code", codeNumber)
                .connect()
        }
    }
}
