package jp.co.telvitia.hiraku.trophy

/**
 * Confirm an online update.
 *
 * @property initial Whether this is the initial confirmation.
 */
data class ConfirmOnlineUpdate(val initial: Boolean) : TrophyEvent
