package jp.co.telvitia.hiraku.contents

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A typed coupon code counts only with exactly 12 letters or digits, spaces left out.
 */
class CouponInputTest {
    @Test
    fun aCodeOfTheWrongLengthIsInvalid() {
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val input = CouponInput(scope)
        // The values follow the code only while the screen observes them.
        scope.launch { input.valid.collect {} }
        scope.launch { input.formattedCode.collect {} }

        input.code.value = "ABCD EFGH IJK"
        assertEquals("ABCDEFGHIJK", input.formattedCode.value)
        assertFalse(input.valid.value)

        input.code.value = "ABCD EFGH IJKL"
        assertTrue(input.valid.value)

        input.code.value = "ABCDEFGHIJKLM"
        assertFalse(input.valid.value)
        scope.cancel()
    }
}
