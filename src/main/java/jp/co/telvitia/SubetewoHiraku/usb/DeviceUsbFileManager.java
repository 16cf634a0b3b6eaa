/*
 * Reads files from a USB mass-storage device through the usbstorage and filesystem libraries.
 * mount starts a background thread that creates a StorageManager and a DeviceManager, registers
 * this object as the storage listener and waits up to five seconds. During that wait, the
 * onMounted callback stores the first MountedDevice and notifies the queued MountListeners. File
 * calls turn a relative UsbFilePath into a path under the mounted device id and read through that
 * device's file system. Most methods synchronize on this object, which is the same monitor the
 * mount thread waits on.
 */
package jp.co.telvitia.SubetewoHiraku.usb;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.util.Log;

import usbstorage.DeviceConnection;
import usbstorage.DeviceManager;
import usbstorage.StorageManager;

import filesystem.FsPath;
import filesystem.MountedDevice;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

class DeviceUsbFileManager extends UsbFileManager implements StorageManager.Listener {

    /**
     * Non-null from the start of a mount until unmount; while it is set, further mount calls only
     * queue their listener.
     */
    private DeviceManager mDeviceManager;
    private StorageManager mStorageManager;
    /**
     * Volatile because isMounted reads it without the lock; only onUnmounted clears it, and only
     * for the same device.
     */
    private volatile MountedDevice mMountedDevice;
    /**
     * Listeners waiting on the current mount; onMounted or the timeout path notifies the ones
     * present and then clears the set.
     */
    private final Set<MountListener> mMountListeners = new HashSet<>();

    public DeviceUsbFileManager() {
    }

    /**
     * Joins an FsPath made from the device id with the relative path; returns null, with a log
     * entry, when nothing is mounted.
     */
    private FsPath toUsbPath(UsbFilePath path) {
        if (mMountedDevice != null) {
            return FsPath.join(new FsPath(mMountedDevice.getId()), path.getPath());
        } else {
            Log.e("UsbFileManager", "Device is not mounted");
        }
        return null;
    }

    @Override
    public synchronized long getLength(UsbFilePath path) {
        FsPath usbPath = toUsbPath(path);
        return mMountedDevice.getFileSystem().getLength(usbPath);
    }

    @Override
    public boolean isAttached(Context context) {
        // Opens and closes a connection to each permitted device in turn and returns true at the
        // first one that opens. Devices without permission are skipped, and any exception gives
        // false.
        try {
            UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
            Map<String, UsbDevice> deviceList = usbManager.getDeviceList();

            for (UsbDevice device : deviceList.values()) {
                if (usbManager.hasPermission(device)) {
                    DeviceConnection connection = DeviceConnection.open(context, device);
                    if (connection != null) {
                        connection.close();
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean isMounted() {
        return mMountedDevice != null;
    }

    @Override
    public synchronized UsbFilePath[] listFiles(UsbFilePath path) {
        return listFiles(path, null);
    }

    @Override
    public synchronized UsbFilePath[] listFiles(UsbFilePath path, FilenameFilter filter) {
        FsPath fsPath = toUsbPath(path);

        List<UsbFilePath> list = new LinkedList<>();
        for (FsPath child : mMountedDevice.getFileSystem().listEntries(fsPath)) {
            String childPath = child.getPath();
            // Keeps only the part after the first '/', e.g. x/music/a.mp3 gives music/a.mp3; that
            // part is both filtered and returned.
            String relative = childPath.substring(childPath.indexOf('/') + 1);
            File relativeFile = new File(relative);

            // The filter receives the relative parent, which is null for a top-level entry, along
            // with the file name.
            if (filter == null || filter.accept(relativeFile.getParentFile(), relativeFile.getName())) {
                list.add(new UsbFilePath(relative));
            }
        }

        return list.toArray(new UsbFilePath[0]);
    }

    @Override
    public void mount(Context context, MountListener listener) {
        new Thread(() -> {
            try {
                synchronized (this) {
                    // Already mounted: the listener is answered at once and nothing is started.
                    if (mMountedDevice != null) {
                        listener.onMounted();
                        return;
                    }
                    mMountListeners.add(listener);
                    if (mDeviceManager != null) {
                        // 既にマウント処理中
                        return;
                     }

                    Log.d("UsbFileManager", "Start mount");
                    mStorageManager = new StorageManager(context.getApplicationContext());
                    mStorageManager.addListener(DeviceUsbFileManager.this);

                    mDeviceManager = new DeviceManager(context, mStorageManager);

                    // The lock is released during this wait, so a storage callback on another
                    // thread can deliver the device before the check below.
                    try {
                        wait(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // If onMounted ran during the wait, its listeners were already told and the
                    // set cleared. Otherwise every queued listener is failed here.
                    Log.d("UsbFileManager", "Finish mount " + mMountedDevice);
                    if (mMountedDevice == null) {
                        for (MountListener mountListener : mMountListeners) {
                            mountListener.onMountFailed();
                        }
                        mMountListeners.clear();
                    }
                    // The normal path ends here; the onMountFailed call after the try block is
                    // reached only when an exception was thrown.
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            listener.onMountFailed();
        }).start();
    }

    @Override
    public synchronized void onMounted(MountedDevice mountedDevice) {
        // Only the first device is taken; later callbacks are ignored while one is stored.
        if (mMountedDevice == null) {
            mMountedDevice = mountedDevice;
            for (MountListener listener : mMountListeners) {
                listener.onMounted();
            }
            mMountListeners.clear();
        }
    }

    @Override
    public synchronized void onUnmounted(MountedDevice device) {
        if (device != null) {
            // Cleared only when the reported device is the stored one; a null or different device
            // leaves the state unchanged.
            if (device.equals(mMountedDevice)) {
                mMountedDevice = null;
            }
        }
    }

    @Override
    public synchronized InputStream openInputStream(UsbFilePath path) throws IOException {
        FsPath fsPath = toUsbPath(path);
        InputStream stream = mMountedDevice.getFileSystem()
                .openFile(fsPath).openStream();

        // A stream reporting no available bytes is closed and treated as missing, so an empty file
        // also gives FileNotFoundException.
        if (stream.available() == 0) {
            stream.close();
            throw new FileNotFoundException();
        }

        return stream;
    }

    @Override
    public synchronized boolean unmount(Context context) {
        // Closes the DeviceManager and detaches the listener, ending the mount session.
        // mMountedDevice is not touched here, and true is returned even when nothing was open.
        if (mDeviceManager != null) {
            Log.d("UsbFileManager", "Start unmount");
            mDeviceManager.close();
            mDeviceManager = null;

            mStorageManager.removeListener(this);
            mStorageManager = null;
            Log.d("UsbFileManager", "Finish unmount");
        }
        return true;
    }
}
