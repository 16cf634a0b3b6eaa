package jp.co.telvitia.hiraku.menu.state

/**
 * Payload-free SupporterSettingsEvent; a single data object instance.
 */
data object ToUsbUpdate : SupporterSettingsEvent
