/*
 * Moves message files from the legacy "message" folder under the external DCIM directory into the
 * folder that Message.getMessageDir returns, keeping each file's relative path. doUpdate walks the
 * old tree recursively, copies each file, and points its database Path row at the new absolute
 * path. It then renames the old folder to "old_message", so needUpdate returns false afterwards.
 * Any exception is sent as an error report and is not thrown.
 */
package jp.co.telvitia.SubetewoHiraku.update

import android.content.Context
import android.os.Environment
import android.util.Log
import jp.co.telvitia.SubetewoHiraku.FileUtil
import jp.co.telvitia.SubetewoHiraku.database.MessageModel
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager
import jp.co.telvitia.SubetewoHiraku.message.Message
import jp.co.telvitia.tool.common.report.ErrorReportWorker
import jp.co.telvitia.tool.database.DatabaseManager
import java.io.File

/**
 * MessageDirUpdater
 */
class MessageDirUpdater : Updater.IUpdater {
    companion object

    /**
     * 旧Messageディレクトリ
     */
    private val oldMessageDir = File(File(FileUtil.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM), "message")

    /**
     * 更新
     */
    private fun update(database: DatabaseManager, target: File, newMessageDir: File) {
        // ディレクトリは再帰的に探す
        if (target.isDirectory) {
            for (file in target.listFiles() ?: emptyArray()) {
                update(database, file, newMessageDir)
            }
            return
        }

        // 新ディレクトリに書き込み
        val saveTarget = File(newMessageDir, target.toRelativeString(oldMessageDir))
        // A file whose destination already exists is skipped, so the existing copy is not
        // overwritten and that file's Path row is left unchanged.
        if (saveTarget.exists()) {
            return
        }

        // ペタペタ移動
        FileUtil.mkDir(saveTarget.parentFile!!)
        FileUtil.copyTransfer(target, saveTarget)

        // データベース更新
        val message = MessageModel().apply {
            this.mPath = saveTarget.absolutePath
        }
        database.update(message, "Path", "Path = ?", target.absolutePath)
        Log.d("MessageDirUpdater", "move $target to $saveTarget")
    }

    /**
     * do update
     */
    override fun doUpdate(context: Context) {
        runCatching {
            // 新メッセージディレクトリ
            val newMessageDir = Message.getMessageDir(context)

            // When no new folder is available, nothing is moved or renamed, so needUpdate keeps
            // returning true.
            newMessageDir?.let {
                // 引っ越し
                update(MyDatabaseManager(context), oldMessageDir, newMessageDir)

                // 旧ディレクトリの名前変えとく
                oldMessageDir.renameTo(File(oldMessageDir.parentFile, "old_${oldMessageDir.name}"))
            }
        }.onFailure {
            ErrorReportWorker.sendSingle(context, "MessageDirUpdater", null, it)
        }
    }

    /**
     * need update
     */
    override fun needUpdate(context: Context): Boolean {
        return oldMessageDir.exists()
    }
}
