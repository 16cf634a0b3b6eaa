/*
 * Sealed, so every implementation must sit in this package and module, allowing exhaustive whens.
 */
package jp.co.telvitia.hiraku.menu.state

sealed interface TopMenuEvent
