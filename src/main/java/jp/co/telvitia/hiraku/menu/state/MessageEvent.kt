/*
 * Sealed marker for message screen events, so its implementations must be in this module and
 * package.
 */
package jp.co.telvitia.hiraku.menu.state

sealed interface MessageEvent
