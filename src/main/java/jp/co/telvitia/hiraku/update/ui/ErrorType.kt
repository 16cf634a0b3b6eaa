/*
 * Seven named error kinds, with no data or behavior attached.
 */
package jp.co.telvitia.hiraku.update.ui

enum class ErrorType {
    ExceptionThrown,
    PathNotFound,
    DownloadFailed,
    InstallFailed,
    HashNotMatch,
    NotForYouSupported,
    NotUpdated;
}
