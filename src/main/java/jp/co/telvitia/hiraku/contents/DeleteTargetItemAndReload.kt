/*
 * The steps run strictly in sequence: deletion finishes before the display-name message is
 * published and loadData reloads.
 */
package jp.co.telvitia.hiraku.contents

import jp.co.telvitia.hiraku.R

/**
 * 対象アイテムを削除して完了メッセージを出し、一覧を読み直すんだよ。
 */
suspend fun ContentsListViewModel.deleteTargetItemAndReload(item: ContentsListItem) {
	item.delete(getApplication())
	publishEvent(ContentsListEvent.ShowMessage(R.string.delete_content_done, item.displayName))

	loadData()
}
