/*
 * Reads the point summaries straight from the given point manager's property.
 */
package jp.co.telvitia.hiraku.menu.vm

import jp.co.telvitia.SubetewoHiraku.database.PointSummaryModel
import jp.co.telvitia.SubetewoHiraku.point.PointManager

internal fun loadPointSummaries(manager: PointManager): List<PointSummaryModel> {
    return manager.pointSummaries
}
