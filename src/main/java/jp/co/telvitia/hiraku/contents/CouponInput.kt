/*
 * Holds the raw coupon entry and derives, within the given scope, the code without spaces, whether
 * it is exactly 12 word characters, and its length.
 */
package jp.co.telvitia.hiraku.contents

import jp.co.telvitia.tool.common.stateIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

class CouponInput(scope: CoroutineScope) {

    val code = MutableStateFlow("")

    val formattedCode = code.map { it.replace(" ", "") }.stateIn(scope, "")

    val valid = formattedCode.map { it.matches("\\w{12}".toRegex()) }
        .stateIn(scope, false)

    private val count = formattedCode.map { it.length.toString() }
        .stateIn(scope, "-")
}
