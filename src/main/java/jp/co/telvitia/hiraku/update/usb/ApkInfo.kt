/*
 * Parses an APK catalogue from a UTF-8 JSON stream with Gson into a list of ApkData entries.
 */
package jp.co.telvitia.hiraku.update.usb

import java.io.InputStream

import com.google.gson.Gson
import com.google.gson.stream.JsonReader

data class ApkInfo(
    val data: List<ApkData>
) {
    companion object {
        /**
         * use closes the JsonReader, and with it the caller's stream, even when parsing throws.
         */
        fun from(inputStream: InputStream): ApkInfo = JsonReader(
            inputStream.reader(
                Charsets.UTF_8
            )
        ).use { reader ->
            Gson().fromJson(reader, ApkInfo::class.java)
        }
    }
}
