package jp.co.telvitia.hiraku.trophy

/**
 * Close the trophy screen.
 */
data object Finish : TrophyEvent
