/*
 * Reads the reward point value from the given point manager.
 */
package jp.co.telvitia.hiraku.menu.vm

import jp.co.telvitia.SubetewoHiraku.point.PointManager

internal fun loadRewardPoint(manager: PointManager): Int = manager.rewardPoint
