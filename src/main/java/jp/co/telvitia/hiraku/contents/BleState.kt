/*
 * States a BLE session can be in, including distinct failure causes.
 */
package jp.co.telvitia.hiraku.contents

enum class BleState {
    Stopped,
    Running,
    NotSupported,

    // Bluetooth 機能がオフになっている
    NotEnabled,

    // パーミッションの取得に失敗した
    PermissionError,

    // データ転送エラー
    WriteError,

    Unknown,
}
