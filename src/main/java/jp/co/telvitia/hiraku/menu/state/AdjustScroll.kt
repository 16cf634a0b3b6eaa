/*
 * Message event that carries the selected index used to adjust scrolling.
 */
package jp.co.telvitia.hiraku.menu.state

class AdjustScroll(
    val selectedIndex: Int
) : MessageEvent
