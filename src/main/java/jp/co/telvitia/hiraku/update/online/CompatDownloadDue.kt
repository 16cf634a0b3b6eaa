/*
 * Bridges IDownloadDue callbacks to coroutines: sizes accumulate in progress, throttled reports
 * launch publishProgress in scope, and an inactive scope reads as canceled.
 */
package jp.co.telvitia.hiraku.update.online

import jp.co.telvitia.SubetewoHiraku.online.IDownloadDue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class CompatDownloadDue(
    private val scope: CoroutineScope,
    private val max: Long,
    val publishProgress: suspend (Long) -> Unit,
    private val initial: Long = 0L,
) : IDownloadDue {

    var progress: Long = initial
        private set

    private var lastPublished: Long = initial

    // Publishes at most once per MiB, plus the first update and on completion
    private fun publishOnChange() {
        // For example, with initial 0, adding 300 KiB publishes as the first report; later
        // additions stay silent until progress exceeds 300 KiB plus 1 MiB or reaches max.
        if (progress >= max || progress - lastPublished > 1024 * 1024 || lastPublished == initial) {
            lastPublished = progress
            scope.launch { publishProgress(progress) }
        }
    }

    override fun addDownloaded(size: Long) {
        progress += size
        publishOnChange()
    }

    override fun isCanceled(): Boolean {
        return !scope.isActive
    }

    override fun isDownloadSizeExceeded(): Boolean {
        return progress > max
    }

    override fun setDownloadedSize(downloadedSize: Long) {
        // Replaces rather than adds: the given size is counted on top of initial.
        progress = initial + downloadedSize
        publishOnChange()
    }
}
