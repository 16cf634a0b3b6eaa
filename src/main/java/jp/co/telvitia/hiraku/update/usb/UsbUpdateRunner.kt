/*
 * Runs a tablet update from a USB drive by plugging USB-specific steps into the UpdateRunner base
 * class. Most steps first make sure the drive is mounted through the UsbFileManager singleton,
 * suspending until the mount listener reports back. The mount status is mirrored into
 * UpdateState.usbMounted. File lists and home app info come from UsbFileListLoader, and products
 * are read from a JSON file under update/. After a run, successful items that need a license or
 * carry an achievement are gathered into one InputLicense event.
 */
package jp.co.telvitia.hiraku.update.usb

import android.content.Context
import android.util.Log
import jp.co.telvitia.SubetewoHiraku.usb.UsbFileManager
import jp.co.telvitia.SubetewoHiraku.usb.UsbFilePath
import jp.co.telvitia.SubetewoHiraku.util.AppUtil
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.update.common.License
import jp.co.telvitia.hiraku.update.common.TabletFile
import jp.co.telvitia.hiraku.update.common.TabletFileDownloader
import jp.co.telvitia.hiraku.update.common.UpdateListItem
import jp.co.telvitia.hiraku.update.ui.UpdateEvent
import jp.co.telvitia.hiraku.update.ui.UpdateListItemState
import jp.co.telvitia.hiraku.update.ui.UpdateRunner
import jp.co.telvitia.hiraku.update.ui.UpdateState
import jp.co.telvitia.tool.common.Text
import jp.co.telvitia.tool.common.report.ErrorReportWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

internal class UsbUpdateRunner(
    scope: CoroutineScope, context: Context, updateState: suspend ((UpdateState) -> UpdateState) -> Unit
) : UpdateRunner(scope, context, updateState) {
    private fun resetState(state: UpdateState): UpdateState {
        return state.copy(usbMounted = false)
    }

    private fun setRunningState(state: UpdateState): UpdateState {
        return state.copy(usbMounted = true)
    }

    /**
     * Returns false when there is no UsbFileManager instance or the listener reports failure. A
     * drive that is already mounted skips the listener and goes straight to marking the state as
     * mounted, while usbMounted stays false during a pending mount.
     */
    private suspend fun mountUsb(debug: Boolean = false) : Boolean {
        UsbFileManager.setDebugMode(debug)
        val fileManager = UsbFileManager.getInstance() ?: return false
        if (!fileManager.isMounted) {
            updateState(::resetState)
            Log.i(TAG, "mount usb")
            // Receives the result reported by the mount listener
            val waiter = Channel<Boolean>()
            fileManager.mount(context, object : UsbFileManager.MountListener {
                override fun onMounted() {
                    Log.i(TAG,"usb mounted")
                    // send is a suspend call and cannot run directly inside the callback, so it is
                    // launched. On this rendezvous channel it completes only once receive below
                    // takes the value.
                    scope.launch(Dispatchers.Main) { waiter.send(true) }
                }
                override fun onMountFailed() {
                    Log.i(TAG,"usb mount failed")
                    scope.launch(Dispatchers.Main) { waiter.send(false) }
                }
            })
            // Suspends until one of the two callbacks fires; if neither fires, this call waits
            // with no timeout.
            val mounted = waiter.receive()
            waiter.close()
            if (!mounted) {
                Log.i(TAG, "mount failed")
                return false
            }
        }
        updateState(::setRunningState)
        return true
    }

    /**
     * True only when the drive has home app info whose version is strictly greater than the
     * installed version code. Missing info gives false, and any exception becomes a failed Result.
     */
    override suspend fun checkAppUpdate(): Result<Boolean> {
        return runCatching {
            UsbFileListLoader.loadHomeAppInfo(context)?.let {
                it.version > AppUtil.getVersionCode(context, null)
            } ?: false
        }
    }

    override suspend fun createDownloader(
        state: UpdateState,
        force: Boolean, noLimit: Boolean
    ): TabletFileDownloader {
        // state, force and noLimit are ignored; this throws NullPointerException if no
        // UsbFileManager instance exists.
        return UsbFileDownloader(UsbFileManager.getInstance()!!)
    }

    /**
     * A mount failure and a failed configuration check each report their own error string and
     * return false.
     */
    override suspend fun initializeTarget(): Boolean {
        Log.i(TAG, "check usb")
        if (!mountUsb()) {
            updateError(R.string.usb_update_usb_mount_failed)
            return false
        }
        Log.i(TAG, "check usb")
        if (!UsbFileListLoader.checkUpdateUsbConnected()) {
            Log.i(TAG, "no update.conf")
            updateError(R.string.usb_update_config_error)
            return false
        }
        return true
    }

    override suspend fun onUpdateFinished(
        sender: String,
        successList: List<UpdateListItem>,
        failureList: List<UpdateListItem>
    ) {
        val packageNameList: MutableSet<String> = mutableSetOf()
        val achievementNameList: MutableSet<String> = mutableSetOf()
        for (item in successList) {
            // Items that are not TabletFile are skipped.
            item as? TabletFile ?: continue
            // needLicense takes precedence, so a licensed item's achievement is never collected.
            // The sets drop duplicate names.
            if (item.needLicense) {
                Log.i(TAG, "request license ${item.name}")
                packageNameList.add(item.name)
            } else if (!item.achievement.isNullOrEmpty()) {
                Log.i(TAG, "request achievement ${item.achievement}")
                achievementNameList.add(item.achievement)
            }

        }
        // Published even when both sets are empty.
        publishEvent(UpdateEvent.InputLicense(packageNameList, achievementNameList))
    }

    override fun readProducts(): UsbProducts? {
        val manager = UsbFileManager.getInstance()
        val path = UsbFilePath("update/$USB_PRODUCTS_JSON")
        // A length of zero or less counts as missing. A read or parse failure is reported with its
        // exception and also yields null.
        if (manager.getLength(path) <= 0) {
            ErrorReportWorker.sendSingle(context, "readProducts", "update/$USB_PRODUCTS_JSON not found")
            return null
        }
        return runCatching{
            UsbProducts.from(manager.openInputStream(path))
        }.onFailure {
            ErrorReportWorker.sendSingle(context, "readProducts", null, it)
        }.getOrNull()
    }

    override suspend fun requestFileList(): Result<Pair<List<TabletFile>, List<License>>> {
        if (!mountUsb()) {
            // The failure message is the localized mount-failed string, resolved with the context.
            return Result.failure(RuntimeException(Text(R.string.usb_update_usb_mount_failed).toString(context)))
        }
        return runCatching {
            val list = UsbFileListLoader.load(context)
            // A null list from the loader becomes empty, and the license list is always empty for
            // USB.
            Pair(list ?: emptyList(), emptyList())
        }
    }

    override suspend fun updateHomeApp(context: Context, downloader: TabletFileDownloader): Result<Boolean> {
        return runCatching {
            val item = UsbFileListLoader.loadHomeAppInfo(context) ?: return@runCatching false
            // The downloader passed in is not used; a fresh USB downloader is built instead.
            val newDownloader = UsbFileDownloader(UsbFileManager.getInstance()!!)
            val file = item.update(context, newDownloader, {}) as TabletFile
            // Success means the item reached Latest. If update returns something other than a
            // TabletFile, the cast throws and runCatching turns that into a failure.
            file.state == UpdateListItemState.Latest
        }
    }

    companion object {
        private const val TAG = "UsbUpdateRunner"
        private const val USB_PRODUCTS_JSON = "usb_products.json"
    }
}
