/*
 * Copies each file record's stored hash onto its matching SD card file, reporting progress per
 * record. When done, it sets a preference flag so later calls return at once. getSdCardFile finds
 * the file for a code by matching file names.
 */
package jp.co.telvitia.hiraku.update.common

import android.content.Context
import androidx.preference.PreferenceManager

import jp.co.telvitia.SubetewoHiraku.FileUtil
import jp.co.telvitia.SubetewoHiraku.Utility
import jp.co.telvitia.SubetewoHiraku.database.FileInfoModel
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager
import jp.co.telvitia.SubetewoHiraku.util.HashUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.File
import java.util.Arrays

class HashConverter {
    suspend fun doUpdate(context: Context, progress: suspend (cur: Int, total: Int, code: String) -> Unit) {
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        // Any stored value under this key counts as done, not only true.
        if (pref.contains(HASH_CONVERTED)) {
            return
        }

        withContext(Dispatchers.IO) {
            val sdCardDir = FileUtil.getSdCardPath(context)
            if (sdCardDir == null) {
                // The flag stays unset here, so the conversion runs again on the next call.
                return@withContext
            }

            val database = MyDatabaseManager(context)

            // save hash to file
            val allFileInfoList = database.select(FileInfoModel(), null)
            for ((i, fileInfo) in allFileInfoList.withIndex()) {
                val code = fileInfo.mCode

                // Progress is reported before each record is handled, so cur runs from 0 to total
                // minus 1.
                progress(i, allFileInfoList.size, code)

                val hash = fileInfo.mHash
                if (!Utility.isNullLenZero(hash)) {
                    val hashTargetFile = getSdCardFile(code, sdCardDir)
                    if (hashTargetFile != null && hashTargetFile.exists()) {
                        HashUtil.saveCalculatedMd5(hashTargetFile, hash)
                    }
                }
            }

            // update complete
            val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
            editor.putBoolean(HASH_CONVERTED, true)
            editor.apply()
        }
    }

    fun getSdCardFile(code: String, sdCardDir: File?): File? {
        if (sdCardDir != null && sdCardDir.exists() && !Utility.isNullLenZero(code)) {
            // Example: code 1234 builds \w{5}1234\w\.\w{3}, which matches abcde1234x.jpg.
            val sb = StringBuilder("\\w{5}").append(code)
            if (code.length == 4) {
                sb.append("\\w")
            }
            sb.append("\\.\\w{3}")

            val fileNameRegexp = Regex(sb.toString())
            val imageList = sdCardDir.listFiles { _, name -> fileNameRegexp.matches(name) }
            if (imageList != null && imageList.isNotEmpty()) {
                // When several files match, sorting returns the one whose path sorts last.
                Arrays.sort(imageList)
                return imageList[imageList.size - 1]
            }
        }
        return null
    }

    companion object {
        private const val HASH_CONVERTED = "HashConverter.HASH_CONVERTED"
    }
}
