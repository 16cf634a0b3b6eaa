package jp.co.telvitia.hiraku.menu.state

import android.graphics.Bitmap

/**
 * トロフィーの情報
 *
 * @property name 名前
 * @property description 説明
 * @property imagePath 画像パス
 * @property bitmap 画像
 */
data class TrophyItem(
    val name: String = "",
    val description: String = "",
    val imagePath: String = "",
    val bitmap: Bitmap? = null
) {
    /**
     * An empty name means there is no trophy, so the default instance does not exist.
     */
    val exists: Boolean get() = name.isNotEmpty()
}
