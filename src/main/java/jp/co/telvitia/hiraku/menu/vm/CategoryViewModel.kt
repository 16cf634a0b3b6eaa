/*
 * Builds the state for a category menu screen from database categories and the contents they hold,
 * and turns taps into navigation events. `init` must run first: it resets the state, then
 * `loadCategoryList` queries each requested code, expands leaf categories into content items and
 * may fold items into groups before publishing `gridItems`. `selectMenu` later routes a tapped
 * item to a category, a group dialog or a content item. The saved-state handle keeps which group
 * dialog was open so `init` can reopen it after the process is recreated.
 */
package jp.co.telvitia.hiraku.menu.vm

import android.app.Application
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import jp.co.telvitia.SubetewoHiraku.database.CategoryModel
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager
import jp.co.telvitia.SubetewoHiraku.time.TimeManager
import jp.co.telvitia.hiraku.CoroutineProvider
import jp.co.telvitia.hiraku.EventAndroidViewModel
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.menu.state.BackToHome
import jp.co.telvitia.hiraku.menu.state.CategoryEvent
import jp.co.telvitia.hiraku.menu.state.CategoryItem
import jp.co.telvitia.hiraku.menu.state.CategoryItemType
import jp.co.telvitia.hiraku.menu.state.ContentItem
import jp.co.telvitia.hiraku.menu.state.CategoryState
import jp.co.telvitia.hiraku.menu.state.CloseCategoryDialog
import jp.co.telvitia.hiraku.menu.state.OpenCategoryDialog
import jp.co.telvitia.hiraku.menu.state.OpenContent
import jp.co.telvitia.hiraku.menu.state.ToContentMenu
import jp.co.telvitia.hiraku.menu.util.ContentsLoader
import jp.co.telvitia.hiraku.menu.util.parseCategoryName
import jp.co.telvitia.tool.common.RepeatActionChecker
import jp.co.telvitia.tool.common.Text
import jp.co.telvitia.tool.common.report.ErrorReportWorker
import jp.co.telvitia.tool.database.DatabaseManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Objects

