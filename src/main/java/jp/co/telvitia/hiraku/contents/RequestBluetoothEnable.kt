package jp.co.telvitia.hiraku.contents

/**
 * Payload-free event: asks the user to turn Bluetooth on.
 */
data object RequestBluetoothEnable : OfflinePurchaseEvent
