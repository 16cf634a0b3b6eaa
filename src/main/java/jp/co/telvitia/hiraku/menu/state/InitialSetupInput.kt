/*
 * Holds the tablet number and password typed during initial setup, exposing whether they can be
 * submitted both as a flow and as a direct check.
 */
package jp.co.telvitia.hiraku.menu.state

import jp.co.telvitia.tool.common.stateAnd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

class InitialSetupInput(scope: CoroutineScope) {
    val tabletNumber = MutableStateFlow("")
    val password = MutableStateFlow("")
    val valid = tabletNumber.map { it.matches(Regex("\\d{6}")) }
        .stateAnd(scope, password.map { it.length > 0 })

    /**
     * Same rules read from current values: the whole number must be six digits, so "12345" and
     * "1234567" fail, and the password must be non-empty.
     */
    fun checkValid(): Boolean =
        tabletNumber.value.matches(Regex("\\d{6}")) && password.value.length > 0
}
