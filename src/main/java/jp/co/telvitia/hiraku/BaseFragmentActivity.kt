/*
 * Same behaviour as BaseActivity on a FragmentActivity base: focus changes go to a set of
 * listeners after the framework call, orientation comes from the App flag, and SystemBarHideUtil
 * is built in onCreate, started in onResume and stopped in onPause.
 */
package jp.co.telvitia.hiraku

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import jp.co.telvitia.SubetewoHiraku.util.SystemBarHideUtil
import jp.co.telvitia.tool.common.WindowFocusListener

abstract class BaseFragmentActivity : FragmentActivity(), WindowFocusListener.Listenable {

    private val windowFocusListeners: MutableSet<WindowFocusListener> = mutableSetOf()

    override fun addWindowFocusListener(listener: WindowFocusListener) {
        windowFocusListeners += listener
    }

    override fun removeWindowFocusListener(listener: WindowFocusListener) {
        windowFocusListeners -= listener
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        windowFocusListeners.forEach {
            it.onWindowFocusChanged(hasFocus)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        applyOrientationChangeable()
        super.onCreate(savedInstanceState)
        systemBarHideUtil = SystemBarHideUtil(activity = this, layoutFullscreen = true)
    }

    private lateinit var systemBarHideUtil: SystemBarHideUtil

    override fun onPause() {
        super.onPause()
        systemBarHideUtil.stopHide()
    }

    override fun onResume() {
        // Re-applied on every resume, so a change to the App flag takes effect when the activity
        // returns to the foreground.
        applyOrientationChangeable()
        super.onResume()
        systemBarHideUtil.startHide()
    }
}
