/*
 * Fetches the purchasable contents list from the server and reports a purchase back to it. The
 * list request posts the device serial with an "A" prefix, parses the JSON body into
 * DataPurchaseContents with Gson, and returns it ordered by sort. The purchase notice sends the
 * same id plus content code and coupon serials through AHttpConnect.noResponse.
 */
package jp.co.telvitia.SubetewoHiraku.online

import android.content.Context

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import jp.co.telvitia.SubetewoHiraku.Utility
import jp.co.telvitia.hiraku.common.HttpClientBuilder
import jp.co.telvitia.hiraku.common.getBodyAsTextOrThrow
import jp.co.telvitia.hiraku.common.postJson

import org.json.JSONArray

/**
 * コンテンツ購入処理
 */

object PurchasingProcess {

	/**
	 * コンテンツ購入リストの取得
	 */
	suspend fun requestPurchaseContentsList(context: Context): List<DataPurchaseContents> {
		val client = HttpClientBuilder.create(context)
		val response = client.postJson(
			"/getContents.php",
			arrayOf("id" to "A${Utility.getSerialNumber(context)}"),
		)

		val bodyText = response.getBodyAsTextOrThrow()

		val gson = Gson()
		// The anonymous TypeToken subclass keeps the List element type, which a plain class
		// literal would lose to erasure.
		val type = object : TypeToken<List<DataPurchaseContents>>() {}
		val contentsList = gson.fromJson(bodyText, type)

		// sortedBy is stable, so entries with equal sort keep server order.
		return contentsList.sortedBy { it.sort }
	}

	/**
	 * contentsの購入をサーバーに通知する
	 * @param	context: Context, contentsId: String, couponList: JSONArray
	 */
	fun doPurchaseContents(context: Context, contentsId: String, couponList: JSONArray) {
		AHttpConnect.noResponse(context,
			"/purchaseContents.php", AHttpConnect.Method.POST)
			.addParam("id", "A" + Utility.getSerialNumber(context))
			.addParam("code", contentsId)
			.addParam("serial", couponList)
			.connect()
	}
	
	/**
	 * contentsの購入をサーバーに通知する
	 * @param	context: Context, contentsId: String, couponList: List<String>
	 */
	fun doPurchaseContents(context: Context, contentsId: String, couponList: List<String>) {
		doPurchaseContents(context, contentsId, JSONArray(couponList))
	}
}
