/*
 * Value wrapper around a single key string, compared by content.
 */
package jp.co.telvitia.hiraku.update.online

data class DataLicenseKey(val key: String)
