/*
 * Reads a UTF-8 JSON stream with Gson into default file names and product entries, closing the
 * reader when parsing ends.
 */
package jp.co.telvitia.hiraku.update.usb

import java.io.InputStream

import com.google.gson.Gson
import com.google.gson.stream.JsonReader

data class UsbProducts(
    val defaults: List<String>,
    val products: List<UsbProduct>
) {
    companion object {
        fun from(stream: InputStream): UsbProducts = JsonReader(stream.reader(Charsets.UTF_8)).use { r ->
            Gson().fromJson<UsbProducts>(r, UsbProducts::class.java)
        }
    }
}
