/*
 * Adds one-shot events to the state-holding base view model: every post goes into an unbounded
 * channel, and the UI receives from that channel through events.
 */
package jp.co.telvitia.hiraku

import android.app.Application
import jp.co.telvitia.tool.common.RepeatActionChecker
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * イベント保持版[BaseAndroidViewModel]
 *
 */
abstract class EventAndroidViewModel<E, T>(application: Application, coroutineProvider: CoroutineProvider?, initialState: T) :
    BaseAndroidViewModel<T>(application, coroutineProvider, initialState) {

    /**
     * 同時に大量ポストできるようにする
     */
    private val _events = Channel<E>(Channel.UNLIMITED)
    val events: ReceiveChannel<E>
        get() = _events

    /**
     * UIスレッドから同期的にイベントをポストする
     *
     * @param event イベント
     */
    fun launchPublishEvent(event: E) {
        // With unlimited capacity, trySend does not fail for lack of space, so this works without
        // a coroutine.
        _events.trySend(event)
    }

    /**
     * CoroutineScopeからイベントをポストする
     *
     * @param event イベント
     */
    suspend fun publishEvent(event: E) {
        _events.send(event)
    }

    /**
     * 高速の繰り返しをキャンセルしつつイベントをポスト
     *
     * @param event イベント
     */
    fun publishEventNoRepeat(event: E) {
        // Posts detected as rapid repeats are dropped, not queued.
        if (RepeatActionChecker.repeated()) {
            return
        }
        launchPublishEvent(event)
    }
}
