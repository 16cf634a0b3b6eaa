/*
 * One-off screen requests; ShowConfirm pairs a message id with platform OK and Cancel defaults.
 */
package jp.co.telvitia.hiraku.update.ui

import androidx.annotation.StringRes

sealed interface UpdateEvent {
    class ShowMessage(
        @StringRes val res: Int,
    ) : UpdateEvent

    class ShowConfirm(
        @StringRes val message: Int,
        @StringRes val ok: Int = android.R.string.ok,
        @StringRes val cancel: Int = android.R.string.cancel,
        vararg val formatArgs: Any,
    ) : UpdateEvent

    class InputLicense(
        val pdfSet: Set<String>,
        val achievementSet: Set<String>,
    ) : UpdateEvent

    data object UsbConfirm : UpdateEvent

    data object InternetSetting : UpdateEvent

    data object PurchaseContents : UpdateEvent

    data object HideSoftInput : UpdateEvent

    data object Finish : UpdateEvent
}
