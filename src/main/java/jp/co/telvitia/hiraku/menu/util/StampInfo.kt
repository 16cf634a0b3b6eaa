/*
 * Reads a stamp sheet from info.json in stamp/<categoryCode> under the FileUtil storage path and
 * turns it into an immutable StampInfo. The category overload builds that directory and passes it
 * to the baseDir overload. That overload parses the JSON with Gson, converts it, records baseDir,
 * then has each item attach its image through a database lookup. Any exception in that chain is
 * printed and yields null.
 */
package jp.co.telvitia.hiraku.menu.util

import android.content.Context
import android.graphics.Color
import com.google.gson.Gson
import jp.co.telvitia.SubetewoHiraku.FileUtil
import jp.co.telvitia.SubetewoHiraku.database.HistorySummaryModel
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager
import jp.co.telvitia.tool.database.DatabaseManager
import java.io.File

data class StampInfo(
    val categoryCode: String,
    val header: String,
    val colors: StampColors,
    val items: List<StampItem>,
    val baseDir: File? = null
) {
    /**
     * Colors stay as strings; each getter parses again on every read, and Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse.
     */
    data class StampColors(
        val background: String,
        val onBackground: String,
        val frame: String,
        val onFrame: String
    ) {
        val backgroundColor
            get() = Color.parseColor(background)

        val frameColor
            get() = Color.parseColor(frame)

        val onBackgroundColor
            get() = Color.parseColor(onBackground)

        val onFrameColor
            get() = Color.parseColor(onFrame)
    }

    data class StampItem(
        val text: String,
        val contentCode: String,
        val stamp: String,
        val imageFile: File? = null
    ) {
        // Attaches the stamp image only when the file exists and the content has been completed
        internal fun checkExist(database: DatabaseManager, baseDir: File): StampItem {
            // The stamp name is resolved under baseDir, so stamp "s1.png" with baseDir stamp/A01
            // points to stamp/A01/s1.png.
            val file = File(baseDir, stamp)
            if (!file.exists()) {
                return this
            }
            val model = database.selectOne<HistorySummaryModel>(
                HistorySummaryModel(),
                "Code = ?",
                contentCode
            )
            // A missing history row or a completion count of zero leaves imageFile null.
            if (model == null || model.mCompleteCount == 0) {
                return this
            }
            return copy(imageFile = file)
        }
    }

    /**
     * Without baseDir no stamp file can be resolved, so the instance is returned unchanged.
     */
    private fun checkExist(database: DatabaseManager): StampInfo =
        baseDir?.let { dir -> copy(items = items.map { it.checkExist(database, dir) }) } ?: this


    companion object {
        private const val STAMP_DIR_NAME = "stamp"
        private const val INFO_FILE_NAME = "info.json"

        /**
         * Only the presence of info.json is checked; its content is not parsed.
         */
        fun exists(context: Context, categoryCode: String): Boolean {
            val folderPath = FileUtil.getSdCardPath(context) ?: return false
            val file = File(folderPath, "$STAMP_DIR_NAME/$categoryCode/$INFO_FILE_NAME")
            return file.exists()
        }

        fun load(context: Context, categoryCode: String): StampInfo? {
            val folderPath = FileUtil.getSdCardPath(context) ?: return null
            val path = "$STAMP_DIR_NAME/$categoryCode"
            return load(context, File(folderPath, path))
        }

        fun load(context: Context, baseDir: File): StampInfo? {
            val file = File(baseDir, INFO_FILE_NAME)
            if (!file.exists()) {
                return null
            }

            // JSON errors, fields absent from the JSON that leave a lateinit unset, and database
            // failures are all caught here.
            val result = runCatching {
                file.reader().buffered().use { reader ->
                    Gson()
                        .fromJson(
                            reader,
                            StampInfoData::class.java
                        )
                }
                    .toStampInfo()
                    .copy(baseDir = baseDir)
                    .checkExist(MyDatabaseManager(context))
            }

            result.exceptionOrNull()?.printStackTrace()

            return result.getOrNull()
        }
    }
}
