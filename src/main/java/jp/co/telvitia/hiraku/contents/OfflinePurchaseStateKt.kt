/*
 * Builds the Bluetooth and location permission list once, when the file loads. On API 31 (S) and
 * newer, the scan and connect permissions come first.
 */
@file:JvmName("OfflinePurchaseStateKt")

package jp.co.telvitia.hiraku.contents

import android.Manifest
import android.os.Build

val bluetoothPermissions: Array<String> = mutableListOf<String>().apply {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        add(Manifest.permission.BLUETOOTH_SCAN)
        add(Manifest.permission.BLUETOOTH_CONNECT)
    }

    add(Manifest.permission.BLUETOOTH)
    add(Manifest.permission.BLUETOOTH_ADMIN)
    add(Manifest.permission.ACCESS_COARSE_LOCATION)
    add(Manifest.permission.ACCESS_FINE_LOCATION)
}.toTypedArray()
