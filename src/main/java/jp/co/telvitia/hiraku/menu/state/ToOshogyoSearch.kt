package jp.co.telvitia.hiraku.menu.state

/**
 * Payload-free OshogyoEvent; a single data object instance.
 */
internal data object ToOshogyoSearch : OshogyoEvent
