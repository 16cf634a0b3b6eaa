/*
 * Top-menu entry pairing display text with the TopMenuEvent it dispatches, defaulting to the very
 * big text size; it is open so category entries can extend it.
 */
package jp.co.telvitia.hiraku.menu.state

import jp.co.telvitia.hiraku.R
import jp.co.telvitia.tool.common.Text

open class TopMenuEventEntry(displayName: Text, val event: TopMenuEvent, enabled: Boolean = true, textSize: Int = R.dimen.text_size_very_big_fixed) : TopMenuEntry(displayName, enabled = enabled, textSize = textSize) {
    /**
     * Overload for a string resource id, wrapping it in Text.
     */
    constructor(displayNameRes: Int, event: TopMenuEvent, enabled: Boolean = true, textSize: Int = R.dimen.text_size_very_big_fixed) : this(Text(displayNameRes), event, enabled, textSize)
}
