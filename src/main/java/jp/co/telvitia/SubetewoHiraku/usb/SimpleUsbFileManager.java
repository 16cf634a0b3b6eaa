/*
 * Accesses USB storage as ordinary files under /storage/usbotg/. toUsbPath appends every
 * UsbFilePath to that prefix, and reads use java.io. Mounting is detected only by polling for the
 * folder, and unmounting is handed to the system storage settings.
 */
package jp.co.telvitia.SubetewoHiraku.usb;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.InputStream;

/**
 * マウント:
 *   /storage/usbotg/ がいつ出現するかわからない。
 *   　→ マウント要求後、一定時間ごとにチェックする
 *
 * アンマウント:
 *   設定画面を開き、アンマウント処理を促す。
 *
 * アタッチ:
 *   アタッチは検知する事ができない。
 *   なのでマウントの結果によりアタッチの検知とする。
 */
class SimpleUsbFileManager extends UsbFileManager {
    public SimpleUsbFileManager() {
    }

    @Override
    public long getLength(UsbFilePath path) {
        // File.length returns 0 for a missing file, so a missing file cannot be told apart from an
        // empty one.
        return new File(toUsbPath(path)).length();
    }

    @Override
    public boolean isAttached(Context context) {
        return isMounted();
    }

    @Override
    public boolean isMounted() {
        // The root path from getFilesPath("") decides both mounted and attached.
        return new File(toUsbPath(getFilesPath(""))).exists();
    }

    @Override
    public UsbFilePath[] listFiles(UsbFilePath path) {
        return listFiles(path, null);
    }

    @Override
    public UsbFilePath[] listFiles(UsbFilePath path, FilenameFilter filter) {
        File file = new File(toUsbPath(path));
        if (!file.isDirectory()) {
            return new UsbFilePath[0];
        }

        // listFiles returns null on an I/O error, which is handled below.
        File[] files = file.listFiles(filter);
        if (files == null) {
            return new UsbFilePath[0];
        } else {
            UsbFilePath[] resultFiles = new UsbFilePath[files.length];
            for (int index = 0; index < files.length; index++) {
                String parentPath = path.getPath();
                // Doubled slashes are collapsed, e.g. parent music/ and name a.mp3 give
                // music//a.mp3 and then music/a.mp3.
                String childPath = String.format("%s/%s", parentPath, files[index].getName()).replaceAll("/+", "/");
                resultFiles[index] = new UsbFilePath(childPath);
            }
            return resultFiles;
        }
    }

    @Override
    public void mount(Context context, MountListener listener) {
        new Thread(() -> {
            File checker = new File(toUsbPath(getFilesPath("")));
            int cnt = 0;
            // Runs exactly five rounds, and a round sleeps one second only while the folder is
            // missing. The wait is at most about five seconds, and once the folder appears the
            // remaining rounds pass at once.
            do {
                if (!checker.exists()) {
                    Log.d("SimpleUsbFileManager", "waiting " + cnt);
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException ignore) {
                    }
                }
                cnt++;
            } while (cnt < 5);

            // Checked once more after the last round, so a folder that appears during the final
            // sleep still counts as mounted.
            if (checker.exists()) {
                listener.onMounted();
            } else {
                listener.onMountFailed();
            }
        }).start();
    }

    @Override
    public InputStream openInputStream(UsbFilePath path) throws FileNotFoundException {
        return new FileInputStream(toUsbPath(path));
    }

    public String toUsbPath(UsbFilePath path) {
        return "/storage/usbotg/" + path.getPath();
    }

    @Override
    public boolean unmount(Context context) {
        Intent intent = new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
        // The new-task flag is required to start an activity from a context that is not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

        // The unmount itself is left to the user in the settings screen, and false is returned in
        // every case.
        return false;
    }


}
