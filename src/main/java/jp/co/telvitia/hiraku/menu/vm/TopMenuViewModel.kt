/*
 * Drives a top menu screen. It builds paged menu entries from achievement checks, installed apps,
 * albums, licenses and browser entries, loads notices with their unread and selected flags, and
 * shows a timed QR code. Public methods run on viewModelScope and follow the same pattern: change
 * the immutable TopMenuState through updateState, then publish a TopMenuEvent for the screen. The
 * restored page and notice id are consumed once by load, and the current ones are written back
 * whenever saved state is collected. RepeatActionChecker.repeated() guards most user actions, so a
 * fast second tap is dropped.
 */
package jp.co.telvitia.hiraku.menu.vm

import android.app.Application
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Objects
import jp.co.telvitia.SubetewoHiraku.Utility
import jp.co.telvitia.SubetewoHiraku.album.AlbumManager
import jp.co.telvitia.SubetewoHiraku.browser.GktBrowserChecker
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager
import jp.co.telvitia.SubetewoHiraku.history.AchievementChecker
import jp.co.telvitia.SubetewoHiraku.online.NoticeManager
import jp.co.telvitia.SubetewoHiraku.util.AppUtil
import jp.co.telvitia.SubetewoHiraku.FileUtil
import jp.co.telvitia.hiraku.CoroutineProvider
import jp.co.telvitia.hiraku.EventAndroidViewModel
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.menu.state.NoticeItem
import jp.co.telvitia.hiraku.menu.state.ConfirmSupporterSettings
import jp.co.telvitia.hiraku.menu.state.FirstPage
import jp.co.telvitia.hiraku.menu.state.OpenApp
import jp.co.telvitia.hiraku.menu.state.OpenNotice
import jp.co.telvitia.hiraku.menu.state.OpenQrCode
import jp.co.telvitia.hiraku.menu.state.OpenWebSite
import jp.co.telvitia.hiraku.menu.state.ToAlbumList
import jp.co.telvitia.hiraku.menu.state.ToHistory
import jp.co.telvitia.hiraku.menu.state.ToKaruta
import jp.co.telvitia.hiraku.menu.state.ToMessage
import jp.co.telvitia.hiraku.menu.state.ToOnlineUpdate
import jp.co.telvitia.hiraku.menu.state.ToOshogyo
import jp.co.telvitia.hiraku.menu.state.ToOtsutome
import jp.co.telvitia.hiraku.menu.state.ToQrRead
import jp.co.telvitia.hiraku.menu.state.ToSupporterSettings
import jp.co.telvitia.hiraku.menu.state.ToUserSettings
import jp.co.telvitia.hiraku.menu.state.TopMenuCategoryEntry
import jp.co.telvitia.hiraku.menu.state.TopMenuEmptyEntry
import jp.co.telvitia.hiraku.menu.state.TopMenuEntry
import jp.co.telvitia.hiraku.menu.state.TopMenuEvent
import jp.co.telvitia.hiraku.menu.state.TopMenuEventEntry
import jp.co.telvitia.hiraku.menu.state.TopMenuNextEntry
import jp.co.telvitia.hiraku.menu.state.TopMenuPrevEntry
import jp.co.telvitia.hiraku.menu.state.TopMenuState
import jp.co.telvitia.hiraku.menu.util.ContentsLoader
import jp.co.telvitia.hiraku.update.ContentsInfo
import jp.co.telvitia.tool.common.RepeatActionChecker
import jp.co.telvitia.tool.common.Text
import jp.co.telvitia.tool.common.replace
import jp.co.telvitia.hiraku.menu.vm.select as selectEntry
import jp.co.telvitia.tool.common.report.ErrorReportWorker
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TopMenuViewModel @JvmOverloads constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    coroutineProvider: CoroutineProvider? = null,
) : EventAndroidViewModel<TopMenuEvent, TopMenuState>(
    application,
    coroutineProvider,
    TopMenuState()
) {
    companion object {
        /**
         * Bundle key under which the page and notice id are stored as one saved-state entry.
         */
        private const val KEY_STATE = "KEY_STATE"
        private const val KEY_PAGE = "KEY_PAGE"
        private const val KEY_SELECTED_NOTICE = "KEY_SELECTED_NOTICE"
    }

    /**
     * Page restored from saved state. Null means nothing was restored, and -1 means the bundle had
     * no page. load reads it once and then clears it.
     */
    private var savedPage: Int? = null
    /**
     * Notice id restored from saved state, with the same null and -1 meaning as savedPage. load
     * consumes it once to restore the notice selection.
     */
    private var selectedNoticeId: Int? = null

    init {
        // getInt falls back to -1 when the key is missing. load treats -1 the same as null.
        savedPage = savedStateHandle.get<Bundle>(KEY_STATE)?.getInt(KEY_PAGE, -1)
        selectedNoticeId = savedStateHandle.get<Bundle>(KEY_STATE)?.getInt(KEY_SELECTED_NOTICE, -1)

        // The provider runs at save time, so it always writes the latest page and writes -1 when
        // no notice is selected.
        savedStateHandle.setSavedStateProvider(KEY_STATE) {
            bundleOf(
                KEY_PAGE to state.value.page,
                KEY_SELECTED_NOTICE to (state.value.selectedNotice?.id ?: -1),
            )
        }
    }

    fun closeNotice() {
        viewModelScope.launch {
            // The state is marked read before the storage call, so the screen updates without
            // waiting for I/O.
            updateState {
                it.copy(noticeList = it.noticeList.map { item -> item.copy(unread = false) })
            }
            withContext(ioDispatcher) {
                closeNoticeAll()
            }
        }
    }

    fun confirmSupporterSettings() {
        if (RepeatActionChecker.repeated()) {
            return
        }
        viewModelScope.launch {
            updateState {
                // Clears all four lock flags, so releaseSupporterLock has to set each one again
                // before ToSupporterSettings is published.
                it.copy(supporterLockReleased = List(4) { false })
            }
            publishEvent(ConfirmSupporterSettings)
        }
    }

    fun openNotice() {
        if (!RepeatActionChecker.repeated()) {
            val item = state.value.noticeList.firstOrNull()
            if (item != null) {
                // open = true makes select publish OpenNotice after it marks this first notice
                // selected and read. Nothing happens when the list is empty.
                select(item, true)
            }
        }
    }

    fun openQrCode() {
        if (RepeatActionChecker.repeated()) {
            return
        }
        viewModelScope.launch(defaultDispatcher) {
            // The event goes out before the bitmap is built, so the screen can open and then
            // receive qrCodeImage when encoding finishes on the default dispatcher.
            publishEvent(OpenQrCode)

            // Encodes a 400x400 QR code of "t:A", the serial number, ":" and the current Unix time
            // in seconds. Each open therefore yields a different code.
            val bitmap = BarcodeEncoder()
                .encodeBitmap("t:A${Utility.getSerialNumber(
                    getApplication()
                )}:${System.currentTimeMillis() / 1000}", BarcodeFormat.QR_CODE, 400, 400)
            updateState {
                it.copy(qrCodeImage = bitmap)
            }
        }
    }

    /**
     * Drops the bitmap reference from state once the screen no longer shows it.
     */
    fun releaseQrCode() = launchUpdateState { it.copy(qrCodeImage = null) }

    fun load(prevPosition: Int) {
        viewModelScope.launch(defaultDispatcher) {
            // A -1 from the saved bundle means no page was stored, so it falls back to the current
            // state page.
            if (savedPage == -1) {
                savedPage = null
            }
            val page = savedPage ?: state.value.page
            // Cleared after use, so a later load call keeps the page currently in state.
            savedPage = null

            if (this@TopMenuViewModel.selectedNoticeId == -1) {
                this@TopMenuViewModel.selectedNoticeId = null
            }
            // A restored id takes precedence over the notice already selected in state. It only
            // serves as a fallback in the notice selection below.
            val selectedId = this@TopMenuViewModel.selectedNoticeId ?: state.value.selectedNotice?.id
            this@TopMenuViewModel.selectedNoticeId = null


            val firstList = runCatching {
                loadFirstList()
            }.onFailure { e ->
                ErrorReportWorker.sendSingle(
                    getApplication(),
                    this@TopMenuViewModel::class.simpleName ?: "ViewModel",
                    "",
                    e
                )
            }.getOrNull()
            // When the first list fails, fatalError is set and no other list, notice or popup
            // step runs.
            if (firstList == null) {
                // Stops the whole load, so the menu keeps whatever pages it had before.
                updateState {
                    it.copy(fatalError = true)
                }
                ErrorReportWorker.sendSingle(
                    getApplication(),
                    "TopMenuViewModel",
                    "loadFirstList failed"
                )
                return@launch
            }
            updateState {
                // On a first load, one page with the five first-list entries is shown at once. On
                // a reload, only page 0 is replaced, with a next entry appended, and the later
                // pages stay until the full list arrives.
                if (it.menuList.isEmpty()) {
                    it.copy(menuList = listOf(firstList), page = page)
                } else {
                    it.copy(
                        menuList = listOf(firstList + TopMenuNextEntry) + it.menuList.subList(1, it.menuList.size),
                        page = page,
                    )
                }
            }
            // A failure here only leaves out the web site entries and is not fatal.
            val webSiteList = runCatching {
                loadWebSiteList()
            }.onFailure { e ->
                ErrorReportWorker.sendSingle(
                    getApplication(),
                    this@TopMenuViewModel::class.simpleName ?: "ViewModel",
                    "",
                    e
                )
            }.getOrNull() ?: emptyList()
            val localList = runCatching {
                loadLocalList()
            }.onFailure { e ->
                ErrorReportWorker.sendSingle(
                    getApplication(),
                    this@TopMenuViewModel::class.simpleName ?: "ViewModel",
                    "",
                    e
                )
            }.getOrNull()
            if (localList == null) {
                updateState {
                    it.copy(fatalError = true)
                }
                ErrorReportWorker.sendSingle(
                    getApplication(),
                    "TopMenuViewModel",
                    "loadLocalList failed"
                )
                return@launch
            }
            // All entries are joined in display order and split into pages. For example, 5 first,
            // 7 local and no web entries with prevPosition 2 give three pages: five entries and
            // next; an entry, an entry, prev, two entries and next; then an entry, an entry, prev
            // and an entry.
            val pagedList = insertNextPrev(firstList + localList + webSiteList, prevPosition)
            updateState {
                it.copy(menuList = pagedList)
            }

            // Checked after the menu list is replaced, so a restored page beyond the new page
            // count falls back to page 0.
            if (page >= state.value.menuList.size) {
                updateState {
                    it.copy(page = 0)
                }
            }

            val pair = runCatching {
                // A notice failure is reported but not fatal. The previous notice state remains,
                // and the auto-popup step still runs.
                loadNotice()
            }.onFailure { e ->
                ErrorReportWorker.sendSingle(
                    getApplication(),
                    this@TopMenuViewModel::class.simpleName ?: "ViewModel",
                    "",
                    e
                )
            }.getOrNull()
            if (pair != null) {
                val hasNewNotice = pair.first
                val noticeList = pair.second
                // An unread first notice wins; otherwise restore the previous selection or fall back to the first
                val selectedNotice = noticeList
                    .firstOrNull()?.takeIf { notice -> notice.unread }
                    ?: noticeList
                        .firstOrNull { notice -> selectedId != null && notice.id == selectedId }
                    ?: noticeList.firstOrNull()
                // Exactly one notice, the chosen one, gets selected = true. The flags of the
                // others are left as loaded.
                val markedList = noticeList.map { notice ->
                    if (selectedNotice != null && notice.id == selectedNotice.id) {
                        notice.copy(selected = true)
                    } else {
                        notice
                    }
                }
                updateState {
                    // needUpdate takes the flag that compares the downloaded last-update value
                    // with the local contents.
                    it.copy(
                        needUpdate = hasNewNotice,
                        noticeList = markedList,
                        selectedNotice = selectedNotice,
                    )
                }
            }

            // The stored preference is read again on every load and copied into state before it is
            // used.
            val autoNoticePopup = NoticeManager.isAutoPopupEnabled(getApplication())
            updateState {
                it.copy(noticeAutoPopup = autoNoticePopup)
            }

            // The popup opens only when the preference is on and the state reports a new notice.
            if (autoNoticePopup && state.value.hasNewNotice) {
                publishEvent(OpenNotice)
            }
        }
    }

    fun releaseSupporterLock(index: Int) {
        viewModelScope.launch(defaultDispatcher) {
            // Each call sets one of the four flags that confirmSupporterSettings reset. Supporter
            // settings open only once all four are set, and the event goes out after the state
            // shows the last flag.
            var released: List<Boolean> = emptyList()
            updateState {
                // `released` is captured inside the update block, so the completeness check uses
                // the list that was actually written.
                released = it.supporterLockReleased.replace(index, true)
                it.copy(supporterLockReleased = released)
            }
            if (released.all { it }) {
                publishEvent(ToSupporterSettings)
            }
        }
    }

    fun select(entry: TopMenuEntry) {
        if (RepeatActionChecker.repeated()) {
            return
        }
        viewModelScope.launch(defaultDispatcher) {
            // The shared select extension decides what the entry does. It runs on the default
            // dispatcher after the repeat guard.
            selectEntry(entry)
        }
    }

    fun selectFaq() {
        viewModelScope.launch(defaultDispatcher) {
            // The FAQ content is read on the io dispatcher before the state changes, so the list
            // and the detail switch together.
            val content = withContext(ioDispatcher) {
                readFaq()
            }
            updateState {
                // All list items are deselected, and the FAQ is shown as a detail item with id 0,
                // empty title and date, and unread false. Unread flags stay as they are.
                it.copy(
                    noticeList = it.noticeList.map { item ->
                        if (item.selected) item.copy(selected = false) else item
                    },
                    selectedNotice = NoticeItem(
                        id = 0,
                        title = "",
                        message = content,
                        date = "",
                        unread = false,
                    ),
                )
            }
        }
    }

    /**
     * @see select
     */
    @JvmOverloads
    fun select(noticeItem: NoticeItem, open: Boolean = false) {
        viewModelScope.launch(defaultDispatcher) {
            updateState {
                it.copy(
                    noticeList = it.noticeList.map { item ->
                        val isSelected = item.id == noticeItem.id
                        // Only the chosen item is marked read and selected. Every other item keeps
                        // its unread flag and loses its selection.
                        item.copy(unread = !isSelected && item.unread, selected = isSelected)
                    },
                    selectedNotice = noticeItem,
                )
            }
            if (open) {
                // The popup event follows the state update, so the opened notice already shows the
                // new selection.
                publishEvent(OpenNotice)
            }
            withContext(ioDispatcher) {
                // The read mark is stored after the in-memory update, on the io dispatcher.
                readNotice(noticeItem)
            }
        }
    }

    fun setNoticeAutoPopup(value: Boolean) {
        viewModelScope.launch(defaultDispatcher) {
            // State changes first so the toggle reacts at once. The preference is then stored for
            // the next load.
            updateState {
                it.copy(noticeAutoPopup = value)
            }
            NoticeManager.setAutoPopupEnabled(getApplication(), value)
        }
    }

    fun toFirstPage() {
        if (RepeatActionChecker.repeated()) {
            return
        }
        viewModelScope.launch {
            // The page is captured before the reset, so FirstPage carries the page the user left.
            val page = state.value.page
            updateState {
                it.copy(page = 0)
            }
            publishEvent(FirstPage(page))
        }
    }

    fun toHistory() {
        // These navigation methods publish through publishEventNoRepeat instead of an explicit
        // repeat check.
        publishEventNoRepeat(ToHistory)
    }

    fun toOnlineUpdate() {
        publishEventNoRepeat(ToOnlineUpdate)
    }

    fun toQrRead() {
        if (RepeatActionChecker.repeated()) {
            return
        }
        viewModelScope.launch {
            // The QR bitmap is cleared after the navigation event, so it stops being held once the
            // reader opens.
            publishEvent(ToQrRead)

            updateState {
                it.copy(qrCodeImage = null)
            }
        }
    }

    fun toUserSettings() {
        publishEventNoRepeat(ToUserSettings)
    }

    // Splits the entries into pages of 6: slot 5 of a page holds a "next" entry, slot prevPosition a "prev" entry
    private fun insertNextPrev(list: List<TopMenuEntry>, prevPosition: Int): List<List<TopMenuEntry>> {
        // The check before each entry puts a next entry in slot 5, so entries never land in slot
        // 5. The check after each entry puts a prev entry in slot prevPosition, but only from the
        // second page on.
        return buildList {
            for (entry in list) {
                // For example, when size is 11, a next entry fills index 11 and the entry moves to
                // index 12, slot 0 of the third page.
                if (size % 6 == 5) {
                    add(TopMenuNextEntry)
                }
                add(entry)
                if (size >= 6 && size % 6 == prevPosition) {
                    add(TopMenuPrevEntry)
                }
            }
            // When the last page ends at or before prevPosition, empty entries pad up to that
            // slot, then a prev entry is added. For example, 6 entries with prevPosition 2 end as
            // a second page of the sixth entry, an empty entry and a prev entry.
            if (size % 6 <= prevPosition) {
                repeat(prevPosition - size % 6) {
                    add(TopMenuEmptyEntry)
                }
                add(TopMenuPrevEntry)
            }
        }.chunked(6)
    }

    private suspend fun loadFirstList(): List<TopMenuEventEntry> {
        val myDatabaseManager = MyDatabaseManager(getApplication())
        return withContext(
            ioDispatcher
        ) {
            // The three achievement lookups run together in one io block, keyed by category code,
            // so each result can be looked up by code below.
            listOf(
                "ak%",
                "go%",
                "sm%",
            ).associateWith {
                AchievementChecker.hasAcquiredCategory(
                    getApplication(),
                    myDatabaseManager,
                    it
                )
            }
        }.let {
            // Each enabled flag is the hasAcquiredCategory result for its id and falls back to
            // false. The go% result drives the otsutome entry.
            listOf(
                TopMenuCategoryEntry(
                    displayNameRes = R.string.top_menu_an,
                    categoryCode = "an",
                    textSize = R.dimen.top_menu_text_large,
                ),
                TopMenuCategoryEntry(
                    displayNameRes = R.string.top_menu_ak,
                    categoryCode = "ak%",
                    includeAll = true,
                    enabled = it.getOrDefault("ak%", false),
                    textSize = R.dimen.top_menu_text_large,
                ),
                TopMenuCategoryEntry(
                    displayNameRes = R.string.top_menu_tc,
                    categoryCode = "tc%",
                    textSize = R.dimen.top_menu_text_large,
                ),
                TopMenuEventEntry(
                    displayNameRes = R.string.menu_otsutome_title,
                    event = ToOtsutome,
                    enabled = it.getOrDefault("go%", false),
                ),
                TopMenuCategoryEntry(
                    displayNameRes = R.string.top_menu_sm,
                    categoryCode = "sm%",
                    includeAll = true,
                    enabled = it.getOrDefault("sm%", false),
                ),
            )
        }
    }

    private suspend fun loadLocalList(): List<TopMenuEntry> {
        val list = mutableListOf<TopMenuEntry>()
        val myDatabaseManager = MyDatabaseManager(getApplication())
        // The tw1 entry is listed only when its contents list is not empty.
        val empty = withContext(
            ioDispatcher
        ) {
            ContentsLoader.loadContentsList(getApplication(), "tw1").isEmpty()
        }
        if (!empty) {
            list.add(
                TopMenuCategoryEntry(
                    displayNameRes = R.string.top_menu_tw,
                    categoryCode = "tw1",
                    listOnly = true,
                ),
            )
        }
        // The oshogyo entry is always listed, second or first depending on tw1.
        list.add(
            TopMenuEventEntry(
                displayNameRes = R.string.top_menu_sg,
                event = ToOshogyo,
            ),
        )
        val rdEnabled = withContext(ioDispatcher) {
            AchievementChecker.hasAcquiredCategory(
                getApplication(),
                myDatabaseManager,
                "rd%"
            )
        }
        // Unlike ot%, the rd% entry is left out entirely when its category is not acquired.
        if (rdEnabled) {
            list.add(
                TopMenuCategoryEntry(
                    displayNameRes = R.string.top_menu_rd,
                    categoryCode = "rd%",
                ),
            )
        }
        // The companion app entry appears only when that package is installed and opens it through
        // OpenApp.
        if (AppUtil.appInstalled(getApplication(), "jp.co.telvitia.app.kyougaku")) {
            list.add(
                TopMenuEventEntry(
                    displayNameRes = R.string.top_menu_kyougaku,
                    event = OpenApp("jp.co.telvitia.app.kyougaku"),
                    textSize = R.dimen.top_menu_text_small,
                ),
            )
        }
        val otEnabled = withContext(ioDispatcher) {
            AchievementChecker.hasAcquiredCategory(
                getApplication(),
                myDatabaseManager,
                "ot%"
            )
        }
        // This entry is always listed; its enabled flag is the ot% result.
        list.add(
            TopMenuCategoryEntry(
                displayNameRes = R.string.top_menu_ot,
                categoryCode = "ot%",
                forceGrouping = true,
                enabled = otEnabled,
            ),
        )
        list.add(
            TopMenuCategoryEntry(
                displayNameRes = R.string.top_menu_om,
                categoryCode = "cv%",
            ),
        )
        // The album entry appears only when an album exists.
        if (AlbumManager.existAlbum(getApplication())) {
            list.add(
                TopMenuEventEntry(
                    displayNameRes = R.string.top_menu_album,
                    event = ToAlbumList,
                ),
            )
        }
        list.add(
            TopMenuEventEntry(
                displayNameRes = R.string.message_menu_title,
                event = ToMessage,
            ),
        )
        // The karuta entry depends on a license check made through the database manager. Unlike
        // the other database lookups here, it runs without switching to the io dispatcher.
        if (Utility.checkOshogyoLicense(myDatabaseManager, "顕正かるた")) {
            list.add(
                TopMenuEventEntry(
                    displayNameRes = R.string.top_menu_karuta,
                    event = ToKaruta,
                ),
            )
        }
        return list
    }

    private suspend fun loadNotice(): Pair<Boolean, List<NoticeItem>> {
        // The notice date is shown as a Japanese year, month and day.
        val simpleDateFormat = SimpleDateFormat("yyyy年M月d日", Locale.JAPANESE)
        val update = withContext(ioDispatcher) {
            NoticeManager.downloadAndGetLastUpdate(getApplication())
        }
        // A new notice is reported only when the downloaded last-update value is non-null, not
        // empty and different from the value in the local contents XML.
        val hasNewNotice =
            (update != null) && update.isNotEmpty() && update != ContentsInfo
                .getLastUpdate(FileUtil.getContentsXmlObject(getApplication()))
        val html = withContext(ioDispatcher) {
            // The HTML template is read from assets once and reused for every notice.
            getApplication<Application>().assets.open("notice.html").bufferedReader().use { it.readText() }
        }
        val notice = withContext(ioDispatcher) {
            NoticeManager.getNotice(getApplication())
        }
        val noticeList = notice
            .map { m ->
                val content = html.replace("%%message%%", m.mMsg)
                NoticeItem(
                    id = m.mId,
                    title = Objects.requireNonNull(m.mTitle),
                    message = content,
                    date = Objects
                        .requireNonNull(simpleDateFormat.format(m.mDate * 1000L)),
                    unread = !m.mIsRead,
                )
            }
        return Pair(hasNewNotice, noticeList)
    }

    private suspend fun loadWebSiteList(): List<TopMenuEntry> {
        // getMenuEntries fills this map. Being a LinkedHashMap, it keeps insertion order, so the
        // web entries appear in the order they were added.
        val map = LinkedHashMap<String, String>()
        val browserMenuEntries = withContext(ioDispatcher) {
            GktBrowserChecker
                .getMenuEntries(getApplication(), map)
        }
        // Each key becomes the site to open and each value the label. Every entry shares the
        // single enabled flag returned by getMenuEntries.
        return map
            .map { (key, value) ->
                TopMenuEventEntry(
                    displayName = Text(value),
                    event = OpenWebSite(key),
                    enabled = browserMenuEntries,
                )
            }
    }
}
