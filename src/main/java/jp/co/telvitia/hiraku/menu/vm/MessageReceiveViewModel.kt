/*
 * Runs a ForYouServer that receives messages while this view model is alive. Each change the
 * message handler reports is written into MessageReceiveState through launchUpdateState. start
 * begins receiving, and stop ends it; onCleared also calls stop.
 */
package jp.co.telvitia.hiraku.menu.vm

import android.app.Application
import jp.co.telvitia.hiraku.BaseAndroidViewModel
import jp.co.telvitia.hiraku.CoroutineProvider
import jp.co.telvitia.hiraku.foryou.ForYouServer
import jp.co.telvitia.hiraku.menu.state.MessageReceiveState
import jp.co.telvitia.hiraku.menu.util.ForYouMessageServer

class MessageReceiveViewModel @JvmOverloads constructor(application: Application,
                              coroutineProvider: CoroutineProvider? = null):
        BaseAndroidViewModel<MessageReceiveState>(application, coroutineProvider, MessageReceiveState()) {
    private val server = ForYouServer(application, viewModelScope, ForYouMessageServer(application) {
        // The handler hands over a function that transforms the state, and it is applied inside
        // launchUpdateState, not directly.
        launchUpdateState { s -> it(s) }
    })

    override fun onCleared() {
        super.onCleared()
        // The server is stopped here so that it is shut down when the view model is discarded,
        // even if the screen never called stop.
        stop()
    }

    fun start() {
        server.start()
    }

    fun stop() = server.stop()
}
