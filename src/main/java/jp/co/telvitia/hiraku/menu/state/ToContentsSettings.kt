/*
 * Payload-free singleton event in the supporter settings event set.
 */
package jp.co.telvitia.hiraku.menu.state

data object ToContentsSettings : SupporterSettingsEvent
