package jp.co.telvitia.hiraku.menu.state

/**
 * ポイント履歴
 *
 * @param index 合算番号

 * @param dateString 区切り日付
 * @param label 項目名
 * @param point ポイント
 */
@ConsistentCopyVisibility
data class PointHistoryItem internal constructor(
    val index: Int,
    val dateString: String?,
    val label: String,
    val point: Int,
) {
    /** 区切り日付があるときtrue */
    val dateExists: Boolean get() = dateString != null
    /** ポイント表記 */
    val pointString: String get() = point.toString()
}
