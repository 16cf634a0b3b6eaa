/*
 * Reports an app launch by posting a JSON body, with action "launch" and the given code as param,
 * to streaming/taiwa.php, and gives the caller no result.
 */
package jp.co.telvitia.SubetewoHiraku.browser

import android.content.Context

import jp.co.telvitia.hiraku.common.HttpClientBuilder
import jp.co.telvitia.hiraku.common.asyncPostByJson

object LaunchRecorder {
    @JvmStatic
    fun record(
        context: Context,
        code: String,
    ) {
        HttpClientBuilder
            .create(context)
            .asyncPostByJson(
                "streaming/taiwa.php",
                mapOf("action" to "launch", "param" to code),
            )
    }
}
