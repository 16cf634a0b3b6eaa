/*
 * Singleton InitialSetupEvent that moves initial setup on to the top menu.
 */
package jp.co.telvitia.hiraku.menu.state

data object ToTopMenu : InitialSetupEvent
