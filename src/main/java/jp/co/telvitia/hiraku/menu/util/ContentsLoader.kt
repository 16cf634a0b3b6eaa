/*
 * Builds the list for one category code from three sources in a fixed order: website entries, then
 * database content whose file or album is present, then exams. Website entries are added only when
 * the code is exact rather than a LIKE pattern. Private extensions map each source to ContentItem.
 */
package jp.co.telvitia.hiraku.menu.util

import android.content.Context
import java.io.File
import jp.co.telvitia.SubetewoHiraku.Examination
import jp.co.telvitia.SubetewoHiraku.FileUtil
import jp.co.telvitia.SubetewoHiraku.browser.GktBrowserChecker
import jp.co.telvitia.SubetewoHiraku.browser.GktBrowserConfig
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager
import jp.co.telvitia.SubetewoHiraku.database.ViewContentModel
import jp.co.telvitia.SubetewoHiraku.time.TimeManager
import jp.co.telvitia.SubetewoHiraku.util.ContentUtil
import jp.co.telvitia.hiraku.menu.state.ContentItem
import jp.co.telvitia.hiraku.menu.state.ContentType
import jp.co.telvitia.tool.database.DatabaseManager
import org.json.JSONObject

object ContentsLoader {
    fun loadContentsList(context: Context, categoryCode: String): List<ContentItem> {
        // A code containing the LIKE wildcards % or _ selects the pattern clause. Any other code
        // passes search_category_code, which also gates the website step below.
        val where = if(categoryCode.contains("%")||categoryCode.contains("_")){
            "CategoryCode like ?"
        } else {
            "search_category_code"
        }

        val databaseManager:DatabaseManager = MyDatabaseManager(context)
        // The query arguments are the current timestamp from TimeManager, followed by the category
        // code.
        val contentModels = databaseManager.select(
                ViewContentModel(),
                where,
                TimeManager.getTimestampString(context),
                categoryCode)
        val contentsList = mutableListOf<ContentItem>()
        if(where== "search_category_code") {
            GktBrowserChecker.getWebsiteFromCategoryCode(context, categoryCode).forEach {
                contentsList += it.toContentItem()
            }
        }
        // With no SD card path, no database item is added. Album rows are kept when ContentUtil
        // reports album content, and other rows when their file under the SD card path is
        // readable.
        FileUtil.getSdCardPath(context)?.let { sdCardPath ->
            contentModels.forEach { model ->
                val show = if ("application/vnd.tulip-album" == model.mType) {
                    ContentUtil.hasAlbumContent(context, model.mCode)
                } else {
                    FileUtil.canReadFile(File(sdCardPath, model.mFileName))
                }
                if (show) contentsList += model.toContentItem()
            }
        }
        // Any exception from building Examination or reading the exam list leaves out the exam
        // items instead of failing the whole load.
        runCatching {
            val examinationFactory = Examination(context, databaseManager)
            examinationFactory.readExamList(categoryCode)
        }.getOrNull()?.let {
            for (i in 0 until it.length()) {
                contentsList += it.getJSONObject(i).toContentItem()
            }
        }
        return contentsList
    }

    /**
     * The non-null assertions throw if target or contentName is null; the category code is always
     * website.
     */
    private fun GktBrowserConfig.ConfigEntry.toContentItem(): ContentItem {
        val (level, name) = parseCategoryName(categoryName)
        return ContentItem(
            code = target!!,
            displayName = contentName!!,
            title = level,
            categoryName = name,
            categoryCode = "website",
            contentType = ContentType.STREAMING
        )
    }

    private fun JSONObject.toContentItem(): ContentItem {
        // A missing examId becomes 0 through optInt, and line breaks in the title become spaces.
        // An exam counts as new while it has no score key.
        return ContentItem(
            code = optInt("examId").toString(),
            displayName = optString("examTitle").replace('\n',' '),
            title = "",
            categoryName = "",
            categoryCode = "",
            contentType = ContentType.EXAM,
            time = "",
            new = !has("score")
        )
    }


    /**
     * A non-empty header overrides the parsed name. PDF maps to DOCUMENT, the album MIME type to
     * ALBUM, and any other type to VIDEO.
     */
    private fun ViewContentModel.toContentItem(): ContentItem {
        val (level, name) = parseCategoryName(mCategoryName)
        return ContentItem(
            code = mCode!!,
            displayName = mName!!,
            title = level,
            categoryName = mHeader?.takeIf { it.isNotEmpty() } ?: name,
            categoryCode = mCategoryCode!!,
            contentType = when(mType) {
                "application/pdf" -> ContentType.DOCUMENT
                "application/vnd.tulip-album" -> ContentType.ALBUM
                else -> ContentType.VIDEO
            },
            time = mTime ?: "",
            new = mIsNew
        )
    }
}
