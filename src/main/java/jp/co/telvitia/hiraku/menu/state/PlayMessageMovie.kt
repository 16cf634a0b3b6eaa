package jp.co.telvitia.hiraku.menu.state

import android.net.Uri

/**
 * メッセージ動画を再生する
 * @param uri ビデオのURI
 */
internal class PlayMessageMovie(val uri: Uri): MessageEvent
