/*
 * Header state for one content category's list, which adds a stamp-card secondary action only when
 * stampExists is true.
 */
package jp.co.telvitia.hiraku.menu.state

import jp.co.telvitia.hiraku.R
import jp.co.telvitia.tool.common.Text

data class ContentState(
    val categoryCode: String = "",
    val loading: Boolean = true,
    val listItems: List<ContentItem> = listOf(),
    val error: Text = Text(""),
    val stampExists: Boolean = false,
    val stampCount: Int = -1,
    override val title: Text = Text(""),
    override val action: MenuActionParam<MenuEvent>? = null,
) : MenuHeaderState {
    override val homeEnabled: Boolean get() = true
    /**
     * Recomputed on each read, so a copy with stampExists flipped shows or hides the stamp-card
     * button with no other change.
     */
    override val secondaryAction: MenuAction?
        get() {
            if (stampExists) {
                return MenuAction(Text(R.string.stamp_card_title), R.drawable.menu_icon_record_layered)
            }
            return null
        }
}
