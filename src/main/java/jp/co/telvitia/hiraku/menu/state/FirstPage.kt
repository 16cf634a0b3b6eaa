/*
 * A top menu event whose only data is a page number.
 */
package jp.co.telvitia.hiraku.menu.state

data class FirstPage(val page: Int): TopMenuEvent
