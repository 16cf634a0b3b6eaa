package jp.co.telvitia.hiraku.menu.state

/**
 * Payload-free OtsutomeEvent; a single data object instance.
 */
internal data object ToCheckList : OtsutomeEvent
