package jp.co.telvitia.hiraku.menu.state

/** ポイント保有数の説明を開く */
internal data object OpenPointDescription: HistorySummaryEvent
