/*
 * Holds a name and two codes, all empty by default, and builds formatted text from the name on
 * each read.
 */
package jp.co.telvitia.hiraku.menu.state

import jp.co.telvitia.hiraku.R
import jp.co.telvitia.tool.common.Text

data class SpeedEntry(
    val name: String = "",
    val code: String = "",
    val contentCode: String = "",
) {
    val longName: Text
        get() = Text(R.string.otsutome_dialog_otsutome_name, name)
}
