/*
 * Splits the current item list by type into tablet files, licenses and online trophies, then hands
 * the three lists to fileListToState.
 */
package jp.co.telvitia.hiraku.update.ui

import jp.co.telvitia.hiraku.update.common.License
import jp.co.telvitia.hiraku.update.common.OnlineTrophy
import jp.co.telvitia.hiraku.update.common.TabletFile

internal suspend fun UpdateViewModel.cancelUpdateItems() {
    // Filtering keeps each type's relative order, and items of any other type go into none of the
    // lists.
    val tabletFileList = ArrayList(state.value.itemList.filterIsInstance<TabletFile>())
    val licenseList = ArrayList(state.value.itemList.filterIsInstance<License>())
    val onlineTrophyList = ArrayList(state.value.itemList.filterIsInstance<OnlineTrophy>())
    fileListToState(tabletFileList, licenseList, onlineTrophyList)
}
