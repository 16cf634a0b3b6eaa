/*
 * Builds the list of update files offered from a mounted USB drive by gathering four sources: app
 * packages described by apk_info.json, content and setting files named in contents.xml and
 * contents_ex.xml, oshogyo documents listed in oshogyo.json, and entries from update.conf with its
 * optional override file. Each loader checks file lengths through the shared UsbFileManager and
 * wraps its results as TabletFile entries. Only the content loader computes the outdated flag, and
 * load passes it on to the oshogyo and update-config loaders, so the content loader must run
 * before them.
 */
package jp.co.telvitia.hiraku.update.usb

import android.content.Context

import jp.co.telvitia.SubetewoHiraku.usb.UsbFileManager
import jp.co.telvitia.SubetewoHiraku.usb.UsbFilePath
import jp.co.telvitia.SubetewoHiraku.util.AppUtil
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.update.ContentsInfo
import jp.co.telvitia.hiraku.update.HashValues
import jp.co.telvitia.hiraku.update.OshogyoInfo
import jp.co.telvitia.hiraku.update.apk.ApkFileManager
import jp.co.telvitia.hiraku.update.common.TabletFile
import jp.co.telvitia.hiraku.update.online.DataTabletFile
import jp.co.telvitia.tool.common.report.ErrorReportWorker

object UsbFileListLoader {
    /**
     * Describes a contents XML file itself as a downloadable setting file. The stored path is only
     * the part after the last '/', so 'a/b/contents.xml' gives 'contents.xml', while url keeps the
     * full USB path; the hash is empty and the version is 0.
     */
    private fun createSettingFileData(path: UsbFilePath, size: Long): DataTabletFile {
        val fileName = path.path.substringAfterLast("/")
        return DataTabletFile(
            name = "設定ファイル",
            group = "設定ファイル",
            path = fileName,
            size = size,
            hash = "",
            url = listOf(path.path),
            storage = "sdcard",
            version = 0,
            appPackageName = ""
        )
    }

    private fun loadApkInfo(context: Context, fileManager: UsbFileManager): List<TabletFile> {
        val apkInfoPath = UsbFilePath("update/apk_info.json")
        // A missing or empty apk_info.json is reported and yields no app entries, instead of
        // failing the whole load.
        if (fileManager.getLength(apkInfoPath) <= 0) {
            ErrorReportWorker.sendSingle(context, "LoadApkInfo", "update/apk_info.json not found")
            return emptyList()
        }

        // Parse errors are reported through the error worker and also produce an empty list.
        val apkInfo = runCatching {
            ApkInfo.from(fileManager.openInputStream(apkInfoPath))
        }.onFailure { e ->
            ErrorReportWorker.sendSingle(context, "LoadApkInfo", null, e)
        }.getOrNull() ?: return emptyList()

        val appCategoryName = context.resources.getString(R.string.update_group_app)
        return apkInfo.data.mapNotNull { dataInfo ->
            if (!dataInfo.updateOnly || AppUtil.appInstalled(context, dataInfo.packageName)) {
                // The entry for this app's own package goes in the home group; every other package
                // goes in the general app group.
                val categoryName = if (dataInfo.packageName == context.packageName)
                    context.resources.getString(R.string.update_group_home)
                else
                    appCategoryName

                // Entries without file info are dropped. The APK is expected under Android/ on the
                // drive and is skipped when its length is not positive.
                dataInfo.file?.let { appFile ->
                    val apkFilePath = UsbFilePath("Android/${appFile.name}")
                    val fileSize = fileManager.getLength(apkFilePath)
                    if (fileSize > 0) {
                        // The local path comes from ApkFileManager, which is given the USB file
                        // name, and is asserted non-null. Storage is internal, and the version and
                        // updateOnly flag from apk_info.json are carried over.
                        DataTabletFile(
                            name = dataInfo.name,
                            group = categoryName,
                            path = ApkFileManager.getApkFilePath(
                                fileManager.getFileName(apkFilePath)
                            )!!,
                            size = fileSize,
                            hash = "",
                            url = listOf(apkFilePath.path),
                            storage = "internal",
                            version = appFile.version,
                            appPackageName = dataInfo.packageName,
                            updateOnly = dataInfo.updateOnly
                        )
                    } else {
                        null
                    }
                }
            } else {
                null
            }
        }.map { data ->
            TabletFile(data = data)
        }
    }

