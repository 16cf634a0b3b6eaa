/*
 * One history detail row with an id, a name, a date pair, seconds and with-others status.
 */
package jp.co.telvitia.hiraku.menu.state

import java.util.Date

data class HistoryDetailItem(
    val id: Long,
    val displayName: String,
    val dateRange: Pair<Date, Date>,
    val timeSeconds: Int,
    val withOthersStatus: WithOthersStatus,
) {
    val withOthers get() = withOthersStatus.withOthers
}
