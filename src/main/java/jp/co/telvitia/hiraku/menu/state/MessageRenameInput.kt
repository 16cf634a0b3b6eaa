/*
 * Holds the rename text field as a flow and derives whether the confirm action is enabled, as a
 * state flow in the given scope.
 */
package jp.co.telvitia.hiraku.menu.state

import jp.co.telvitia.SubetewoHiraku.Utility
import jp.co.telvitia.tool.common.stateIn

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

class MessageRenameInput(scope: CoroutineScope) {
    val input: MutableStateFlow<String> = MutableStateFlow("")

    val actionEnabled: StateFlow<Boolean> = input.map { inputCheck(it) }.stateIn(scope, false)

    /**
     * Rejects empty text and text with prohibited characters.
     */
    fun inputCheck(value: String = input.value) =
        value.isNotEmpty() && !Utility.containProhibitedCharacters(value)

    fun clear() {
        input.value = ""
    }
}
