/*
 * Stores APKs in the app's private "apk" directory and installs them one at a time through a
 * static queue. install(context, path) enqueues a readable file, and if no run is active it starts
 * one: it clears the error map and hands the first file to ApkUtil.runApkInstaller.
 * AppInstallReceiver records failures through addInstallError and then calls installNext, which
 * takes the next path until the queue is empty and then clears the running flag.
 * getInstallErrorsOrNull returns the map only after a run ends. The Downloader overload removes
 * earlier downloads of the same name and fetches the file before it enqueues it.
 */
package jp.co.telvitia.hiraku.update.apk;

import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Environment;

import androidx.preference.PreferenceManager;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

import jp.co.telvitia.SubetewoHiraku.FileUtil;

public class ApkFileManager {
    /**
     * Maps package name to status message for the current run. Each new run replaces it with a
     * fresh map, so a map returned after an earlier run keeps its old entries.
     */
    private static Map<String, String> sInstallErrors = new HashMap<>();

    public static void addInstallError(String packageName, String statusMessage) {
        sInstallErrors.put(packageName, statusMessage);
    }

    /**
     * Runs only if a preference "UsbUpdater.APK_FILE." + fileName exists. It removes that key and
     * the matching download-id key, so the cleanup happens once per recorded name.
     */
    private static void checkAndCleanOldFile(Context context, String fileName) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String preKey = "UsbUpdater.APK_FILE.";
        if (preferences.contains(preKey + fileName)) {
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            cleanOldFile(downloadManager, fileName);
            preferences.edit().remove(preKey + fileName)
                    .remove("UsbUpdater.APK_DOWNLOAD_ID." + fileName)
                    .apply();
        }
    }

    /**
     * Cleans in two passes. First it removes from DownloadManager each successful download whose
     * title equals fileName or whose local URI contains it. Then it deletes files in the public
     * Downloads directory named fileName plus a dot and 14 digits: "a.apk.12345678901234" matches,
     * "a.apk" does not.
     */
    private static void cleanOldFile(DownloadManager downloadManager, String fileName) {
        try (Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL))) {
            int idColumn = cursor.getColumnIndex(DownloadManager.COLUMN_ID);
            int fileColumn = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
            int titleColumn = cursor.getColumnIndex(DownloadManager.COLUMN_TITLE);
            while (cursor.moveToNext()) {
                if (cursor.getString(titleColumn).equals(fileName) ||
                        cursor.getString(fileColumn).contains(fileName)) {
                    // 完了済みの同名ダウンロードを削除
                    downloadManager.remove(cursor.getLong(idColumn));
                }
            }
        }

        // old file
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // listFiles returns null when the directory cannot be listed, which is why the next check
        // is needed.
        File[] files = downloads.listFiles((dir, name) -> name.matches(fileName + "\\.\\d{14}"));
        if (files != null) {
            for (File file : files) {
                FileUtil.delete(file);
            }
        }
    }

    /**
     * Every queued path is resolved against this directory, so the paths must be relative to it.
     */
    public static File getApkDir(Context context) {
        File apkDir = new File(context.getFilesDir(), "apk");
        FileUtil.mkDir(apkDir);
        return apkDir;
    }

    /**
     * Builds a path relative to the app's files directory, using the same "apk" folder name as
     * getApkDir.
     */
    public static String getApkFilePath(String fileName) {
        return "apk/" + fileName;
    }

    /**
     * While a run is active this returns null, so a caller can poll until it gets a map. An empty
     * map means every install reported success or was skipped.
     */
    public static Map<String, String> getInstallErrorsOrNull() {
        // インストールが終わっていなかった場合はnullを返す
        if (sInstallRunning) return null;

        return sInstallErrors;
    }

    private static final Queue<String> sInstallQueue = new LinkedList<>();
    /**
     * Set by the call that starts a run. installNext clears it when it finds the queue empty, and
     * resetQueue also clears it.
     */
    private static boolean sInstallRunning = false;

    /**
     * Returns false without enqueuing if the file is unreadable. True means queued, not installed.
     * Only the call that finds no active run starts the installer; later calls just append.
     */
    public static boolean install(Context context, String path) {
        File file = new File(getApkDir(context), path);
        if (!file.canRead()) return false;

        synchronized (sInstallQueue) {
            sInstallQueue.add(path);

            if (!sInstallRunning) {
                sInstallRunning = true;
                sInstallErrors = new HashMap<>();
                installNext(context);
            }
        }

        return true;
    }

    /**
     * Takes the next path under the lock but launches the installer outside it. Unreadable files
     * are skipped by recursing, so one call can pass over several paths before the flag is
     * cleared.
     */
    public static void installNext(Context context) {
        File file = null;
        synchronized (sInstallQueue) {
            String path = sInstallQueue.poll();
            if (path == null) {
                sInstallRunning = false;
                return;
            }

            file = new File(getApkDir(context), path);
        }
        if (file.canRead()) {
            ApkUtil.runApkInstaller(context, file);
        } else {
            installNext(context);
        }
    }

    /**
     * The error map is left as is, so getInstallErrorsOrNull returns it at once after a reset.
     */
    public static void resetQueue() {
        synchronized (sInstallQueue) {
            sInstallQueue.clear();
            sInstallRunning = false;
        }
    }

    /**
     * Order matters: clean up, download into apkDir/fileName, then check. The file must be
     * readable as soon as download returns, or the method returns false. The file is enqueued by
     * fileName, which resolves to the same file under getApkDir.
     */
    public static boolean install(Context context, String fileName, Downloader downloader) {
        File apkDir = getApkDir(context);
        File apkFile = new File(apkDir, fileName);
        checkAndCleanOldFile(context, fileName);
        downloader.download(apkFile);

        if (!FileUtil.canReadFile(apkFile)) return false;

        return install(context, fileName);
    }

    /**
     * Writes the APK to the given file; the file is checked right after this returns.
     */
    public interface Downloader {
        void download(File file);
    }
}
