/*
 * Exposes point history as a paged flow of display rows, cached in the view model scope. Each load
 * reads one slice of the SEARCH_RECENT query, passing the row count and then the start offset as
 * arguments. Each record becomes a row with its absolute position, formatted time, default label
 * and points.
 */
package jp.co.telvitia.hiraku.menu.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.Pager
import androidx.paging.cachedIn
import java.text.SimpleDateFormat
import java.util.Locale
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager
import jp.co.telvitia.SubetewoHiraku.database.PointModel
import jp.co.telvitia.SubetewoHiraku.point.PointSettings
import jp.co.telvitia.hiraku.menu.state.PointHistoryItem

class HistoryPointViewModel(application: Application) : AndroidViewModel(application) {

    val historyItems = Pager(
        PagingConfig(pageSize = 20, enablePlaceholders = false)
    ) {
        PointHistoryPagingSource()
    }.flow.cachedIn(viewModelScope)

    inner class PointHistoryPagingSource : PagingSource<Int, PointHistoryItem>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PointHistoryItem> {
            // Keys are row offsets; the first load has no key and starts at 0.
            val start = params.key ?: 0
            val count = params.loadSize
            val args = arrayOf(count.toString(), start.toString())
            val dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.JAPAN)
            val list = MyDatabaseManager(getApplication()).select(
                PointModel(), "SEARCH_RECENT", *args
            ).mapIndexed { index, x ->
                val model = x as PointModel
                // The absolute index (start 60, third row gives 62) is what getRefreshKey reads
                // back; a type with no default label throws here.
                PointHistoryItem(
                    index = start + index,
                    dateString = dateFormat.format(model.mTime),
                    label = PointSettings.getDefaultLabel(
                        getApplication(), model.mType
                    )!!,
                    point = model.mPoint
                )
            }
            // With start 60 and count 20, a full page gives next key 80 and a shorter one ends
            // paging; start 20 with count 60 gives previous key 0.
            return LoadResult.Page(
                data = list,
                prevKey = if (start == 0) null else Math.max(0, start - count),
                nextKey = if (list.size < count) null else start + count,
            )
        }

        override fun getRefreshKey(state: PagingState<Int, PointHistoryItem>): Int? =
            state.anchorPosition?.let { anchor ->
                val item = state.closestItemToPosition(anchor) ?: return null
                // Refresh restarts half a page before the anchored row, so index 45 gives key 35.
                Math.max(0, item.index - state.config.pageSize / 2)
            }
    }
}
