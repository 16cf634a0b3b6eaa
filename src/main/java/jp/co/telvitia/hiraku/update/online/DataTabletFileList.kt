/*
 * Groups the tablet data file entries with a list of license entries.
 */
package jp.co.telvitia.hiraku.update.online

data class DataTabletFileList(
        val fileList: List<DataTabletFile>,
        val license: List<DataLicense>
)
