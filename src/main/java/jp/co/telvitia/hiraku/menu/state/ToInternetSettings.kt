/*
 * Singleton system settings event carrying Android's Wi-Fi settings intent action.
 */
package jp.co.telvitia.hiraku.menu.state

import android.provider.Settings

object ToInternetSettings : ToSystemSettings(Settings.ACTION_WIFI_SETTINGS)
