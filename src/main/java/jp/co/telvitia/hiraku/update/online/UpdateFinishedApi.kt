/*
 * Sends an update-finished event to the server with the sender and the success and failure values,
 * and reads no response body. The connection runs on the IO dispatcher, and any thrown error is
 * returned as a failed Result instead of being thrown.
 */
package jp.co.telvitia.hiraku.update.online

import android.content.Context
import jp.co.telvitia.SubetewoHiraku.online.AHttpConnect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 更新終了イベント送信 のAPI。
 */
object UpdateFinishedApi {
	
	suspend fun request(
		context: Context,
		sender: String,
		success: String?,
		failure: String?
	): Result<Unit> {
		return try {
			withContext(Dispatchers.IO) {
				AHttpConnect.noResponse(context, "/updateFinished.php", AHttpConnect.Method.POST)
					.addParam("sender", sender)
					.addParam("success", success)
					.addParam("failure", failure)
					.connect()
			}
			
			Result.success(Unit)
		} catch (t: Throwable) {
			Result.failure(t)
		}
	}
}
