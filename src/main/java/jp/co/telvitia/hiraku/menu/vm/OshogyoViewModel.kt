/*
 * Builds a browsable list of PDF-backed entries and a tag filter for them, and turns user actions
 * into scroll, open and dialog events. Loading reads database rows on the IO dispatcher and keeps
 * only rows whose PDF is in the documents folder. It publishes the entry list first, then the tag
 * list and id-to-tag map. Tag filtering walks each entry's parent chain through that map, so init
 * must finish loading before selectTag can match anything.
 */
package jp.co.telvitia.hiraku.menu.vm

import android.app.Application
import android.graphics.Bitmap
import jp.co.telvitia.SubetewoHiraku.FileUtil
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager
import jp.co.telvitia.SubetewoHiraku.database.ViewOshogyoModel
import jp.co.telvitia.SubetewoHiraku.util.MemoryUtil
import jp.co.telvitia.hiraku.CoroutineProvider
import jp.co.telvitia.hiraku.EventAndroidViewModel
import jp.co.telvitia.hiraku.common.CachedImageLoader
import jp.co.telvitia.hiraku.menu.state.BackToHome
import jp.co.telvitia.hiraku.menu.state.CloseOshogyoDialog
import jp.co.telvitia.hiraku.menu.state.OpenOshogyo
import jp.co.telvitia.hiraku.menu.state.OpenOshogyoDialog
import jp.co.telvitia.hiraku.menu.state.Oshogyo
import jp.co.telvitia.hiraku.menu.state.OshogyoEvent
import jp.co.telvitia.hiraku.menu.state.OshogyoState
import jp.co.telvitia.hiraku.menu.state.OshogyoTag
import jp.co.telvitia.hiraku.menu.state.ScrollTo
import jp.co.telvitia.hiraku.menu.state.ToOshogyoSearch
import jp.co.telvitia.tool.common.RepeatActionChecker
import jp.co.telvitia.tool.common.report.ErrorReportWorker
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Objects

