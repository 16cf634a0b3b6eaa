/*
 * Declares a sealed marker interface for history summary events, with no members.
 */
package jp.co.telvitia.hiraku.menu.state

sealed interface HistorySummaryEvent
