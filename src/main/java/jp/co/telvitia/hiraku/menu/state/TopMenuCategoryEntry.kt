/*
 * Top-menu entry whose event is a ToCategory built from the same category code and three flags, in
 * the same order; it defaults to the medium top-menu text size.
 */
package jp.co.telvitia.hiraku.menu.state

import jp.co.telvitia.hiraku.R

class TopMenuCategoryEntry(displayNameRes: Int, private val categoryCode: String, private val includeAll: Boolean = false, private val forceGrouping: Boolean = false, private val listOnly: Boolean = false, enabled: Boolean = true, textSize: Int = R.dimen.top_menu_text_medium) : TopMenuEventEntry (displayNameRes, ToCategory(categoryCode, includeAll, forceGrouping, listOnly), enabled, textSize)
