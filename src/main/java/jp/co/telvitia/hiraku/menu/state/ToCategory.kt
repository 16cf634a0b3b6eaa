/*
 * Top menu event carrying a category code and three boolean flags, compared by value.
 */
package jp.co.telvitia.hiraku.menu.state

data class ToCategory(
    val categoryCode: String,
    val includeAll: Boolean,
    val forceGrouping: Boolean,
    val listOnly: Boolean
) : TopMenuEvent
