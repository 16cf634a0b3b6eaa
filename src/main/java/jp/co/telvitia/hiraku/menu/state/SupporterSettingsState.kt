/*
 * Supporter settings screen state with blank-space text defaults, passing its title resource to
 * the header base class.
 */
package jp.co.telvitia.hiraku.menu.state

import jp.co.telvitia.hiraku.R
import jp.co.telvitia.tool.common.Text

data class SupporterSettingsState(
    val tabletNumber: Text = Text(" "),
    val appVersion: Text = Text(" "),
    val lastUpdate: Text = Text(" "),
    val supporterApps: List<SupporterApp> = listOf(),
    val historyLoading: Boolean = false,
) : MenuHeaderStateImpl(R.string.supporter_settings_title) {
    /**
     * A missing first or second entry yields an empty SupporterApp, whose exists is false, instead
     * of null.
     */
    val app1: SupporterApp
        get() = supporterApps.getOrNull(0) ?: SupporterApp()
    val app2: SupporterApp
        get() = supporterApps.getOrNull(1) ?: SupporterApp()
}
