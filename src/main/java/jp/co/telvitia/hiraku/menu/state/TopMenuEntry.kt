/*
 * Sealed base for top-menu rows: text, optional start and end icon resources, visibility, enabled
 * state, text size dimension.
 */
package jp.co.telvitia.hiraku.menu.state

import jp.co.telvitia.hiraku.R
import jp.co.telvitia.tool.common.Text

sealed class TopMenuEntry(val displayName: Text, val drawableStart: Int? = null, val drawableEnd: Int? = null, val visible: Boolean = true, val enabled: Boolean = true, val textSize: Int = R.dimen.text_size_very_big_fixed)
