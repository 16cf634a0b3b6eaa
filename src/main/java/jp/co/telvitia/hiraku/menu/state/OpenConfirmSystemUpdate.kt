/*
 * AdvancedSettingsEvent singleton with no payload; every use refers to the same instance.
 */
package jp.co.telvitia.hiraku.menu.state

data object OpenConfirmSystemUpdate : AdvancedSettingsEvent
