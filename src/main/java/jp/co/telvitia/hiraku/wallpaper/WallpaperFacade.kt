/*
 * Resets the stored status of wallpaper rows and, in compat download mode, starts a new download
 * of the selected wallpaper when its local file cannot be read. All database steps run in one
 * transaction, and runBlocking holds the calling thread until it ends.
 */
package jp.co.telvitia.hiraku.wallpaper

import android.content.Context
import android.net.Uri
import androidx.core.net.toFile
import jp.co.telvitia.SubetewoHiraku.FileUtil
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager
import jp.co.telvitia.SubetewoHiraku.database.WallpaperModel
import jp.co.telvitia.tool.common.withTransaction
import kotlinx.coroutines.runBlocking

/**
 * Facade for interacting with the wallpaper subsystem
 * Provides a simplified interface for client code
 */
object WallpaperFacade {

    /**
     * 旧データの状態を更新する。
     * 1. DBのステータス更新
     * 2. 選択中の壁紙ファイルが読めない場合は再取得
     */
    fun updateOldFiles(context: Context) {
        // With no SD card path nothing happens at all, not even the status reset.
        val sdPath = FileUtil.getSdCardPath(context) ?: return
        val wallpaperManager = WallpaperManager(context)
        // The selected code is read before the transaction and is later used to look up that
        // wallpaper's row.
        val currentCode = wallpaperManager.getSelectedWallpaperCode()

        runBlocking {
            val manager = MyDatabaseManager(context)
            manager.withTransaction { db ->
                // 壁紙データのステータスをリセット
                val clear = WallpaperModel().apply { mStatus = 0 }
                // Only the Status column is written, and rows whose status is 8 keep it.
                db.update(clear, arrayOf("Status"), "Status != 8")

                // Outside compat mode only the reset is done.
                if (!WallpaperManager.USE_DOWNLOAD_COMPAT_MODE) {
                    return@withTransaction
                }

                val wallpaper = db.selectOne(
                    WallpaperModel(),
                    "Code = ?",
                    currentCode
                ) ?: return@withTransaction

                // 現在選択中のファイルが読めない場合は取得
                val file = try {
                    // A null mLocalUri, a URI that toFile rejects, or a file that cannot be read
                    // all count as unreadable.
                    wallpaper.mLocalUri?.let { Uri.parse(it) }?.toFile()
                        ?.canRead() ?: false
                } catch (e: Throwable) {
                    false
                }
                if (!file) {
                    // This call runs inside the transaction, after the reset.
                    wallpaperManager.startDownloadCompat(wallpaper, sdPath)
                }
            }
        }
    }
}
