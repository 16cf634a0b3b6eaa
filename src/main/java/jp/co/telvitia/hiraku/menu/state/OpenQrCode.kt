package jp.co.telvitia.hiraku.menu.state

/** QRコードを読み取る */
internal data object OpenQrCode: TopMenuEvent
