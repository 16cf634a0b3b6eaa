/*
 * Singleton system settings event carrying Android's internal storage settings action.
 */
package jp.co.telvitia.hiraku.menu.state

import android.provider.Settings

object ToStorageSettings : ToSystemSettings(Settings.ACTION_INTERNAL_STORAGE_SETTINGS)
