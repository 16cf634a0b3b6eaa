/*
 * Common type for adapter entries, where sameTo decides identity for list diffing.
 */
package jp.co.telvitia.hiraku.trophy

sealed interface TrophyListItem {
    fun sameTo(other: TrophyListItem): Boolean
}
