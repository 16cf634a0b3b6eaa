/*
 * Summary of the most recently opened content, which maps its finished flag to the status and
 * open-button string resources.
 */
package jp.co.telvitia.hiraku.menu.state

import jp.co.telvitia.hiraku.R

data class LastHistoryContent(
    val code: String = "",
    val categoryCode: String = "",
    val displayName: String = "",
    val finished: Boolean = false,
) {
    /**
     * An empty code means there is no history entry.
     */
    val exists: Boolean get() = code.isNotEmpty()
    val statusText: Int get() = if (finished) R.string.history_summary_finished else R.string.history_summary_not_finished
    val openText: Int get() = if (finished) R.string.history_play_next_content else R.string.history_play_content
}
