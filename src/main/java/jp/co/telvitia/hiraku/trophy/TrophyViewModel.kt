/*
 * Loads trophies from database records whose image files exist, plus local trophies, then groups
 * them into category headers and rows of items and tracks one selected trophy and its full-size
 * image. loadIfEmpty builds the list through getTrophyList, createDisplayList and applyLoadedList,
 * with loadJob preventing overlapping loads. invalidate cancels any load and empties the list so
 * the next loadIfEmpty reloads. selectItem either moves the highlight or, when the same trophy is
 * tapped again, opens the dialog and decodes its image. The selection is written to
 * SavedStateHandle as five strings and restored in init.
 */
package jp.co.telvitia.hiraku.trophy

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File

import jp.co.telvitia.SubetewoHiraku.Trophy
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager
import jp.co.telvitia.SubetewoHiraku.database.TrophyModel
import jp.co.telvitia.SubetewoHiraku.util.LocalTrophyManager
import jp.co.telvitia.SubetewoHiraku.util.MemoryUtil
import jp.co.telvitia.hiraku.CoroutineProvider
import jp.co.telvitia.hiraku.EventAndroidViewModel
import jp.co.telvitia.hiraku.common.CachedImageLoader
import jp.co.telvitia.tool.common.report.ErrorReportWorker

