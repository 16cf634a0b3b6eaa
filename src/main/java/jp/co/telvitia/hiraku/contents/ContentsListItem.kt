package jp.co.telvitia.hiraku.contents

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * コンテンツ一覧項目
 *
 */
interface ContentsListItem : Comparable<ContentsListItem> {

    /**
     * コンテンツID
     */
    val contentId: String

    /**
     * コンテンツ名
     */
    val contentName: String

    /**
     * 種別
     */
    val contentType: String

    /**
     * 表示文字列
     */
    val displayName: String

    /**
     * 商品名
     */
    val productName: String

    /**
     * 商品情報
     */
    val product: Product

    /**
     * 選択状態
     */
    val checked: Boolean

    /**
     * インストール済みフラグ
     */
    val installed: Boolean

    /**
     * ステータス
     */
    val status: Int

    /**
     * ステータスアイコン
     */
    @get:DrawableRes
    val statusIcon: Int

    /**
     * ステータステキスト
     */
    @get:StringRes
    val statusText: Int

    /**
     * 説明文
     */
    val description: String

    /**
     * 有料/無料
     */
    val paidOnly: Boolean

    /**
     * 購入済みフラグ
     */
    val purchased: Boolean?

    /**
     * 価格
     */
    val price: Int

    /**
     * 購入ステータス格納
     */
    val purchaseState: ContentsListItemPurchaseState?

    /**
     * 購入可否
     */
    val purchaseEnabled: Boolean

    /**
     * ソート順
     */
    val sort: Int

    /**
     * カタログページ
     */
    val catalogPage: Int

    /**
     * Required by Comparable, so sorted() and other natural-order sorts of items call this; each
     * implementation defines the order.
     */
    override fun compareTo(other: ContentsListItem): Int

    /**
     * Neither this nor equalTo replaces equals, which the interface leaves untouched; each
     * implementation decides what counts as a match.
     */
    fun isSame(other: ContentsListItem): Boolean
    /**
     * This is a second, separate check beside isSame; the interface gives no default body for
     * either.
     */
    fun equalTo(other: ContentsListItem): Boolean

    /**
     * 削除
     */
    fun delete(context: Context)

    /**
     * 購入状態の更新
     */
    fun updatePurchaseState(value: ContentsListItemPurchaseState): ContentsListItem

    /**
     * 選択状態の更新
     */
    fun updateChecked(value: Boolean): ContentsListItem

    /**
     * 選択有効可否
     */
    val isCheckEnabled: Boolean
        get() = false
}
