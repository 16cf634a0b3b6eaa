/*
 * Singleton MenuEvent with no payload, for the direct app download destination.
 */
package jp.co.telvitia.hiraku.menu.state

object ToDirectAppDownload : MenuEvent
