/*
 * Header built from a title resource id, with no action and the home button enabled unless other
 * values are passed.
 */
package jp.co.telvitia.hiraku.menu.state

import jp.co.telvitia.tool.common.Text

open class MenuHeaderStateImpl(
    titleResId: Int,
    override val action: MenuAction? = null,
    override val homeEnabled: Boolean = true,
) : MenuHeaderState {

    override val title: Text = Text(titleResId)
}
