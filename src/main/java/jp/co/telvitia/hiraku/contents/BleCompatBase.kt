/*
 * Scans for BLE devices with the legacy LeScanCallback API and reports to the listener any device
 * whose advertisement lists one fixed 128-bit service UUID. startScan clears foundSet and the
 * callback fills it, so each address is parsed once per scan. Adapter and GATT calls pass
 * SecurityException and other exceptions to the listener instead of throwing.
 */
package jp.co.telvitia.hiraku.contents

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.util.Log
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

internal class BleCompatBase(private val listener: BleCompatListener) : BleCompat {
    companion object {
        private const val TAG = "BleCompatBase"
    }

    /**
     * Addresses already seen in this scan; later results from the same address are skipped, even
     * when its first record lacked the UUID.
     */
    private val foundSet = mutableSetOf<String>()

    @OptIn(ExperimentalUuidApi::class)
    private val scanCallback =
        BluetoothAdapter.LeScanCallback { device, _, scanRecord ->
            if (!foundSet.contains(device.address)) {
                Log.d(TAG, "scan result $device")
                foundSet.add(device.address)

                // Walks length-type-data structures where the length byte counts the type byte
                // plus the data, so len 17 means a type byte and 16 data bytes.
                var k = 0
                while (k < scanRecord.size) {
                    val len = scanRecord[k++].toInt()
                    // Stops at a zero length (padding), or when k + len goes past the end of the
                    // record.
                    if (len == 0 || k + len > scanRecord.size) {
                        break
                    }
                    val type = scanRecord[k++]
                    val data = scanRecord.copyOfRange(k, k + len - 1)
                    // 0x07: 128-bit サービス UUID の完全リスト (リトルエンディアン)
                    if (type == 0x07.toByte()) {
                        // Reads whole 16-byte chunks only; data shorter than 16 bytes gives an
                        // empty range, and leftover bytes are ignored.
                        for (j in 0..data.size - 16 step 16) {
                            val part = data.copyOfRange(j, j + 16)
                            // The record stores the UUID little-endian, while Uuid.fromByteArray
                            // reads big-endian order.
                            part.reverse()
                            val uuid = Uuid.fromByteArray(part)
                            Log.d(TAG, "UUID $uuid")

                            if (uuid.toString() == "8154327a-39cd-4ae1-a097-2679edc638e4") {
                                listener.onDeviceFound(device)
                            }
                        }
                    }
                    // k already sits past the type byte, so adding len - 1 lands on the next
                    // length byte.
                    k += len - 1
                }
            }
        }

    override fun startScan(adapter: BluetoothAdapter) {
        foundSet.clear()
        try {
            adapter.startLeScan(scanCallback)
        } catch (e: SecurityException) {
            listener.onSecurityException(e)
        } catch (e: Exception) {
            listener.onException(e)
        }
    }

    override fun stopScan(adapter: BluetoothAdapter) {
        try {
            adapter.stopLeScan(scanCallback)
        } catch (e: SecurityException) {
            listener.onSecurityException(e)
        } catch (e: Exception) {
            listener.onException(e)
        }
    }

    @SuppressLint("MissingPermission")
    @Suppress("DEPRECATION")
    override fun writeCharacteristic(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        data: ByteArray,
    ) {
        // The deprecated write sends the value held on the characteristic, so it must be set
        // first.
        characteristic.value = data
        try {
            gatt.writeCharacteristic(characteristic)
        } catch (e: SecurityException) {
            listener.onSecurityException(e)
        } catch (e: Exception) {
            listener.onException(e)
        }
    }
}
