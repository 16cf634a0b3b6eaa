/*
 * Fetches the wallpaper list with a GET request to "/wallpaper/" through AHttpConnect. execute
 * parses the response JSON as an array of ResponseData and converts each entry to WallpaperData,
 * storing them in result. connectAndGetResult calls connect and returns result, or an empty list
 * when connect throws IOException or ConnectionException.
 */
package jp.co.telvitia.hiraku.wallpaper

import android.content.Context
import com.google.gson.Gson
import java.io.IOException
import jp.co.telvitia.SubetewoHiraku.online.AHttpConnect
import jp.co.telvitia.SubetewoHiraku.online.ConnectionException

class WallpaperApi(context: Context) : AHttpConnect(context, "/wallpaper/", AHttpConnect.Method.GET, true) {
    private lateinit var result: ArrayList<WallpaperData>

    override fun execute() {
        val json = responseTextOrRetry
        val manager = Gson()

        // Resetting first means a null or malformed response leaves result empty instead of
        // holding entries from an earlier call.
        result = ArrayList()

        try {
            val data = manager.fromJson(json, Array<ResponseData>::class.java)
            for (d in data) result.add(d.convert())
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * サーバーから壁紙一覧をJSONで受け取るためのクラス
     */
    data class ResponseData(
        val code: String,
        val url: String,
        val update: Long,
        val name: String,
        val fileName: String,
        val thumbnail: String,
        val sort: Int
    ) {
        /**
         * 扱いやすいようにフィールドを変更したデータへの変換
         * @return 変換後のデータ
         */
        fun convert(): WallpaperData {
            // url and update are renamed to serverUrl and serverUpdate, while code and name are
            // passed by position.
            return WallpaperData(
                code,
                name,
                serverUrl = url,
                serverUpdate = update,
                fileName = fileName,
                sort = sort,
                thumbnail = thumbnail
            )
        }
    }

    /**
     * Connection failures are logged and give an empty list instead of an exception.
     */
    fun connectAndGetResult(): List<WallpaperData> {
        try {
            connect()
        } catch (e: IOException) {
            e.printStackTrace()
            result = ArrayList(0)
        } catch (e: ConnectionException) {
            e.printStackTrace()
            result = ArrayList(0)
        }
        return result
    }

    companion object
}
