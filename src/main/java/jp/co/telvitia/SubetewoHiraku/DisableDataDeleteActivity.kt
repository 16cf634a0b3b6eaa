/*
 * Backs a screen that hides a reset menu behind tap counting. onClick counts taps on the
 * description and onLongClick reads that count to decide whether a confirmation dialog appears and
 * which neutral button it offers. Confirming OK runs onDeleteConfirmed on a background coroutine:
 * it syncs, clears the license and local tables, and then shows one of three result messages.
 */
package jp.co.telvitia.SubetewoHiraku

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import jp.co.telvitia.SubetewoHiraku.database.HistoryModel
import jp.co.telvitia.SubetewoHiraku.database.HistoryRateCalcModel
import jp.co.telvitia.SubetewoHiraku.database.HistorySummaryModel
import jp.co.telvitia.SubetewoHiraku.database.MyDatabaseManager
import jp.co.telvitia.SubetewoHiraku.database.PdfFileModel
import jp.co.telvitia.SubetewoHiraku.database.PointModel
import jp.co.telvitia.SubetewoHiraku.database.PointSummaryModel
import jp.co.telvitia.SubetewoHiraku.database.SettingModel
import jp.co.telvitia.SubetewoHiraku.history.HistoryManager
import jp.co.telvitia.SubetewoHiraku.point.PointPlugin
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.common.MessageDialogViewModel
import jp.co.telvitia.hiraku.contents.ContentsListActivity
import jp.co.telvitia.hiraku.contents.ContentsSettingsUtil
import jp.co.telvitia.tool.database.DatabaseManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DisableDataDeleteActivity : FragmentActivity(), View.OnClickListener, View.OnLongClickListener {
    /**
     * Used to show the Finished, Failed or Error message once the reset coroutine completes.
     */
    private val dialogViewModel: MessageDialogViewModel by viewModels()

    // Number of taps on the description, used to unlock the hidden delete menu
    private var descriptionCount: Int = 0

    /**
     * Only the description and close views send clicks here, because onCreate registers no other
     * view.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.description) {
            this.descriptionCount++
        } else if (id == R.id.close) {
            finish()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_desable_data_delete)

        // The description takes both listeners: taps raise the count and a long press reads it.
        findViewById<View>(R.id.description)!!.setOnClickListener(this)
        findViewById<View>(R.id.description)!!.setOnLongClickListener(this)
        findViewById<View>(R.id.close)!!.setOnClickListener(this)

        // The count restarts at zero with each new activity instance, so the unlock taps must be
        // repeated then.
        this.descriptionCount = 0
    }

    override fun onLongClick(v: View): Boolean {
        if (v.id != R.id.description) {
            return false
        }
        // With fewer than 10 taps, returning false leaves the long press unhandled and no dialog
        // appears; for example, 9 taps and a long press does nothing.
        if (this.descriptionCount < 10) {
            return false
        }

        val layout = AlertDialog.Builder(this)
        layout.setTitle(R.string.app_name)
        layout.setMessage(R.string.initialize_confirm)
        // OK always runs the full reset in onDeleteConfirmed, whatever the tap count is.
        layout.setPositiveButton(android.R.string.ok) { dialog, which ->
            onDeleteConfirmed(
                this,
                dialog,
                which
            )
        }
        layout.setNegativeButton(android.R.string.cancel, null)
        // At 30 taps or more the neutral button deletes all data instead of opening the contents list
        if (this.descriptionCount < 30) {
            layout.setNeutralButton(R.string.initialize_delete_content) { dialog, which ->
                openContentsListForDelete(
                    this,
                    dialog,
                    which
                )
            }
        } else {
            layout.setNeutralButton(R.string.initialize_delete_data) { dialog, which ->
                deleteAllData(
                    this,
                    dialog,
                    which
                )
            }
        }
        layout.setCancelable(true)
        layout.show()
        return true
    }

    private fun openContentsListForDelete(activity: DisableDataDeleteActivity, dialog: DialogInterface, which: Int) {
        activity.run {
            val intent = Intent(applicationContext, ContentsListActivity::class.java)
            // The delete-enabled flag travels to the contents list as a boolean extra.
            intent.putExtra("EXTRA_DELETE_ENABLED", true)
            startActivity(intent)
        }
    }

    private fun deleteAllData(activity: DisableDataDeleteActivity, dialog: DialogInterface, which: Int) {
        Utility.deleteAllData(activity)
    }

    private fun onDeleteConfirmed(activity: DisableDataDeleteActivity, dialog: DialogInterface, which: Int) {
        activity.run {
            // Runs on the IO dispatcher because the syncs, file deletion and database writes all
            // block.
            lifecycleScope.launch(Dispatchers.IO) {
                runCatching {
                    // The syncs sit in their own try, so a failed sync is printed and the reset
                    // still continues.
                    try {
                        PointPlugin.sync(activity)
                        HistoryManager(activity).sync(false)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    Utility.clearSerialNumber(activity)

                    // This value becomes the block's result and chooses the message shown at the
                    // end.
                    val kalbsDeleted =
                        ContentsSettingsUtil.deleteSettingsFile(activity)

                    val dbManager: DatabaseManager = MyDatabaseManager(activity)

                    // 各テーブルを空にする
                    val model = PdfFileModel()
                    // PdfFileModel rows are kept; only LicenseKey and LicenseDate are written as
                    // null, with no condition passed.
                    model.mLicenseKey = null
                    model.mLicenseDate = null
                    dbManager.update(
                        model, arrayOf(
                            "LicenseKey",
                            "LicenseDate"
                        ), null
                    )

                    // Each model is deleted with a null condition, one table at a time and in this
                    // order.
                    dbManager.delete(SettingModel(), null)
                    dbManager.delete(HistoryModel(), null)
                    dbManager.delete(HistoryRateCalcModel(), null)
                    dbManager.delete(HistorySummaryModel(), null)
                    dbManager.delete(PointModel(), null)
                    dbManager.delete(PointSummaryModel(), null)

                    kalbsDeleted
                }.onFailure {
                    it.printStackTrace()
                }.getOrNull().let {
                    dialogViewModel.show(supportFragmentManager, when (it){
                        true -> "Finished"
                        false -> "Failed"
                        null -> "Error"
                    })
                }
            }
        }
    }
}
