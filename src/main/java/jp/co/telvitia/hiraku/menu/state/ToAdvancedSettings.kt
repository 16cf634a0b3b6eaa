package jp.co.telvitia.hiraku.menu.state

/**
 * Payload-free UserSettingsEvent; a single data object instance.
 */
data object ToAdvancedSettings : UserSettingsEvent
