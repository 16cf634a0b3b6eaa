/*
 * Returns a list, not a map: it passes the Application straight to
 * PurchasingProcess.requestPurchaseContentsList and adds no processing of its own.
 */
package jp.co.telvitia.hiraku.contents

import android.app.Application

import jp.co.telvitia.SubetewoHiraku.online.DataPurchaseContents
import jp.co.telvitia.SubetewoHiraku.online.PurchasingProcess

/**
 * 購入済みコンテンツ一覧を取得するんだよ。
 */
suspend fun loadPurchaseMap(context: Application): List<DataPurchaseContents> {
	return PurchasingProcess.requestPurchaseContentsList(context)
}
