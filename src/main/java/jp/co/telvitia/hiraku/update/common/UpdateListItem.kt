/*
 * Models one update-list row; errorMessage and needUpdate derive from state by default and count
 * defaults to 1, so implementations supply identity, size and the update step.
 */
package jp.co.telvitia.hiraku.update.common

import android.content.Context
import jp.co.telvitia.hiraku.update.ui.UpdateListItemState
import jp.co.telvitia.tool.common.BindingText
import jp.co.telvitia.tool.database.DatabaseManager

interface UpdateListItem {
    val state: UpdateListItemState
    val errorMessage: BindingText? get() = state.message
    val identifyString: String
    val displayName: BindingText
    val size: Long
    val count: Int get() = 1
    val needUpdate: Boolean get() = state.needUpdate
    fun equalTo(other: UpdateListItem): Boolean
    fun isSame(other: UpdateListItem): Boolean
    /**
     * Delegates to isSame, so `item in row` tests sameness, not collection membership.
     */
    operator fun contains(item: UpdateListItem): Boolean = isSame(item)
    suspend fun update(context: Context, downloader: TabletFileDownloader, publishProgress: suspend (Long) -> Unit): UpdateListItem
    suspend fun updateDatabase(context: Context, database: DatabaseManager) {}
}
