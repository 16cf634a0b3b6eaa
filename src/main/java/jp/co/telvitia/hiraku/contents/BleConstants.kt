/*
 * Holds endMark, a fixed four-byte sequence kept as a shared constant.
 */
package jp.co.telvitia.hiraku.contents

object BleConstants {
    val endMark = byteArrayOf(0, 0x18, 0x19, 0x20)
}
