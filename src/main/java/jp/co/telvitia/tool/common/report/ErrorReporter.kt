package jp.co.telvitia.tool.common.report

import android.content.Context
import com.google.gson.Gson
import jp.co.telvitia.SubetewoHiraku.online.AHttpConnect
import jp.co.telvitia.SubetewoHiraku.online.RawApi

/**
 * Uploads error reports to the app's server as one JSON array of {title, message}. Runs on the
 * calling (worker) thread; true only when the server took them.
 */
class ErrorReporter {
    fun report(context: Context, reports: List<ErrorReport>): Boolean =
        RawApi(context, "/errorReport.php", AHttpConnect.Method.POST, Gson().toJson(reports)).tryConnect()
}
