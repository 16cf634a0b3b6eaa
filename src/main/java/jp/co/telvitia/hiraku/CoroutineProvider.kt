/*
 * Supplies the scopes and dispatchers that BaseAndroidViewModel forwards, so a caller can replace
 * the default built on viewModelScope.
 */
package jp.co.telvitia.hiraku

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

interface CoroutineProvider {
    val inputScope: CoroutineScope
    val scope: CoroutineScope
    val mainDispatcher: CoroutineDispatcher
    val ioDispatcher: CoroutineDispatcher
    val defaultDispatcher: CoroutineDispatcher
}
