/*
 * Singleton "previous" entry with the prev label and a leading prev icon.
 */
package jp.co.telvitia.hiraku.menu.state

import jp.co.telvitia.hiraku.R
import jp.co.telvitia.tool.common.Text

data object TopMenuPrevEntry : TopMenuEntry(Text(R.string.top_menu_prev), drawableStart = R.drawable.top_icon_prev)