class TrophyViewModel @JvmOverloads constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    dispatcherProvider: CoroutineProvider? = null,
) : EventAndroidViewModel<TrophyEvent, TrophyState>(application, dispatcherProvider, TrophyState()) {

    /**
     * Keeps 15 entries on low-memory devices, otherwise 30, and inSampleSize 2 decodes thumbnails
     * at half width and half height.
     */
    private val imageLoader =
        CachedImageLoader(
            size = if (MemoryUtil.isLowMemoryDevice(application)) 15 else 30,
            options =
                BitmapFactory.Options().apply {
                    inSampleSize = 2
                },
        )

    /**
     * Non-null while a list load runs, so loadIfEmpty won't start a second load. It is cleared
     * when the load ends or by invalidate.
     */
    private var loadJob: Job? = null

    fun selectItem(selectItem: TrophyItem) {
        viewModelScope.launch(defaultDispatcher) {
            // Tapping a different trophy only moves the highlight. Tapping the already selected
            // one clears the previous image first, so the dialog never shows a stale bitmap while
            // the new one decodes.
            val changeImage = !state.value.selectedItem.sameTo(selectItem)
            if (changeImage) {
                changeSelection(selectItem)
            } else {
                updateState { it.copy(selectedImage = null) }
                publishEvent(OpenTrophyDialog)
                loadSelectedTrophyImage(selectItem)
            }
        }
    }

    private suspend fun changeSelection(item: TrophyItem) {
        updateState { withSelection(item, it) }
    }

    /**
     * A failed decode, whether null or thrown, leaves selectedImage unchanged, which after
     * selectItem means it stays null.
     */
    private suspend fun loadSelectedTrophyImage(selectedTrophy: TrophyItem) {
        val bitmap =
            try {
                withContext(ioDispatcher) {
                    BitmapFactory.decodeFile(selectedTrophy.imagePath)
                }
            } catch (_: Throwable) {
                null
            }

        if (bitmap != null) {
            updateState {
                it.copy(selectedImage = bitmap)
            }
        }
    }

    fun loadIfEmpty() {
        // An empty result publishes ConfirmOnlineUpdate and leaves the list empty, so a later call
        // will try loading again.
        if (state.value.listItems.isNotEmpty() || loadJob != null) return
        loadJob =
            viewModelScope.launch {
                withContext(defaultDispatcher) {
                    val trophyList = getTrophyList()

                    if (trophyList.isEmpty()) {
                        publishEvent(ConfirmOnlineUpdate(initial = true))
                    } else {
                        val displayList = createDisplayList(trophyList)
                        // Defaults to the first item of the first row, or to an empty TrophyItem
                        // when there is no row.
                        val selectedItem =
                            displayList
                                .filterIsInstance<TrophyRow>()
                                .firstOrNull()
                                ?.item1
                                ?: TrophyItem()
                        // A selection restored from saved state is kept while the new list still holds it.
                        updateState { applyLoadedList(displayList, trophyList.firstOrNull { item -> it.selectedItem.exists && item.sameTo(it.selectedItem) } ?: selectedItem, it) }

                        // The update check runs only after a non-empty list has been shown.
                        if (needUpdate()) {
                            publishEvent(ConfirmOnlineUpdate(initial = false))
                        }
                    }
                }

                // Not reached when the job is cancelled, which is why invalidate clears loadJob
                // itself.
                loadJob = null
            }
    }

    fun finish() {
        publishEventNoRepeat(Finish)
    }

    fun invalidate() {
        loadJob?.cancel()
        loadJob = null
        launchUpdateState {
            clearListItems(it)
        }
    }

    /**
     * Goes through the size-limited cache rather than decoding each time.
     */
    suspend fun loadImage(item: TrophyItem): Bitmap? =
        withContext(ioDispatcher) {
            imageLoader.get(item.imagePath)
        }

    /**
     * A null caption, category or description makes the !! throw, so the whole list becomes empty
     * and an error report is sent. CancellationException is rethrown so cancelling the load isn't
     * reported as an error.
     */
    private suspend fun getTrophyList(): List<TrophyItem> =
        try {
            val db = MyDatabaseManager(getApplication())
            val trophyList =
                withContext(ioDispatcher) {
                    db.select(TrophyModel(), null)
                }
            val path =
                Trophy
                    .imgDirPath(getApplication())
                    .absolutePath
            val onlineTrophies =
                trophyList
                    .filter { !it.mImageName.isNullOrEmpty() && File(path, it.mImageName).exists() }
                    .map { TrophyItem(it.mId, it.mCaption!!, it.mCategoryName!!, it.mDescription!!, path + File.separator + it.mImageName) }

            // Local trophies get negated ids
            val localTrophies =
                withContext(ioDispatcher) {
                    LocalTrophyManager.list(getApplication())
                }.map { TrophyItem(it.id * -1, it.name!!, it.category!!, it.description!!, it.getImagePath(getApplication())!!) }

            // Online trophies come first. Because createDisplayList starts a header at every
            // category change, a category present in both groups gets two headers.
            onlineTrophies + localTrophies
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorReportWorker.sendSingle(getApplication(), "Trophy", e.message, e)
            emptyList()
        }

    /**
     * Any failure is treated as no update needed.
     */
    private suspend fun needUpdate(): Boolean =
        try {
            withContext(ioDispatcher) {
                Trophy(getApplication(), MyDatabaseManager(getApplication())).needUpdate()
            }
        } catch (_: Throwable) {
            false
        }

    /**
     * Only the row holding the old selection and the row holding the new one are rebuilt, with
     * each item's flag set by sameTo(selected). Moving from row A to row B rebuilds both, and
     * every other row is reused unchanged.
     */
    fun applySelected(
        listItems: List<TrophyListItem>,
        selected: TrophyItem,
    ): List<TrophyListItem> =
        listItems.map {
            if (it is TrophyRow && (it.selected || it.contains(selected))) {
                TrophyRow(it.items.map { item -> item.copy(selected = item.sameTo(selected)) })
            } else {
                it
            }
        }

    /**
     * Items must already be ordered by category. For X1, X2, Y1 with room in the row, X1 and X2
     * share a row, then Y1 closes it, adds a Y header and starts a new row. A full row inside one
     * category opens a new row without a new header.
     */
    private fun createDisplayList(trophyList: List<TrophyItem>): List<TrophyListItem> {
        val result = mutableListOf<TrophyListItem>()
        var row: TrophyRow = TrophyRow()
        trophyList.forEach { item ->
            if (row.full || item.categoryName != row.categoryName) {
                // Skips the empty starting row.
                if (row.exists) result.add(row)
                if (item.categoryName != row.categoryName) {
                    result.add(TrophyCategory(name = item.categoryName))
                }
                row = TrophyRow()
            }
            row += item
        }
        // Flushes the last row, which the loop never adds.
        if (row.exists) result.add(row)
        return result
    }

    companion object {
        private const val KEY_SELECTED_TROPHY = "KEY_SELECTED_TROPHY"

        /**
         * Stores id, name, category, description and image path as strings, or null when nothing
         * is selected. init rebuilds a TrophyItem from this array.
         */
        private fun saveSelectedTrophy(model: TrophyViewModel): Bundle =
            bundleOf(
                KEY_SELECTED_TROPHY to
                    model.state.value.selectedItem
                        .takeIf { it.exists }
                        ?.let { item ->
                            listOf(item.id.toString(), item.name, item.categoryName, item.description, item.imagePath).toTypedArray()
                        },
            )

        private fun clearListItems(state: TrophyState): TrophyState = state.copy(listItems = emptyList())

        private fun TrophyViewModel.withSelection(
            selectItem: TrophyItem,
            state: TrophyState,
        ): TrophyState =
            state.copy(
                listItems = applySelected(state.listItems, selectItem),
                selectedItem = selectItem,
            )

        private fun withSelectedItem(
            selectedItem: TrophyItem,
            state: TrophyState,
        ): TrophyState = state.copy(selectedItem = selectedItem)

        private fun TrophyViewModel.applyLoadedList(
            trophyList: List<TrophyListItem>,
            selectedItem: TrophyItem,
            state: TrophyState,
        ): TrophyState =
            state.copy(
                listItems = applySelected(trophyList, selectedItem),
                selectedItem = selectedItem,
            )
    }

    init {
        // Restores only an array of exactly five entries. The id goes back through toInt and the
        // image is decoded, but no list is loaded here, and loadIfEmpty later swaps in the
        // matching loaded item.
        savedStateHandle.get<Bundle>("KEY_STATE")?.let { bundle ->
            bundle.getStringArray(KEY_SELECTED_TROPHY)?.takeIf { it.size == 5 }?.let { array ->
                viewModelScope.launch(defaultDispatcher) {
                    val item = TrophyItem(array[0].toInt(), array[1], array[2], array[3], array[4])
                    updateState {
                        withSelectedItem(item, it)
                    }
                    loadSelectedTrophyImage(item)
                }
            }
        }
        // Registering the provider means the current selection is captured at every state save.
        savedStateHandle.setSavedStateProvider("KEY_STATE") { saveSelectedTrophy(this) }
    }
}
