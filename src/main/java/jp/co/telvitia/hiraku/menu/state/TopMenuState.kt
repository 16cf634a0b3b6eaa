package jp.co.telvitia.hiraku.menu.state

import android.graphics.Bitmap
import jp.co.telvitia.hiraku.R

/**
 * トップメニューの状態
 *
 * @property fatalError 致命的なエラーの発生状態
 * @property needUpdate アップデートの要求状態
 * @property noticeAutoPopup お知らせの自動表示オプション
 * @property noticeList お知らせ一覧
 * @property selectedNotice 選択されたお知らせ
 * @property menuList メニュー一覧
 * @property page 現在のページ
 * @property qrCodeImage qrコード
 * @property supporterLockReleased メニュー選択解除状態 (サポータ枠 0-3)
 */
data class TopMenuState(
  val fatalError: Boolean = false,
  val needUpdate: Boolean = false,
  val noticeAutoPopup: Boolean? = null,
  val noticeList: List<NoticeItem> = emptyList(),
  val selectedNotice: NoticeItem? = null,
  val menuList: List<List<TopMenuEntry>> = emptyList(),
  val page: Int = 0,
  val qrCodeImage: Bitmap? = null,
  val supporterLockReleased: List<Boolean> = List(4) { false }
) {
  // Lazy, so computed once per instance. needUpdate alone turns the badge on, even with no unread
  // notices.
  val hasNewNotice by lazy { hasUnreadNotice(this) }
  val noticeIcon by lazy { noticeIconResource(this) }
  val hasNotice get() = noticeList.isNotEmpty()
  val selectedNoticeMessage = selectedNotice?.message ?: ""
  // True only for exactly one page with fewer than 6 entries, e.g. one page of 5. An empty list
  // does not count as loading.
  val loading get() = menuList.size == 1 && menuList.flatten().size < 6

  // An out-of-range page or position yields TopMenuEmptyEntry instead of throwing.
  fun item(page: Int, position: Int): TopMenuEntry = menuList.getOrNull(page)?.getOrNull(position) ?: TopMenuEmptyEntry

  companion object {
    private fun hasUnreadNotice(state: TopMenuState) = if (state.needUpdate) true else state.noticeList.any { it.unread }
    private fun noticeIconResource(state: TopMenuState) = if (state.hasNewNotice) R.drawable.menu_icon_notice_on else R.drawable.menu_icon_notice_off
  }
}
