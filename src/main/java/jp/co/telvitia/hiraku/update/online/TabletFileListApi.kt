/*
 * Fetches the server's tablet file list for the contents enabled on this device. The request runs
 * on the IO dispatcher, its JSON is parsed with Gson on the Default dispatcher, and any thrown
 * exception becomes a failure Result.
 */
package jp.co.telvitia.hiraku.update.online

import android.content.Context
import com.google.gson.Gson
import jp.co.telvitia.SubetewoHiraku.online.AHttpConnect
import jp.co.telvitia.SubetewoHiraku.online.RawApi
import jp.co.telvitia.hiraku.contents.ContentsSettingsUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object TabletFileListApi {
    suspend fun request(context: Context): Result<DataTabletFileList> =
        runCatching {
            withContext(Dispatchers.Default) {
                return@withContext Gson()
                    .fromJson(withContext(Dispatchers.IO) {
                        RawApi(context, "/tabletFileList.php", AHttpConnect.Method.GET, null)
                            .addParam("setting", ContentsSettingsUtil.readAvailableContents(context).joinToString(separator = ",") { it.code })
                            .connectAndGetResponse()
                    },
                        DataTabletFileList::class.java) ?: DataTabletFileList(listOf(),
                                                                                                                                                                                  listOf())
            }
        }
}
