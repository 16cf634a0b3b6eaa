package jp.co.telvitia.hiraku.menu.state

/**
 * Payload-free AdvancedSettingsEvent; a single data object instance.
 */
data object OpenConfirmSupport : AdvancedSettingsEvent
