/*
 * Singleton MenuEvent with no payload, for the for-you update destination.
 */
package jp.co.telvitia.hiraku.menu.state

object ToForYouUpdate : MenuEvent
