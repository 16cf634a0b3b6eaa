/*
 * Builds the wallpaper list, keeps the selected wallpaper code in default shared preferences, and
 * downloads the selected wallpaper file. loadWallpaperList merges a built-in default entry, the
 * current year's calendar album, finished local database rows, the previous list and, when online,
 * the server list, then attaches thumbnails through an LRU cache and a thumbnail file directory.
 * selectWallpaper stores the choice and, unless the entry is default or calendar, starts a
 * download either through DownloadManager or, below API 28, through an HTTP client writing under
 * the SD card path. Download progress goes to WallpaperModel rows keyed by Code; DownloadManager
 * completions reach onDownloadComplete, which matches rows by DownloadId.
 */
package jp.co.telvitia.hiraku.wallpaper

import android.app.DownloadManager
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.util.LruCache
import android.webkit.MimeTypeMap

import androidx.core.content.res.ResourcesCompat
import androidx.preference.PreferenceManager

import java.io.File
import java.io.IOException
import java.util.Date

import jp.co.telvitia.SubetewoHiraku.FileUtil
import jp.co.telvitia.SubetewoHiraku.Utility
import jp.co.telvitia.SubetewoHiraku.album.AlbumInfo
import jp.co.telvitia.SubetewoHiraku.album.AlbumManager
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager
import jp.co.telvitia.SubetewoHiraku.database.WallpaperModel
import jp.co.telvitia.SubetewoHiraku.time.TimeManager
import jp.co.telvitia.SubetewoHiraku.util.DateUtil
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.common.HttpClientBuilder
import jp.co.telvitia.hiraku.common.asyncDownload
import jp.co.telvitia.tool.common.ImageLoader
import jp.co.telvitia.tool.common.report.ErrorReportWorker
import jp.co.telvitia.tool.database.DatabaseManager

class WallpaperManager(private val mContext: Context) {
    /**
     * Last list returned by loadWallpaperList; reused as is when no reload is forced, and its
     * entries override local rows in the next merge.
     */
    private var currentList: List<WallpaperData> = emptyList()
    /**
     * Holds up to 10 thumbnail drawables keyed by wallpaper code, since LruCache counts entries
     * when sizeOf is not overridden.
     */
    private val mThumbnailCache = LruCache<String, Drawable>(10)

