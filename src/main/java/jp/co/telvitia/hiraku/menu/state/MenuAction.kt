/*
 * Header action made of a label and an optional icon; the companion defines the shared back and
 * internet-settings actions with their events.
 */
package jp.co.telvitia.hiraku.menu.state

import jp.co.telvitia.hiraku.R
import jp.co.telvitia.tool.common.Text

open class MenuAction(val text: Text, val icon: Int?) {
    companion object {
        val PageBack = MenuActionParam<MenuEvent>(
            Text(R.string.menu_back), R.drawable.menu_icon_back_layered, Back
        )
        val InternetSetting = MenuActionParam<MenuEvent>(
            Text(R.string.menu_internet_setting), null, ToInternetSettings
        )
    }
}
