/*
 * Combines several update items into one list entry whose size, count, state and actions cover
 * only the children needing an update, or every child when none do. The filtered list and the
 * updateAll flag are fixed at construction, and every member derives its targets from them. update
 * runs the chosen children one after another and merges their progress into one running total. It
 * then returns a new merged item built from the results, which filters its children again.
 */
package jp.co.telvitia.hiraku.update.common

import android.content.Context
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.update.ui.UpdateListItemState
import jp.co.telvitia.tool.common.BindingText
import jp.co.telvitia.tool.common.Text
import jp.co.telvitia.tool.database.DatabaseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MergedUpdateListItem(
    val name: BindingText, val list: List<UpdateListItem>
) : UpdateListItem {
    /**
     * Taken once at construction, so a child's needUpdate changing later is not picked up by this
     * item.
     */
    private val updateList = list.filter { it.needUpdate }

    // When no item needs an update, every item of the list is the target
    private val updateAll = updateList.isEmpty()

    /**
     * Summed into a Long once, on first read; with no children the result is 0.
     */
    override val size: Long by lazy {
        val target = if (updateAll) list else updateList
        var s = 0L
        for (v in target) {
            s += v.size
        }
        s
    }
    override val count: Int by lazy {
        if (updateAll) list.size else updateList.size
    }
    override val errorMessage: BindingText? by lazy {
        // Only children needing an update are searched, so in updateAll mode this is always null.
        updateList.firstNotNullOfOrNull { it.errorMessage }
    }

    override val displayName: BindingText
        get() {
            // The suffix depends on the mode: 5 children with 2 needing updates show 2 with the
            // update wording, while 5 children with none show the total 5.
            val cText = if (updateAll) {
                Text(R.string.update_list_item_merged_count, list.size)
            } else {
                Text(R.string.update_list_item_merged_count_update, updateList.size)
            }
            return name + cText
        }

    override val identifyString: String
        get() = list.joinToString(",", transform = { v -> v.identifyString })

    override val needUpdate: Boolean
        get() = super.needUpdate

    override val state: UpdateListItemState
        get() {
            // No child needs an update, so the group is Latest even if some child reports an
            // error.
            if (updateList.isEmpty()) {
                return UpdateListItemState.Latest
            }
            // The first errored child's state wins; otherwise pending updates make the group
            // Update.
            val error = updateList.firstOrNull { v -> v.state is UpdateListItemState.Error }
            return error?.state ?: UpdateListItemState.Update
        }

    override operator fun contains(item: UpdateListItem): Boolean {
        val targets = if (updateAll) list else updateList
        // An empty list matches nothing.
        if (targets.isEmpty()) {
            return false
        }
        return targets.any { v -> v.isSame(item) }
    }

    override fun equalTo(other: UpdateListItem): Boolean {
        return when (other) {
            is MergedUpdateListItem -> {
                // Children are not compared one by one, only name, child count and combined state.
                name == other.name && list.size == other.list.size && state == other.state
            }
            else -> {
                false
            }
        }
    }

    override fun isSame(other: UpdateListItem): Boolean {
        return when (other) {
            is MergedUpdateListItem -> {
                // Like equalTo but ignores state, so the group still matches itself while its
                // children change.
                name == other.name && list.size == other.list.size
            }
            else -> {
                false
            }
        }
    }

    override suspend fun update(
        context: Context, downloader: TabletFileDownloader,
        publishProgress: suspend (Long) -> Unit
    ): UpdateListItem {
        return withContext(Dispatchers.Default) {
            // Declared sizes of children already finished, used as an offset for reported
            // progress.
            var downloaded = 0L
            val results = ArrayList<UpdateListItem>(list.size)
            for (value in list) {
                val checkUpdate = if (updateAll) {
                    true
                } else {
                    value.needUpdate
                }
                val result = if (checkUpdate) {
                    // With children of 100 and 50 bytes, 20 bytes into the second reports 120. The
                    // offset grows by the child's declared size, not by the bytes it actually
                    // received.
                    value.update(context, downloader) { progress -> publishProgress(downloaded + progress) }.also {
                        downloaded += value.size
                    }
                } else {
                    // Skipped children are kept unchanged, so the results keep the original order
                    // and length.
                    value
                }
                results.add(result)
            }
            // The new item filters the results again, so its targets reflect the children's state
            // after updating.
            MergedUpdateListItem(name, results)
        }
    }

    override suspend fun updateDatabase(context: Context, database: DatabaseManager) {
        // Uses the same target rule as size, count and update.
        val target = if (updateAll) list else updateList
        for (value in target) {
            value.updateDatabase(context, database)
        }
    }
}
