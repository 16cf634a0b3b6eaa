/*
 * Gson target for one item in info.json, converted into a StampItem with no image file.
 */
package jp.co.telvitia.hiraku.menu.util

internal class StampItemData {
    private lateinit var text: String
    private lateinit var contentCode: String
    private lateinit var stamp: String


    fun toStampItem(): StampInfo.StampItem {
        return StampInfo.StampItem(
            text,
            contentCode,
            stamp
        )
    }
}
