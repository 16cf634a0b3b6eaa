/*
 * Models one downloadable item (a plain file, a zip that unpacks into a directory, or an app
 * package), decides whether the local copy is current, and brings it up to date. check() compares
 * the device against the server entry on the default dispatcher, while update() downloads into a
 * ".tmp" sibling and then moves, unpacks or installs it, applies known file names to the database
 * or broadcasts, and rechecks the result. Instances are immutable: each outcome is returned as a
 * new copy with a different state. Apps are judged by installed version code and files by size and
 * MD5.
 */
package jp.co.telvitia.hiraku.update.common

import android.content.Context
import java.io.File
import jp.co.telvitia.SubetewoHiraku.FileUtil
import jp.co.telvitia.SubetewoHiraku.Utility
import jp.co.telvitia.SubetewoHiraku.database.ContentModel
import jp.co.telvitia.SubetewoHiraku.provider.ImageProvider
import jp.co.telvitia.SubetewoHiraku.util.AppUtil
import jp.co.telvitia.SubetewoHiraku.util.HashUtil
import jp.co.telvitia.hiraku.update.ContentsInfo
import jp.co.telvitia.hiraku.update.OshogyoInfo
import jp.co.telvitia.hiraku.update.apk.ApkFileManager
import jp.co.telvitia.hiraku.update.apk.AppBroadcaster
import jp.co.telvitia.hiraku.update.online.DataTabletFile
import jp.co.telvitia.hiraku.update.ui.ErrorType
import jp.co.telvitia.hiraku.update.ui.UpdateListItemState
import jp.co.telvitia.hiraku.update.ui.asState
import jp.co.telvitia.tool.common.Text
import jp.co.telvitia.tool.common.report.ErrorReportWorker
import jp.co.telvitia.tool.database.DatabaseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

