/*
 * Stand-in of the USB mass-storage library the app names (no registry serves it): keeps the
 * listeners that mounts and unmounts are told of.
 */
package usbstorage;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import filesystem.MountedDevice;

public final class StorageManager {
    public interface Listener {
        void onMounted(MountedDevice device);

        void onUnmounted(MountedDevice device);
    }

    final List<Listener> mListeners = new ArrayList<>();

    public StorageManager(Context context) {
    }

    public synchronized void addListener(Listener listener) {
        mListeners.add(listener);
    }

    public synchronized void removeListener(Listener listener) {
        mListeners.remove(listener);
    }
}
