package jp.co.telvitia.hiraku.menu.state

/** おつとめ実績メッセージダイアログを表示する */
internal data object OpenOtsutomeDialog: OtsutomeEvent
