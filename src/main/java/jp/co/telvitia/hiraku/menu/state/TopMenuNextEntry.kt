/*
 * Singleton "next" entry with the next label and a trailing next icon.
 */
package jp.co.telvitia.hiraku.menu.state

import jp.co.telvitia.hiraku.R
import jp.co.telvitia.tool.common.Text

data object TopMenuNextEntry : TopMenuEntry(Text(R.string.top_menu_next), drawableEnd = R.drawable.top_icon_next)
