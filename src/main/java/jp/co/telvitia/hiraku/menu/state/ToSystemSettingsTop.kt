/*
 * Singleton system settings event carrying Android's top-level Settings intent action.
 */
package jp.co.telvitia.hiraku.menu.state

import android.provider.Settings

object ToSystemSettingsTop : ToSystemSettings(Settings.ACTION_SETTINGS)