class CategoryViewModel @JvmOverloads constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    coroutineProvider: CoroutineProvider? = null
) : EventAndroidViewModel<CategoryEvent, CategoryState>(
    application, coroutineProvider, CategoryState()
), MenuHeaderViewModel {

    /**
     * Group of the dialog open when state was last saved; `init` uses it once after loading, then
     * clears it.
     */
    private var savedDialogGroup: String? = null

    init {
        savedStateHandle.get<Bundle>(KEY_STATE)?.let {
            savedDialogGroup = it.getString(KEY_DIALOG_GROUP)
        }
        // Runs at save time, so the bundle holds the group of `dialogItem1` as it is at that
        // moment, not at construction.
        savedStateHandle.setSavedStateProvider(KEY_STATE) {
            bundleOf(KEY_DIALOG_GROUP to state.value.dialogItem1.group)
        }
    }

    override fun backToHome() = launchPublishEvent(BackToHome)

    // ※モデルからListを作成するエラーチェックを忘れないこと
    private suspend fun getCategoryList(
        db: DatabaseManager, categoryCode: String, includeAll: Boolean
    ): List<Pair<CategoryModel, Boolean>> {
        // A code containing % or _ is treated as a LIKE pattern, so "A%" matches every code
        // starting with A; any other code is matched exactly.
        val (filter, allFilter) = if (categoryCode.contains(CODE_ALL_MATCH) || categoryCode.contains(CODE_SINGLE_MATCH)) {
            Pair("SEARCH_LIKE_CODE_ACQUIRED", "Code Like ?")
        } else {
            Pair("SEARCH_CODE_ACQUIRED", "Code = ?")
        }
        return withContext(ioDispatcher) {
            val arg = TimeManager.getTimestampString(getApplication<Application>())
            // The first filter takes the current timestamp and the code; the second takes only the
            // code.
            val models = db.select(CategoryModel(), filter, arg, categoryCode)
            // With `includeAll`, every code matching the second filter is returned, flagged by
            // whether the timestamped query also found it: if the filter finds A and B but the
            // timestamped query finds only A, the result is (A,true),(B,false).
            if (includeAll) {
                val modelsA: Set<String> = models
                    .map { it.mCode }
                    .toSet()
                db.select(CategoryModel(), allFilter, categoryCode).map {
                    Pair(it, modelsA.contains(it.mCode))
                }
            } else {
                models.map { Pair(it, true) }
            }
        }
    }

    private suspend fun loadCategoryList(categoryCodes: String, includeAll: Boolean, forceGrouping: Boolean) {
        try {
            withContext(defaultDispatcher) {
                val db = MyDatabaseManager(getApplication<Application>())
                // Each comma-separated code is queried on its own and the results are joined in
                // order; duplicates across codes are kept.
                val modelsA: List<CategoryItem> = categoryCodes.split(",").flatMap { code ->
                    getCategoryList(db, code, includeAll).flatMap { (model, enabled) ->
                        val (title, path) = parseCategoryName(model.mName)
                        val group = (model.mCategoryGroup?.takeIf { it.isNotEmpty() } ?: model.mCode)
                        // An empty path lists the category's contents directly as CONTENT items;
                        // otherwise the category is one CATEGORY item whose group falls back to
                        // its code when blank.
                        if (path.isEmpty()) {
                            ContentsLoader.loadContentsList(getApplication<Application>(), model.mCode).map {
                                val dispName: Pair<String, String> = if (it.displayName.contains(SEPARATOR_TITLE_PATH)) {
                                    Pair(
                                        it.displayName.replace(SEPARATOR_TITLE_PATH, ""),
                                        it.displayName.substringAfter(SEPARATOR_TITLE_PATH)
                                    )
                                } else {
                                    Pair(it.displayName, it.displayName)
                                }
                                CategoryItem(
                                    model.mCode, title, dispName.first,
                                    CategoryItemType.CONTENT, it.enabled, dispName.second,
                                    content = it
                                )
                            }
                        } else {
                            listOf(CategoryItem(
                                Objects.requireNonNull(model.mCode), title, path,
                                CategoryItemType.CATEGORY, enabled, group
                            ))
                        }
                    }
                }
                // The header takes its title from the first item, or is empty when nothing loaded.
                val headerTitle = modelsA.firstOrNull()?.title.orEmpty()
                updateState { copy(title = Text(headerTitle)) }
                // Too many items (or forced): bundle items sharing a group into one GROUP item
                val modelsB: List<CategoryItem> = if (!forceGrouping && modelsA.size <= MENU_MENU_LIMIT) {
                    modelsA
                } else {
                    mutableMapOf<String, MutableList<CategoryItem>>().also { map1 ->
                        modelsA.forEach {
                            map1.getOrPut(it.group) { mutableListOf() }.add(it)
                        }
                    }.map {
                        if (it.value.size == 1) it.value.first()
                        else it.value.first().let { c ->
                            CategoryItem(
                                EMPTY, c.title, it.key, CategoryItemType.GROUP,
                                true, it.key, it.value
                            )
                        }
                    }
                }
                updateState { copy(loading = false, gridItems = modelsB) }
            }
        } catch (t: Throwable) {
            // Any load failure ends loading, shows a generic error and reports the requested
            // codes.
            t.printStackTrace()
            updateState { copy(loading = false, error = Text(R.string.update_error_unknown)) }
            ErrorReportWorker.sendSingle(getApplication<Application>(), "LoadCategories", categoryCodes, t)
        }
    }

    internal suspend fun selectCategory(code: String) {
        // The dialog is closed before navigating, so a choice made from a group dialog does not
        // leave it open.
        publishEvent(CloseCategoryDialog)
        publishEvent(ToContentMenu(code))
    }

    internal suspend fun selectGroup(item: CategoryItem) {
        // Children are put into state before the open event, so the dialog shows this group's
        // items.
        updateState { copy(dialogItems = item.children) }
        publishEvent(OpenCategoryDialog)
    }

    fun init(categoryCode: String, includeAll: Boolean, forceGrouping: Boolean) {
        viewModelScope.launch {
            // Each call starts from a fresh state, dropping earlier items and errors.
            updateState { CategoryState() }
            try {
                loadCategoryList(categoryCode, includeAll, forceGrouping)
                // Restoring happens only after loading, because it needs the grouped `gridItems`.
                // The saved group is cleared first, so later calls never reopen it. The dialog
                // reopens only if an item with that group still has children.
                savedDialogGroup?.let { dialogGroup ->
                    savedDialogGroup = null
                    updateState {
                        gridItems.firstOrNull {
                            it.group == dialogGroup && it.children.isNotEmpty()
                        }?.let { copy(dialogItems = it.children) } ?: this
                    }
                }
            } catch (t: Throwable) {
                t.printStackTrace()
                updateState { copy(loading = false, error = Text(R.string.update_error_unknown)) }
                ErrorReportWorker.sendSingle(getApplication<Application>(), "Category", null, t)
            }
        }
    }

    fun selectMenu(item: CategoryItem) {
        // Taps that `RepeatActionChecker` reports as repeated are ignored.
        if (RepeatActionChecker.repeated()) {
            return
        }
        viewModelScope.launch {
            // Failures here are caught and dropped, so no error state or report follows; that
            // includes a CONTENT item without content.
            runCatching {
                withContext(defaultDispatcher) {
                    when (item.type) {
                        CategoryItemType.CATEGORY -> selectCategory(item.code)
                        CategoryItemType.GROUP -> selectGroup(item)
                        CategoryItemType.CONTENT ->
                            publishEvent(OpenContent(Objects.requireNonNull<ContentItem>(item.content)))
                        else -> {}
                    }
                }
            }
        }
    }

    companion object {
        private const val KEY_STATE = "KEY_STATE"
        private const val KEY_DIALOG_GROUP = "KEY_DIALOG_GROUP"
        private const val CODE_ALL_MATCH = "%"
        private const val CODE_SINGLE_MATCH = "_"
        private const val SEPARATOR_TITLE_PATH = "\u3000"
        /**
         * Above this many items, `loadCategoryList` groups the items even when grouping is not
         * forced.
         */
        private const val MENU_MENU_LIMIT = 9
        private const val EMPTY = ""
    }
}
