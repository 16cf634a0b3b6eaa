/*
 * Stand-in of the USB mass-storage library the app names (no registry serves it). There is no
 * USB host here: the stick is a folder named by the system property hiraku.usb.stick.
 */
package usbstorage;

import android.content.Context;
import android.hardware.usb.UsbDevice;

public final class DeviceConnection {
    private DeviceConnection() {
    }

    /** A connection to the device when the stick folder is there, else null. */
    public static DeviceConnection open(Context context, UsbDevice device) {
        return DeviceManager.stickFolder() != null ? new DeviceConnection() : null;
    }

    public void close() {
    }
}
