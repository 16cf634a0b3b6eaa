package jp.co.telvitia.hiraku.menu.state

/**
 * 御書行ヘルパークラス
 * @param name 名前
 * @param sort 番号
 * @param tag タグ
 * @param thumbnailPath サムネイル画像
 */
data class Oshogyo(
    val name: String = "",
    val sort: Int = 0,
    val tag: String = "",
    val thumbnailPath: String = "",
)
