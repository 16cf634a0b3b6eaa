/*
 * Turns a selected top-menu entry into a page change and/or a published event. Previous and next
 * entries shift the page in state by one and then publish a page event. Event entries publish
 * their own event, and the empty entry does nothing.
 */
package jp.co.telvitia.hiraku.menu.vm

import jp.co.telvitia.hiraku.menu.state.NextPage
import jp.co.telvitia.hiraku.menu.state.PrevPage
import jp.co.telvitia.hiraku.menu.state.TopMenuEmptyEntry
import jp.co.telvitia.hiraku.menu.state.TopMenuEntry
import jp.co.telvitia.hiraku.menu.state.TopMenuEventEntry
import jp.co.telvitia.hiraku.menu.state.TopMenuNextEntry
import jp.co.telvitia.hiraku.menu.state.TopMenuPrevEntry
import jp.co.telvitia.hiraku.menu.state.TopMenuState

/**
 * Select an item.
 *
 * @param entry Selected entry.
 */
suspend fun TopMenuViewModel.select(entry: TopMenuEntry) {
    when (entry) {
        TopMenuEmptyEntry -> {}
        TopMenuPrevEntry -> {
            updateState { withPreviousPage(it) }
            publishEvent(PrevPage)
        }
        TopMenuNextEntry -> {
            // The page is read once here, so the state and the event get the same number: at page
            // 2, state becomes 3 and NextPage(3) is published.
            val nextPage = state.value.page + 1
            updateState { withPage(nextPage, it) }
            publishEvent(NextPage(nextPage))
        }
        is TopMenuEventEntry -> publishEvent(entry.event)
    }
}

private fun withPage(page: Int, state: TopMenuState): TopMenuState {
    return state.copy(page = page)
}

private fun withPreviousPage(state: TopMenuState): TopMenuState {
    return state.copy(page = state.page - 1)
}
