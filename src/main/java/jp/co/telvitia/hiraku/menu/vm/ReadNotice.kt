package jp.co.telvitia.hiraku.menu.vm

import jp.co.telvitia.SubetewoHiraku.online.NoticeManager
import jp.co.telvitia.hiraku.menu.state.NoticeItem

/**
 * Marks a notice item as read.
 *
 * @param noticeItem Notice to mark as read.
 */
suspend fun TopMenuViewModel.readNotice(noticeItem: NoticeItem) {
    // Only the item's id reaches NoticeManager; the rest of the item is not used here.
    NoticeManager.readNotice(getApplication(), noticeItem.id)
}
