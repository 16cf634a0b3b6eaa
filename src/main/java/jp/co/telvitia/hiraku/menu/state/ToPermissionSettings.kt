/*
 * InitialSetupEvent carrying permission name strings together with the canOpenSetting flag.
 */
package jp.co.telvitia.hiraku.menu.state

class ToPermissionSettings(val permissions: List<String>, val canOpenSetting: Boolean) : InitialSetupEvent
