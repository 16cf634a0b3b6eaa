/*
 * A screen that scans a QR code through EventCaptureActivity, passes the decoded text to
 * EventManager and shows the message it returns. The dialog tag carries the success flag as "true"
 * or "false". Either dialog button closes the screen only for "true", so after a failure the user
 * can scan again. An empty message closes the screen at once.
 */
package jp.co.telvitia.SubetewoHiraku.event

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions

import jp.co.telvitia.SubetewoHiraku.util.AppUtil
import jp.co.telvitia.hiraku.BaseFragmentActivity
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.common.MessageDialogViewModel

import kotlinx.coroutines.launch

class EventActivity : BaseFragmentActivity() {
    companion object {
        fun start(context: Context) {
            AppUtil.startActivity(context, Intent(context, EventActivity::class.java))
        }
    }

    private lateinit var mEventManager: EventManager

    private val dialogViewModel: MessageDialogViewModel by viewModels()

    /**
     * The launcher has to be registered before the activity reaches STARTED, which is why it is a
     * property initializer rather than being created on click.
     */
    private val barcodeLauncher = registerForActivityResult(ScanContract()) { result: ScanIntentResult ->
        handleScanResult(result)
    }

    private fun handleScanResult(result: ScanIntentResult) {
        // Null contents mean the scan was cancelled or read nothing. The screen then stays open
        // with no message.
        if (result.contents != null) {
            val execResult = mEventManager.analyzeQRCode(result.contents)
            showMessageDialogAndFinish(execResult.mMsg, execResult.isSuccess)
        }
    }

    private fun onScanButtonClick(view: View) {
        scan()
    }

    private fun onCloseButtonClick(view: View) {
        finish()
    }

    private fun scan() {
        val options =
            ScanOptions().apply {
                setCaptureActivity(EventCaptureActivity::class.java)
                setDesiredBarcodeFormats(ScanOptions.QR_CODE)
                setBeepEnabled(false)
            }
        barcodeLauncher.launch(options)
    }

    /**
     * An empty or null message skips the dialog and finishes even when finish is false.
     */
    private fun showMessageDialogAndFinish(
        msg: String?,
        finish: Boolean,
    ) {
        if (!msg.isNullOrEmpty()) {
            dialogViewModel.show(
                supportFragmentManager,
                MessageDialogViewModel.Param(
                    tag = finish.toString(),
                    message = msg,
                ),
            )
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_event)

        // This is assigned before any listener can trigger a scan, so the lateinit field is set by
        // the time handleScanResult runs.
        mEventManager = EventManager(this)

        findViewById<Button>(R.id.scanButton)!!.setOnClickListener { onScanButtonClick(it) }
        findViewById<Button>(R.id.closeButton)!!.setOnClickListener { onCloseButtonClick(it) }

        // Collection runs only while RESUMED and restarts on each resume, so dialog button events
        // are acted on only while this screen is in front.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    dialogViewModel.collectEvents(
                        onPositive = { tag, _ -> if (tag == "true") finish() },
                        onNegative = { tag, _ -> if (tag == "true") finish() },
                    )
                }
            }
        }
    }
}
