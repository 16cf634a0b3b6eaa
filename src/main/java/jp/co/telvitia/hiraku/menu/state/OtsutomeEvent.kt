/*
 * Sealed marker for おつとめ events, such as OpenOtsutomeDialog; implementers stay in this package.
 */
package jp.co.telvitia.hiraku.menu.state

sealed interface OtsutomeEvent
