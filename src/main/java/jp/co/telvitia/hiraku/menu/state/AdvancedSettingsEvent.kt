/*
 * Sealed marker for advanced-settings events; implementers must share this package and module.
 */
package jp.co.telvitia.hiraku.menu.state

sealed interface AdvancedSettingsEvent
