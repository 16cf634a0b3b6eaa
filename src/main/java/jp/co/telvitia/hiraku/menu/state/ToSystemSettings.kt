/*
 * Abstract MenuEvent base holding the Android Settings intent action string each subclass
 * supplies.
 */
package jp.co.telvitia.hiraku.menu.state

abstract class ToSystemSettings(val action: String) : MenuEvent
