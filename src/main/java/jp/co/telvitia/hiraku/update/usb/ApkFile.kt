/*
 * Describes one APK build and whether the device's SDK level lies in its supported range.
 */
package jp.co.telvitia.hiraku.update.usb

import android.os.Build

data class ApkFile(
    val name: String,
    val version: Int,
    private val maxSdk: Int,
    private val minSdk: Int
) {
    /**
     * The range is inclusive, so minSdk 21 and maxSdk 28 accept SDK 21 through 28, and a minSdk
     * above maxSdk accepts none.
     */
    val available: Boolean
        get() = (minSdk..maxSdk).contains(Build.VERSION.SDK_INT)
}
