/*
 * Singleton MessageEvent with no payload, for taking a message.
 */
package jp.co.telvitia.hiraku.menu.state

data object ToTakeMessage : MessageEvent
