package jp.co.telvitia.hiraku.menu.state

/**
 * URLを外部ブラウザで開く
 * @param code ウェブサイトコード
 */
open class OpenWebSite(val code: String): MenuEvent
