package jp.co.telvitia.hiraku.update.ui

import jp.co.telvitia.hiraku.R

internal suspend fun UpdateViewModel.finishAfterConfirm(
    force: Boolean
) {
    when {
        // Closing while an update or the server is still active asks for confirmation first
        force || !(runner.running || state.value.serverState.started) -> {
            // Unless forced, a mounted USB drive gets its own confirmation before finishing.
            if (!force && state.value.usbMounted) {
                publishEvent(UpdateEvent.UsbConfirm)
            } else {
                publishEvent(UpdateEvent.Finish)
            }
        }
        // Reached only when not forced while an update or the server is active.
        !force -> {
            publishEvent(UpdateEvent.ShowConfirm(R.string.update_confirm_close))
        }
    }
}
