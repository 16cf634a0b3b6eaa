package jp.co.telvitia.hiraku.menu.state

/**
 * 動画を再生する
 * @param categoryCode カテゴリコード
 * @param code 動画コード
 * @param startNext 次回から指定されたときにtrue
 */
internal class OpenVideo(
    val categoryCode: String?,
    val code: String,
    val startNext: Boolean = false,
): MenuEvent
