/*
 * Sealed marker for category events; implementers must share this package and module.
 */
package jp.co.telvitia.hiraku.menu.state

sealed interface CategoryEvent
