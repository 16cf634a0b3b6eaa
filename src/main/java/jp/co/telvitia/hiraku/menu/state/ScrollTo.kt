/*
 * Event carrying a target position plus two flags, both false unless set.
 */
package jp.co.telvitia.hiraku.menu.state

data class ScrollTo(
    val position: Int,
    val fast: Boolean = false,
    val immediate: Boolean = false,
) : OshogyoEvent
