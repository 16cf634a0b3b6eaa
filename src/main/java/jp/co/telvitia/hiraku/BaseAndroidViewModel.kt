/*
 * Keeps a view model's state of type T in a StateFlow and takes its scopes and dispatchers from a
 * CoroutineProvider. When none is passed, it builds one on the AndroidX viewModelScope. Each
 * update maps the current state to the next; the suspend and launching forms write on
 * mainDispatcher, while the immediate form writes on the caller's thread.
 */
package jp.co.telvitia.hiraku

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope as androidViewModelScope

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("Unused")
abstract class BaseAndroidViewModel<T>(
    application: Application,
    private val coroutineProvider: CoroutineProvider?,
    initialState: T,
) : AndroidViewModel(application) {

    /**
     * Built lazily on first use. The import alias keeps the AndroidX scope apart from this class's
     * own viewModelScope property.
     */
    val requireCoroutineProvider: CoroutineProvider by lazy {
        coroutineProvider ?: CoroutineProviderImpl(androidViewModelScope)
    }

    val inputScope: CoroutineScope
        get() = requireCoroutineProvider.inputScope
    val viewModelScope: CoroutineScope
        get() = requireCoroutineProvider.scope
    val mainDispatcher: CoroutineDispatcher
        get() = requireCoroutineProvider.mainDispatcher
    val ioDispatcher: CoroutineDispatcher
        get() = requireCoroutineProvider.ioDispatcher
    val defaultDispatcher: CoroutineDispatcher
        get() = requireCoroutineProvider.defaultDispatcher

    private val _state = MutableStateFlow(initialState)
    val state: StateFlow<T> = _state

    /**
     * 状態を更新するアクションを起こす
     * 同期処理を呼びたい場合はこちらを使う
     */
    fun launchUpdateState(update: T.(T) -> T): Job = viewModelScope.launch {
        updateState(update)
    }

    suspend fun updateState(update: T.(T) -> T) {
        withContext(mainDispatcher) {
            // The current state is both receiver and argument. For example, with state 3, update {
            // it + 1 } stores 4, and StateFlow emits nothing when the result equals the old value.
            _state.value = state.value.update(state.value)
        }
    }

    /**
     * 状態を即時更新するアクションを起こす
     * 状態更新のように非同期で必要なく、すぐに処理が完了するときに利用する
     */
    fun updateStateImmediate(update: T.(T) -> T) {
        _state.value = _state.value.update(_state.value)
    }
}
