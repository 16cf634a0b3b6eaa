/*
 * Holds one row of a content menu list and derives its colours, icon and visibility from the row's
 * type and enabled flag, so a view can bind these getters directly.
 */
package jp.co.telvitia.hiraku.menu.state

import jp.co.telvitia.hiraku.R
import jp.co.telvitia.tool.common.Text

data class ContentItem(
    val code: String = "",
    val displayName: String = "",
    val title: String = "",
    val categoryName: String = "",
    val categoryCode: String = "",
    val contentType: ContentType = ContentType.VIDEO,
    val time: String = "",
    val new: Boolean = false,
    val enabled: Boolean = true,
    val message: Text? = null,
) {
    val background: Int
        get() {
            // Header is checked before enabled, so a header row keeps the header background even
            // when disabled; only other rows fall back to the locked colour.
            if (contentType == ContentType.HEADER) {
                return R.color.menu_content_header_background
            } else if (enabled) {
                return R.drawable.menu_content_background
            }
            return R.color.menu_content_locked_background
        }
    val icon: Int
        get() = contentType.icon
    val iconVisible: Boolean
        get() = contentType != ContentType.HEADER
    val textColor: Int
        get() {
            if (enabled) {
                return R.color.menu_content_text_color
            }
            return R.color.menu_content_locked_text_color
        }
    val timeVisible: Boolean
        get() = time.isNotEmpty()
}
