/*
 * Holds the typed password and derives two flows, started in the given scope, that tell whether
 * the coupon action can run and which label it shows; disableCount reads the current password
 * directly.
 */
package jp.co.telvitia.hiraku.menu.state

import jp.co.telvitia.hiraku.R
import jp.co.telvitia.tool.common.stateIn

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

class DisableCouponInput(scope: CoroutineScope) {

    val password: MutableStateFlow<String> = MutableStateFlow("")
    val actionEnabled: StateFlow<Boolean> = password.map { calcDisableCount(it) != 0 }.stateIn(scope, false)
    val actionText: StateFlow<Int> = password.map {
        // Zero also falls here, so an unrecognised password shows the disable label; only -1
        // switches to the enable label.
        if (calcDisableCount(it) >= 0) {
            R.string.history_summary_disable_coupon_disable
        }
        else {
            R.string.history_summary_disable_coupon_enable
        }
    }.stateIn(scope, R.string.history_summary_disable_coupon_disable)

    val disableCount: Int get() = calcDisableCount(password.value)

    // 1 disables the coupon, -1 enables it again, 0 means the password is not recognised
    private fun calcDisableCount(value: String?): Int {
        return when (value) {
            "1111" -> 1
            "9876" -> -1
            else -> 0
        }
    }

}
