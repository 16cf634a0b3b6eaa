/*
 * Checks an initial-setup password either locally through a native function or online through an
 * HTTP GET, turning each outcome into 0 or an error string resource id.
 */
package jp.co.telvitia.SubetewoHiraku.util

import android.content.Context
import android.os.Build
import io.ktor.http.HttpStatusCode
import jp.co.telvitia.SubetewoHiraku.Utility
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.common.HttpClientBuilder
import jp.co.telvitia.hiraku.common.get
import jp.co.telvitia.tool.common.report.ErrorReportWorker

internal class InitialPasswordCheckerImpl : InitialPasswordChecker {

    companion object {
        /**
         * Loads the native library when the class is first used, before checkInitSettings can be
         * called.
         */
        init {
            Utility.loadLibrary()
        }
    }

    private external fun checkInitSettings(password: String): Int

    override fun check(password: String): Int {
        val ret = checkInitSettings(password)
        if (ret == 0) {
            return 0
        } else {
            return R.string.initial_setup_error_password
        }
    }

    override suspend fun checkOnline(context: Context, tabletNumber: String, password: String, type: String): Int {
        // This is a whole-string match, so "123456" passes while "12345" or "1234567" returns the
        // invalid-input error without any network call.
        if (!tabletNumber.matches(Regex("\\d{6}")) || password.isEmpty() || (type != "A" && type != "B")) {
            return R.string.initial_setup_error_invalid
        }
        try {
            val key = HashUtil.md5FromBytes(Build.MODEL.toByteArray())
            return HttpClientBuilder.create(context).get(
                "/onlineinit.php",
                arrayOf("id" to tabletNumber,
                "password" to password,
                "key" to key!!,
                "type" to type)
            ).status.run {
                // A 200 status means success and a 403 means a wrong password; any other status
                // counts as another error.
                when(this) {
                    HttpStatusCode.OK -> 0
                    HttpStatusCode.Forbidden -> R.string.initial_setup_error_password
                    else -> R.string.initial_setup_error_other
                }
            }
        } catch (e : Throwable) {
            // Any exception, including one from a null key, is reported with the password masked
            // and mapped to the other-error id.
            ErrorReportWorker.sendSingle(context, "OnlineInit","$tabletNumber:***:$type:${Build.MODEL}" , e)
            return R.string.initial_setup_error_other
        }
    }
}
