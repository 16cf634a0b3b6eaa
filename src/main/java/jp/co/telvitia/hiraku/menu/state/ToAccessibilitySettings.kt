/*
 * Singleton that passes the Settings accessibility action string to its ToSystemSettings parent.
 */
package jp.co.telvitia.hiraku.menu.state

import android.provider.Settings

object ToAccessibilitySettings : ToSystemSettings(Settings.ACTION_ACCESSIBILITY_SETTINGS)
