/*
 * Sends one string to a nearby BLE peripheral and publishes progress as a BleState flow. send
 * checks device support and adapter state, splits the payload into 16-byte chunks, and starts a
 * scan through a BleCompat chosen by API level. That compat calls back onDeviceFound, which opens
 * a GATT connection. The GATT callback then discovers services and writes the chunks one at a
 * time, each successful write triggering the next, and finishes with BleConstants.endMark.
 * stopScan closes the connection and the scan and publishes the final state, while buffer, sending
 * and bluetoothGatt carry the transfer between these steps.
 */
package jp.co.telvitia.hiraku.contents

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.content.getSystemService
import jp.co.telvitia.tool.common.report.ErrorReportWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.UUID

class BleCentralRunner(
    private val context: Context,
    private val scope: CoroutineScope
): BleCompatListener {
    /**
     * Starts as Stopped. Every update goes through scope.launch, so value changes only when the
     * launched coroutine runs.
     */
    private val _state = MutableStateFlow(BleState.Stopped)
    /**
     * Picks BleCompat21 on API 21 and above and BleCompatBase below. This runner is passed as the
     * listener for scan results and errors.
     */
    private val compat: BleCompat = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        BleCompat21(this)
    } else {
        BleCompatBase(this)
    }

    val state: StateFlow<BleState>
        get() = _state.asStateFlow()

    /**
     * Payload of the current send, which send compares to skip a repeat of the same string while
     * Running.
     */
    private var sendingData: String? = null
    /**
     * Pending chunks, consumed from the front by writeBuffer and set to null once the end mark has
     * been written.
     */
    private var buffer: MutableList<List<Byte>>? = null
    /**
     * Set when the first chunk is written, so a second onServicesDiscovered does not start a
     * parallel write sequence.
     */
    private var sending = false
    /**
     * Connection opened for the current send. Callbacks from any other BluetoothGatt are ignored
     * by comparing against it.
     */
    private var bluetoothGatt: BluetoothGatt? = null

    private val gattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            Log.d("BleCentral", "connection state change $status $newState")
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                try {
                    gatt.discoverServices()
                } catch (e: SecurityException) {
                    onSecurityException(e)
                } catch (e: Exception) {
                    onException(e)
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED && gatt == bluetoothGatt) {
                stopScan(BleState.WriteError)
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            if (gatt != bluetoothGatt) return
            // The service and its characteristic share the same UUID
            val uuid = UUID.fromString("8154327a-39cd-4ae1-a097-2679edc638e4")
            val service = gatt.getService(uuid)
            if (service != null) {
                val characteristic = service.getCharacteristic(uuid)
                // Writes start once per send, and send resets sending to false.
                if (characteristic != null && !sending) {
                    sending = true
                    writeBuffer(gatt, characteristic)
                }
            }
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            Log.d("BleCentral", "onCharacteristicWrite $status")
            if (gatt != bluetoothGatt) return
            // Each successful write drives the next, so chunks go out in order with one write
            // outstanding. Example: a 40-byte payload gives writes of 16, 16 and 8 bytes, then the
            // end mark, and the callback after the end mark finds buffer null and calls stopScan()
            // with Stopped.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                writeBuffer(gatt, characteristic)
            } else {
                stopScan(BleState.WriteError)
            }
        }

        // Writes the next chunk; once all chunks are sent, writes the end mark
        private fun writeBuffer(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            val buffer = buffer
            // Reached after the end-mark write succeeds, because that step cleared buffer.
            if (buffer == null) {
                stopScan()
                return
            }
            Log.d("BleCentral", "writeBuffer ${buffer.size}")
            val first = buffer.removeFirstOrNull()
            if (first == null) {
                // Cleared before the end mark is written, so the next successful write callback
                // ends the transfer instead of sending another end mark.
                this@BleCentralRunner.buffer = null
                compat.writeCharacteristic(gatt, characteristic, BleConstants.endMark)
            } else {
                compat.writeCharacteristic(gatt, characteristic, first.toByteArray())
            }
        }
    }

    private var adapter: BluetoothAdapter? = null

    /**
     * Only the first reported device is used, because later matches return early while a
     * connection exists. autoConnect is false, and API 23+ forces the LE transport.
     */
    override fun onDeviceFound(device: BluetoothDevice) {
        if (bluetoothGatt != null) return
        try {
            bluetoothGatt = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE)
            } else {
                device.connectGatt(context, false, gattCallback)
            }
        } catch (e: SecurityException) {
            onSecurityException(e)
        } catch (e: Exception) {
            onException(e)
        }
    }

    /**
     * Reports the exception and moves the state to Unknown without closing the connection or the
     * scan.
     */
    override fun onException(exception: Exception) {
        ErrorReportWorker.sendSingle(context, "BleCentralRunner", "", exception)
        scope.launch {
            _state.emit(BleState.Unknown)
        }
    }

    /**
     * Maps missing Bluetooth permission to PermissionError. Nothing is reported or closed.
     */
    override fun onSecurityException(exception: SecurityException) {
        scope.launch {
            _state.emit(BleState.PermissionError)
        }
    }

    @SuppressLint("MissingPermission")
    fun send(data: String) {
        // Repeating the same data during an active send does nothing. Different data stops the
        // current send, which emits Stopped, and starts over.
        if (_state.value == BleState.Running) {
            if (data == sendingData) {
                return
            } else {
                stopScan()
            }
        }
        // Each failed precondition publishes its own state and returns before any scan starts.
        if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            scope.launch {
                _state.emit(BleState.NotSupported)
            }
            return
        }
        val manager = context.getSystemService<BluetoothManager>()
        if (manager == null) {
            scope.launch {
                _state.emit(BleState.NotSupported)
            }
            return
        }
        val adapter = manager.adapter
        if (adapter.isEnabled.not()) {
            scope.launch {
                _state.emit(BleState.NotEnabled)
            }
            return
        }
        // Kept so stopScan can stop the scan on the same adapter.
        this.adapter = adapter
        scope.launch {
            _state.emit(BleState.Running)
        }

        Log.d("BleCentral", "start send ${data.toByteArray().size}")
        // sendingData and sending are reset before the scan so this send's callbacks see fresh
        // values.
        sendingData = data
        sending = false

        // Split the payload into 16-byte chunks for characteristic writes
        buffer = data.toByteArray().asList().chunked(16).toMutableList()
        // Scanning continues until stopScan, and devices that match are handed to onDeviceFound.
        compat.startScan(manager.adapter)
    }

    @SuppressLint("MissingPermission")
    fun stopScan(state: BleState = BleState.Stopped) {
        bluetoothGatt?.close()
        bluetoothGatt = null
        val adapter = adapter
        if (adapter != null) {
            compat.stopScan(adapter)
            this.adapter = null
        }
        scope.launch {
            _state.emit(state)
        }
    }
}
