/*
 * Serves backup files through openFile only, while every other provider operation returns null or
 * 0. A URI must have exactly one path segment, which names a FileBackup.Target. Reads come from
 * the target's server file, which must already exist, and writes go to the target's local file,
 * which is created and truncated first. Each write registers a FileObserver in a shared set; when
 * the writer closes the file, the observer asks FileBackup to upload that target and removes
 * itself.
 */
package jp.co.telvitia.SubetewoHiraku.provider

import android.annotation.SuppressLint
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.FileObserver
import android.os.ParcelFileDescriptor
import jp.co.telvitia.SubetewoHiraku.history.FileBackup
import java.io.File
import java.util.Collections

/**
 * ファイルバックアップ用Provider
 */
class FileBackupProvider : ContentProvider() {
    /**
     * 監視オブジェクト一覧
     */
    private val observers: MutableSet<FileObserver> = Collections.synchronizedSet(mutableSetOf<FileObserver>())

    /**
     * onCreate
     */
    override fun onCreate(): Boolean {
        return true
    }

    /**
     * query
     */
    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    /**
     * getType
     */
    override fun getType(uri: Uri): String? {
        return null
    }

    /**
     * insert
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    /**
     * delete
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    /**
     * update
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    /**
     * openFile
     */
    @SuppressLint("Recycle")
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? {
        val context = context ?: return null

        // Uri
        val path = uri.pathSegments
        // For example, a path of "/x" gives one segment and is accepted, while "/a/b" or a URI
        // with no path gives null.
        if (path.size != 1) {
            return null
        }

        // ターゲット
        val target = FileBackup.Target.fromKey(path[0]) ?: return null

        // ローカル・サーバーファイル取得
        // 書き込みの場合、まずはローカルに書き込んでもらう
        val isWrite = mode.contains("w")
        val file = if (isWrite) target.getLocalFile(context) else target.getServerFile(context)

        // 読み込み時はファイルが存在する必要がある
        if (!isWrite) {
            if (!file.exists()) {
                return null
            }
        }

        // fileMode
        val fileMode = if (isWrite) {
            ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_TRUNCATE or ParcelFileDescriptor.MODE_READ_WRITE
        } else {
            ParcelFileDescriptor.MODE_READ_ONLY
        }

        // 書き込みの際は、更新されたタイミングを監視する
        if (isWrite) {
            runCatching { file.createNewFile() }
            observers += object : FileObserver(file.path, CLOSE_WRITE) {
                override fun onEvent(event: Int, path: String?) {
                    // 更新されたらアップロード要求
                    if (event == CLOSE_WRITE) {
                        FileBackup.requestUpload(context, target)

                        // 監視終了
                        observers -= this
                    }
                }
            }.also {
                it.startWatching()
            }
        }

        // The caller owns the returned descriptor and must close it; for writes, that close is
        // what fires the CLOSE_WRITE event.
        return ParcelFileDescriptor.open(file, fileMode)
    }
}