data class TabletFile(
        private val data: DataTabletFile,
        override val state: UpdateListItemState = UpdateListItemState.Unknown,
        private val sourceOutdated: Boolean = false,
        val needLicense: Boolean = false,
        val achievement: String? = null
) : UpdateListItem {
    val appPackageName: String get() = data.appPackageName
    val group: String get() = data.group
    val hash: String get() = data.hash
    val name: String get() = data.name
    val path: String get() = data.path
    override val size: Long get() = data.size
    val storage: String get() = data.storage
    val url: List<String> get() = data.url
    val version: Int get() = data.version
    val zip: Boolean get() = data.zip

    /**
     * The alt pair accepts a second valid variant of the file: a local file whose length equals
     * altSize is verified against altHash instead of hash.
     */
    private val altHash: String get() = data.altHash
    private val altSize: Long get() = data.altSize
    private val code: String? get() = data.code
    private val updateOnly: Boolean get() = data.updateOnly

    /**
     * Evaluated once at construction from the package name, so a TabletFile with an empty package
     * name is always handled as a file, never as an app.
     */
    val isApp = !Utility.isNullLenZero(appPackageName)

    override val identifyString: String get() = path

    /**
     * Lazy, so the shared displayFileName flag is read only at first access; changing the flag
     * later does not alter an instance that has already produced its name.
     */
    override val displayName: Text by lazy {
        Text(if (displayFileName)
            name + " " + path
        else
            name)
    }

    companion object {
        private var displayFileName = false
    }

    /**
     * Unlike isSame, which matches entries by path alone, this also requires identical server data
     * and state, so a list can tell that an item with the same identity has changed.
     */
    override fun equalTo(other: UpdateListItem): Boolean {
        return other is TabletFile && data == other.data && state == other.state
    }

    override fun isSame(other: UpdateListItem): Boolean {
        return other is TabletFile && path == other.path
    }

    suspend fun check(context: Context): TabletFile = withContext(Dispatchers.Default) {
        copy(state = checkLocalFile(context))
    }

    private fun checkLocalFile(context: Context): UpdateListItemState {
        val state = checkLocalFileInternal(context)
        // Only Update is downgraded to Latest; New, NewApp, UpdateApp and error states pass
        // through even when the source is outdated.
        return when {
            // 取得元が古い場合、更新対象でも最新扱いとする
            sourceOutdated && state == UpdateListItemState.Update ->
                UpdateListItemState.Latest
            else ->
                state
        }
    }

    private fun checkLocalFileInternal(context: Context): UpdateListItemState {
        if (isApp) {
            val versionCode = AppUtil.getVersionCode(context, appPackageName)
            return when {
                // Order matters: an uninstalled app reports -1, and since a server version is
                // normally above -1 the first branch fails and the -1 branch decides. With server
                // 12 and installed 15 the result is Latest, with installed 10 it is UpdateApp, and
                // with -1 it is NewApp unless updateOnly is set.
                version <= versionCode -> UpdateListItemState.Latest
                versionCode == -1 -> if (updateOnly) UpdateListItemState.Latest else UpdateListItemState.NewApp
                else -> UpdateListItemState.UpdateApp
            }
        }

        // getLocalFile returns null only for "sdcard" storage when no card root is found.
        val localFile = getLocalFile(context)
                ?: return ErrorType.PathNotFound.asState()

        // ファイルが存在しなければ未ダウンロード
        if (!localFile.exists())
            return UpdateListItemState.New

        if (zip) {
            // ディレクトリのハッシュチェック
            if (hash.isNotEmpty()) {
                // For a zip the local path is the unpacked directory; with an empty hash its
                // existence alone counts as Latest.
                val localHash = HashUtil.md5FromDir(context, localFile)
                if (hash != localHash) {
                    val fileList = localFile.listFiles()?.joinToString(separator = ",") { it.name }
                    ErrorReportWorker.sendSingle(context,
                            "checkLocalZip",
                            "dir=${localFile.absolutePath}, expected=$hash, actual=$localHash, files=$fileList")
                    return UpdateListItemState.Update
                }
            }
        } else {
            // ファイルとハッシュのチェック
            val fileLength = localFile.length()

            // Without a hash only the length is checked, and either size or altSize is accepted.
            if (hash.isEmpty()) {
                if (fileLength != size && fileLength != altSize)
                    return UpdateListItemState.Update
            } else {
                // The length picks the expected hash: equal to size uses hash, equal to altSize
                // uses altHash, and any other length returns Update without hashing; if size
                // equals altSize the size branch wins.
                val matchHash = when (fileLength) {
                    size -> {
                        hash
                    }
                    altSize -> {
                        altHash
                    }
                    else -> {
                        return UpdateListItemState.Update
                    }
                }
                if (matchHash != HashUtil.md5FromFile(localFile))
                    return UpdateListItemState.Update
            }
        }

        // ダウンロード中ファイルの削除
        localFile.parentFile?.let { FileUtil.delete(File(it, localFile.name + ".tmp")) }

        // Reaching here means the local copy is current, so a leftover ".tmp" from an interrupted
        // download is removed just above.
        return UpdateListItemState.Latest
    }

    /**
     * Any Throwable is reported and turned into an ExceptionThrown state, so callers receive a
     * copy rather than an exception.
     */
    override suspend fun update(context: Context, downloader: TabletFileDownloader, publishProgress: suspend (Long) -> Unit): TabletFile {
        try {
            val localFile = getLocalFile(context)
                    ?: return copy(state = ErrorType.PathNotFound.asState())

            val parentFile = localFile.parentFile
                    ?: return copy(state = ErrorType.PathNotFound.asState())
            // The parent must exist before the downloader writes the ".tmp" file into it.
            FileUtil.mkDirOrThrow(parentFile)

            if (isApp) {
                // APKはそのままダウンロードする
                val tempLocalFile = File(parentFile, "${localFile.name}.tmp")
                // getOrThrow turns a failed download result into an exception, which the catch
                // below converts into a state.
                downloader.download(context, this, tempLocalFile, publishProgress).getOrThrow()
                if (!tempLocalFile.exists())
                    return copy(state = ErrorType.DownloadFailed.asState())

                // The package goes to the directory managed by ApkFileManager, not to localFile,
                // and install is given only the file name; success is reported as Latest without a
                // recheck.
                val toApkFile = File(ApkFileManager.getApkDir(context), localFile.name)
                FileUtil.move(tempLocalFile, toApkFile)

                return if (ApkFileManager.install(context, localFile.name)) {
                    copy(state = UpdateListItemState.Latest)
                } else {
                    copy(state = ErrorType.InstallFailed.asState())
                }
            }

            // ダウンロード
            val tempLocalFile = File(parentFile, "${localFile.name}.tmp")
            downloader.download(context, this, tempLocalFile, publishProgress).getOrThrow()

            // A ForYou peer puts a zip target's files in place itself and leaves no .tmp
            if (!zip && !tempLocalFile.exists())
                return copy(state = ErrorType.DownloadFailed.asState())

            // Extraction writes into the parent directory; the archive is deleted afterwards
            // whether or not it existed.
            if (zip) {
                // 解凍
                if (tempLocalFile.exists()) FileUtil.extractZip(tempLocalFile, parentFile, true)
                // ダウンロードファイルを削除
                FileUtil.deleteOrThrow(tempLocalFile)
            } else {
                // ハッシュが設定されていたら比較
                if (hash.isNotEmpty() && hash != HashUtil.md5FromTempFile(tempLocalFile)) {
                    // On a mismatch the temp file is removed and localFile is left untouched, so
                    // the previous copy stays in place.
                    FileUtil.deleteOrThrow(tempLocalFile)
                    return copy(state = ErrorType.HashNotMatch.asState())
                }
                // ファイルを移動
                FileUtil.move(tempLocalFile, localFile)
                // ハッシュ保存
                if (hash.isNotEmpty())
                    HashUtil.saveCalculatedMd5(localFile, hash)
            }

            // ファイルとデータベースに適用
            applyFile(context, localFile)

            // ダウンロード後のファイルを再チェックする
            return copy(state = checkLocalFile(context).latestOrError())
        } catch (t: Throwable) {
            // The item's path is included in the report so the failing entry can be identified.
            ErrorReportWorker.sendSingle(context, "TabletFileUpdate", "$path update failed", t)
            return copy(state = ErrorType.ExceptionThrown.asState(t))
        }
    }

    /**
     * Runs on the IO dispatcher and acts only when code is set, marking the IsNew column for rows
     * whose Code equals it.
     */
    override suspend fun updateDatabase(context: Context, database: DatabaseManager) {
        withContext(Dispatchers.IO) {
            if (code != null) {
                // データベースの更新
                ContentModel().apply { mIsNew = true }
                        .also { database.update(it, "IsNew", "Code = ?", code) }
            }
        }
    }

    /**
     * Matches the exact file name only, not the path; any other name is saved without further
     * action.
     */
    private fun applyFile(context: Context, savedFile: File) {
        // 保存したファイルに応じてデータベースへの反映とブロードキャストを行う
        when (savedFile.name) {
            "contents_ex.xml" -> {
                ContentsInfo.updateDatabase(context, savedFile, true)
            }
            "pdfreader_word_import.txt" -> {
                AppBroadcaster(context).addBroadcast("jp.co.telvitia.tool.pdfreader.action.AUTO_COMPLETE_FILE_READ", "EXTRA_FILE_URI", ImageProvider.getUri(savedFile, "publicDocuments"), true)
            }
            "基礎から学ぶ浄土真宗.secret" -> {
                AppBroadcaster(context).addBroadcastWithLicense("jp.co.telvitia.app.kyougaku.action.IMPORT", "EXTRA_FILE_URI", ImageProvider.getUri(savedFile), "基礎から学ぶ浄土真宗", true)
            }
            "contents.xml" -> {
                ContentsInfo.updateDatabase(context, savedFile, true)
            }
            "settings.json" -> {
                OshogyoInfo.updateDatabase(context, true)
            }
        }
    }

    /**
     * ファイルの取得
     */
    fun getLocalFile(context: Context): File? {
        // Storage maps to a root: "sdcard" resolves under the card root, "public" under
        // filesDir/public, and any other value under filesDir. For example, path "a/b.txt" with
        // "public" gives filesDir/public/a/b.txt.
        return when (storage) {
            "sdcard" -> {
                // SDカードのルート取得
                val extSdCardPath: File = FileUtil.getSdCardPath(context) ?: return null
                File(extSdCardPath, path)
            }
            "public" -> {
                File(context.filesDir, "public/$path")
            }
            else -> {
                File(context.filesDir, path)
            }
        }
    }
}
