/*
 * Payload-free singleton event in the history summary event set.
 */
package jp.co.telvitia.hiraku.menu.state

data object ToContentsList : HistorySummaryEvent
