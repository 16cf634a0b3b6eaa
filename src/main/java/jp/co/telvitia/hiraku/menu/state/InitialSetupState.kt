/*
 * Immutable snapshot of the initial setup screen that also serves as the menu header, which shows
 * a title and the internet-settings action only when setup is needed.
 */
package jp.co.telvitia.hiraku.menu.state

import jp.co.telvitia.hiraku.R
import jp.co.telvitia.tool.common.Text

data class InitialSetupState(
    val permissionError: Boolean = false,
    val needSetup: Boolean = false,
    val tabletType: TabletType = TabletType.None,
    val internetActive: Boolean = false,
    val running: Boolean = false,
    val infoMessage: List<Int> = emptyList()
) : MenuHeaderState {
    val typeA: Boolean get() = tabletType == TabletType.TypeA
    val typeB: Boolean get() = tabletType == TabletType.TypeB
    /**
     * Setup can go ahead only when nothing is running and a tablet type has been chosen; online
     * steps also need an active internet connection.
     */
    val valid: Boolean get() = !running && tabletType != TabletType.None
    val onlineValid: Boolean get() = valid && internetActive

    override val title: Text
        get() {
            return if (needSetup) Text(R.string.initial_setup_title) else Text("")
        }
    override val homeEnabled: Boolean get() = false
    override val action: MenuActionParam<MenuEvent>?
        get() {
            return if (needSetup) MenuAction.InternetSetting else null
        }
}
