package jp.co.telvitia.hiraku.menu.state

/**
 * Payload-free MessageEvent; a single data object instance.
 */
data object ToMessageReceive : MessageEvent
