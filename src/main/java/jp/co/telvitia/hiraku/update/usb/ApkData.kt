package jp.co.telvitia.hiraku.update.usb

/**
 * Files are checked in list order, so earlier entries win.
 */
data class ApkData(
    val name: String,
    val packageName: String,
    private val files: List<ApkFile>,
    val updateOnly: Boolean
) {
    // First file that supports the running SDK version, if any
    val file: ApkFile?
        get() = files.find { it.available }
}