    /**
     * Turns the file URI of a finished download into a MediaStore Downloads content URI ending in
     * the matching row's id, by comparing its path with the _data column. Below Android Q, on a
     * null cursor or when no row matches, the input string is returned unchanged.
     */
    private fun getMediaStoreUri(fileUri: String): String {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return fileUri
        }
        val resolver = mContext.contentResolver
        val pathUri = Uri.parse(fileUri)
        val path = pathUri.path
        val collection = MediaStore.Downloads.EXTERNAL_CONTENT_URI
        val si =
            resolver.query(collection, arrayOf(MediaStore.Downloads._ID), "_data = ?", arrayOf(path), null)
        if (si == null) {
            return fileUri
        }
        si.use { cursor ->
            while (cursor.moveToFirst()) {
                val columnId = MediaStore.Downloads._ID
                val columnIndex = cursor.getColumnIndexOrThrow(columnId)
                val id = cursor.getLong(columnIndex)

                // The first matching row decides; its _ID is appended to the collection URI.
                return Uri.withAppendedPath(collection, id.toString()).toString()
            }
        }
        return fileUri
    }

    /**
     * Creates the directory on demand; a failed mkdirs is only logged, so callers may get a
     * directory that does not exist, and reads from it then fail canRead.
     */
    private fun getThumbnailCacheDir(): File {
        val dir = File(mContext.cacheDir, "wallpaper_thumbnail")
        if (!dir.exists()) {
            val result = dir.mkdirs()
            if (!result) Log.e("WallpaperManager", "create cache dir failed")
        }
        return dir
    }

    /**
     * A cached drawable is returned except for the calendar entry, which is rebuilt on every call
     * from the current month's image. Otherwise default comes from a resource, and other codes
     * come from a file named after the code in the thumbnail directory, fetched from
     * item.thumbnail when absent and online, or else from the downloaded wallpaper at the database
     * row's LocalUri. Images are scaled by ImageLoader to 192 by 120; any non-null result is
     * cached.
     */
    private fun loadThumbnail(item: WallpaperData): Drawable? {
        var thumbnail: Drawable? = null
        Log.d("WallpaperManager", "loadThumbnail $item")
        thumbnail = mThumbnailCache.get(item.code)
        if (thumbnail == null || "calendar" == item.code) {
            if ("default" == item.code) {
                Log.d("WallpaperManager", "from resource default")
                thumbnail = ResourcesCompat.getDrawable(mContext.resources, R.drawable.default_thumbnail, null)
            } else if ("calendar" == item.code) {
                val calendarUri = getCurrentCalendarUri()
                if (calendarUri != null) {
                    val loader = ImageLoader()
                    val bitmap = loader.loadImageBitmap(mContext, calendarUri, 192, 120)
                    if (bitmap != null) {
                        thumbnail = BitmapDrawable(mContext.resources, bitmap)
                    }
                }
            } else {
                val dir = getThumbnailCacheDir()
                val file = File(dir, item.code)
                Log.d("WallpaperManager", "from file $file")
                // A code that resolves outside the directory, such as one containing ../, fails
                // this check, so that path is neither fetched nor read and the database fallback
                // is used.
                val inCacheDir = isInDirectory(dir, file)
                if (inCacheDir && !file.canRead() && item.thumbnail != null) {
                    if (Utility.isInternetActive(mContext)) {
                        Log.d("WallpaperManager", "from api")
                        try {
                            // connect runs before the readability check below, so a file it has
                            // written by the time it returns is decoded in this same call;
                            // failures are only printed.
                            val api = DownloadApi(mContext, item.thumbnail, file)
                            api.connect()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                if (inCacheDir && file.canRead()) {
                    val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                    // A file that cannot be decoded is deleted so that a later call fetches it
                    // again instead of failing on the same bytes.
                    if (bitmap == null) {
                        val result = FileUtil.delete(file)
                        if (!result) Log.w("WallpaperManager", "delete file failed")
                    } else {
                        thumbnail = BitmapDrawable(mContext.resources, bitmap)
                    }
                } else {
                    // Falls back to the stored full wallpaper, looked up by Code; a missing row or
                    // a null LocalUri leaves the thumbnail null.
                    var data: WallpaperModel? = WallpaperModel()
                    data = MyDatabaseManager(mContext).selectOne(
                        data, "Code = ?", item.code
                    )
                    Log.d("WallpaperManager", "from data $data")
                    if (data?.mLocalUri != null) {
                        val localUri = Uri.parse(data.mLocalUri)
                        val loader = ImageLoader()
                        val bitmap = loader.loadImageBitmap(mContext, localUri, 192, 120)
                        if (bitmap != null) {
                            thumbnail = BitmapDrawable(mContext.resources, bitmap)
                        }
                    }
                }
            }
        }
        if (thumbnail != null) {
            mThumbnailCache.put(item.code, thumbnail)
        }
        return thumbnail
    }

    fun getSelectedWallpaperCode(): String {
        val preference = PreferenceManager.getDefaultSharedPreferences(mContext)
        val code = preference.getString("WallpaperService.SELECTED_WALLPAPER", "default")
        return code ?: "default"
    }

    /**
     * Without forceReload a non-empty cached list is reused; otherwise the list is rebuilt, with
     * server entries only when online. Each entry is then marked selected if its code matches the
     * stored preference, and keeps its image unless forceReload is set or the image is null, in
     * which case loadThumbnail runs. The default entry already carries its resource image from
     * mergeLocalList, so only a forced reload reloads it.
     */
    fun loadWallpaperList(forceReload: Boolean): List<WallpaperData> {
        val serverList =
            if (!forceReload && currentList.isNotEmpty()) {
                currentList
            } else if (Utility.isInternetActive(mContext)) {
                val query = WallpaperApi(mContext)
                mergeLocalList(query.connectAndGetResult())
            } else {
                mergeLocalList(emptyList())
            }
        val selectedCode = getSelectedWallpaperCode()
        currentList = serverList.map {
            it.copy(
                isSelected = selectedCode == it.code,
                image = if (!forceReload && it.image != null) it.image else loadThumbnail(it),
            )
        }
        return currentList
    }

    /**
     * Builds entries in layers where a later layer replaces an earlier entry with the same code:
     * default at index 0, calendar if the year's album exists, rows matching Status = 8, then
     * currentList, then serverList. map holds each code's index so a replacement keeps its
     * position, while a new code is appended. Example: a local row a at index 2 followed by a
     * server entry a leaves the server entry at index 2. The result is then sorted by
     * WallpaperData's own ordering.
     */
    private fun mergeLocalList(serverList: List<WallpaperData>): ArrayList<WallpaperData> {
        val list = ArrayList<WallpaperData>()
        val map = HashMap<String, Int>()
        map["default"] = 0
        list += WallpaperData(
            code = "default",
            name = mContext.resources.getString(R.string.wallpaper_default),
            image = ResourcesCompat.getDrawable(mContext.resources, R.drawable.default_thumbnail, null),
            sort = 0
        ) // default
        val calendarInfo = getCurrentCalendarInfo()
        if (calendarInfo != null) {
            map["calendar"] = list.size
            list += WallpaperData(
                code = "calendar",
                name = calendarInfo.mTitle,
                sort = 1
            ) // calendar
        }
        val localList = MyDatabaseManager(mContext).select(
            WallpaperModel(), "Status = 8"
        )
        localList.forEach {
            map[it.mCode] = list.size
            list += WallpaperData(it)
        }
        currentList.forEach {
            val current = map[it.code]
            if (current == null) {
                map[it.code] = list.size
                list += it
            } else {
                list[current] = it
            }
        }
        serverList.forEach {
            val current = map[it.code]
            if (current == null) {
                list += it
            } else {
                list[current] = it
            }
        }
        list.sort()
        Log.d(
            "WallpaperManager",
            "loadWallpaperList local=$localList server=$serverList current=$currentList result=$list"
        )
        return list
    }

    /**
     * Returns true when the stored name or server URL differs from the target, and false while a
     * download is pending, running or paused. After a successful download it returns true when the
     * server copy is newer than LastUpdate, or when LocalUri is a file URI whose file can no
     * longer be read; a content URI counts as present. Any other status, including failed, returns
     * true.
     */
    private fun needsDownload(model: WallpaperModel, target: WallpaperData): Boolean {
        if (model.mName != target.name || model.mServerUrl != target.serverUrl) {
            return true
        }
        when (model.mStatus) {
            DownloadManager.STATUS_PENDING,
            DownloadManager.STATUS_RUNNING,
            DownloadManager.STATUS_PAUSED -> {
                return false
            }
            DownloadManager.STATUS_SUCCESSFUL -> {
                if (model.mLastUpdate < target.serverUpdate) {
                    return true
                }
                val uri = Uri.parse(model.mLocalUri!!)
                val path = uri.path
                return "file" == uri.scheme && path != null && !File(path).canRead()
            }
        }
        return true
    }

    /**
     * Stores the target's metadata and the download id in the row matched by Code with Status
     * pending, which makes needsDownload return false until the status changes. It also copies
     * fileName and serverUrl into model, which the compat download reads afterwards.
     */
    private fun markDownloadStarted(downloadId: Long, model: WallpaperModel, target: WallpaperData) {
        val manager = MyDatabaseManager(mContext)
        model.mCode = target.code
        model.mDownloadId = downloadId
        model.mStatus = DownloadManager.STATUS_PENDING
        model.mLastUpdate = target.serverUpdate
        model.mName = target.name
        model.mServerUrl = target.serverUrl
        model.mFileName = target.fileName
        model.mSort = target.sort
        manager.update(
            model, arrayOf(
                "DownloadId",
                "Status",
                "LastUpdate",
                "Name",
                "ServerUrl",
                "FileName",
                "Sort"
            ), "Code = ?", target.code
        )
        Log.d("WallpaperManager", "start download $model")
    }

    private fun startDownload(model: WallpaperModel, target: WallpaperData) {
        // When DOWNLOAD_SERVICE is unavailable no download starts and the row is left unchanged.
        val manager = mContext.getSystemService(Context.DOWNLOAD_SERVICE)
                as? DownloadManager ?: return
        val fullUrl = target.fullUrl
        val request = DownloadManager.Request(Uri.parse(fullUrl))
        val fileName = target.fileName
        // The file lands in the public Downloads directory; its local URI later goes through
        // getMediaStoreUri.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        request.setTitle(target.name)
        // The MIME type follows the URL's extension, e.g. .jpg gives image/jpeg; an unknown
        // extension gives null.
        val extension = MimeTypeMap.getFileExtensionFromUrl(fullUrl)
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        request.setMimeType(mimeType)
        request.addRequestHeader(
            "Authorization",
            "Basic <BASIC_AUTH_TOKEN>"
        )
        val downloadId = manager.enqueue(request)
        // The row is marked only after enqueue returns, so the stored DownloadId is the id
        // onDownloadComplete will receive.
        markDownloadStarted(downloadId, model, target)
    }

    /**
     * Requires serverUrl, fileName and an SD card path, otherwise nothing is written. Marking
     * first with id -1 fills model.mFileName and model.mServerUrl, which the overload reads, and
     * the negative id makes onDownloadComplete ignore this download.
     */
    private fun startDownloadCompat(model: WallpaperModel, target: WallpaperData) {
        val fullUrl = target.serverUrl
        val fileName = target.fileName
        if (fullUrl == null || fileName == null) return
        val sdCardPath = FileUtil.getSdCardPath(mContext) ?: return
        markDownloadStarted(-1, model, target)
        startDownloadCompat(model, sdCardPath)
    }

    /**
     * The preference is saved first, so the selection persists even if no download starts. A
     * missing database row is inserted before downloading so the later updates by Code have a row
     * to change.
     */
    fun selectWallpaper(target: WallpaperData, forceDownload: Boolean) {
        val preference = PreferenceManager.getDefaultSharedPreferences(mContext)
        val editor = preference.edit()
        editor.putString("WallpaperService.SELECTED_WALLPAPER", target.code)
        editor.apply()
        // These entries come from a resource or the calendar album, so no file is downloaded.
        if ("default" == target.code ||
            "calendar" == target.code
        ) {
            return
        }
        val manager: DatabaseManager = MyDatabaseManager(mContext)
        var model: WallpaperModel? = WallpaperModel()
        model = manager.selectOne(
            model, "Code = ?", target.code
        )
        if (model == null) {
            model = WallpaperModel()
            model.mCode = target.code
            model.mName = target.name
            model.mServerUrl = target.serverUrl // to insert
            manager.insert(model)
        }
        Log.d("WallpaperManager", "local $model, server $target")

        // forceDownload skips the needsDownload check.
        if (forceDownload || needsDownload(model, target)) {
            if (USE_DOWNLOAD_COMPAT_MODE) {
                startDownloadCompat(model, target)
            } else {
                startDownload(model, target)
            }
        }
    }

    /**
     * The album name is calendar followed by the year of the given date.
     */
    fun getCurrentCalendarInfo(currentDate: Date = getCurrentDate()): AlbumInfo? {
        val albumName = "calendar" + DateUtil.getYear(currentDate)
        return AlbumManager.getAlbumInfo(mContext, albumName, true)
    }

    /**
     * Picks the album content at index month minus 1, e.g. month 3 gives index 2; a missing album,
     * a null content list or an out-of-range index yields null.
     */
    fun getCurrentCalendarUri(currentDate: Date = getCurrentDate()): Uri? {
        val albumName = "calendar" + DateUtil.getYear(currentDate)
        val calendarInfo = AlbumManager.getAlbumInfo(mContext, albumName, true) ?: return null

        val month = DateUtil.getMonth(currentDate)
        val contentInfoList = calendarInfo.mContentInfoList
        return contentInfoList?.getOrNull(month - 1)?.mUri
    }

    fun getCurrentDate(): Date {
        return TimeManager.getInstance().date
    }

    /**
     * Negative ids come from the compat path and are ignored. The DownloadManager row for the id
     * supplies the status and local URI, converted to a MediaStore URI on Android Q and later; the
     * reason code is only logged for paused or failed downloads. Both values go to the row whose
     * DownloadId was stored by markDownloadStarted.
     */
    fun onDownloadComplete(id: Long) {
        if (id < 0) return
        val manager = mContext.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
                ?: return
        val query = DownloadManager.Query()
        query.setFilterById(id)
        val cursor = manager.query(query) ?: return
        cursor.use { auto ->
            val statusIndex = auto.getColumnIndex(DownloadManager.COLUMN_STATUS)
            val uriIndex = auto.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
            val errorIndex = auto.getColumnIndex(DownloadManager.COLUMN_REASON)
            if (statusIndex < 0 && uriIndex < 0) return
            if (!auto.moveToFirst()) return
            val model = WallpaperModel()
            model.mStatus = auto.getInt(statusIndex)
            val localUri = auto.getString(uriIndex)
            model.mLocalUri = localUri?.let { getMediaStoreUri(it) }
            Log.d("WallpaperManager", "update $id $model")
            if (errorIndex >= 0 && (model.mStatus == DownloadManager.STATUS_PAUSED || model.mStatus == DownloadManager.STATUS_FAILED)) {
                val error = auto.getInt(errorIndex)
                val message = "error $error"
                Log.e("WallpaperManager", message)
            }
            MyDatabaseManager(mContext).update(
                model, arrayOf(
                    "Status",
                    "LocalUri"
                ), "DownloadId = ?", id.toString()
            )
        }
    }

    fun compatWallpaperDir(sdCardPath: File) = File(sdCardPath, "wallpaper")

    // For SDK < 28
    fun startDownloadCompat(model: WallpaperModel, sdCardPath: File) {
        // The destination name is model.mFileName, so it must already be set; a name resolving
        // outside the wallpaper folder marks the download failed before any request. On completion
        // the row matched by Code becomes successful with a file URI, or failed with a null
        // LocalUri.
        val wallpaperDir = compatWallpaperDir(sdCardPath)
        FileUtil.mkDir(wallpaperDir)
        val destFile = File(wallpaperDir, model.mFileName)
        if (!isInDirectory(wallpaperDir, destFile)) {
            markDownloadFailed(model, IllegalArgumentException("invalid file name: ${model.mFileName}"))
            return
        }
        val client = HttpClientBuilder.create(mContext)
        val url = model.mServerUrl
        client.asyncDownload(
            destFile, url, arrayOf(), onError = {
                markDownloadFailed(model, it)
            },
            onFinished = {
                markDownloaded(model, destFile)
            })
    }

    /**
     * Compares canonical paths, so .. and symbolic links are resolved first; the appended
     * separator stops a sibling such as wallpaper2 from matching wallpaper, and the directory
     * itself does not count as inside. An IOException counts as outside.
     */
    private fun isInDirectory(dir: File, file: File): Boolean {
        return try {
            file.canonicalPath.startsWith(dir.canonicalPath + File.separator)
        } catch (e: IOException) {
            false
        }
    }

    private fun markDownloaded(model: WallpaperModel, destFile: File) {
        model.mStatus = DownloadManager.STATUS_SUCCESSFUL
        model.mLocalUri = Uri.fromFile(destFile).toString()
        MyDatabaseManager(mContext).update(
            model,
            arrayOf(
                "Status",
                "LocalUri"
            ),
            "Code = ?",
            model.mCode
        )
    }

    /**
     * Reports the error and clears LocalUri; the failed status makes needsDownload return true on
     * the next selection.
     */
    private fun markDownloadFailed(model: WallpaperModel, error: Throwable) {
        ErrorReportWorker.sendSingle(mContext, "Wallpaper", "Download Failed", error)
        model.mStatus = DownloadManager.STATUS_FAILED
        model.mLocalUri = null
        MyDatabaseManager(mContext).update(
            model,
            arrayOf(
                "Status",
                "LocalUri"
            ),
            "Code = ?",
            model.mCode
        )
    }

    companion object {
        /**
         * True below API 28, where selectWallpaper uses the HTTP client path instead of
         * DownloadManager.
         */
        val USE_DOWNLOAD_COMPAT_MODE = Build.VERSION.SDK_INT < Build.VERSION_CODES.P
    }
}