    /**
     * Returns the outdated flag together with the content files and the XML setting files.
     * Contents are matched to the file listing by lower-cased name, so 'Book.PDF' named in the XML
     * finds 'book.pdf' on the drive. Contents whose file is unset or not listed are skipped, and
     * the display name is taken from updateName when it is set.
     */
    private fun loadContents(context: Context, fileManager: UsbFileManager): Pair<Boolean, List<TabletFile>> {
        // 全コンテンツ情報をまとめる
        var outdated = false
        // Categories from both XML files are merged so that their contents are matched in one
        // pass; systemFiles collects the XML files themselves.
        val categories = mutableListOf<ContentsInfo.Category>()
        val systemFiles = mutableListOf<DataTabletFile>()

        val contentsPath = fileManager.getFilesPath("contents.xml")
        val contentsLength = fileManager.getLength(contentsPath)
        if (contentsLength > 0) {
            val contentsInfo = ContentsInfo.load(fileManager.openInputStream(contentsPath).buffered())
            // Only contents.xml decides outdated, from its lastUpdate. An unreadable file (load
            // returning null) contributes neither categories nor a setting-file entry.
            if (contentsInfo != null) {
                systemFiles.add(createSettingFileData(contentsPath, contentsLength))
                outdated = ContentsInfo.checkOutdated(context, contentsInfo.lastUpdate)
                categories.addAll(contentsInfo.categories)
            }
        }

        val contentsEXPath = fileManager.getFilesPath("contents_ex.xml")
        val contentsExLength = fileManager.getLength(contentsEXPath)
        // contents_ex.xml adds categories and a setting entry but never changes the outdated flag.
        if (contentsExLength > 0) {
            val contentsEXInfo = ContentsInfo.load(fileManager.openInputStream(contentsEXPath).buffered())
            if (contentsEXInfo != null) {
                systemFiles.add(createSettingFileData(contentsEXPath, contentsExLength))
                categories.addAll(contentsEXInfo.categories)
            }
        }

        // ファイル一覧取得
        val fileMap = fileManager.listFiles(fileManager.getFilesPath(""))
            .associateBy { path -> fileManager.getFileName(path).lowercase() }

        // 各コンテンツに対応するファイルデータ取得
        val sourceContents = categories.flatMap { category ->
            category.contents.mapNotNull { content ->
                content.file?.let { name ->
                    fileMap[name.lowercase()]?.let { path ->
                        TabletFile(
                            data = DataTabletFile(
                                name = content.updateName ?: content.name,
                                group = category.name,
                                path = name,
                                size = fileManager.getLength(path),
                                hash = "",
                                url = listOf(path.path),
                                storage = "sdcard",
                                version = 0,
                                appPackageName = ""
                            ),
                            sourceOutdated = outdated,
                            achievement = content.achievement
                        )
                    }
                }
            }
        }

        val settingFiles = systemFiles.map { file ->
            TabletFile(
                data = file,
                sourceOutdated = outdated
            )
        }

        // Infix 'to' binds looser than '+', so the result is outdated paired with the whole
        // concatenated list: content files first, then setting files.
        return outdated to sourceContents + settingFiles
    }

    private fun loadOshogyo(fileManager: UsbFileManager, outdated: Boolean): List<TabletFile> {
        val oshogyoPath = fileManager.getDocumentsPath("oshogyo.json")
        // Without an oshogyo.json (length 0), no documents are offered.
        if (fileManager.getLength(oshogyoPath) == 0L) {
            return emptyList()
        }

        // Each listed name matches every documents file that starts with that name and a dot, so
        // 'abc' matches 'abc.pdf' and 'abc.json' but not 'abcd.pdf'. PDFs are shown under the
        // oshogyo name and require a license; any other match is shown as a setting file.
        return OshogyoInfo.load(fileManager.openInputStream(oshogyoPath).buffered()).list.flatMap { oshogyo ->
            fileManager.listFiles(fileManager.getDocumentsPath("")) { _, name ->
                name.startsWith("${oshogyo.name}.")
            }.map { path ->
                val isPdf = path.path.endsWith(".pdf")
                TabletFile(
                    data = DataTabletFile(
                        name = if (isPdf) oshogyo.name else "設定ファイル",
                        group = oshogyo.name,
                        path = path.path,
                        size = fileManager.getLength(path),
                        hash = "",
                        url = listOf(path.path),
                        storage = "internal",
                        version = 0,
                        appPackageName = ""
                    ),
                    sourceOutdated = outdated,
                    needLicense = isPdf
                )
            }
        }
    }

