package jp.co.telvitia.hiraku.menu.state

/**
 * Singleton TopMenuEvent for user settings, covered by exhaustive whens over TopMenuEvent.
 */
data object ToUserSettings : TopMenuEvent
