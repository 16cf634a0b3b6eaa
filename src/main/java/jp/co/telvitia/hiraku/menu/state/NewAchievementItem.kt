/*
 * Name and message strings, both defaulting to empty text.
 */
package jp.co.telvitia.hiraku.menu.state

data class NewAchievementItem(
    val name: String = "",
    val message: String = ""
)
