package jp.co.telvitia.hiraku.checklist

import android.graphics.Bitmap

/**
 * チェックリストのUI表示データ
 *
 * @property characterImageResId 今月のキャラクター画像
 */
data class CheckListState(
    val monthText: String = "",
    val monthMessage: String = "",
    val characterImageResId: Int = 0,
    val trophyImage: Bitmap? = null,
) {
    /**
     * 月のデータが存在するか
     */
    val existMonthData get() = characterImageResId != 0
}
