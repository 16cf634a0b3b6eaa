/*
 * Moves the album installed under xalbum/patches/xjinsei_no_mokuteki to
 * xalbum/xjinsei_no_mokuteki, then rewrites stored codes from the album_patches prefix to the
 * album_xjinsei_no_mokuteki prefix. The folder step runs first. Then one transaction updates
 * History and HistoryRateCalc with SQL REPLACE and rebuilds the HistorySummary rows in Kotlin,
 * merging a row into any row that already holds its new code. needUpdate checks only the patches
 * folder, which the rename or the delete removes.
 */
package jp.co.telvitia.SubetewoHiraku.update

import android.content.Context
import jp.co.telvitia.SubetewoHiraku.database.HistorySummaryModel
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager
import jp.co.telvitia.tool.database.DatabaseManager
import java.util.Date
import kotlin.math.max

/**
 * WrongAlbumPathUpdater
 */
class WrongAlbumPathUpdater : Updater.IUpdater {
    /**
     * do update
     */
    override fun doUpdate(context: Context) {
        val patchesEntry = context.filesDir.resolve("xalbum/patches/xjinsei_no_mokuteki")
        val targetDir = context.filesDir.resolve("xalbum/xjinsei_no_mokuteki")

        // patchesのxjinsei_no_mokuteki/を置き換える
        if (targetDir.exists()) {
            // まず patches/ 経由でインストールされたものを削除している
            patchesEntry.deleteRecursively()
        } else {
            // 移動先がなければリネームする
            patchesEntry.renameTo(targetDir)
        }

        // Database更新
        MyDatabaseManager(context).begin().doInTransaction { manager: DatabaseManager ->
            manager.execute("UPDATE\n    History\nSET\n    Code = REPLACE(Code, 'album_patches/xjinsei_no_mokuteki/', 'album_xjinsei_no_mokuteki/')\nWHERE\n    Code LIKE 'album_patches/xjinsei_no_mokuteki/%'")
            manager.execute("UPDATE\n    HistoryRateCalc\nSET\n    Code = REPLACE(Code, 'album_patches/xjinsei_no_mokuteki/', 'album_xjinsei_no_mokuteki/')\nWHERE\n    Code LIKE 'album_patches/xjinsei_no_mokuteki/%'")

            // The LIKE pattern matches both old-prefix and new-prefix codes, so the map can find a
            // row already stored under the new code.
            val historySummaryList = manager.select(HistorySummaryModel(), "Code LIKE '%xjinsei_no_mokuteki/%'")
            val historySummaryMap = historySummaryList.associateBy { it.mCode }

            // 旧コードのものを書き換える
            val pendingRemove = historySummaryList.filter { it.mCode.startsWith("album_patches") }
            for (history in pendingRemove) {
                // Each old row is deleted first, and its data is then inserted under the new code,
                // either merged or on its own.
                manager.delete(history, "Code = ?", history.mCode)

                val newCode = history.mCode.replace("album_patches/xjinsei_no_mokuteki/", "album_xjinsei_no_mokuteki/")

                val newHistory = historySummaryMap[newCode]
                if (newHistory != null) {
                    // 新コードのものがあれば統合する
                    manager.delete(newHistory, "Code = ?", newHistory.mCode)
                    // Dates, current access and rate take the larger of the two values, while
                    // counters add up. For example, launches of 3 and 5 become 8, and the later
                    // last access wins. mSync is cleared on the merged row.
                    newHistory.mLastAccess = Date(max(newHistory.mLastAccess.time, history.mLastAccess.time))
                    newHistory.mLaunch += history.mLaunch
                    newHistory.mResume += history.mResume
                    newHistory.mTotalAccess += history.mTotalAccess
                    newHistory.mCurrentAccess = max(newHistory.mCurrentAccess, history.mCurrentAccess)
                    newHistory.mAccessRate = max(newHistory.mAccessRate, history.mAccessRate)
                    newHistory.mCompleteCount += history.mCompleteCount
                    newHistory.mSync = false
                    manager.insert(newHistory)
                } else {
                    history.mCode = newCode
                    manager.insert(history)
                }
            }
        }
    }

    /**
     * need update
     */
    override fun needUpdate(context: Context): Boolean {
        val filesDir = context.filesDir
        return filesDir.resolve("xalbum/patches/xjinsei_no_mokuteki").exists()
    }
}
