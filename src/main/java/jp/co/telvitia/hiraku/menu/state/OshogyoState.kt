package jp.co.telvitia.hiraku.menu.state

import jp.co.telvitia.hiraku.R
import jp.co.telvitia.tool.common.Text

/**
 * 御書行状態
 *
 * @param list 御書行リスト
 * @param displayList 表示中の御書行リスト
 * @param centerIndex 中央の御書行の添字
 * @param tagList 表示中のタグのリスト
 * @param tagMap マップ
 * @param tag 選択中のタグ
 */
data class OshogyoState(
    val list: List<Oshogyo> = emptyList(),
    val displayList: List<Oshogyo> = emptyList(),
    val centerIndex: Int = 0,
    val tagList: List<OshogyoTag> = emptyList(),
    val tagMap: Map<String, OshogyoTag> = emptyMap(),
    val tag: OshogyoTag = OshogyoTag(),
): MenuHeaderStateImpl(
    R.string.menu_oshogyo_title,
    MenuAction(
        Text(R.string.menu_oshogyo_search),
        R.drawable.menu_icon_search_layered,
    )
) {
    /** アイテムクリック可能なときにtrue */
    val currentItemEnabled: Boolean = currentItemName.isNotEmpty()

    /** 中央にある現在のアイテムの名称 */
    val currentItemName: String get() = currentItem.name

    /** タグ選択時にタグ名を表示する */
    val displayTag: Text get() = tag.displayName

    /** 次があるときtrue */
    val nextEnabled: Boolean get() = centerIndex < displayList.lastIndex

    /** 前があるときtrue */
    val prevEnabled: Boolean get() = centerIndex > 0

    /** タグ選択が有効なときtrue */
    val selectTagEnabled: Boolean get() = tagList.isNotEmpty()

    /** 選択されているアイテム */
    private val currentItem: Oshogyo
        get() =
        if (centerIndex in displayList.indices) displayList[centerIndex] else Oshogyo()
}
