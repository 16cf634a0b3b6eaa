/*
 * Keeps the status and navigation bars hidden on a window that a subclass supplies, along with an
 * optional source of focus events. startHide hides the bars at once and registers for layout and
 * focus changes. Each such change posts message 0 with a 100 ms delay on the main-thread handler,
 * and handleMessage hides the bars again. stopHide drops pending messages and unregisters both
 * listeners, so each startHide should be paired with a stopHide.
 */
package jp.co.telvitia.SubetewoHiraku.util

import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import jp.co.telvitia.tool.common.WindowFocusListener

// システムバーを消すユーティリティ

internal abstract class BaseSystemBarHideUtil(
    private val layoutFullscreen: Boolean
) : Handler(Looper.getMainLooper()),
    View.OnLayoutChangeListener,
    WindowFocusListener {

    // システムバー表示を消す
    private fun hideSystemBar(window: Window) {
        // Android 11 and later use WindowInsetsController; older versions set the deprecated
        // system UI visibility flags on the decor view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // フルスクリーン用設定
            if (layoutFullscreen) {
                // Lets content draw behind the bars; without layoutFullscreen the content keeps
                // fitting inside the system window insets.
                window.setDecorFitsSystemWindows(false)
            }
            // システムバーを非表示状態にし、スクロールごとに再び表示される用設定
            // (スクロールをやめてから数秒で再び隠れる)
            window.insetsController?.run {
                hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            window.run {
                decorView.apply {
                    val flags = if (layoutFullscreen) {
                        // フルスクリーン
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    } else {
                        // 背景を黒にする
                        setBackgroundColor(Color.BLACK)

                        // Unlike the full-screen set, this set adds no LAYOUT_ flags for hidden
                        // navigation or full screen, so content is not laid out beneath the bars.
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    }
                    systemUiVisibility = flags
                }
            }
        }
    }

    override fun handleMessage(msg: Message) {
        // Read once per message; a null window, such as one from a subclass whose owner is gone,
        // discards all pending hide requests.
        val window = window
        if (window == null) {
            removeMessages(0)
            return
        }
        if (msg.what == 0) {
            // システムバーを隠し、保留中のメッセージを消す
            hideSystemBar(window)
            // A burst of layout changes can queue several copies of message 0; clearing them after
            // one hide collapses the burst into a single pass.
            removeMessages(0)
        }
    }

    // レイアウトに変化があった場合、0.1秒後にバーを隠す
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        sendEmptyMessageDelayed(0, 100)
    }

    // ウィンドウフォーカス時にバーを隠す
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            sendEmptyMessageDelayed(0, 100)
        }
    }

    // システムバー隠しを開始
    fun startHide() {
        val window = this.window
        if (window != null) {
            // Registration happens only when a window exists; with no window, nothing is hidden or
            // registered.
            window.decorView.addOnLayoutChangeListener(this)
            hideSystemBar(window)
            windowFocusListenable?.addWindowFocusListener(this)
        }
    }

    // システムバー隠しを終了
    fun stopHide() {
        removeMessages(0)
        window?.decorView?.removeOnLayoutChangeListener(this)
        windowFocusListenable?.removeWindowFocusListener(this)
    }

    abstract val window: Window?
    abstract val windowFocusListenable: WindowFocusListener.Listenable?

    companion object
}
