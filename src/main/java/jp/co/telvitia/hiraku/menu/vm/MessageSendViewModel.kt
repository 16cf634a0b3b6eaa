/*
 * Sends a file to a chosen MessageReceiver through a ForYouClient. setFilePath stores the path in
 * MessageSendState, and send later reads it from the current state, so the path must be set before
 * sending. Changes reported by the client flow back into the state through launchUpdateState.
 * start and stop control the client, and onCleared also stops it.
 */
package jp.co.telvitia.hiraku.menu.vm

import android.app.Application
import jp.co.telvitia.hiraku.BaseAndroidViewModel
import jp.co.telvitia.hiraku.CoroutineProvider
import jp.co.telvitia.hiraku.foryou.ForYouClient
import jp.co.telvitia.hiraku.menu.state.MessageReceiver
import jp.co.telvitia.hiraku.menu.state.MessageSendState
import jp.co.telvitia.hiraku.menu.util.ForYouMessageClient
import jp.co.telvitia.tool.common.RepeatActionChecker
import java.io.File
import kotlinx.coroutines.launch

class MessageSendViewModel @JvmOverloads constructor(application: Application,
                           coroutineProvider: CoroutineProvider? = null):
        BaseAndroidViewModel<MessageSendState>(application, coroutineProvider, MessageSendState()) {
    private val client = ForYouClient(application, ForYouMessageClient(application) {
        launchUpdateState { s -> it(s) }
    })

    override fun onCleared() {
        super.onCleared()
        stop()
    }

    fun send(target: MessageReceiver) {
        // A repeated action is ignored before any coroutine is launched.
        if (RepeatActionChecker.repeated()) return
        viewModelScope.launch(defaultDispatcher) {
            // The path is read from state when the coroutine runs, not when send was called.
            client.plugin.send(target, File(state.value.filePath))
        }
    }

    fun setFilePath(filePath: String) {
        launchUpdateState { it.copy(filePath = filePath) }
    }

    fun start() = client.start()

    fun stop() = client.stop()
}
