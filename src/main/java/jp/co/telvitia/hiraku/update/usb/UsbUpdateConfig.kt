/*
 * Parses comma-separated config text, one entry per line, into UpdateEntry objects that
 * UsbUpdateConfig holds in file order.
 */
package jp.co.telvitia.hiraku.update.usb

import java.io.BufferedReader
import java.io.InputStream

class UsbUpdateConfig(val list: List<UpdateEntry>) {
    class UpdateEntry(
        val required: Boolean,
        val type: String,
        val category: String,
        val name: String,
        val usbPath: String,
        val targetPath: String,
        val action: String?,
        val extraKey: String?,
        val contentCode: String?,
        val achievement: String?,
    )

    companion object {
        /**
         * Wraps the stream as UTF-8 text and closes it once parsing finishes.
         */
        fun load(inputStream: InputStream): UsbUpdateConfig {
            return BufferedReader(inputStream.reader(Charsets.UTF_8)).use { load(it) }
        }

        fun load(reader: BufferedReader): UsbUpdateConfig {
            val configList = mutableListOf<UpdateEntry>()
            reader.useLines { lines ->
                lines.forEach { line ->
                    val values = line.split(",")
                    // Lines with fewer than five fields, including blank lines, are skipped. The
                    // split has no quoting, so a comma inside a field shifts every later field.
                    if (values.size >= 5) {
                        // Only the exact word required in the first field sets required. The sixth
                        // field is the target path and defaults to the USB path, so
                        // 'optional,sdcard,Cat,Name,data/a.zip' gives the target 'data/a.zip'.
                        // Fields seven to ten are null when absent.
                        configList.add(
                            UpdateEntry(
                                values[0] == "required",
                                values[1],
                                values[2],
                                values[3],
                                values[4],
                                if (5 < values.size) values[5] else values[4],
                                values.getOrNull(6),
                                values.getOrNull(7),
                                values.getOrNull(8),
                                values.getOrNull(9),
                            )
                        )
                    }
                }
            }
            return UsbUpdateConfig(configList)
        }
    }
}
