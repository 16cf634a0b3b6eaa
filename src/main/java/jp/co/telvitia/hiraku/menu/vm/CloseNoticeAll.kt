package jp.co.telvitia.hiraku.menu.vm

import jp.co.telvitia.SubetewoHiraku.online.NoticeManager

/**
 * Marks all notices as read.
 */
suspend fun TopMenuViewModel.closeNoticeAll() {
    // Passes the application context, not an activity, and suspends until NoticeManager returns.
    NoticeManager.readAllNotice(getApplication())
}
