package jp.co.telvitia.hiraku.menu.state

/**
 * URLを外部ブラウザで開く
 * @param code ウェブサイトコード
 */
internal open class OpenWebSite(val code: String): MenuEvent
