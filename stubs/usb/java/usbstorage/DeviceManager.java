/*
 * Stand-in of the USB mass-storage library the app names (no registry serves it): it would mount
 * each attached stick and tell the storage manager's listeners; there is no USB host here, so
 * nothing is mounted.
 */
package usbstorage;

import android.content.Context;

public final class DeviceManager {
    public DeviceManager(Context context, StorageManager storageManager) {
    }

    public void close() {
    }
}
