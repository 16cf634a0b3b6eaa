/*
 * Value record pairing a content id with name, type and target strings.
 */
package jp.co.telvitia.hiraku.update.online

data class DataLicense(val contentId: Int, val name: String, val type: String, val target: String)
