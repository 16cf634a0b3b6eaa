/*
 * Binds the shared bar hiding to an activity held weakly, so the helper does not keep a finished
 * activity in memory.
 */
package jp.co.telvitia.SubetewoHiraku.util

import android.app.Activity
import android.view.Window
import jp.co.telvitia.tool.common.WindowFocusListener
import java.lang.ref.WeakReference

// システムバーを消すユーティリティ

internal class SystemBarHideUtil(
    activity : Activity,
    layoutFullscreen: Boolean
) : BaseSystemBarHideUtil(layoutFullscreen) {

    // メモリリーク対策
    private val activityRef: WeakReference<Activity> = WeakReference(activity)

    /**
     * Re-read on each access; it is null once the activity is collected or finishing, which makes
     * queued hides and startHide do nothing.
     */
    override val window: Window?
        get() {
            val activity = activityRef.get()
            return if (activity == null || activity.isFinishing) {
                null
            } else {
                activity.window
            }
        }

    override val windowFocusListenable: WindowFocusListener.Listenable?
        get() = activityRef.get() as? WindowFocusListener.Listenable
}
