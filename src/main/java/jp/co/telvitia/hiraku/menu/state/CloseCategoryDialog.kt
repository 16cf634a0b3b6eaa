package jp.co.telvitia.hiraku.menu.state

/**
 * Payload-free CategoryEvent; a single data object instance.
 */
data object CloseCategoryDialog : CategoryEvent
