/*
 * TopMenuEvent carrying a page number; as a data class, events with equal pages compare equal.
 */
package jp.co.telvitia.hiraku.menu.state

data class NextPage(val page: Int) : TopMenuEvent
