/*
 * Payload-free event as a data object, so toString prints its name.
 */
package jp.co.telvitia.hiraku.menu.state

data object CloseOshogyoDialog : OshogyoEvent
