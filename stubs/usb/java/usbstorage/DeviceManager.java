/*
 * Stand-in of the USB mass-storage library the app names (no registry serves it). There is no
 * USB host here: the stick is the folder named by the system property hiraku.usb.stick, mounted
 * at once on the calling thread, with FAT's case-insensitive names.
 */
package usbstorage;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import filesystem.FsPath;
import filesystem.MountedDevice;

public final class DeviceManager {
    private final StorageManager mStorageManager;
    private MountedDevice mDevice;

    static File stickFolder() {
        String folder = System.getProperty("hiraku.usb.stick");
        return folder != null && new File(folder).isDirectory() ? new File(folder) : null;
    }

    public DeviceManager(Context context, StorageManager storageManager) {
        mStorageManager = storageManager;
        File root = stickFolder();
        if (root == null) {
            return;
        }
        mDevice = new FolderDevice(root);
        for (StorageManager.Listener listener : new ArrayList<>(storageManager.mListeners)) {
            listener.onMounted(mDevice);
        }
    }

    public void close() {
        if (mDevice != null) {
            for (StorageManager.Listener listener : new ArrayList<>(mStorageManager.mListeners)) {
                listener.onUnmounted(mDevice);
            }
            mDevice = null;
        }
    }

    private static final class FolderDevice implements MountedDevice, MountedDevice.FileSystem {
        private static final String ID = "stick";
        private final File mRoot;

        FolderDevice(File root) {
            mRoot = root;
        }

        /** The file of "stick/a/b", matching each name without regard to case; null if missing. */
        private File find(FsPath path) {
            File file = mRoot;
            for (String name : path.getPath().substring(ID.length()).split("/")) {
                if (name.isEmpty()) continue;
                File match = null;
                File[] children = file.listFiles();
                for (File child : children == null ? new File[0] : children) {
                    if (child.getName().equalsIgnoreCase(name)) match = child;
                }
                if (match == null) return null;
                file = match;
            }
            return file;
        }

        @Override
        public String getId() {
            return ID;
        }

        @Override
        public FileSystem getFileSystem() {
            return this;
        }

        @Override
        public long getLength(FsPath path) {
            File file = find(path);
            return file != null && file.isFile() ? file.length() : 0;
        }

        @Override
        public Iterable<FsPath> listEntries(FsPath directory) {
            List<FsPath> entries = new ArrayList<>();
            File dir = find(directory);
            File[] children = dir == null ? null : dir.listFiles();
            String base = directory.getPath().endsWith("/") ? directory.getPath() : directory.getPath() + "/";
            for (File child : children == null ? new File[0] : children) {
                entries.add(new FsPath(base + child.getName()));
            }
            return entries;
        }

        @Override
        public OpenFile openFile(FsPath path) throws FileNotFoundException {
            File file = find(path);
            if (file == null || !file.isFile()) throw new FileNotFoundException(path.getPath());
            return () -> new FileInputStream(file);
        }
    }
}
