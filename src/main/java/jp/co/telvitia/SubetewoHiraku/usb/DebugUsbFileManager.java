/*
 * Serves USB file access from a usb_debug folder inside the app's files directory, reusing the
 * java.io based reading inherited from SimpleUsbFileManager. mount fills mSdCardRootPath, which
 * toUsbPath then prefixes to every relative path.
 */
package jp.co.telvitia.SubetewoHiraku.usb;

import android.content.Context;
import android.util.Log;

import java.io.File;

class DebugUsbFileManager extends SimpleUsbFileManager {
    private String mSdCardRootPath;

    public DebugUsbFileManager() {
    }

    @Override
    public boolean isAttached(Context context) {
        return false;
    }

    @Override
    public void mount(Context context, MountListener listener) {
        File usbPath = new File(context.getFilesDir(), "usb_debug");
        // A missing folder leaves the path null and fails the mount.
        mSdCardRootPath = usbPath.exists() ? usbPath.getAbsolutePath() : null;
        if (mSdCardRootPath == null) {
            Log.d("DebugUsbFileManager", "mount failed");
            listener.onMountFailed();
            return;
        }
        // The trailing slash lets toUsbPath join by plain concatenation, e.g. .../usb_debug/
        // followed by music/a.mp3.
        if (!mSdCardRootPath.endsWith("/")) {
            mSdCardRootPath += "/";
        }

        Log.d("DebugUsbFileManager", "mounted " + mSdCardRootPath);
        // isMounted is inherited and checks the root path built by this class's toUsbPath, so the
        // folder is tested again here.
        if (isMounted()) {
            listener.onMounted();
        } else {
            listener.onMountFailed();
        }
    }

    @Override
    public String toUsbPath(UsbFilePath path) {
        return mSdCardRootPath + path.getPath();
    }

    @Override
    public boolean unmount(Context context) {
        Log.d("DebugUsbFileManager", "unmounted");
        return true;
    }
}
