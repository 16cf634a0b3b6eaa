/*
 * Decides whether the device's WebView can be used. It returns OK or a CheckResult saying that the
 * OS, a missing WebView, or the installed WebView package needs attention. Checks run in a fixed
 * order, and the first one that fails decides the result.
 */
package jp.co.telvitia.SubetewoHiraku.browser

import android.content.Context
import android.os.Build
import androidx.webkit.WebViewCompat

object BrowserAppChecker {
    sealed interface CheckResult

    data object OK : CheckResult

    data object SystemUpdate : CheckResult

    data object WebViewNotAvailable : CheckResult

    data class WebViewUpdate(
        val packageName: String,
    ) : CheckResult

    private fun getWebViewPackageInfo(context: Context) =
        run {
            WebViewCompat.getCurrentWebViewPackage(context)
        }

    /**
     * The OS level is checked first, then whether a WebView package is present, then its version.
     * For example, "94.1" gives WebViewUpdate and "120.0" gives OK, while "130.2" gives OK only
     * below API P.
     */
    fun check(context: Context): CheckResult {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return SystemUpdate
        }
        val packageInfo =
            getWebViewPackageInfo(context)
                ?: return WebViewNotAvailable
        // A null or empty versionName cannot be judged, so it is treated as needing an update.
        val versionName = packageInfo.versionName ?: return WebViewUpdate(packageInfo.packageName)
        if (versionName.isEmpty()) {
            return WebViewUpdate(packageInfo.packageName)
        }
        // Major version is the part before the first dot, 0 if it is not a number
        val majorVersion = versionName.split(".").first().toIntOrNull() ?: 0
        // A non-numeric major part such as "abc.1" parses as 0 and therefore also lands here.
        if (majorVersion < 95) {
            return WebViewUpdate(packageInfo.packageName)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && majorVersion == 130) {
            return WebViewUpdate(packageInfo.packageName)
        }
        return OK
    }
}
