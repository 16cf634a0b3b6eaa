package jp.co.telvitia.hiraku.menu.state

/**
 * Payload-free TopMenuEvent; a single data object instance.
 */
data object ToHistory : TopMenuEvent
