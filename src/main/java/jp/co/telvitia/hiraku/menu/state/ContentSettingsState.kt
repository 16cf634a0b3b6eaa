/*
 * Settings-page state; an empty map means still loading, and available() treats a code missing
 * from the map as false.
 */
package jp.co.telvitia.hiraku.menu.state

import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.contents.SettingCode

data class ContentSettingsState(
    val settings: Map<SettingCode, Boolean> = mapOf(),
) : MenuHeaderStateImpl(R.string.contents_settings_title, MenuAction.PageBack) {
    fun available(code: SettingCode): Boolean = settings[code] ?: false
    val loading: Boolean
        get() = settings.isEmpty()
}
