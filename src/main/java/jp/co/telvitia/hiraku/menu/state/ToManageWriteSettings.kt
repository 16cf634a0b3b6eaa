/*
 * Singleton MenuEvent with no payload, for the manage write settings destination.
 */
package jp.co.telvitia.hiraku.menu.state

object ToManageWriteSettings : MenuEvent