class OshogyoViewModel @JvmOverloads constructor(application: Application, coroutineProvider: CoroutineProvider? = null) :
    EventAndroidViewModel<OshogyoEvent, OshogyoState>(
        application,
        coroutineProvider,
        OshogyoState()
    ), MenuHeaderViewModel {
    /**
     * Thumbnail cache holds 12 images on low-memory devices and 20 otherwise.
     */
    private val imageLoader = CachedImageLoader(if (MemoryUtil.isLowMemoryDevice(application)) 12 else 20)

    /**
     * Adds id and then each ancestor via parentId, stopping at an id missing from tagMap or one
     * already in result; for c→b→a all three are added, and a later entry tagged b adds nothing
     * new.
     */
    private fun addExistTag(result: MutableSet<String>, tagMap: Map<String, OshogyoTag>, id: String) {
        tagMap[id]?.let {
            if (result.add(it.id)) {
                addExistTag(result, tagMap, it.parentId)
            }
        }
    }

    /**
     * Memoized ancestor lookup: an id is true if it or some ancestor is cached as true, false once
     * the chain leaves tagMap; every visited id is cached on the way back.
     */
    private fun checkTagSelected(
        cache: MutableMap<String, Boolean>,
        tagMap: Map<String, OshogyoTag>,
        id: String
    ): Boolean {
        return cache[id] ?: run {
            (tagMap[id]?.let {
                checkTagSelected(cache, tagMap, it.parentId)
            } ?: false).also {
                cache[id] = it
            }
        }
    }

    // Only entries whose PDF exists in the documents folder are listed; tags are limited to those in use
    private suspend fun loadOshogyoList() {
        withContext(defaultDispatcher) {
            val manager = MyDatabaseManager(getApplication())
            val file = FileUtil.getDocumentsPath(getApplication())
            val databaseList = withContext(ioDispatcher) {
                manager.select(ViewOshogyoModel(), null)
            }
            // A null listing (for example a missing folder) is treated as no PDFs, so the list
            // comes out empty.
            val pdfNames = file.list { _, name ->
                name.endsWith(".pdf")
            }?.toSet() ?: emptySet()
            val pdfModels = databaseList.filter {
                pdfNames.contains("${it.mName}.pdf")
            }
            // Each entry's image path is the .dat file with the same base name, not the PDF.
            val oshogyoList = pdfModels.map { model ->
                Oshogyo(
                    Objects.requireNonNull(model.mName),
                    model.mSort,
                    Objects.requireNonNull(model.mTag),
                    Objects.requireNonNull(File(file, "${model.mName}.dat").absolutePath)
                )
            }.sortedBy { it.sort }
            // The entries are published before tags are built, so the list can show while tagList
            // and tagMap still hold their earlier values.
            updateState {
                it.copy(
                    displayList = oshogyoList,
                    list = oshogyoList
                )
            }
            // distinct works because every row repeats its tag's fields; rows flagged all are
            // dropped here.
            val tagList = databaseList.map {
                OshogyoTag(
                    Objects.requireNonNull(it.mTag),
                    Objects.requireNonNull(it.mTagName),
                    it.mTagSort,
                    Objects.requireNonNull(it.mParent),
                    false
                )
            }.distinct().filter {
                !it.all
            }.sortedBy {
                it.sort
            }
            val tagMap = tagList.associateBy(OshogyoTag::id)
            // Only tags used by a shown entry, or ancestors of such tags, stay in the dialog;
            // insertion order is not used, since the filter below keeps tagList's sort order.
            val selectedIds = LinkedHashSet<String>().also {
                oshogyoList.forEach { oshogyo ->
                    addExistTag(it, tagMap, oshogyo.tag)
                }
            }
            // A default-constructed OshogyoTag always leads the list.
            val allTags = listOf(OshogyoTag()) + tagList.filter { it.id in selectedIds }
            updateState {
                it.copy(
                    tagList = allTags,
                    tagMap = tagMap
                )
            }
        }
    }

    override fun backToHome() {
        launchPublishEvent(BackToHome)
    }

    fun changeCenterIndex(index: Int) {
        // Skips the state update when the index is unchanged.
        if (index != state.value.centerIndex) {
            viewModelScope.launch {
                updateState {
                    it.copy(centerIndex = index)
                }
            }
        }
    }

    override fun doAction() {
        launchPublishEvent(ToOshogyoSearch)
    }

    fun first() {
        launchPublishEvent(ScrollTo(0, fast = true))
    }

    fun init() {
        viewModelScope.launch {
            try {
                loadOshogyoList()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                e.printStackTrace()
                ErrorReportWorker.sendSingle(getApplication(), "Oshogyo", null, e)
            }
        }
    }

    fun last() {
        // With an empty displayList this scrolls to -1.
        launchPublishEvent(ScrollTo(state.value.displayList.lastIndex, fast = true))
    }

    suspend fun loadThumbnail(path: String): Bitmap? {
        return withContext(ioDispatcher) {
            imageLoader.get(path)
        }
    }

    fun next() {
        // No bounds check here; the index may go past either end of displayList.
        launchPublishEvent(ScrollTo(state.value.centerIndex + 1))
    }

    fun openCurrent() {
        openOshogyo(state.value.currentItemName)
    }

    fun openOshogyo(name: String) {
        // Ignores rapid repeated taps.
        if (RepeatActionChecker.repeated()) {
            return
        }
        viewModelScope.launch {
            // indexOfFirst gives -1 when the name is not in the current filtered list.
            val index = state.value.displayList.indexOfFirst {
                it.name == name
            }
            // The scroll is published before the open event so the list is positioned first.
            publishEvent(ScrollTo(index, immediate = true))
            publishEvent(OpenOshogyo(name))
        }
    }

    fun openSelectTagDialog() {
        publishEventNoRepeat(OpenOshogyoDialog)
    }

    fun prev() {
        launchPublishEvent(ScrollTo(state.value.centerIndex - 1))
    }

    fun selectTag(tag: OshogyoTag) {
        viewModelScope.launch {
            // The dialog closes before the list is refiltered.
            publishEvent(CloseOshogyoDialog)
            updateState {
                val newList = if (tag.all) {
                    it.list
                } else {
                    // Seeding the chosen id as true lets checkTagSelected match entries tagged
                    // with it or any descendant: choosing a keeps entries tagged a, b or c in the
                    // chain c→b→a.
                    val map = LinkedHashMap<String, Boolean>().also { map ->
                        map[tag.id] = true
                    }
                    it.list.filter { oshogyo ->
                        checkTagSelected(map, it.tagMap, oshogyo.tag)
                    }
                }
                // Marks only the chosen tag as selected and clears the rest.
                val newTagList = it.tagList.map { t ->
                    t.copy(
                        selected = t.id == tag.id
                    )
                }
                it.copy(
                    displayList = newList,
                    tagList = newTagList,
                    tag = tag
                )
            }
        }
    }
}
