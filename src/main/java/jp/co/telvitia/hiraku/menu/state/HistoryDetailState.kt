/*
 * Holds the detail rows for a menu page whose header offers a page-back action.
 */
package jp.co.telvitia.hiraku.menu.state

import jp.co.telvitia.hiraku.R

data class HistoryDetailState(
    val list: List<HistoryDetailItem> = listOf(),
): MenuHeaderStateImpl(
    R.string.history_detail_title,
    MenuAction.PageBack,
)
