/*
 * Implements BleCompat with the android.bluetooth.le scanner available from API 21. startScan runs
 * a low-latency scan and keeps the scanner so stopScan can stop the same callback. Scan results
 * whose advertised service UUIDs include the target are passed to the listener's onDeviceFound.
 * writeCharacteristic picks the write call by API level. Each Bluetooth call here routes
 * SecurityException and other exceptions to the listener instead of throwing.
 */
package jp.co.telvitia.hiraku.contents

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi

internal class BleCompat21(private val listener: BleCompatListener) : BleCompat {
    /**
     * Null until a scan starts and after it stops, so stopScan without a prior start does nothing.
     */
    private var scanner: BluetoothLeScanner? = null
    private val scanCallback = object : ScanCallback() {
        // Compares each advertised UUID's string with the target and reports the device on a
        // match. BleCentralRunner ignores reports after its first connection.
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            val serviceUuids = result.scanRecord?.serviceUuids
            if (serviceUuids != null) {
                for (uuid in serviceUuids) {
                    Log.d("BleCompat21", "scan result ${result.device} $uuid")
                    if (uuid.uuid.toString() == "8154327a-39cd-4ae1-a097-2679edc638e4") {
                        listener.onDeviceFound(result.device)
                    }
                }
            }
        }

        // Handles batched delivery the same way as onScanResult, logging every result first.
        override fun onBatchScanResults(results: MutableList<ScanResult>) {
            for (result in results) {
                Log.d("BleCompat21", "batch scan result $result")
            }
            for (result in results) {
                val serviceUuids = result.scanRecord?.serviceUuids
                if (serviceUuids != null) {
                    for (uuid in serviceUuids) {
                        if (uuid.uuid.toString() == "8154327a-39cd-4ae1-a097-2679edc638e4") {
                            listener.onDeviceFound(result.device)
                        }
                    }
                }
            }
        }

        // Only logs. The listener is not told, so the runner's state is left as it was.
        override fun onScanFailed(errorCode: Int) {
            Log.d("BleCompat21", "scan failed $errorCode")
        }
    }
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun startScan(adapter: BluetoothAdapter) {
        try {
            val scanner = adapter.bluetoothLeScanner
            // The filter is built with no criteria, so matching happens in scanCallback by service
            // UUID. scanner is stored only after startScan returns, so a throw leaves it null.
            scanner.startScan(listOf(ScanFilter.Builder().build()), ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), scanCallback)
            this@BleCompat21.scanner = scanner
        } catch (e: SecurityException) {
            listener.onSecurityException(e)
        } catch (e: Exception) {
            listener.onException(e)
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun stopScan(adapter: BluetoothAdapter) {
        try {
            scanner?.stopScan(scanCallback)
            scanner = null
        } catch (e: SecurityException) {
            listener.onSecurityException(e)
        } catch (e: Exception) {
            listener.onException(e)
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun writeCharacteristic(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, data: ByteArray) {
        try {
            // API 33+ passes the data and the characteristic's own write type directly. Older
            // levels set the value on the characteristic and then write it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                gatt.writeCharacteristic(characteristic, data, characteristic.writeType)
            } else {
                characteristic.value = data
                gatt.writeCharacteristic(characteristic)
            }
        } catch (e: SecurityException) {
            listener.onSecurityException(e)
        } catch (e: Exception) {
            listener.onException(e)
        }
    }
}
