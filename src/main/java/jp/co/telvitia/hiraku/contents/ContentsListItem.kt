package jp.co.telvitia.hiraku.contents

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import jp.co.telvitia.hiraku.R

/**
 * コンテンツ一覧項目
 *
 */
interface ContentsListItem : Comparable<ContentsListItem> {

    /**
     * コンテンツID
     */
    val contentId: String
        get() = purchaseState?.contentId ?: ""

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
        get() = productName

    /**
     * 商品名
     */
    val productName: String
        get() = product?.productName ?: contentName

    /**
     * 商品情報
     */
    val product: Product?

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
        get() = if (purchaseEnabled) 0 else 1

    /**
     * ステータスアイコン
     */
    @get:DrawableRes
    val statusIcon: Int
        get() = when {
            purchased == true -> if (installed) R.drawable.success else R.drawable.warning
            purchaseState?.blocked == true -> R.drawable.error
            installed -> R.drawable.warning
            else -> 0
        }

    /**
     * ステータステキスト
     */
    @get:StringRes
    val statusText: Int
        get() = when {
            purchased == true -> if (installed) R.string.for_you_purchase_purchased else R.string.contents_need_update
            purchaseState?.blocked == true -> R.string.contents_cannot_purchase
            installed -> R.string.contents_installed_not_purchase
            else -> R.string.contents_get_not_purchase
        }

    /**
     * 説明文
     */
    val description: String
        get() = purchaseState?.description ?: product?.description ?: ""

    /**
     * 有料/無料
     */
    val paidOnly: Boolean
        get() = purchaseState?.paidOnly ?: false

    /**
     * 購入済みフラグ
     */
    val purchased: Boolean?
        get() = purchaseState?.purchased

    /**
     * 価格
     */
    val price: Int
        get() = purchaseState?.price ?: product?.price ?: 0

    /**
     * 購入ステータス格納
     */
    val purchaseState: ContentsListItemPurchaseState?

    /**
     * 購入可否
     */
    val purchaseEnabled: Boolean
        get() = purchased != true && purchaseState?.blocked != true

    /**
     * ソート順
     */
    val sort: Int

    /**
     * カタログページ
     */
    val catalogPage: Int
        get() = product?.catalogPage ?: 0

    /**
     * Required by Comparable, so sorted() and other natural-order sorts of items call this; items
     * are ordered by sort.
     */
    override fun compareTo(other: ContentsListItem): Int = sort.compareTo(other.sort)

    /**
     * Neither this nor equalTo replaces equals, which the interface leaves untouched; items with
     * the same product name are the same item.
     */
    fun isSame(other: ContentsListItem): Boolean = productName == other.productName
    /**
     * This is a second, separate check beside isSame: the contents are equal.
     */
    fun equalTo(other: ContentsListItem): Boolean = this == other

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
        get() = purchaseEnabled
}
