package jp.co.telvitia.hiraku.menu.state

/**
 * Payload-free HistorySummaryEvent; a single data object instance.
 */
data object OpenCouponDescription : HistorySummaryEvent
