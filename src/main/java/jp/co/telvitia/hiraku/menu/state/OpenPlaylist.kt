package jp.co.telvitia.hiraku.menu.state

/**
 * プレイリストを開く
 * @param code プレイリストコード
 */
internal class OpenPlaylist(val code: String): MenuEvent
