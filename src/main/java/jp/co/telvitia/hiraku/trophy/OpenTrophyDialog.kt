package jp.co.telvitia.hiraku.trophy

/**
 * Open a trophy dialog.
 */
data object OpenTrophyDialog : TrophyEvent
