/*
 * Contract for a menu header with a title, a primary action and an optional secondary action; the
 * icon, text and enabled values come from whichever action is set.
 */
package jp.co.telvitia.hiraku.menu.state

import jp.co.telvitia.tool.common.Text

interface MenuHeaderState {
    val title: Text
    val action: MenuAction?
    val actionIcon: Int get() = action?.icon ?: 0
    val actionText: Text get() = action?.text ?: Text("")
    val actionEnabled: Boolean get() = action != null
    val secondaryAction: MenuAction? get() = null
    val secondaryActionIcon: Int? get() = secondaryAction?.icon
    val secondaryActionText: Text get() = secondaryAction?.text ?: Text("")
    val secondaryActionEnabled: Boolean get() = secondaryAction != null
    val homeEnabled: Boolean
}
