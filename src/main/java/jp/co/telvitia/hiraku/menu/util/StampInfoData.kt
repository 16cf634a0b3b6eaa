/*
 * Gson fills these fields by reflection from info.json, and toStampInfo converts them into a
 * StampInfo.
 */
package jp.co.telvitia.hiraku.menu.util

internal class StampInfoData {
    private lateinit var categoryCode: String
    private lateinit var header: String
    private lateinit var colors: StampInfo.StampColors
    private lateinit var items: List<StampItemData>


    /**
     * Throws if a field was absent from the JSON; baseDir stays null here.
     */
    fun toStampInfo(): StampInfo {
        return StampInfo(
            categoryCode,
            header,
            colors,
            items.map { it.toStampItem() }
        )
    }
}
