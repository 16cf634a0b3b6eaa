/*
 * Immutable screen state for history counts, shown under a fixed title with a page-back header
 * action. The selected index picks the category whose items and last-content flag the screen
 * shows; an index of -1 or out of range gives none. Either loading flag blanks the last-content
 * name.
 */
package jp.co.telvitia.hiraku.menu.state

import jp.co.telvitia.hiraku.R
import jp.co.telvitia.tool.common.Text

data class HistoryCountState(
    val loading: Boolean = true,
    val categories: List<HistoryCountCategory> = emptyList(),
    val selectedCategoryIndex: Int = -1,
    val displayLastContent: LastHistoryContent? = null,
    val lastContentLoading: Boolean = false,
): MenuHeaderStateImpl(R.string.history_count_title, MenuAction.PageBack) {

    private val selectedCategory: HistoryCountCategory? get() = categories.getOrNull(selectedCategoryIndex)

    val lastContentExists: Boolean get() = displayLastContent != null
    val lastContentName: Text
        get() = if (loading || lastContentLoading || displayLastContent == null) {
            if (loading || lastContentLoading) Text("")
            else Text(R.string.history_count_last_content_none)
        } else {
            Text(displayLastContent.displayName)
        }
    val lastContentEnabled: Boolean get() = selectedCategory?.lastContentEnabled == true

    val displayContents : List<HistoryCountItem> by lazy { selectedCategory?.contents ?: emptyList() }

}
