/*
 * The QR capture screen that EventActivity launches. It gives the scanner base class its own
 * layout with a back button. It calls startHide on resume and stopHide on pause on a
 * SystemBarHideUtil. It also forwards each window focus change to the registered
 * WindowFocusListener instances.
 */
package jp.co.telvitia.SubetewoHiraku.event

import android.os.Bundle
import android.view.View
import android.widget.Button

import com.journeyapps.barcodescanner.CaptureActivity
import com.journeyapps.barcodescanner.DecoratedBarcodeView

import jp.co.telvitia.SubetewoHiraku.util.SystemBarHideUtil
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.tool.common.WindowFocusListener

class EventCaptureActivity : CaptureActivity(), WindowFocusListener.Listenable {
    private lateinit var systemBarHideUtil: SystemBarHideUtil

    /**
     * Because this is a set, adding the same listener twice registers it once, and removal matches
     * by equality.
     */
    private val windowFocusListeners = mutableSetOf<WindowFocusListener>()

    private fun onBackButtonClick(view: View) {
        finish()
    }

    override fun addWindowFocusListener(listener: WindowFocusListener) {
        windowFocusListeners.add(listener)
    }

    /**
     * The CaptureActivity base calls this inside its onCreate to obtain the scanner view, so the
     * layout must contain a view with the zxing_barcode_scanner id.
     */
    override fun initializeContent(): DecoratedBarcodeView {
        setContentView(R.layout.activity_event_capture)

        findViewById<Button>(R.id.backButton)!!.setOnClickListener { onBackButtonClick(it) }

        return findViewById<DecoratedBarcodeView>(R.id.zxing_barcode_scanner)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is created after super.onCreate and before the first onResume, which relies on it
        // through startHide.
        systemBarHideUtil = SystemBarHideUtil(this, true)
    }

    override fun onPause() {
        super.onPause()
        systemBarHideUtil.stopHide()
    }

    override fun onResume() {
        super.onResume()
        systemBarHideUtil.startHide()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        windowFocusListeners.forEach {
            it.onWindowFocusChanged(hasFocus)
        }
    }

    override fun removeWindowFocusListener(listener: WindowFocusListener) {
        windowFocusListeners.remove(listener)
    }
}
