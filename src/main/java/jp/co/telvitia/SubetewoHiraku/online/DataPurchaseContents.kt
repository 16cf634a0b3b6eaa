package jp.co.telvitia.SubetewoHiraku.online

/**
 * 購入可能コンテンツ情報
 */
data class DataPurchaseContents(
	val contentId: String,
	val shelfId: Int,
	val contentName: String,
	val coupon: Int,
	val sort: Int,
	val purchased: Boolean,
	val contentCode:List<String>,
	val paidOnly: Boolean,
	val description: String? = null,
	val blocked:Boolean = false,
	val directPurchase: Boolean = false	// パッケージContentsからあらためて購入したContentsはtrue
)
