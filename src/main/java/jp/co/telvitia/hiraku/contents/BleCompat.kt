/*
 * Abstracts LE scanning and characteristic writes so BleCentralRunner uses one interface across
 * API levels, with results and errors going to a listener.
 */
package jp.co.telvitia.hiraku.contents

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic

internal interface BleCompat {
    fun startScan(adapter: BluetoothAdapter)
    fun stopScan(adapter: BluetoothAdapter)
    fun writeCharacteristic(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, data: ByteArray)
}
