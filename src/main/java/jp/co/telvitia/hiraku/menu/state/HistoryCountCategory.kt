/*
 * A named history category whose last-content flag is set once, at construction, from the type of
 * its first item only.
 */
package jp.co.telvitia.hiraku.menu.state

import jp.co.telvitia.tool.common.Text

data class HistoryCountCategory(
    val code: String,
    val displayName: Text,
    val contents: List<HistoryCountItem>,
    val selected: Boolean = false,
) {

    val lastContentEnabled: Boolean = contents.firstOrNull()?.type == HistoryItemType.Content

}
