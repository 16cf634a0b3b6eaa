/*
 * Copies settings.json from the documents folder into the PDF category database. Gson fills the
 * nested category and file lists by reflection. updateDatabase uses the file's modification time
 * to decide whether a reload is needed, and applyToDatabase rewrites category rows, file rows and
 * their tag links in one transaction. The stored timestamp is written only after the database work
 * returns, so a load that throws is tried again on the next call.
 */
package jp.co.telvitia.hiraku.update

import android.content.Context
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream
import jp.co.telvitia.SubetewoHiraku.FileUtil
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager
import jp.co.telvitia.SubetewoHiraku.database.PdfCategoryFileModel
import jp.co.telvitia.SubetewoHiraku.database.PdfCategoryModel
import jp.co.telvitia.SubetewoHiraku.database.PdfFileModel

class OshogyoInfo {

  class OshogyoCategory {

    lateinit var tag: String
      private set
    private lateinit var name: String
    private val sort: Int = 0
    private val parent: String? = null

    fun toDatabaseModel() = PdfCategoryModel().also { model ->
      model.mTag = tag
      model.mName = name
      model.mSort = sort
      model.mParent = parent
    }
  }

  class OshogyoFile {

    lateinit var name: String
      private set
    private val sort: Int = 0
    /**
     * Each entry becomes one category link row for this file.
     */
    private lateinit var tag: List<String>

    fun toDatabaseModel() = PdfFileModel().also { model ->
      model.mName = name
      model.mSort = sort
    }

    /**
     * Builds one link row per tag; for example, tags a and b with fileId 7 give rows (7, a) and
     * (7, b), and an empty tag list gives none.
     */
    fun toCategoryFileModels(fileId: Long): List<PdfCategoryFileModel> =
        tag.map { tag ->
          PdfCategoryFileModel().also { model ->
            model.mFileId = fileId
            model.mTag = tag
          }
        }
  }

  private lateinit var category: List<OshogyoCategory>
  lateinit var list: List<OshogyoFile>
    private set

  companion object {

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun updateDatabase(context: Context, force: Boolean) {
      val file = File(FileUtil.getDocumentsPath(context), "settings.json")
      if (!file.exists()) return

      val lastUpdate = file.lastModified()
      val prefs = PreferenceManager.getDefaultSharedPreferences(context)
      // The default of -1 never equals a modification time read from an existing file, so the
      // first call with no stored value always loads.
      if (force || lastUpdate != prefs.getLong("OshogyoInfo.LAST_UPDATE", -1)) {
        val info = OshogyoInfo.load(file)
        info.applyToDatabase(context)

        prefs.edit {
          putLong("OshogyoInfo.LAST_UPDATE", lastUpdate)
        }
      }
    }

    @Throws(FileNotFoundException::class)
    fun load(file: File): OshogyoInfo = file.bufferedReader().use { reader ->
      JsonReader(reader).use { jsonReader ->
        Gson().fromJson<OshogyoInfo>(jsonReader, OshogyoInfo::class.java)
      }
    }

    fun load(inputStream: InputStream): OshogyoInfo = inputStream.bufferedReader().use { reader ->
      JsonReader(reader).use { jsonReader ->
        Gson().fromJson<OshogyoInfo>(jsonReader, OshogyoInfo::class.java)
      }
    }
  }

  private fun applyToDatabase(context: Context) {
    MyDatabaseManager(context).begin().use { transaction ->
      val db = transaction.database

      val insertColumns = arrayOf("Name", "Sort", "Parent")
      val selectColumns = arrayOf("Sort")

      // Only the link rows are cleared and rebuilt, while category and file rows are upserted and
      // not deleted, so entries dropped from the JSON stay in the database.
      db.delete(PdfCategoryFileModel(), null)

      category.forEach { category ->
        db.insertOrUpdate(category.toDatabaseModel(), insertColumns, "Tag = ?", category.tag)
      }

      val modelList = mutableListOf<PdfCategoryFileModel>()

      list.forEach { file ->
        db.insertOrUpdate(file.toDatabaseModel(), selectColumns, "Name = ?", file.name)
        // The row was just written under this name, so it is read back to get its file id for the
        // link rows.
        val model = db.selectOne(PdfFileModel(), "Name = ?", file.name)!!
        modelList += file.toCategoryFileModels(model.mFileId)
      }

      db.bulkInsert(modelList)

      transaction.setSuccessful()
    }
  }
}
