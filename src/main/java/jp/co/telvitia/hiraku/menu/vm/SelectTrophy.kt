/*
 * Builds a trophy from the first three dataSet entries, which must be non-null, stores it as
 * selected, then loads its image.
 */
package jp.co.telvitia.hiraku.menu.vm

import jp.co.telvitia.hiraku.menu.state.TrophyItem

internal suspend fun HistorySummaryViewModel.selectTrophy(dataSet: Array<String?>) {
    val trophy = TrophyItem(dataSet[0]!!, dataSet[1]!!, dataSet[2]!!)
    updateState { it.copy(selectedTrophyItem = trophy) }
    loadSelectedTrophyImage(trophy)
}
