/*
 * Turns a menu back request into a Back event for the screen. It builds on an event-publishing
 * view model whose state starts as a default MenuState.
 */
package jp.co.telvitia.hiraku.menu.vm

import android.app.Application
import jp.co.telvitia.hiraku.CoroutineProvider
import jp.co.telvitia.hiraku.EventAndroidViewModel
import jp.co.telvitia.hiraku.menu.state.Back
import jp.co.telvitia.hiraku.menu.state.MenuEvent
import jp.co.telvitia.hiraku.menu.state.MenuState
import jp.co.telvitia.tool.common.RepeatActionChecker
import kotlinx.coroutines.launch

class MenuViewModel @JvmOverloads constructor(application: Application,
                    coroutineProvider: CoroutineProvider? = null):
        EventAndroidViewModel<MenuEvent, MenuState>(application, coroutineProvider, MenuState()) {
    fun back() {
        // When the checker reports a repeated action, the call returns before any event is
        // published, so quick repeated taps do not queue extra Back events.
        if (RepeatActionChecker.repeated()) return
        viewModelScope.launch {
            publishEvent(Back)
        }
    }
}
