/*
 * Fetches this device's trophy list by posting "A" plus its serial number as id, then parses the
 * JSON reply with Gson. The suspend request runs the network call on the IO dispatcher and returns
 * any error as a failed Result, while requestBlocking blocks its caller and rethrows that error.
 */
package jp.co.telvitia.hiraku.update.online

import android.content.Context
import java.io.IOException
import com.google.gson.Gson
import jp.co.telvitia.SubetewoHiraku.Utility
import jp.co.telvitia.SubetewoHiraku.online.AHttpConnect
import jp.co.telvitia.SubetewoHiraku.online.DataTrophyList
import jp.co.telvitia.SubetewoHiraku.online.RawApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * トロフィー更新のAPI。
 */
object TrophyApi {
	
	@JvmStatic
	fun requestBlocking(context: Context): DataTrophyList {
		return runBlocking {
			request(context).getOrThrow()
		}
	}
	
	suspend fun request(context: Context): Result<DataTrophyList> {
		return try {
			val response = withContext(Dispatchers.IO) {
				RawApi(context, "/exam/getTrophy.php", AHttpConnect.Method.POST)
					.addParam("id", "A" + Utility.getSerialNumber(context))
					.connectAndGetResponse()
			}
			// A null parse result, such as from an empty body, becomes an IOException so that it
			// ends up as a failure.
			val data = Gson().fromJson(response, DataTrophyList::class.java)
				?: throw IOException()
			Result.success(data)
		} catch (t: Throwable) {
			Result.failure(t)
		}
	}
}
