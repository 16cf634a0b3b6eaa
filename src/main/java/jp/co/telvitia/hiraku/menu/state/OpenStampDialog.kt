package jp.co.telvitia.hiraku.menu.state

/**
 * Payload-free ContentEvent; a single data object instance.
 */
data object OpenStampDialog : ContentEvent
