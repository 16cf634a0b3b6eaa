/*
 * Stand-in of the USB mass-storage library the app names (no registry serves it): there is no
 * USB host here, so no device ever opens.
 */
package usbstorage;

import android.content.Context;
import android.hardware.usb.UsbDevice;

public final class DeviceConnection {
    private DeviceConnection() {
    }

    /** A connection to a mass-storage device, or null: there is no USB host here. */
    public static DeviceConnection open(Context context, UsbDevice device) {
        return null;
    }

    public void close() {
    }
}
