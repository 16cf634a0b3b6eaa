/*
 * Header state with a back action; support defaults to enabled only below Android 12 (API 31).
 */
package jp.co.telvitia.hiraku.menu.state

import android.os.Build

import jp.co.telvitia.hiraku.R

data class AdvancedSettingsState(
    val supportEnabled: Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.S
) : MenuHeaderStateImpl(
    titleResId = R.string.advanced_settings_title,
    action = MenuAction.PageBack
)
