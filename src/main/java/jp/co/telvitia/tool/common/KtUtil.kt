/*
 * Holds small shared helpers: preference delegates built on SharedPreferenceProperty, guarded
 * navigation, StateFlow builders over combine and stateIn, copy-on-write replace for maps and
 * lists, random strings, and a transaction wrapper. Each preference helper passes one key to both
 * its read lambda and its write lambda, so get and set use the same entry.
 */
package jp.co.telvitia.tool.common

import android.content.Context
import android.content.SharedPreferences
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import jp.co.telvitia.tool.database.DatabaseManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

fun booleanSharedPreference(context: () -> Context,
                            key: String,
                            defaultValue: Boolean = false) =
    SharedPreferenceProperty(
        context, { readBooleanPreference(key, defaultValue, it) }
    ) { editor, value -> writeBooleanPreference(key, editor, value) }

fun readBooleanPreference(key: String,
                          default: Boolean,
                          it: SharedPreferences): Boolean =
    it.getBoolean(key, default)

fun writeBooleanPreference(key: String,
                           editor: SharedPreferences.Editor,
                           value: Boolean) {
    editor.putBoolean(key, value)
}

fun stringSharedPreference(context: () -> Context,
                           key: String,
                           defaultValue: String? = null) =
    SharedPreferenceProperty(
        context, { readStringPreference(key, defaultValue, it) }
    ) { editor, value -> writeStringPreference(key, editor, value) }

fun readStringPreference(key: String,
                         default: String?,
                         it: SharedPreferences): String? =
    it.getString(key, default)

fun writeStringPreference(key: String,
                          editor: SharedPreferences.Editor,
                          value: String?) {
    editor.putString(key, value)
}

/**
 * Navigates only when the current destination defines this action id. When there is no current
 * destination, or the action is unknown, the call does nothing instead of reaching navigate.
 */
fun NavController.safeNavigate(direction: NavDirections) {
    if (currentDestination?.getAction(direction.actionId) != null) {
        navigate(direction)
    }
}

/**
 * transform first runs once both flows have emitted, and until then the StateFlow shows
 * initialValue. With the default policy, upstream collection stops 5 seconds after the last
 * subscriber leaves.
 */
fun <T1, T2, R> Flow<T1>.combineState(
    scope: CoroutineScope,
    flow: Flow<T2>,
    initialValue: R,
    started: SharingStarted = SharingStarted.WhileSubscribed(5000L),
    transform: suspend (T1, T2) -> R
): StateFlow<R> = combine(flow, transform).stateIn(scope, started, initialValue)

fun Flow<Boolean>.stateAnd(
    scope: CoroutineScope,
    flow: Flow<Boolean>,
    initialValue: Boolean = false
): StateFlow<Boolean> = combineState(scope, flow, initialValue) { a, b -> a && b }

fun <T> Flow<T>.stateIn(scope: CoroutineScope, initialValue: T): StateFlow<T> = stateIn(
    scope, SharingStarted.WhileSubscribed(5000L), initialValue
)

/**
 * Draws each character independently from the range, so 'a'..'c' with size 3 may give "cab" or
 * "aaa".
 */
fun CharRange.randomString(size: Int): String =
    List(size) { random() }.joinToString(separator = "")

/**
 * Returns a changed copy and leaves the receiver as it was; for a new key, the copy gains an
 * entry.
 */
fun <K, V> Map<K, V>.replace(key: K, value: V): Map<K, V> = toMutableMap().apply { set(key, value) }

/**
 * Copies first, so an index outside 0 until size throws from set without altering the original
 * list.
 */
fun <T> List<T>.replace(index: Int, element: T): List<T> = toMutableList().apply { set(index, element) }

suspend fun <R> DatabaseManager.withTransaction(
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    action: suspend (DatabaseManager) -> R
): R = withContext(dispatcher) {
    // setSuccessful is reached only if action returns normally; if action throws, setSuccessful is
    // skipped and use still calls close.
    begin().use {
        val result = action(it.getDatabase())
        it.setSuccessful()
        result
    }
}
