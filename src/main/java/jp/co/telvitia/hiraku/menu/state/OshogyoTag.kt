package jp.co.telvitia.hiraku.menu.state

import jp.co.telvitia.hiraku.R
import jp.co.telvitia.tool.common.Text

/**
 * 御書行タグ
 * @param id ID
 * @param name 名前
 * @param sort 番号
 * @param parentId 親ID
 * @param selected 選択されているときtrue
 */
data class OshogyoTag(
    val id: String = "",
    val name: String = "",
    val sort: Int = 0,
    val parentId: String = "",
    val selected: Boolean = true,
) {
    /** 全体のようにタグ未設定のときtrue */
    val all: Boolean get() = name.isEmpty()
    /** 背景として使用する色 */
    val background: Int
        get() = if(selected) R.color.menu_content_header_background else android.R.color.white
    /** 子要素のときtrue */
    val child: Boolean get() = parentId.isNotEmpty()
    /** タグ名を表示する */
    val displayName: Text
        get() = if(all) Text(R.string.oshogyo_tag_all) else Text(name)
}