    private fun loadUpdateConfig(fileManager: UsbFileManager, outdated: Boolean): List<TabletFile> {
        // This local helper shadows the outer function name; it opens, buffers and parses one
        // config file.
        fun loadUpdateConfig(path: UsbFilePath): UsbUpdateConfig =
            UsbUpdateConfig.load(fileManager.openInputStream(path).buffered())

        val defaultConfigPath = UsbFilePath("update/update.conf")
        val overrideConfigPath = UsbFilePath("update/update_overwrite.conf")
        val hashValuePath = UsbFilePath("update/HashValue.json")

        val configData = mutableListOf<UsbUpdateConfig.UpdateEntry>()

        // The default update.conf is read without a length check, unlike the override and hash
        // files.
        val defaultConfig = loadUpdateConfig(defaultConfigPath)
        val overrideConfig = if (fileManager.getLength(overrideConfigPath) != 0L) {
            loadUpdateConfig(overrideConfigPath)
        } else {
            null
        }
        configData.addAll(defaultConfig.list)
        // An override entry replaces a default entry with the same targetPath in place, keeping
        // its position; otherwise it is appended. For example, defaults [A→x, B→y] with overrides
        // [B'→y, C→z] give [A, B', C].
        overrideConfig?.list?.forEach { add ->
            val index =
                configData.indexOfFirst { it.targetPath == add.targetPath }
            if (index >= 0) {
                configData[index] = add
            } else {
                configData.add(add)
            }
        }
        // Hashes are keyed by content code; without HashValue.json, every entry gets an empty
        // hash.
        val hashValues = if (fileManager.getLength(hashValuePath) > 0) {
            HashValues.load(fileManager.openInputStream(hashValuePath).buffered())
        } else {
            emptyMap()
        }

        // Entries of type install are excluded here. The rest are kept only when their USB file
        // exists, and they carry their achievement and the outdated flag from contents.xml.
        return configData.mapNotNull { data ->
            if (data.type == "install") {
                null
            } else {
                loadUpdateFileInfo(fileManager, data, hashValues)
            }?.let { tabletFile ->
                TabletFile(
                    data = tabletFile,
                    sourceOutdated = outdated,
                    achievement = data.achievement
                )
            }
        }
    }

    /**
     * Returns null when the source file on the drive is missing or empty, which drops the entry.
     */
    private fun loadUpdateFileInfo(
        fileManager: UsbFileManager,
        it: UsbUpdateConfig.UpdateEntry,
        hashValues: Map<String, HashValues.HashEntry>
    ): DataTabletFile? {
        val dataFilePath = UsbFilePath(it.usbPath)
        val fileLength = fileManager.getLength(dataFilePath)
        return if (fileLength > 0) {
            // For sdcard targets, the configured path is converted by getFilesRelativePath. For
            // other types it is used as written, and the type itself becomes the storage value.
            val targetFileName = if (it.type == "sdcard") {
                fileManager.getFilesRelativePath(UsbFilePath(it.targetPath))
            } else {
                it.targetPath
            }

            // The zip flag follows the .zip suffix of the USB file. The hash is looked up by
            // contentCode and is empty when the code is null or unknown.
            DataTabletFile(
                name = it.name,
                group = it.category,
                path = targetFileName,
                size = fileLength,
                hash = hashValues[it.contentCode]?.hash ?: "",
                url = listOf(dataFilePath.path),
                storage = it.type,
                version = 0,
                appPackageName = "",
                zip = dataFilePath.path.endsWith(".zip")
            )
        } else {
            null
        }
    }

    /**
     * USB内に更新ファイルが含まれているかチェック
     *
     * @return USB内に更新用ファイルがある場合、true
     */
    fun checkUpdateUsbConnected(): Boolean {
        // No file manager instance, or an unmounted drive, means no update USB.
        val fileManager = UsbFileManager.getInstance() ?: return false
        if (!fileManager.isMounted) {
            return false
        }

        // ファイルがあるかだけで判定
        return fileManager.getLength(UsbFilePath("update/update.conf")) != 0L
    }

    /**
     * USBのファイルリストを取得
     *
     * @param context 関数を実施するコンテキスト
     * @return USBのファイルリスト
     */
    fun load(context: Context): List<TabletFile>? {
        // Returns null rather than an empty list when no mounted drive is available, so callers
        // can tell that case apart from a drive that has nothing to offer.
        val fileManager = UsbFileManager.getInstance() ?: return null
        if (!fileManager.isMounted) {
            return null
        }

        val apkFiles = loadApkInfo(context, fileManager)
        // This must run before the oshogyo and update-config loaders because it supplies their
        // outdated flag.
        val (outdated, contentsInfo) = loadContents(context, fileManager)
        val oshogyoFiles = loadOshogyo(fileManager, outdated)
        val updateFileList = loadUpdateConfig(fileManager, outdated)

        // The result lists apps first, then contents and settings, then oshogyo documents, then
        // update-config files.
        return apkFiles + contentsInfo + oshogyoFiles + updateFileList
    }

    /**
     * Reuses the APK loader and picks the entry for this app's own package, or returns null if
     * none matches or no file manager exists.
     */
    fun loadHomeAppInfo(context: Context): TabletFile? {
        val fileManager = UsbFileManager.getInstance() ?: return null
        return loadApkInfo(context, fileManager).find {
            it.appPackageName == context.packageName
        }
    }
}
