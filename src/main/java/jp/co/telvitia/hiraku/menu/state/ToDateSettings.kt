/*
 * Singleton that passes the Settings date action string to its ToSystemSettings parent.
 */
package jp.co.telvitia.hiraku.menu.state

import android.provider.Settings

object ToDateSettings : ToSystemSettings(Settings.ACTION_DATE_SETTINGS)
