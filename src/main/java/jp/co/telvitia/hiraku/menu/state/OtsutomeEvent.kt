package jp.co.telvitia.hiraku.menu.state

/**
 * Sealed; OpenOtsutomeDialog is one implementation, so a when over it stays exhaustive.
 */
internal sealed interface OtsutomeEvent
