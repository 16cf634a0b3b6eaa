/*
 * Describes the status chip of one update list entry. Each state fixes a label resource, a colour
 * resource, whether an update is still needed, and whether the entry is the app itself. The app
 * flag only feeds the default message, which carries a reboot note when the device model requires
 * it. Error supplies its own message and fatal flag, chosen from its ErrorType and cause.
 */
package jp.co.telvitia.hiraku.update.ui

import jp.co.telvitia.SubetewoHiraku.online.ConnectionException
import jp.co.telvitia.hiraku.R
import jp.co.telvitia.hiraku.update.foryou.NotFoundForYouException
import jp.co.telvitia.tool.common.DeviceModel
import jp.co.telvitia.tool.common.Text

sealed class UpdateListItemState(
    val text: Int,
    val color: Int,
    val needUpdate: Boolean,
    private val app: Boolean
) {

  /**
   * Only Latest overrides this to return itself, so every other state, Error included, becomes a
   * NotUpdated error through asState.
   */
  open fun latestOrError(): UpdateListItemState = ErrorType.NotUpdated.asState()

  open val fatalError: Boolean = false

  data object Update : UpdateListItemState(
      R.string.update_chip_update,
      R.color.online_update_chip_update,
      true,
      false
  )

  data object UpdateApp : UpdateListItemState(
      R.string.update_chip_update,
      R.color.online_update_chip_update,
      true,
      true
  )

  data object New : UpdateListItemState(
      R.string.update_chip_new,
      R.color.online_update_chip_update,
      true,
      false
  )

  data object NewApp : UpdateListItemState(
      R.string.update_chip_new,
      R.color.online_update_chip_update,
      true,
      true
  )

  data object Latest :
      UpdateListItemState(R.string.update_chip_latest, R.color.online_update_chip_latest, false, false) {
    override fun latestOrError() = this
  }

  /**
   * Unknown reuses the latest label but with plain white and no update needed.
   */
  data object Unknown :
      UpdateListItemState(R.string.update_chip_latest, android.R.color.white, false, false)

  class Error(
      private val type: ErrorType,
      cause: Throwable?,
      errorMessage: String?
  ) : UpdateListItemState(
      R.string.update_chip_error,
      R.color.online_update_chip_error,
      true,
      false
  ) {
    // Connection failures other than 404 are treated as fatal.
    override val fatalError: Boolean = cause is ConnectionException && cause.mStatusCode != 404

    /**
     * A non-null errorMessage overrides the type-based text. For ExceptionThrown, a
     * NotFoundForYouException gets its own text, and any other cause passes its message together
     * with the unknown-error resource.
     */
    override val message: Text =
      if (errorMessage != null) Text(errorMessage)
      else when (type) {
        ErrorType.ExceptionThrown ->
          if (cause is NotFoundForYouException) {
            Text(R.string.update_error_not_foryou_found)
          } else {
            Text(cause?.message, R.string.update_error_unknown)
          }
        ErrorType.PathNotFound -> Text(R.string.update_error_path_not_found)
        ErrorType.DownloadFailed -> Text(R.string.update_error_download_failed)
        ErrorType.InstallFailed -> Text(R.string.update_error_install_failed)
        ErrorType.HashNotMatch -> Text(R.string.update_error_hash_not_match)
        ErrorType.NotForYouSupported -> Text(R.string.update_error_not_foryou_supported)
        ErrorType.NotUpdated -> Text(R.string.update_error_not_updated)
      }
  }

  open val message: Text? =
    if (app && DeviceModel.requiresRebootInfoWhenInstall) Text(R.string.update_app_reboot)
    else null
}
