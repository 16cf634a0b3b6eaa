/*
 * Singleton UserSettingsEvent for easy mode; as a data object it has readable toString.
 */
package jp.co.telvitia.hiraku.menu.state

data object ToEasyMode : UserSettingsEvent
