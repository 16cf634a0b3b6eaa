/*
 * Holds one product entry: its shelf id, name, price and file names.
 */
package jp.co.telvitia.hiraku.update.usb

data class UsbProduct(
    val shelfId: Int,
    val productName: String,
    val price: Int,
    val files: List<String>
)
