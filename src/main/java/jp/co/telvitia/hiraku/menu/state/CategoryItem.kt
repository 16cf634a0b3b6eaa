/*
 * One cell of a category grid or dialog, optionally holding children and content; its icon and
 * visibility are derived once from the fields at construction.
 */
package jp.co.telvitia.hiraku.menu.state

import androidx.annotation.DrawableRes

import jp.co.telvitia.hiraku.R

data class CategoryItem(
    val code: String = "",
    val title: String = "",
    val displayName: String = "",
    val type: CategoryItemType = CategoryItemType.BLANK,
    val enabled: Boolean = false,
    val group: String = "",
    val children: List<CategoryItem> = emptyList(),
    val content: ContentItem? = null
) {
    /**
     * Placeholder cell: true gives BLANK, which keeps its space while invisible, false gives NONE,
     * which collapses.
     */
    constructor(visible: Boolean) : this(
        type = if (visible) {
            CategoryItemType.BLANK
        } else {
            CategoryItemType.NONE
        }
    )

    /**
     * Large video icon only for video content whose display name has four characters or fewer;
     * otherwise null.
     */
    @DrawableRes
    val icon: Int? = this.let {
        if (it.content?.contentType == ContentType.VIDEO &&
            it.displayName.length <= 4
        ) {
            R.drawable.otsutome_content_video_large
        } else {
            null
        }
    }
    val visibility: Int = type.visibility
}
