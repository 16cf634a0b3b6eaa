/*
 * Sealed marker type for the events of the history detail screen.
 */
package jp.co.telvitia.hiraku.menu.state

sealed interface HistoryDetailEvent
