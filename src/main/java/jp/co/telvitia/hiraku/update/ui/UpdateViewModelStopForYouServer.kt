/*
 * Stops the forYou server at once when forced or when nothing is being sent, otherwise publishes a
 * ShowConfirm event.
 */
package jp.co.telvitia.hiraku.update.ui

import jp.co.telvitia.hiraku.R

internal suspend fun UpdateViewModel.stopForYouServerAfterConfirm(
    force: Boolean
) {
    when {
        force || !state.value.forYouSending -> runner.stopForYouServer()
        !force -> {
            publishEvent(UpdateEvent.ShowConfirm(R.string.update_foryou_server_confirm_stop))
        }
    }
}
