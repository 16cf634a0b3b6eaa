/*
 * Describes one file entry of a tablet data update: target path and storage, expected size and
 * hash, candidate URLs, plus optional fields with defaults.
 */
package jp.co.telvitia.hiraku.update.online

data class DataTabletFile(
    val name: String,
    val group: String,
    val path: String,
    val size: Long,
    val hash: String,
    val url: List<String>,
    val storage: String,
    val version: Int,
    val appPackageName: String,
    val zip: Boolean = false,
    val altSize: Long = 0L,
    val altHash: String = "",
    val code: String? = null,
    val updateOnly: Boolean = false
)
