/*
 * Keeps a license in the PdfFileModel row named after the item. A check reads that row's license
 * key on the IO dispatcher. Saving writes the key and date into the row and then broadcasts a
 * license change for that name.
 */
package jp.co.telvitia.hiraku.update.common

import android.content.Context
import jp.co.telvitia.SubetewoHiraku.Utility
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager
import jp.co.telvitia.SubetewoHiraku.database.PdfFileModel
import jp.co.telvitia.hiraku.update.apk.AppBroadcaster
import jp.co.telvitia.hiraku.update.online.DataLicense
import jp.co.telvitia.hiraku.update.ui.UpdateListItemState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

// License kept in the PdfFileModel row of the target
internal class SgLicense(data: DataLicense, state: UpdateListItemState) :
    License(data, state) {
    override suspend fun checkLicenseInternal(context: Context): Boolean {
        return withContext(Dispatchers.IO) {
            val info = PdfFileModel()
            val manager = MyDatabaseManager(context)
            // Looks up the row whose Name column equals target; a missing row counts as
            // unlicensed.
            val model = manager.selectOne(info, "Name = ?", target)
            // A row whose key Utility.isNullLenZero rejects also counts as unlicensed.
            model != null && !Utility.isNullLenZero(model.mLicenseKey)
        }
    }

    override fun setLicense(context: Context, name: String, key: String, date: Long) {
        val model = PdfFileModel()
        model.mLicenseKey = key
        // The date argument is milliseconds since the epoch, as java.util.Date takes it.
        model.mLicenseDate = Date(date)
        // Only the LicenseKey and LicenseDate columns are written, to rows whose Name matches, so
        // the model's other fields stay out of the update.
        MyDatabaseManager(context).update(model, arrayOf("LicenseKey", "LicenseDate"), "Name = ?", name)
        // Sent only after the update call returns.
        AppBroadcaster(context).triggerLicense(name)
    }
}
