/*
 * Callbacks through which BleCompatBase reports found devices and caught exceptions.
 */
package jp.co.telvitia.hiraku.contents

import android.bluetooth.BluetoothDevice

internal interface BleCompatListener {
    fun onSecurityException(e: SecurityException)
    fun onException(e: Exception)
    fun onDeviceFound(device: BluetoothDevice)
}
