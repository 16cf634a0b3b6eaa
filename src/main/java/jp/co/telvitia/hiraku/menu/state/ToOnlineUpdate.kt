/*
 * Singleton MenuEvent with no payload, for the online update destination.
 */
package jp.co.telvitia.hiraku.menu.state

object ToOnlineUpdate : MenuEvent
