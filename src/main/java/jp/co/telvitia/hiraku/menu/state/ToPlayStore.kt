/*
 * AdvancedSettingsEvent carrying a package name; as a data class it compares by value.
 */
package jp.co.telvitia.hiraku.menu.state

data class ToPlayStore(val packageName: String) : AdvancedSettingsEvent
