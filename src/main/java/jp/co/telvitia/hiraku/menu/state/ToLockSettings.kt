/*
 * Singleton MenuEvent with no payload, for the lock settings destination.
 */
package jp.co.telvitia.hiraku.menu.state

object ToLockSettings : MenuEvent
