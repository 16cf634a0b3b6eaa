/*
 * Sealed marker for 御書行 events; its implementers must be in this package and module.
 */
package jp.co.telvitia.hiraku.menu.state

sealed interface OshogyoEvent
