/*
 * Reads a version-2 contents XML into ContentsInfo, made of Category and Content objects, and
 * writes them to the app database through MyDatabaseManager. A parsed file is cached per File
 * until its lastModified time changes. updateDatabase compares that time with the one saved in the
 * default shared preferences, then calls load and applyToDatabase, and finally stores the new
 * time. requestReload clears the saved time, so the next updateDatabase applies the file again
 * even if it has not changed. checkOutdated and getLastUpdate read only the file's lastupdate
 * attribute through the same cache.
 */
package jp.co.telvitia.hiraku.update

import android.content.Context

import androidx.preference.PreferenceManager

import java.io.File
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Locale

import javax.xml.parsers.DocumentBuilder
import javax.xml.parsers.DocumentBuilderFactory

import jp.co.telvitia.SubetewoHiraku.FileUtil
import jp.co.telvitia.SubetewoHiraku.database.CategoryModel
import jp.co.telvitia.SubetewoHiraku.database.ContentModel
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager

import org.w3c.dom.Document
import org.w3c.dom.Node

/**
 * timestamp is the file's lastModified time at parse time, or null when the data was read from a
 * stream; it decides cache reuse and the value saved to preferences.
 */
class ContentsInfo(
    val lastUpdate: String,
    val categories: List<Category>,
    private val timestamp: Long?
) {
    /**
     * One content element of the XML; categoryCode is the parent category's code, with the
     * category's number appended when it has one.
     */
    class Content(
        val code: String,
        val categoryCode: String,
        val name: String,
        val type: String,
        val file: String?,
        val sort: Int,
        val time: String?,
        val achievement: String?,
        val updateName: String?,
        val switchCode: String?,
        val shortName: String?,
        val hideHistory: Boolean,
        val expirationDate: String?,
    ) {
        /**
         * Copies the parsed fields into a new ContentModel row; updateName is not copied.
         */
        fun toDatabaseModel(
            sdCardDir: File?,
            dateFormat: SimpleDateFormat
        ): ContentModel {
            return ContentModel().apply {
                mCode = code
                mCategoryCode = categoryCode
                mName = name
                mType = type
                mSort = sort
                mTime = time
                mAchievementCode = achievement
                mFile = file
                mSwitchCode = switchCode
                mShortName = shortName
                // The open code is always the content's own code.
                mOpenCode = code
                mHideHistory = hideHistory
                // An expiration date that does not match the given format is logged and stored as
                // null rather than failing the whole update.
                mExpirationDate = expirationDate?.let { date ->
                    runCatching {
                        dateFormat.parse(date)
                    }.onFailure {
                        it.printStackTrace()
                    }.getOrNull()
                }
                // Every converted row is flagged new, whether it is later inserted or matched to
                // an existing code.
                mIsNew = true
            }
        }
    }

    /**
     * One category element with its parsed contents; the contents are written separately in
     * applyToDatabase.
     */
    class Category(
        val code: String,
        val name: String,
        val shortName: String,
        val sort: Int,
        val hideHistory: Boolean,
        val historyGroup: String?,
        val categoryGroup: String?,
        val contentHeader: String?,
        val contents: List<Content>
    ) {
        val categoryCode: String get() = code

        fun toDatabaseModel(): CategoryModel {
            return CategoryModel().apply {
                mCode = code
                mName = name
                mShortName = shortName
                mSort = sort
                mHideHistory = hideHistory
                mHistoryGroup = historyGroup
                mCategoryGroup = categoryGroup
                mContentHeader = contentHeader
            }
        }
    }

    /**
     * ContentsInfoを元にデータベースを更新します
     *
     * @param context Context
     */
    private fun applyToDatabase(context: Context) {
        // The writes share one begin()/use block, and setSuccessful is reached only after every
        // category and content has been written.
        MyDatabaseManager(context).begin().use {
            val db = it.database
            val sdCardDir = FileUtil.getSdCardPath(context)
            val format = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US)
            // These arrays name the columns handed to insertOrUpdate; Code is left out and is
            // matched through the "Code = ?" condition instead.
            val categoryKeys = arrayOf(
                "Name", "ShortName", "Sort", "HideHistory", "HistoryGroup", "CategoryGroup", "ContentHeader",
            )
            val contentKeys = arrayOf(
                "CategoryCode",
                "Name",
                "Type",
                "Sort",
                "Time",
                "AchievementCode",
                "File",
                "SwitchCode",
                "ShortName",
                "OpenCode",
                "HideHistory",
                "ExpirationDate",
            )
            // Each category row is written before its contents.
            for (category in categories) {
                val conditionValue = arrayOf(category.code)
                db.insertOrUpdate(category.toDatabaseModel(), categoryKeys, "Code = ?", *conditionValue)
                for (content in category.contents) {
                    val contentConditionValue = arrayOf(content.code)
                    val contentModel: ContentModel = content.toDatabaseModel(sdCardDir, format)
                    db.insertOrUpdate(contentModel, contentKeys, "Code = ?", *contentConditionValue)
                }
            }
            it.setSuccessful()
        }
    }

    companion object {
        private const val KEY_LAST_UPDATE_PREFIX = "ContentsInfo.LAST_UPDATE."

        /**
         * A single parser is shared by both load overloads, which are synchronized on the
         * companion so only one parse uses it at a time.
         */
        private val xmlBuilder: DocumentBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder()

        // 読み込み済みの内容をファイルごとに保持し、更新日時が同じ間は再利用する
        private val cache = mutableMapOf<File, ContentsInfo>()
        /**
         * Maps each attribute name to its trimmed value.
         */
        private fun getAttributeTextContents(node: Node): Map<String, String> {
            val result = mutableMapOf<String, String>()
            val attributes = node.attributes
            for(i in 0 until attributes.length) {
                val item = attributes.item(i)
                result[item.nodeName] = item.textContent.trim()
            }
            return result.toMap()
        }

        /**
         * Maps each direct child element's name to its trimmed full text; if a name repeats, the
         * last element wins.
         */
        private fun getChildTextContents(node: Node): Map<String, String> {
            val result = mutableMapOf<String, String>()
            val children = node.childNodes
            for(i in 0 until children.length) {
                val element = children.item(i)
                if(element.nodeType != Node.ELEMENT_NODE)
                    continue
                result[element.nodeName] = element.textContent.trim()
            }
            return result.toMap()
        }

        /**
         * Returns null for elements that are not named category (in any letter case). A missing
         * code or name attribute throws, and load turns that into a null result for the whole
         * file.
         */
        private fun parseCategory(category: Node): Category? {
            if(!category.nodeName.equals("category", true))
                return null

            val attributes = getAttributeTextContents(category)
            val code = attributes["code"]!!
            val number = attributes["number"]
            val name = attributes["name"]!!
            // shortName falls back to name.
            val shortName = attributes["shortName"] ?: attributes["name"]!!
            // A missing or non-numeric sort becomes -1.
            val sort = attributes["sort"]?.toIntOrNull() ?: -1
            // Only exactly "true" or "false" is accepted; anything else means false.
            val hideHistory = attributes["hideHistory"]?.toBooleanStrictOrNull() ?: false
            val historyGroup = attributes["historyGroup"]
            val categoryGroup = attributes["categoryGroup"]
            val contentHeader = attributes["contentHeader"]
            val contentsNodes = category.childNodes
            val contents = mutableListOf<Content>()
            for(i in 0 until contentsNodes.length) {
                val element = contentsNodes.item(i)
                if(element.nodeType != Node.ELEMENT_NODE)
                    continue

                // For example, code "A" with number "2" gives its contents the category code "A2".
                val content = parseContent(number?.let { "${code}$it" } ?: code, element)
                if(content != null)
                    contents.add(content)
            }
            return Category(code, name, shortName, sort, hideHistory, historyGroup, categoryGroup, contentHeader, contents.toList())
        }

        /**
         * Returns null for non-content elements; child names are matched case-sensitively.
         */
        private fun parseContent(categoryCode: String, content: Node): Content? {
            if(!content.nodeName.equals("content", true))
                return null

            val children = getChildTextContents(content)

            // code, name, type and sort are required, and sort must be an integer, or the whole
            // load fails.
            val code = children["code"]!!
            val name = children["name"]!!
            val type = children["type"]!!
            val file = children["file"]
            val sort = children["sort"]!!.toInt()
            val time = children["time"]
            val achievement = children["achievement"]
            val updateName = children["updateName"]
            val switchCode = children["switchCode"]
            val shortName = children["shortName"]
            val hideHistory = children["hideHistory"]?.toBooleanStrictOrNull() ?: false
            val expirationDate = children["expirationDate"]

            return Content(code, categoryCode, name, type, file, sort, time, achievement, updateName, switchCode, shortName, hideHistory, expirationDate)
        }

        private fun parseContentsInfo(
            document: Document,
            timestamp: Long?,
        ): ContentsInfo {
            val contents = document.documentElement
            // getAttribute gives an empty string when the attribute is missing, so a file without
            // version="2" is rejected.
            if(contents.getAttribute("version") != "2")
                throw RuntimeException("contents.xml version not match")
            // Empty when the attribute is absent, which makes checkOutdated return false.
            val lastUpdate = contents.getAttribute("lastupdate")

            val categories = contents.childNodes
            val list = mutableListOf<Category>()
            for(i in 0 until categories.length) {
                val element = categories.item(i)
                if(element.nodeType != Node.ELEMENT_NODE)
                    continue

                val category = parseCategory(element)
                if(category != null)
                    list.add(category)
            }
            return ContentsInfo(lastUpdate, list.toList(), timestamp)
        }

        /**
         * 与えられた日付がcontents.xmlの最終更新日より
         *古い場合trueを返します
         */
        fun checkOutdated(context: Context, dateString: String): Boolean {
            // Returns false for an empty input, a missing lastupdate, or a date that cannot be
            // parsed.
            if(dateString.isEmpty())
                return false
            val xml = FileUtil.getContentsXmlObject(context)
            val lastUpdate = getLastUpdate(xml)
            if(lastUpdate.isEmpty())
                return false
            // Only the day is compared, so a date from the same day is not outdated and one from
            // the day before is.
            val format = SimpleDateFormat("yyyy/MM/dd", Locale.US)
            return runCatching {
                val date = format.parse(dateString) ?: return@runCatching false
                val last = format.parse(lastUpdate) ?: return@runCatching false
                date.time < last.time
            }.getOrDefault(false)
        }
        /**
         * 最終更新日を取得します
         */
        fun getLastUpdate(contentsXml: File?): String = contentsXml?.let { load(it)?.lastUpdate } ?: ""

        @JvmStatic
        @Synchronized
        fun load(contentsXml: File, noCached: Boolean = false): ContentsInfo? {
            // Cache hits require the same File key and an unchanged lastModified value; noCached
            // forces a fresh parse that replaces the cached entry.
            val cached = cache[contentsXml]
            val timestamp = contentsXml.lastModified()
            if(!noCached && cached != null && timestamp == cached.timestamp) {
                return cached
            }

            return runCatching {
                val contentsInfo = parseContentsInfo(xmlBuilder.parse(contentsXml), timestamp)
                cache[contentsXml] = contentsInfo
                // This returns straight from load on success, skipping the failure logging chain.
                return contentsInfo
            }.onFailure {
                // Any parse or validation error is logged, and load then returns null.
                it.printStackTrace()
            }.getOrNull()
        }

        /**
         * コンテンツXMLが変更されたことを明示的に指定された際に、後のリロードを確定させるためのメソッド
         * @param context コンテキスト
         */
        @JvmStatic
        fun requestReload(context: Context) {
            val contentsXml = FileUtil.getContentsXmlObject(context)
            if(contentsXml?.exists() == true) {
                val pref = PreferenceManager.getDefaultSharedPreferences(context)
                // The key uses only the file name, so it matches the one written by updateDatabase
                // for a file of that name.
                val key = "$KEY_LAST_UPDATE_PREFIX${contentsXml.name}"
                pref.edit()
                    .remove(key)
                    .apply()
            }
        }

        /**
         * XMLファイルからデータベースを更新します
         * @param context コンテキスト
         * @param file contents.xmlを想定したファイル
         * @param force trueなら更新日時に関わらず読み込み直して更新する
         * @return true:処理の継続可能, false: 異常
         */
        @JvmStatic
        fun updateDatabase(
            context: Context,
            file: File?,
            force: Boolean
        ): Boolean {
            // Returns false only for a missing file or a failed load; a skipped update still
            // returns true.
            if(file == null || !file.exists())
                return false

            val timestamp = file.lastModified()
            //更新判定にはファイルの更新日時を使う
            val pref = PreferenceManager.getDefaultSharedPreferences(context)
            val key = "$KEY_LAST_UPDATE_PREFIX${file.name}"
            // The default of -1 means a file never recorded before is always applied.
            if(force || timestamp != pref.getLong(key, -1)) {
                // Passing force through bypasses the parse cache as well as the timestamp check.
                val contentsInfo = load(file, force) ?: return false
                contentsInfo.applyToDatabase(context)
                // The saved time comes from the parsed data, so it matches the version that was
                // just applied.
                contentsInfo.timestamp?.let {
                    pref.edit()
                        .putLong(key, it)
                        .apply()
                }
            }
            return true
        }

        /**
         * データベース更新
         */
        @JvmStatic
        fun updateDatabase(context: Context, force: Boolean): Boolean {
            // Uses the app's standard contents XML location.
            return updateDatabase(context, FileUtil.getContentsXmlObject(context), force)
        }

        /**
         * 明示的なパス指定なし
         * 読むだけ
         */
        @JvmStatic
        @Synchronized
        fun load(contentsXml: InputStream): ContentsInfo? {
            // Stream input is never cached and carries a null timestamp.
            return runCatching {
                parseContentsInfo(xmlBuilder.parse(contentsXml), null)
            }.onFailure {
                it.printStackTrace()
            }.getOrNull()
        }
    }
}
