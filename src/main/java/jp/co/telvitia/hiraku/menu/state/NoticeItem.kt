/*
 * Notice row data; its selected flag picks the row background.
 */
package jp.co.telvitia.hiraku.menu.state

import jp.co.telvitia.hiraku.R

/**
 * 通知アイテム
 */
data class NoticeItem(
    val id: Int,
    val title: String,
    val message: String,
    val date: String,
    val unread: Boolean,
    val selected: Boolean = false
) {
    /**
     * Returns a color resource id, not a color value: the header background when selected,
     * otherwise white.
     */
    val background get() =
        if (selected) R.color.menu_content_header_background else android.R.color.white
}
