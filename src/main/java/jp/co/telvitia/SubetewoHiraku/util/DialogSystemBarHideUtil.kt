/*
 * Applies full-screen bar hiding to a dialog's window, which is read once at construction, with no
 * focus-change source.
 */
package jp.co.telvitia.SubetewoHiraku.util

import android.app.Dialog
import android.view.Window
import java.lang.ref.WeakReference

internal class DialogSystemBarHideUtil(dialog: Dialog) : BaseSystemBarHideUtil(true) {

    private val dialogRef: WeakReference<Dialog> = WeakReference(dialog)

    override val window: Window? = dialogRef.get()?.window

    override val windowFocusListenable = null
}
