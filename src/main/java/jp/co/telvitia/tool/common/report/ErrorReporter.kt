package jp.co.telvitia.tool.common.report

import android.content.Context
import com.google.gson.Gson
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Uploads error reports to the app's server as one JSON array of {title, message}. Runs on the
 * calling (worker) thread; true only when the server took them.
 */
class ErrorReporter {
    fun report(context: Context, reports: List<ErrorReport>): Boolean {
        return try {
            val connection = URL("https://api.server.example/errorReport.php").openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                connection.outputStream.use { it.write(Gson().toJson(reports).toByteArray()) }
                connection.responseCode in 200..299
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }
}
