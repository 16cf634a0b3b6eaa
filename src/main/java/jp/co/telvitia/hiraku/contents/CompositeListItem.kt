/*
 * Merges several list items into one row, deriving each field from the children: product and name
 * from the first, installed only when all are, the highest price and the lowest sort.
 */
package jp.co.telvitia.hiraku.contents

import android.content.Context

/**
 * 複数のコンテンツをリスト上の1つの項目にまとめる。
 */
data class CompositeListItem(
    val items: List<ContentsListItem>,
    override val purchaseState: ContentsListItemPurchaseState? = null,
    override val checked: Boolean = false,
) : ContentsListItem {

    /**
     * An empty items list throws here.
     */
    override val product = items[0].product

    override val installed: Boolean = items.all { it.installed }

    /**
     * Nested composites contribute their own type sets, so children A, B and a composite B/C give
     * contentType A/B/C in first-seen order.
     */
    private val contentTypes: Set<String> = items.flatMap {
        if (it is CompositeListItem) it.contentTypes else listOf(it.contentType)
    }.toSet()

    override val contentType = contentTypes.joinToString("/")

    override val price = items.maxOf { it.price }

    override val sort = items.minOf { it.sort }

    constructor(item1: ContentsListItem, item2: ContentsListItem) : this(listOf(item1, item2), null, false)

    override fun updatePurchaseState(value: ContentsListItemPurchaseState): ContentsListItem =
        copy(purchaseState = value)

    override fun updateChecked(value: Boolean): ContentsListItem = copy(checked = value)

    override val contentName get() = items[0].contentName

    override fun delete(context: Context) {
        items.forEach { it.delete(context) }
    }
}
